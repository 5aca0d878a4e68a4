// Stand-in for lib.permission.core.PermissionRequest: only the members this app calls.
package lib.permission.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks each permission and asks the system for the missing ones. The answer comes to a headless
 * framework fragment added to the activity, since the activity's own onRequestPermissionsResult
 * belongs to the app.
 */
public class PermissionRequest {

    private static final String TAG = "lib.permission.core.request";
    private static final int REQUEST_CODE = 1;

    private final Activity activity;
    private String[] permissions = new String[0];

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }

        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.granted = granted;
        fragment.missing = missing;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Receives the system's answer, tells the callback and removes itself.
     */
    public static class RequestFragment extends Fragment {

        PermissionCallback callback;
        List<String> granted;
        List<String> missing;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (callback == null) {
                return;
            }
            // The results come in the order asked. The granted list already holds those granted
            // before the request; an empty answer (the request was interrupted) denies every one.
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < missing.size(); i++) {
                String permission = missing.get(i);
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            PermissionCallback answer = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted.isEmpty()) {
                answer.onDenied(denied, never);
            } else {
                answer.onGranted(granted, denied.isEmpty());
            }
        }
    }
}
