/*
 * Tests device-backed screens with Robolectric shadows standing in for the hardware: the sound
 * level meter on a MediaRecorder whose amplitude the test sets, the flashlight on a shadow
 * CameraManager, SimplePlayer on ShadowMediaPlayer, and TestFragment's picker buttons on recorded
 * activity-for-result intents. The meter tests set an amplitude and advance the main looper by one
 * 100 ms polling tick. They then read the now/min/max texts and the end angle of the needle
 * animation. The Microphone shadow's static fields carry the amplitude into the screen and the
 * started recorder back out to the test, so resetMicrophone clears the latter before each test.
 */
package camera.check.onine;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import camera.check.onine.activty.DbTestActivity;
import camera.check.onine.activty.ShouDianTongActivity;
import camera.check.onine.activty.SimplePlayer;
import camera.check.onine.fragment.TestFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Sound level meter, flashlight, video player and media picker. */
@Config(shadows = DeviceTest.Microphone.class)
public class DeviceTest extends AppTestCase {

    /** Robolectric's recorder has no way to set getMaxAmplitude (native, 0): this one has. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Set by tick before each poll and returned for every getMaxAmplitude call until it is
         * changed.
         */
        static int amplitude;
        /**
         * Holds the last recorder that started; staying null proves that nothing recorded.
         */
        static Microphone started;

        @Implementation
        protected void start() {
            // Calling the parent keeps ShadowMediaRecorder's state tracking, which the tests read
            // through getState.
            super.start();
            started = this;
        }

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    @Before
    public void resetMicrophone() {
        Microphone.started = null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** One 100 ms polling tick at this amplitude; returns "now/min/max" as shown. */
    private static String tick(DbTestActivity meter, int amplitude) {
        Microphone.amplitude = amplitude;
        // A running choreographer advances the clock itself each frame, so with the needle turning
        // every tick idleFor never ends; paused, frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        // Advancing the clock by 100 ms gives exactly one polling tick of the meter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return text(meter, R.id.nowVoice) + "/" + text(meter, R.id.minVoice) + "/" + text(meter, R.id.maxVoice);
    }

    /** The angle the needle turns to. */
    private static long needle(DbTestActivity meter) {
        Animation turn = meter.findViewById(R.id.index).getAnimation();
        Transformation end = new Transformation();
        // The size passed here only moves the pivot; the rotation angle read below comes out the
        // same for any size.
        turn.initialize(9, 9, 9, 9);
        // The first call at time 0 starts the animation, so the second call at its duration gives
        // the final transformation.
        turn.getTransformation(0, end);
        turn.getTransformation(turn.getDuration(), end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // For a rotation by θ the matrix holds cos θ in MSCALE_X and sin θ in MSKEW_Y, so atan2 of
        // the two gives θ; for example, sin and cos of 54° give back 54.
        return Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])));
    }

    @Test
    public void soundMeterRecordsShowsLevelsAndResetsOnStop() {
        // The permissions are granted up front, so pressing start records at once without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        DbTestActivity meter = launch(DbTestActivity.class);
        click(meter.findViewById(R.id.startBtn));
        assertEquals("停止检测", text(meter, R.id.startBtn));
        Microphone mic = Microphone.started;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mic.getState());
        // The expected readings match 20·log10(amplitude): 1000 gives 60, 10000 gives 80 and
        // 100000 gives 100. On the first tick now, min and max are all that value.
        assertEquals("60/60/60", tick(meter, 1000));
        // The expected needle angles are 0.9 degrees per dB: 60 dB gives 54 and 100 dB gives 90.
        assertEquals(54, needle(meter));
        // A louder tick raises now and max while min keeps the earlier 60.
        assertEquals("100/60/100", tick(meter, 100000));
        assertEquals(90, needle(meter));

        click(meter.findViewById(R.id.startBtn));
        assertEquals("开始检测", text(meter, R.id.startBtn));
        // Stopping must release the recorder, not just stop it.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, mic.getState());
        click(meter.findViewById(R.id.startBtn));
        // After a restart min and max start over from the new reading, so stopping resets them.
        assertEquals("80/80/80", tick(meter, 10000));
        // Leaving the screen during a test frees the microphone.
        destroyScreens();
        // The @After run of destroyScreens repeats this teardown inside its try block.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Microphone.started.getState());
    }

    @Test
    public void soundMeterRefusedMicrophoneDoesNotRecord() {
        DbTestActivity meter = launch(DbTestActivity.class);
        click(meter.findViewById(R.id.startBtn));
        ShadowActivity.PermissionsRequest asked = shadowOf(meter).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(RECORD_AUDIO));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // No permission is granted here, so the test answers the request itself with a denial for
        // every permission that was asked for.
        meter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        idle();
        assertNull(Microphone.started);
        assertEquals("开始检测", text(meter, R.id.startBtn));
    }

    @Test
    public void lampSwitchesTorchOfCameraZeroAndGlow() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Registering camera "0" gives CameraManager an id to switch the torch on; without it
        // there is no torch to set.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ShouDianTongActivity light = launch(ShouDianTongActivity.class);
        click(light.findViewById(R.id.common));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, light.findViewById(R.id.iv_npc).getVisibility());
        click(light.findViewById(R.id.common));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.GONE, light.findViewById(R.id.iv_npc).getVisibility());
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the view tree for views showing this text, so the full-screen button can be
        // found by its label instead of by an id.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("not shown: " + text, found.isEmpty());
        return found.get(0);
    }

    @Test
    public void playerPlaysAndBackLeavesFullScreenBeforeClosing() {
        String url = "http://127.0.0.1/clip.mp4";
        // Registers a 60 s clip for this address so the shadow player can prepare and start
        // without any network access.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player the screen creates, because the screen keeps the
        // player to itself.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        SimplePlayer screen = launch(SimplePlayer.class, new Intent(RuntimeEnvironment.getApplication(),
                SimplePlayer.class).putExtra("title", "演示视频").putExtra("rawId", url));
        assertEquals("演示视频", ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        View video = screen.findViewById(R.id.video_player);
        ViewParent normal = video.getParent();
        click(withText(video, "全屏"));
        // Full screen moves the video view into the window's content root.
        assertSame(screen.findViewById(android.R.id.content), video.getParent());
        screen.onBackPressed();
        // The first back press only puts the video back into its normal parent and leaves the
        // screen open.
        idle();
        assertSame(normal, video.getParent());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // Only the second back press closes the screen.
        assertTrue(screen.isFinishing());
    }

    /** Taps a picker button, checks the request, answers it and returns the tip shown. */
    private static String pick(FragmentActivity host, int button, String type, boolean multiple,
                               int resultCode, Intent data) {
        click(host.findViewById(button));
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        // Action, MIME type and multi-select flag are compared as one string, so a failure shows
        // all three at once.
        assertEquals(Intent.ACTION_GET_CONTENT + " " + type + " " + multiple, asked.getAction() + " "
                + asked.getType() + " " + asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Delivers the result to the picker as if the chooser had returned it.
        shadowOf(host).receiveResult(asked, resultCode, data);
        idle();
        // A cancelled pick must show no toast, which makes this call return null.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent picked(int count) {
        Intent data = new Intent();
        // The first Uri goes in through newRawUri with an empty label; each further one is added
        // as its own item, so the ClipData holds count entries, for example 3 for picked(3).
        data.setClipData(ClipData.newRawUri("", Uri.parse("content://m/0")));
        for (int i = 1; i < count; i++) {
            data.getClipData().addItem(new ClipData.Item(Uri.parse("content://m/" + i)));
        }
        return data;
    }

    @Test
    public void pickerButtonsAskForTheirMediaAndShowTheResult() {
        FragmentActivity host = launch(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its buttons can be found by id on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TestFragment()).commitNow();

        int ok = Activity.RESULT_OK;
        assertNull(pick(host, R.id.pickPicture, "image/*", false, Activity.RESULT_CANCELED, null));
        assertEquals("/sdcard/a.jpg", pick(host, R.id.pickPicture, "image/*", false, ok,
                new Intent().setData(Uri.parse("file:///sdcard/a.jpg"))));
        // Multi-select picks are expected to report the number of ClipData items, here 3 images,
        // then 2 videos and 1 audio file.
        assertEquals("选择了3张图片", pick(host, R.id.pickPictures, "image/*", true, ok, picked(3)));
        assertEquals("选择了2个视频", pick(host, R.id.pickVideo, "video/*", true, ok, picked(2)));
        assertEquals("选择了1个音频", pick(host, R.id.pickAudio, "audio/*", true, ok, picked(1)));
    }
}
