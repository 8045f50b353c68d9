/*
 * Plays a video whose address and title arrive as intent extras, with a NiceVideoPlayer driven by
 * a TxVideoPlayerController, and shows ads under it. initContent hands off to setupPlayer, which
 * configures the player, attaches the controller and starts playback, in that order. onDestroy
 * releases the player through the shared NiceVideoPlayerManager, and doOnBackPressed lets back
 * leave full screen first.
 */
package camera.check.onine.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import camera.check.onine.R;
import camera.check.onine.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initContent() {
        setupPlayer();
    }

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        // The address is read from the extra named "rawId". If the starting intent lacks either
        // extra, null is passed on to the top bar, the player and the controller.
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The left-hand top bar button, drawn with the back icon, closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        // The controller gets the same title as the top bar and is attached before start() is
        // called.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        // Ads are requested only after playback has started. loadAds may skip them when ads are
        // removed or the interval has not yet passed.
        loadAds(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager singleton rather than through videoPlayer,
        // and before the base class teardown runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When the player is full screen, back leaves full screen and the activity stays open.
        // Otherwise the default back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
