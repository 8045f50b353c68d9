/*
 * Screen with a top bar, a start button, a title text and ad banners. initContent wires the back
 * and start clicks, blanks the title text and requests ads. Pressing start calls showLoading.
 */
package camera.check.onine.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import camera.check.onine.R;
import camera.check.onine.ad.AdActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WifiActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.startBtn)
    QMUIAlphaImageButton startBtn;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onStartClick(View v) {
        showLoading("");
    }

    @Override
    protected void initContent() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topbar.setTitle("WIFI检测摄像头");
        startBtn.setOnClickListener(v -> onStartClick(v));
        // The title view starts blank, whatever text the layout gives it.
        title.setText("");
        // The bound bannerView and the R.id.bannerView2 container, looked up directly, are both
        // handed to loadAds.
        loadAds(bannerView, findViewById(R.id.bannerView2));
    }

}
