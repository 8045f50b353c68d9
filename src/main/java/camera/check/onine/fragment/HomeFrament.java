/*
 * Home tab that sets up a top bar and holds back each button action until an interstitial ad
 * finishes. Clicks on start, wifi and inter store the view id in pendingAction, and the top bar's
 * right button stores 1. Each then calls showInterstitialAd. onAdComplete switches on
 * pendingAction to open the camera screen after a CAMERA permission request, the Wi-Fi screen, the
 * inter test screen, or an article detail built from a fixed file name. The field is then reset to
 * -1.
 */
package camera.check.onine.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.onine.R;
import camera.check.onine.activty.ArticleDetailActivity;
import camera.check.onine.activty.CameraActivity;
import camera.check.onine.activty.InterTestActivity;
import camera.check.onine.activty.WifiActivity;
import camera.check.onine.ad.AdFragment;
import camera.check.onine.e.PermissionHelper;
import camera.check.onine.entity.ArticleModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament extends AdFragment {


    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.wifiName)
    TextView wifiName;
    private View pendingView;

    private Handler handler = new Handler();
    private Runnable pendingRunnable;
    /**
     * -1 means nothing is pending. The value 1 marks the top bar button, and other values are view
     * ids from onClick.
     */
    private int pendingAction = -1;

    private void onTopRightClick(View view) {
        pendingAction = 1;
        showInterstitialAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("首页");
        // R.id.topbar_right_btn is the button's id. Its click goes through onTopRightClick, not
        // onClick, so it stores 1 instead of a view id.
        topBar.addRightImageButton(R.mipmap.ic_h1, R.id.topbar_right_btn).setOnClickListener(this::onTopRightClick);

    }

    @Override
    protected void onAdComplete() {
        wifiName.post(new  Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case R.id.start:
                            // The camera screen opens only from onGranted. A denial does nothing,
                            // and the pending action is still cleared below.
                            PermissionHelper.request(requireActivity(), new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onDenied() {

                                }

                                @Override
                                public void onGranted() {
                                    startActivity(new Intent(getContext(), CameraActivity.class));
                                }
                            }, Manifest.permission.CAMERA);
                            break;
                        case R.id.wifi:
                            startActivity(new Intent(getContext(), WifiActivity.class));
                            break;
                        case R.id.inter:
                            startActivity(new Intent(getContext(), InterTestActivity.class));
                            break;
                        case 1:
                            // Only the last argument is filled, so the detail screen gets an
                            // article whose other three fields are empty strings.
                            ArticleModel model1 = new ArticleModel("", "", "", "shuoming.txt");
                            ArticleDetailActivity.start(activity, model1);
                            break;
                    }
                }
                pendingAction = -1;
                pendingView = null;

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @OnClick({R.id.start, R.id.wifi, R.id.inter})
    public void onClick(View view) {
        pendingAction = view.getId();
        showInterstitialAd();
    }
}
