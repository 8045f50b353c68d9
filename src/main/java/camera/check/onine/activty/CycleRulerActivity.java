/*
 * Runs a screen whose switch turns a camera preview on a TextureView on and off, with banner ads
 * and a back button. Turning the switch on asks for the camera permission through XXPermissions. A
 * grant shows the texture view and creates and starts a CameraPreview the first time only. A
 * refusal turns the switch back off and offers a dialog that opens the app's permission settings.
 * Turning the switch off only hides the view: nothing here stops the preview until onDestroy
 * releases it. Views are fetched through a lazily built id-to-view cache.
 */
package camera.check.onine.activty;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import camera.check.onine.R;
import camera.check.onine.ViewIds;
import camera.check.onine.ad.AdActivity;
import camera.check.onine.e.CameraPreview;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashMap;
import java.util.List;

public final class CycleRulerActivity extends AdActivity {

    /**
     * Built on the first grant and kept for the activity's lifetime, so later grants only make the
     * view visible again; released and cleared in onDestroy.
     */
    private CameraPreview cameraPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cycle_ruler;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("量角器");
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener((v) -> {
           finish();
        });

        loadAds((FrameLayout) findCachedView(ViewIds.bannerView), (FrameLayout) findCachedView(ViewIds.bannerView2));

        ((SwitchCompat) findCachedView(ViewIds.switch_camera)).setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Also fires with false when showPermissionDialog unchecks the switch, which hides the
            // texture view so the screen matches the refused state.
            if (isChecked) {
                onSwitchChecked(CycleRulerActivity.this);
            } else {
                findCachedView(ViewIds.texture_view).setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * Each switch-on builds a new callback, so the denied flag below starts fresh for every
     * request.
     */
    private void requestCameraPermission() {
        XXPermissions request = XXPermissions.with(this);
        request.permission("android.permission.CAMERA");
        request.request(new OnPermissionCallback() {

            // set once the permission dialog has been shown
            private boolean denied;

            @Override
            public void onGranted(List<String> list, boolean all) {
                // A partial grant is handled like a refusal; the flag keeps the dialog from being
                // shown twice if both callbacks arrive for one request.
                if (all) {
                    onPermissionGranted(CycleRulerActivity.this);
                } else if (!denied) {
                    onPermissionDenied(CycleRulerActivity.this);
                    denied = true;
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (!denied) {
                    onPermissionDenied(CycleRulerActivity.this);
                    denied = true;
                }
            }

        });
    }

    /**
     * This method and the two static ones below only forward to the activity's private methods.
     */
    public static final void onPermissionGranted(CycleRulerActivity activity) {
        activity.showPreview();
    }

    public static final void onPermissionDenied(CycleRulerActivity activity) {
        activity.showPermissionDialog();
    }

    /**
     * Unchecks the switch before showing the dialog. The dialog does not re-request anything:
     * after visiting settings, the switch has to be turned on again to retry.
     */
    private void showPermissionDialog() {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(ViewIds.switch_camera);
        switchCompat.setChecked(false);

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");

        builder.addAction("否", DismissListener.INSTANCE);
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(CycleRulerActivity.this);
        });

        builder.show();
    }

    private void showPreview() {
        findCachedView(ViewIds.texture_view).setVisibility(View.VISIBLE);
        // A preview already built by an earlier grant is reused as is, not started again.
        if (cameraPreview == null) {
            cameraPreview = new CameraPreview(this, (TextureView) findCachedView(ViewIds.texture_view));
            if (cameraPreview != null) {
                cameraPreview.start();
            }
        }
    }

    public static final void onSwitchChecked(CycleRulerActivity activity) {
        activity.requestCameraPermission();
    }

    private HashMap viewCache;

    /**
     * A missing id makes findViewById return null; that null is stored, but get then misses again,
     * so the lookup is repeated on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing and clearing the preview frees it even if the switch was left on.
        if (cameraPreview != null) {
            cameraPreview.release();
        }
        cameraPreview = null;
    }

}
