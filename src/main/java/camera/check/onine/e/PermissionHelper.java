package camera.check.onine.e;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Runtime permission requests with a simple callback. onGranted runs only when every permission
 * was granted.
 */
public class PermissionHelper {

    /**
     * Result of a request. onDenied means refused this time, onRefused means refused for good
     * ("never ask again"). Both do nothing unless overridden.
     */
    public abstract static class PermissionCallback {
        public abstract void onGranted();

        public void onDenied() {
        }

        public void onRefused() {
        }
    }

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant is followed by onDenied() for the rest, which reports the refusal.
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (never) {
                    callback.onRefused();
                } else {
                    callback.onDenied();
                }
            }
        });
    }
}
