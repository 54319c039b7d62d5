/*
 * Checks a set of runtime permissions. If any is missing, it asks for all of them under one
 * request code and keeps the callback until the result comes back. onRequestPermissionsResult
 * collects the denied ones and reports a single outcome.
 */
package com.brivavan.shop.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions a call needs and tells the callback whether all were granted.
 * The activity forwards its onRequestPermissionsResult here.
 */
public class PermissionChecker {
    private static final int REQUEST_PERMISSIONS = 1;
    private VerifyPermissionsCallback callback;

    public interface VerifyPermissionsCallback {
        void onPermissionAllGranted();

        void onPermissionDeny(String[] permissions);
    }

    public void verifyPermissions(Activity activity, String[] permissions, VerifyPermissionsCallback callback) {
        // When all are already granted the callback fires at once and no dialog is shown.
        if (hasPermissions(activity, permissions)) {
            callback.onPermissionAllGranted();
            return;
        }
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or arriving with no request pending, are ignored.
        if (requestCode != REQUEST_PERMISSIONS || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result, as when the request is interrupted, counts as denied with an empty
        // list.
        if (grantResults.length > 0 && denied.isEmpty()) {
            callback.onPermissionAllGranted();
        } else {
            callback.onPermissionDeny(denied.toArray(new String[0]));
        }
        // Cleared so that a repeated result cannot report twice.
        callback = null;
    }
}
