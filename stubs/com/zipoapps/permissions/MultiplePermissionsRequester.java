// Stand-in for the permission requester: asks for the permissions that are missing and runs the
// callback once all are granted.
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public final class MultiplePermissionsRequester {
    private static final int REQUEST_CODE = 4242;
    private final AppCompatActivity activity;
    private final String[] permissions;
    private Runnable onGranted;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        activity.addPermissionResultListener((requestCode, asked, results) -> {
            if (requestCode != REQUEST_CODE || onGranted == null) return;
            Runnable callback = onGranted;
            onGranted = null;
            if (missing().isEmpty()) callback.run();
        });
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        return missing;
    }

    /** Runs onGranted now when every permission is held, else asks for the missing ones first. */
    public void request(Runnable onGranted) {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            onGranted.run();
        } else {
            this.onGranted = onGranted;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
