/*
 * Stand-in for the unserved library com.maning.mndialoglibrary: told when a progress dialog closes.
 */
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
