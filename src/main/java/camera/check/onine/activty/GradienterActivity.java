package camera.check.onine.activty;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Locale;

/**
 * Spirit level: shows the tilt about both axes and moves a bubble towards the raised side.
 */
public class GradienterActivity extends BaseActivity implements SensorEventListener {

    /**
     * Tilt in degrees that moves the bubble to the edge of the plate.
     */
    private static final float MAX_ANGLE = 45f;

    private SensorManager sensorManager;
    private TextView angle;
    private View plate;
    private View bubble;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("水平仪");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        angle = findViewById(R.id.angle);
        plate = findViewById(R.id.plate);
        bubble = findViewById(R.id.bubble);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float angleX = (float) Math.toDegrees(Math.atan2(x, z));
        float angleY = (float) Math.toDegrees(Math.atan2(y, z));
        angle.setText(String.format(Locale.US, "X: %.1f°  Y: %.1f°", angleX, angleY));
        moveBubble(angleX, angleY);
    }

    /**
     * The accelerometer reads the opposite of gravity ("up"), so the bubble follows the reading:
     * +x is screen right, +y is screen up (negative translationY). The offset is clamped to the
     * free radius of the plate.
     */
    private void moveBubble(float angleX, float angleY) {
        float radius = Math.max(0, (plate.getWidth() - bubble.getWidth()) / 2f);
        float dx = angleX / MAX_ANGLE * radius;
        float dy = -angleY / MAX_ANGLE * radius;
        float distance = (float) Math.hypot(dx, dy);
        if (distance > radius && distance > 0) {
            dx = dx * radius / distance;
            dy = dy * radius / distance;
        }
        bubble.setTranslationX(dx);
        bubble.setTranslationY(dy);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
