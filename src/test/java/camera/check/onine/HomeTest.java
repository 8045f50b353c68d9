/*
 * Drives the Home tab's buttons under Robolectric and checks what each one opens: the camera
 * check's permission round trip and preview, the Wi-Fi check's loading dialog, the network speed
 * test and the instructions screen. home() launches the launcher screen at most once per test, and
 * answerCamera and follow(main, ...) reuse it, so home() must run first. The speed tests point
 * InterTestActivity at a download URL through its static field before opening it. The download
 * test serves that file from a local HttpServer, which stopServer shuts after the test.
 */
package camera.check.onine;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import camera.check.onine.activty.ArticleDetailActivity;
import camera.check.onine.activty.CameraActivity;
import camera.check.onine.activty.InterTestActivity;
import camera.check.onine.activty.LauncherActivity;
import camera.check.onine.activty.WifiActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The buttons of the Home tab. */
public class HomeTest extends AppTestCase {

    /**
     * Platform extra key under which the permission request intent lists the permissions asked
     * for; the result built in answerCamera carries them back under the same key.
     */
    private static final String EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Null until home() first runs; JUnit makes a new instance for each test, so each test gets
     * its own launcher screen.
     */
    private LauncherActivity main;
    private HttpServer server;

    @After
    public void stopServer() {
        // Only the download test starts a server, so the other tests leave this null.
        if (server != null) {
            // A delay of 0 closes the server at once, without waiting for a handler that is still
            // sending.
            server.stop(0);
        }
    }

    private View home(int id) {
        if (main == null) {
            main = launch(LauncherActivity.class);
        }
        // The fragment tagged tab0 is the one shown at launch; requireView throws if that fragment
        // has no view yet.
        return main.getSupportFragmentManager().findFragmentByTag("tab0").requireView().findViewById(id);
    }

    /** Answers the system permission dialog the way the platform does. */
    private void answerCamera(int result) {
        // The request shows up as a started activity; reading it also takes it off the list, so
        // later checks see only newer intents.
        Intent ask = shadowOf(main).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(EXTRA_NAMES);
        // Fails unless the camera permission alone was asked for.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, names);
        if (result == PERMISSION_GRANTED) {
            // Granting on the application first makes the screen's later permission checks agree
            // with the answer; a denial leaves the permission ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // Mirrors what the system's permission screen returns: the names and, at the same index,
        // PERMISSION_GRANTED or PERMISSION_DENIED.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(EXTRA_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Runs the main looper, so the screen reacts to the result before the caller checks it.
        idle();
    }

    @Test
    public void cameraCheckAsksForTheCameraAndPreviewsOnlyWhenGranted() throws Exception {
        click(home(R.id.start));
        answerCamera(PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second click must send a new request, which answerCamera reads in turn.
        click(home(R.id.start));
        answerCamera(PERMISSION_GRANTED);
        CameraActivity camera = follow(main, CameraActivity.class);
        // Robolectric draws no hardware layer, so the surface is handed over as the platform would.
        TextureView texture = camera.findViewById(R.id.texture_view);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // Reads the screen's cameraPreview and then that object's camera field, both by name, so
        // renaming either field breaks this test.
        Object preview = field(camera, "cameraPreview");
        assertTrue(shadowOf((Camera) field(preview, "camera")).isPreviewing());
    }

    /** The screen keeps its camera private; reads it to ask Robolectric whether it previews. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void wifiCheckShowsTheLoadingIndicator() {
        click(home(R.id.wifi));
        WifiActivity wifi = follow(main, WifiActivity.class);
        click(wifi.findViewById(R.id.startBtn));
        // Fails if no dialog was shown or the latest one was already dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private InterTestActivity openSpeedTest(String url) {
        // Static, so it outlives the test; each test that opens the screen sets it first, before
        // the new screen reads it.
        InterTestActivity.downloadUrl = url;
        click(home(R.id.inter));
        return follow(main, InterTestActivity.class);
    }

    private static void waitUntilIdleButton(TextView button) throws InterruptedException {
        // Polls at most 150 times, 100 ms apart (about 15 seconds), idling the main looper each
        // time so results posted from the download thread reach the button.
        for (int i = 0; i < 150 && !"立即测速".contentEquals(button.getText()); i++) {
            Thread.sleep(100);
            idle();
        }
        // Also reached when time runs out; the assertion then reports the label still shown.
        assertEquals("立即测速", button.getText().toString());
    }

    @Test
    public void speedTestDownloadsAndShowsTheSpeedAndCanBeStopped() throws Exception {
        // 3 MiB, 3145728 bytes, sent as 48 chunks of 64 KiB.
        int size = 3 * 1024 * 1024;
        // Port 0 lets the system pick a free port, read back when the URL is built; backlog 0
        // takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A pool lets a new download be served while an earlier, stopped one is still inside its
        // handler.
        server.setExecutor(Executors.newCachedThreadPool());
        AtomicInteger sentWhole = new AtomicInteger();
        // Released once per handler run however the run ends, so tryAcquire below can wait for a
        // given number of runs.
        Semaphore ended = new Semaphore(0);
        server.createContext("/file", exchange -> {
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] chunk = new byte[64 * 1024];
                // With 30 ms between chunks, a whole file takes at least 48 × 30 ms, about 1.4 s.
                for (int sent = 0; sent < size; sent += chunk.length) {
                    out.write(chunk);
                    out.flush();
                    try {
                        Thread.sleep(30); // about 2 MB/s, so the speed is sampled while it runs
                    } catch (InterruptedException e) {
                        // An interrupted run ends without counting the file, and a write to a
                        // closed connection throws out the same way; the finally releases in both
                        // cases.
                        return;
                    }
                }
                sentWhole.incrementAndGet();
            } finally {
                ended.release();
            }
        });
        server.start();
        InterTestActivity test = openSpeedTest("http://127.0.0.1:" + server.getAddress().getPort() + "/file");
        TextView button = test.findViewById(R.id.startBtn);

        click(button);
        assertEquals("停止测速", button.getText().toString());
        click(button);
        // The second click stops the first download and brings back the idle label.
        assertEquals("立即测速", button.getText().toString());

        click(button);
        assertEquals("停止测速", button.getText().toString());
        // This second download is left to finish, which turns the label back.
        waitUntilIdleButton(button);
        for (int id : new int[]{R.id.downSpeed, R.id.averageSpeed}) {
            String speed = ((TextView) test.findViewById(id)).getText().toString();
            // Each reading must have two decimals and be non-zero, such as 2.13MB/s; on failure
            // the message shows the text found.
            assertTrue(speed, speed.matches("\\d+\\.\\d\\dMB/s") && !speed.equals("0.00MB/s"));
        }

        // A stopped test and a screen left mid-test each end their download: one file is sent whole.
        click(button);
        // The click just above starts a third download, which closing the screens cuts off.
        destroyScreens();
        // Waits up to 10 s for all three handler runs to end: the stopped first, the finished
        // second and the abandoned third.
        assertTrue(ended.tryAcquire(3, 10, TimeUnit.SECONDS));
        // Only the second run sent the whole file.
        assertEquals(1, sentWhole.get());
    }

    @Test
    public void speedTestWithoutConnectionShowsZerosAndATip() throws Exception {
        int port;
        // Binding port 0 picks a free port; the socket closes right after, so nothing listens
        // there and the connection is refused.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        InterTestActivity test = openSpeedTest("http://127.0.0.1:" + port + "/file");
        TextView button = test.findViewById(R.id.startBtn);
        click(button);
        waitUntilIdleButton(button);
        assertEquals("0.00MB/s", ((TextView) test.findViewById(R.id.downSpeed)).getText().toString());
        assertEquals("0.00MB/s", ((TextView) test.findViewById(R.id.averageSpeed)).getText().toString());
        assertEquals("网络连接失败，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topRightButtonShowsTheInstructions() throws Exception {
        click(home(R.id.topbar_right_btn));
        ArticleDetailActivity detail = follow(main, ArticleDetailActivity.class);
        String text;
        try (InputStream in = detail.getAssets().open("shuoming.txt")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Keeps an empty or wrong asset from passing, since that would still equal what the text
        // view shows.
        assertTrue(text.contains("摄像头检测"));
        assertEquals(text, ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }
}
