/*
 * Checks the first-start agreement of StartActivity and the tab switching of LauncherActivity. An
 * accepted agreement is remembered across launches in the same test, while a declined one is not.
 * ShadowAlertDialog.reset clears the last recorded dialog so that each launch is judged on its
 * own.
 */
package camera.check.onine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;

import camera.check.onine.activty.LauncherActivity;
import camera.check.onine.activty.StartActivity;
import camera.check.onine.fragment.ArticleFrament;
import camera.check.onine.fragment.HomeFrament;
import camera.check.onine.fragment.SettingFragment;
import camera.check.onine.fragment.Tab2Frament;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The agreement on first start and the four tabs of the main screen. */
public class StartTest extends AppTestCase {

    @Test
    public void agreeingOpensTheMainScreenAndIsRemembered() {
        StartActivity start = launch(StartActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(start.isFinishing());
        follow(start, LauncherActivity.class);

        // Without the reset, the first dialog would still count as the latest.
        ShadowAlertDialog.reset();
        StartActivity second = launch(StartActivity.class);
        // No dialog on the second launch means the acceptance was kept, and the screen goes
        // straight on to the main screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(second.isFinishing());
        follow(second, LauncherActivity.class);
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartActivity start = launch(StartActivity.class);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
        // Declining starts no screen.
        assertNull(shadowOf(start).getNextStartedActivity());

        ShadowAlertDialog.reset();
        launch(StartActivity.class);
        // The refusal is not remembered, so the next launch asks again.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void eachTabShowsItsFragment() {
        LauncherActivity main = launch(LauncherActivity.class);
        int[] tabs = {R.id.tab_home, R.id.tab_tools, R.id.tab_article, R.id.tab_setting};
        // Same order as tabs: index i holds the fragment that tab i must show.
        Class<?>[] fragments = {HomeFrament.class, Tab2Frament.class, ArticleFrament.class, SettingFragment.class};
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Exactly the chosen tab's fragment is visible; every other fragment added so far
                // is hidden.
                assertEquals(fragment.getClass() == fragments[i], fragment.isVisible());
            }
        }
    }
}
