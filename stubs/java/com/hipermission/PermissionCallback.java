/*
 * Stand-in for the unserved library com.hipermission: hears how a permission request ends.
 */
package com.hipermission;

public interface PermissionCallback {

    /** The user turned down at least one permission. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
