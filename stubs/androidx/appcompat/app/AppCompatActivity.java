// Stand-in for androidx.appcompat's AppCompatActivity: a plain Activity that hands permission results on
// to the permission requesters created for it.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * AppCompat's own AppCompatActivity extends FragmentActivity and has no
 * addPermissionResultListener. This stub extends Activity directly.
 */
public class AppCompatActivity extends Activity {
    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private final List<PermissionResultListener> permissionResultListeners = new ArrayList<>();

    public void addPermissionResultListener(PermissionResultListener listener) {
        permissionResultListeners.add(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (PermissionResultListener listener : new ArrayList<>(permissionResultListeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
