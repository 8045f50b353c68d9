/*
 * Checks how a tap on an ad-gated action behaves under the static settings in AdConfig and
 * AdActivity, which AppTestCase resets before each test. In mode 0 the compass opens at once. In
 * mode 2 a watch-ad prompt appears first: cancelling it starts nothing, while accepting it runs
 * the action and clears dialogEnabled, so later taps go straight through. The same holds for the
 * meter's start button on an AdActivity. When adsRemoved is set, no prompt appears and no banner
 * is loaded. Otherwise banner loads are spaced by adIntervalMillis, measured from lastBannerTime.
 */
package camera.check.onine;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import camera.check.onine.activty.CompassActivity;
import camera.check.onine.activty.DbTestActivity;
import camera.check.onine.activty.LauncherActivity;
import camera.check.onine.activty.ShouDianTongActivity;
import camera.check.onine.ad.AdActivity;
import camera.check.onine.ad.AdConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The ad flow on the Tools tab (an AdFragment) and on an AdActivity. */
public class AdFlowTest extends AppTestCase {

    /**
     * Created on the first tapCompass call, so repeated taps within one test reuse the same
     * launcher and the already opened Tools tab.
     */
    private LauncherActivity main;

    /** Taps the compass on the Tools tab; returns whether CompassActivity was started. */
    private boolean tapCompass() {
        if (main == null) {
            main = launch(LauncherActivity.class);
            click(main.findViewById(R.id.tab_tools));
        }
        click(main.findViewById(R.id.compass));
        return compassStarted();
    }

    private boolean compassStarted() {
        // getNextStartedActivity removes the intent it returns, so each check sees only activities
        // started since the previous check; that is why the check after a cancel can be false.
        Intent started = shadowOf(main).getNextStartedActivity();
        return started != null && started.getComponent().getClassName().equals(CompassActivity.class.getName());
    }

    /** The watch-ad prompt shown since the last call, or null. */
    private static AlertDialog prompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the latest dialog makes the next call return null unless a new prompt has
        // appeared in between.
        ShadowAlertDialog.reset();
        if (dialog != null) {
            assertEquals("观看广告可以解锁所有功能哦！", shadowOf(dialog).getMessage().toString());
        }
        return dialog;
    }

    @Test
    public void modeZeroActsAtOnce() {
        assertTrue(tapCompass());
        assertNull(prompt());
    }

    @Test
    public void modeTwoAsksFirstCancelStartsNothingWatchingCompletes() {
        AdConfig.adMode = 2;
        // In mode 2 the tap shows the prompt instead of starting the compass.
        assertFalse(tapCompass());
        AlertDialog asked = prompt();
        click(asked.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(asked.isShowing());
        assertFalse(compassStarted());

        assertFalse(tapCompass());
        click(prompt().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(compassStarted());
        // Accepting the prompt once turns the prompt off for the rest of the test, so the next tap
        // starts the compass directly.
        assertFalse(AdActivity.dialogEnabled);
        assertTrue(tapCompass());
        assertNull(prompt());
    }

    @Test
    public void modeTwoOnAnAdActivityCompletesThatScreensAction() {
        AdConfig.adMode = 2;
        // Granting the permissions up front lets the start button reach the ad gate without a
        // permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        DbTestActivity meter = launch(DbTestActivity.class);
        TextView start = meter.findViewById(R.id.startBtn);
        click(start);
        // The label stays at "start" until the prompt is accepted, which shows the action was held
        // back rather than run.
        assertEquals("开始检测", start.getText().toString());
        click(prompt().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("停止检测", start.getText().toString());
    }

    @Test
    public void adsRemovedActsAtOnceAndLoadsNothing() {
        AdConfig.adMode = 2;
        AdConfig.adsRemoved = true;
        assertTrue(tapCompass());
        assertNull(prompt());
        launch(ShouDianTongActivity.class);
        // lastBannerTime still being 0 shows that no banner load ran.
        assertEquals(0, AdActivity.lastBannerTime);
    }

    @Test
    public void loadsWaitTheIntervalBetweenScreens() {
        launch(ShouDianTongActivity.class);
        long loaded = AdActivity.lastBannerTime;
        assertTrue(loaded > 0);
        launch(DbTestActivity.class);
        assertEquals(loaded, AdActivity.lastBannerTime);

        // Moving the last load back by exactly one interval makes the interval count as elapsed,
        // so the next screen loads again and sets lastBannerTime to the current time or later.
        AdActivity.lastBannerTime = loaded - AdActivity.adIntervalMillis;
        launch(DbTestActivity.class);
        assertTrue(AdActivity.lastBannerTime >= loaded);
    }
}
