package camera.check.onine.ad;

import android.content.Context;
import android.content.SharedPreferences;

import camera.check.onine.App;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Personalized-ad switch, stored in SharedPreferences so it survives a restart, and access to the
 * ad SDK's manager.
 */
public class PersonalizedAdConfig {

    private static final String PREFS = "ad_config";
    private static final String KEY_PERSONALIZED = "personalized_ad";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether personalized ads are on. Defaults to true until the user turns them off.
     */
    public static boolean isEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
