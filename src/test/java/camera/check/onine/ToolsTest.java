/*
 * Opens each tool of the Tools tab from a fresh launcher screen and checks it against simulated
 * input: the compass and spirit level against sensor events, the protractor's camera switch
 * against permission answers, the ruler against a known screen density and the screen check
 * against clicks. Before each test, an accelerometer and a magnetic sensor are added to
 * Robolectric's SensorManager, so a tool that looks them up finds them. send delivers an event to
 * the listeners of one sensor and idles the looper so the views show the result.
 */
package camera.check.onine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.hardware.*;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import camera.check.onine.activty.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.List;

/** The tools of the Tools tab, each opened by its button. */
public class ToolsTest extends AppTestCase {

    private ShadowSensorManager sensors;
    /**
     * JUnit makes a new instance for each test, so each test gets its own two sensors.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void addSensors() {
        // Added before any tool opens, so a sensor lookup when the tool starts finds them.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
    }

    private <T extends Activity> T openTool(int button, Class<T> cls) {
        LauncherActivity main = launch(LauncherActivity.class);
        click(main.findViewById(R.id.tab_tools));
        click(main.findViewById(button));
        return follow(main, cls);
    }

    /** Sends to the listeners registered for this sensor. */
    private void send(Sensor sensor, float x, float y, float z) {
        // Only listeners registered for this sensor get the event; idle then runs the updates they
        // posted.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[] {x, y, z}).build(), sensor);
        idle();
    }

    @Test
    public void compassHeadingFollowsTheSensors() {
        CompassActivity compass = openTool(R.id.compass, CompassActivity.class);
        TextView degree = compass.findViewById(R.id.degree);
        send(accelerometer, 0, 0, 9.81f); // lying flat
        send(magnetic, 0, 20, -40); // top edge to the north
        assertEquals("北 0°", degree.getText().toString());
        // (-10, 17.32) is 20·(−sin 30°, cos 30°), so the top points 30° east of north: heading 30,
        // and the dial turns by −30°.
        send(magnetic, -10f, 17.32f, -40); // north 30° to the left
        assertEquals("东北 30°", degree.getText().toString());
        assertEquals(-30f, compass.findViewById(R.id.dial).getRotation(), 0.01f);
        // (6.84, 18.79) is 20·(sin 20°, cos 20°), giving a heading of 360 − 20 = 340.
        send(magnetic, 6.84f, 18.79f, -40); // north 20° to the right
        assertEquals("北 340°", degree.getText().toString());
    }

    private CycleRulerActivity switchCameraOn() {
        CycleRulerActivity ruler = openTool(R.id.protractor, CycleRulerActivity.class);
        click(ruler.findViewById(R.id.switch_camera));
        // Turning the switch on must ask for the camera permission alone; the shadow records the
        // request instead of showing a system dialog.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(ruler).getLastRequestedPermission().requestedPermissions);
        return ruler;
    }

    private static void answer(Activity activity, int result) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric answers no permission request by itself, so the result is delivered here
        // with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        idle();
    }

    @Test
    public void protractorCameraGrantedShowsAndHidesThePreview() {
        CycleRulerActivity ruler = switchCameraOn();
        View texture = ruler.findViewById(R.id.texture_view);
        // The preview stays hidden until the answer arrives.
        assertEquals(View.INVISIBLE, texture.getVisibility());
        // Granted on the application first, so the screen's own permission check agrees with the
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(ruler, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.VISIBLE, texture.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        click(ruler.findViewById(R.id.switch_camera));
        // Turning the switch off hides the preview again.
        assertEquals(View.INVISIBLE, texture.getVisibility());
    }

    @Test
    public void protractorCameraRefusedTurnsOffAndOffersTheSettings() {
        CycleRulerActivity ruler = switchCameraOn();
        answer(ruler, PackageManager.PERMISSION_DENIED);
        // A refusal turns the switch back off.
        assertFalse(((CompoundButton) ruler.findViewById(R.id.switch_camera)).isChecked());
        assertEquals(View.INVISIBLE, ruler.findViewById(R.id.texture_view).getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialog);
        assertTrue(dialog.isShowing());
        // Clicks the button with this text, which must dismiss the dialog and open the settings.
        click(findText(dialog.getWindow().getDecorView(), "是"));
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(ruler).getNextStartedActivity();
        // The settings opened are this app's details page, addressed as package: followed by the
        // package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + ruler.getPackageName(), settings.getDataString());
    }

    private static View findText(View view, String text) {
        // Searches depth-first, checking a view before its children: the first matching TextView
        // wins, and null means no view matched. contentEquals compares characters only, so styled
        // text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void rulerTicksEveryMillimetreOfTheScreen() {
        RulerActivity activity = openTool(R.id.ruler, RulerActivity.class);
        View ruler = ((FrameLayout) activity.findViewById(R.id.ruler_container)).getChildAt(0);
        assertTrue(ruler instanceof RulerActivity.RulerView);
        assertTrue(ruler.getHeight() > 0);
        // a physical density unlike the density bucket, so a ruler in dp would be found out
        activity.getResources().getDisplayMetrics().ydpi = 254f;
        float mm = 10f;

        List<float[]> ticks = new ArrayList<>(); // y and length of each tick
        // A canvas with no bitmap that records each line as its y and length and drops the labels.
        ruler.draw(new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                // Ticks are taken as horizontal, so a tick's length is x2 − x1.
                ticks.add(new float[] {y1, x2 - x1});
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
            }
        });
        // One tick per millimetre from 0 to the height inclusive: a height of 1000 px gives 100 +
        // 1 = 101 ticks.
        assertEquals((int) (ruler.getHeight() / mm) + 1, ticks.size());
        assertEquals(mm, ticks.get(1)[0] - ticks.get(0)[0], 0.01f);
        assertEquals(10 * mm, ticks.get(10)[0], 0.01f);
        // An ordinary tick is 3 mm long, and the tenth (the centimetre mark) is 7 mm long.
        assertEquals(3 * mm, ticks.get(1)[1], 0.01f);
        assertEquals(7 * mm, ticks.get(10)[1], 0.01f);
    }

    @Test
    public void spiritLevelFollowsTheTilt() {
        GradienterActivity level = openTool(R.id.level, GradienterActivity.class);
        TextView angle = level.findViewById(R.id.angle);
        View bubble = level.findViewById(R.id.bubble);
        send(accelerometer, 3f, 0f, 9f); // right edge raised
        // atan(3 / 9) = 18.43°, shown as 18.4; y shows no tilt.
        assertEquals("X: 18.4°  Y: 0.0°", angle.getText().toString());
        assertTrue(bubble.getTranslationX() > 0);
        assertEquals(0f, bubble.getTranslationY(), 0.001f);

        send(accelerometer, 0f, 0f, 9.81f);
        assertEquals("X: 0.0°  Y: 0.0°", angle.getText().toString());
        // Lying flat puts the bubble back in the centre.
        assertEquals(0f, bubble.getTranslationX(), 0.001f);
    }

    @Test
    public void screenCheckStepsThroughColoursThenCloses() {
        PmjcActivity screen = openTool(R.id.screen, PmjcActivity.class);
        View color = screen.findViewById(R.id.screen_color);
        // Red comes first and green after one click; four more clicks reach the sixth and last
        // colour, and only a click on that colour finishes the screen.
        assertEquals(Color.RED, ((ColorDrawable) color.getBackground()).getColor());
        click(color);
        assertEquals(Color.GREEN, ((ColorDrawable) color.getBackground()).getColor());
        for (int i = 0; i < 4; i++) {
            click(color);
        }
        assertFalse(screen.isFinishing());
        click(color); // on the last colour
        assertTrue(screen.isFinishing());
    }
}
