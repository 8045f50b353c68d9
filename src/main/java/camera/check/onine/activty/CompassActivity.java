/*
 * Turns accelerometer and magnetometer readings into a compass heading. onResume registers for
 * both sensors and onPause unregisters them, so readings arrive only while the screen is visible.
 * onSensorChanged stores the latest vector of each type in shared arrays. Once both types have
 * arrived, it derives a rotation matrix, takes the azimuth from it and hands that to showAzimuth,
 * which updates the text and turns the dial.
 */
package camera.check.onine.activty;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Compass from the accelerometer and the magnetic field sensor. Shows the heading as a direction
 * word plus degrees and turns the dial against it.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {

    /**
     * Clockwise from north in 45° steps. showAzimuth indexes this array by the nearest 45° sector,
     * so the order must stay clockwise.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Both stay false until the first reading of each type arrives. Until then the stored vector
     * is all zeros, so no heading is computed.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    private SensorManager sensorManager;
    private TextView degree;
    private ImageView dial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("指南针");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        degree = findViewById(R.id.degree);
        dial = findViewById(R.id.dial);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        register(Sensor.TYPE_ACCELEROMETER);
        register(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void register(int type) {
        // Either the service or the sensor may be absent. That type is then skipped, and without
        // both readings no heading is ever shown.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(type);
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
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values are kept, and they overwrite the previous reading of
            // this type.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (hasGravity && hasGeomagnetic
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // Rounded, then wrapped from -180..180 to 0..359.
            showAzimuth((int) ((Math.round(Math.toDegrees(orientation[0])) + 360) % 360));
        }
    }

    /**
     * Shows an azimuth of 0..359 degrees, e.g. "北 0°", and rotates the dial to -azimuth.
     */
    private void showAzimuth(int azimuth) {
        // Eight 45° sectors centred on the directions, so 338..22 is north.
        String direction = DIRECTIONS[(int) ((azimuth + 22.5f) / 45f) % 8];
        degree.setText(direction + " " + azimuth + "°");
        // The dial turns against the heading so its north mark keeps pointing north. For example,
        // azimuth 90 turns the dial 90° anticlockwise.
        dial.setRotation(-azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
