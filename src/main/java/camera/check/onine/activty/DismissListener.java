package camera.check.onine.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * One shared listener with no state. Any button given it only closes the dialog.
 */
final class DismissListener implements c.b{ public static final DismissListener INSTANCE = new DismissListener(); @Override public final void a(b dialog, int index) { dialog.dismiss(); } }
