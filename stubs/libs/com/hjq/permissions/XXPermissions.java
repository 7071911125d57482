/* Stand-in for XXPermissions (not served by any registry here): only what this app calls, on Android's own APIs. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Checks the permissions with ContextCompat; any missing ones are asked for through a headless
 * Fragment added to the host activity, and the outcome goes to the callback.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    /**
     * Unlike XXPermissions, which in a debuggable app throws when a requested permission is not
     * declared in the manifest, this stub makes no manifest check before asking.
     */
    public void request(OnPermissionCallback callback) {
        if (missing(context, permissions, null).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity to ask for permissions");
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) c).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** The name the system knows the permission by: media permissions exist from Android 13. */
    static String systemName(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && permission.startsWith("android.permission.READ_MEDIA_")) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    /** The permissions neither held already nor granted in result (which may be null). */
    static List<String> missing(Context context, List<String> permissions, Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            String name = systemName(p);
            boolean granted = (result != null && Boolean.TRUE.equals(result.get(name)))
                    || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** Asks for the permissions once it is created, reports to the callback, then removes itself. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without a caller to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (String p : missing(requireContext(), permissions, null)) {
                names.add(systemName(p));
            }
            launcher.launch(names.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            Activity activity = requireActivity();
            List<String> denied = missing(activity, permissions, result);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean doNotAskAgain = false;
            for (String p : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, systemName(p))) {
                    doNotAskAgain = true;
                }
            }
            OnPermissionCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                cb.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                cb.onDenied(denied, doNotAskAgain);
            }
        }
    }
}
