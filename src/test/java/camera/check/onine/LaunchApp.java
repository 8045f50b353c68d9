/*
 * Opens the app the way a home screen would, under Robolectric with native graphics, prints every
 * visible view of what appears and writes PNG screenshots. main runs the single test through
 * JUnitCore, so the runner named in @RunWith sets up Android, and exits with 0 on success or 1
 * otherwise. launch prints and saves the agreement dialog if one is showing and presses its
 * positive button. It then builds the screen that the first screen started and prints and saves
 * that too.
 */
package camera.check.onine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

/**
 * Starts the app from its launch intent under Robolectric, prints what the screen shows and saves
 * screenshots in target/. Agrees to the first-start dialog and shows the main screen.
 * Run: mvn -B test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity; otherwise this is null and the next line
        // throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start and resume and makes it visible, so its
        // views get laid out.
        Activity start = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("== " + cls.getSimpleName());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView(), "");
            save(dialog.getWindow().getDecorView(), "target/screen-agreement.png");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the work the click posted, so the start screen has asked for the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric only records a started intent, so the screen is built from it by hand below,
        // with the same extras.
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next != null) {
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("== " + main.getClass().getSimpleName());
            View root = main.getWindow().getDecorView();
            print(root, "");
            save(root, "target/screen-main.png");
        }
    }

    private static void print(View view, String indent) {
        // Skips invisible and gone views along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Throws Resources.NotFoundException, a RuntimeException, for an id with no
                // resource entry; the id is then left blank.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // a generated id
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Prints, for example, TextView title "Hi" [0,0,200,48]: class, id, the text of a text
        // view, then left, top, right and bottom.
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + " [" + view.getLeft() + ","
                + view.getTop() + "," + view.getRight() + "," + view.getBottom() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View view, String path) throws Exception {
        // Width and height are at least 1 because createBitmap throws for 0, which a view that was
        // never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
