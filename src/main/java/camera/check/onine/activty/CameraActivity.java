package camera.check.onine.activty;

import android.view.TextureView;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;
import camera.check.onine.e.CameraPreview;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Camera check: a full back-camera preview with a hint on spotting infrared lights. The camera
 * permission is asked for by the caller before this screen opens.
 */
public class CameraActivity extends BaseActivity {

    private CameraPreview cameraPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("摄像头检测");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initContent() {
        cameraPreview = new CameraPreview(this, (TextureView) findViewById(R.id.texture_view));
        cameraPreview.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.release();
            cameraPreview = null;
        }
    }
}
