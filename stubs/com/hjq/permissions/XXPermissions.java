// Stand-in for the XXPermissions runtime-permission library: checks, asks through a headless fragment, opens app settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... perms) {
        permissions.addAll(Arrays.asList(perms));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Every permission is checked with checkSelfPermission, so special permissions such as
            // MANAGE_EXTERNAL_STORAGE or SYSTEM_ALERT_WINDOW are not handled here as the library
            // handles them, through their own settings pages.
            boolean ok = ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : missing).add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
        } else if (context instanceof FragmentActivity) {
            Asker asker = new Asker();
            asker.ask = missing.toArray(new String[0]);
            asker.granted = granted;
            asker.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(asker, "permission-asker").commitNowAllowingStateLoss();
        } else {
            // A context that is not a FragmentActivity gets every missing permission denied
            // without any prompt, whereas the library asks from any Activity.
            callback.onDenied(missing, false);
        }
    }

    public static void startPermissionActivity(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", ctx.getPackageName(), null));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** Headless fragment that asks for the missing permissions and reports back once. */
    public static class Asker extends Fragment {
        String[] ask;
        List<String> granted;
        OnPermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::done);

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (ask == null) {
                remove();
            } else {
                launcher.launch(ask);
            }
        }

        private void done(Map<String, Boolean> result) {
            if (ask == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            boolean never = true;
            for (String p : ask) {
                if (Boolean.TRUE.equals(result.get(p))) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never &= !shouldShowRequestPermissionRationale(p);
                }
            }
            ask = null;
            remove();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
