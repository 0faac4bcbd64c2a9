/*
 * Stand-in for the unserved library com.hipermission: checks the camera and storage permissions
 * with ContextCompat, asks for the missing ones through a headless fragment, and
 * reports each permission and the outcome to a PermissionCallback.
 */
package com.hipermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static final int REQUEST_CODE = 0x4850;

    private final Context context;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    /** The window animation of the library's own prompt; this stand-in has no prompt. */
    public HiPermission animStyle(int styleResId) {
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(context, PERMISSIONS[i]) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(PERMISSIONS[i], i);
            } else {
                missing.add(PERMISSIONS[i]);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            for (String permission : missing) {
                callback.onDeny(permission, indexOf(permission));
            }
            callback.onClose();
        }
    }

    private static int indexOf(String permission) {
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (PERMISSIONS[i].equals(permission)) {
                return i;
            }
        }
        return -1;
    }

    /** Asks for the missing permissions once it is attached, and removes itself on the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // re-created by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean allGranted = true;
            for (int i = 0; i < asked.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(asked[i], indexOf(asked[i]));
                } else {
                    allGranted = false;
                    callback.onDeny(asked[i], indexOf(asked[i]));
                }
            }
            if (allGranted && asked.length > 0) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
