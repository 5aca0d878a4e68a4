// Stand-in for lib.permission.core.PermissionCallback: only the members this app calls.
package lib.permission.core;

import java.util.List;

/**
 * Answered once per request: onGranted when at least one permission is granted (all tells
 * whether every one is), otherwise onDenied.
 */
public interface PermissionCallback {

    void onGranted(List<String> granted, boolean all);

    void onDenied(List<String> denied, boolean never);

    /**
     * Called by the app from inside its callbacks once a request is answered; nothing more is
     * needed from the request then.
     */
    default void onPermissionsHandled() {
    }
}
