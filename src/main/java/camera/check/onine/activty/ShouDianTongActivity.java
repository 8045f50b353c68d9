package camera.check.onine.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import camera.check.onine.R;
import camera.check.onine.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Flashlight screen. Each tap on torchSwitch switches the torch of camera "0" and moves it up or
 * back.
 */
public class ShouDianTongActivity extends AdActivity {

    /**
     * Flipped inside the try block, so it changes only when setTorchMode succeeds.
     */
    protected boolean torchOn = false;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.common)
    ImageView torchSwitch;

    private CameraManager cameraManager;

    @BindView(R.id.iv_npc)
    ImageView iv_npc;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initContent() {
        topbar.setTitle("手电筒");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        loadAds(bannerView, findViewById(R.id.bannerView2));
        // Fetched before the listener is set, because each click uses it.
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        torchSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!torchOn) {
                    try {
                        // The camera id is fixed at "0", so only that camera's torch is switched.
                        // Switched first, so a refusal leaves the view and the state as they were.
                        cameraManager.setTorchMode("0", true);
                        AnimationSet anim = new AnimationSet(true);
                        anim.setFillAfter(true);
                        // Slides torchSwitch up by half its own height over 1000 ms. fillAfter
                        // keeps it raised after the run ends.
                        TranslateAnimation mytranAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, -0.5f);
                        mytranAnim.setDuration(1000);
                        anim.setFillAfter(true);
                        anim.addAnimation(mytranAnim);
                        torchSwitch.startAnimation(anim);
                        iv_npc.setVisibility(View.VISIBLE);
                        torchOn = true;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        cameraManager.setTorchMode("0", false);
                        AnimationSet anim = new AnimationSet(true);

                        // All deltas are 0, so this replaces the raised end state with
                        // torchSwitch's laid-out position.
                        TranslateAnimation mytranAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0);
                        mytranAnim.setDuration(1000);
                        anim.setFillAfter(true);
                        anim.addAnimation(mytranAnim);
                        torchSwitch.startAnimation(anim);
                        iv_npc.setVisibility(View.GONE);
                        torchOn = false;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
