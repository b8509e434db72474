// Stand-in for the XXPermissions library (not served by the registry): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions now granted; all tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never tells whether the system will no longer ask for any of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
