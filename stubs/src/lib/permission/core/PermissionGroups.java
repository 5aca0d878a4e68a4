// Stand-in for lib.permission.core.PermissionGroups: only the group this app asks for.
package lib.permission.core;

import android.Manifest;

public final class PermissionGroups {

    /**
     * The storage permissions.
     */
    public static final String[] DEFAULT_GROUP = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionGroups() {
    }
}
