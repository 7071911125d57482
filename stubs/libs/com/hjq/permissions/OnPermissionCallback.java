/* Stand-in for XXPermissions (not served by any registry here): only what this app calls, on Android's own APIs. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions now granted; allGranted is true when every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain is true when one of them can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
