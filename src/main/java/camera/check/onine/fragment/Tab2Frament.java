/*
 * Tools tab that opens one of five measurement screens after an interstitial ad. onClick stores
 * the tapped view id in pendingAction and calls showInterstitialAd. onAdComplete then posts a
 * runnable to the top bar that maps the id to the compass, protractor, ruler, screen or level
 * activity, and resets the field.
 */
package camera.check.onine.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.onine.R;
import camera.check.onine.activty.CompassActivity;
import camera.check.onine.activty.CycleRulerActivity;
import camera.check.onine.activty.GradienterActivity;
import camera.check.onine.activty.PmjcActivity;
import camera.check.onine.activty.RulerActivity;
import camera.check.onine.ad.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * -1 when no tool is waiting, otherwise the view id stored by onClick.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("热门工具");

    }

    @Override
    protected void onAdComplete() {
        // Posting defers startActivity to the main thread's queue instead of running it inside the
        // ad callback.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case R.id.compass:
                            startActivity(new Intent(getActivity(), CompassActivity.class));
                            break;
                        case R.id.protractor:
                            startActivity(new Intent(getContext(), CycleRulerActivity.class));
                            break;
                        case R.id.ruler:
                            startActivity(new Intent(getContext(), RulerActivity.class));
                            break;
                        case R.id.screen:
                            startActivity(new Intent(getContext(), PmjcActivity.class));
                            break;
                        case R.id.level:
                            startActivity(new Intent(getContext(), GradienterActivity.class));
                            break;
                    }
                }
                // The field is reset even for an unmatched id, so a stray ad completion opens
                // nothing.
                pendingAction = -1;
            }
        });
    }

    @OnClick({R.id.protractor, R.id.ruler, R.id.screen, R.id.compass, R.id.level})
    public void onClick(View view) {
        pendingAction = view.getId();
        showInterstitialAd();
    }
}
