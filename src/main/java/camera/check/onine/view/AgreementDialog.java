package camera.check.onine.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-launch dialog asking the user to accept the user agreement and privacy policy. Acceptance
 * is stored, so the dialog appears only until the user agrees once.
 */
public class AgreementDialog {

    private static final String PREFS = "agreement";
    private static final String KEY_AGREED = "agreed";

    /** Receives the user's choice. */
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless the user has already agreed. Returns true when the dialog was shown,
     * in which case the listener reports the choice; false means nothing was shown.
     */
    public static boolean showIfNeeded(Activity activity, AgreementListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用！在使用本应用前，请您仔细阅读《用户协议》和《隐私政策》，"
                        + "了解我们如何收集和使用您的信息。您可以随时在“设置”中查看这两份文件。"
                        + "点击“同意”即表示您已阅读并同意上述内容。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }
}
