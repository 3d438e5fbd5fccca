package com.ixvifen.familiasv2.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionHelper {

    /**
     * Request code whose grant MainActivity answers by opening the file selector.
     */
    public static final int REQUEST_DOCUMENTS = 777;
    private static final int REQUEST_PUSH_NOTIFICATIONS = 778;

    /**
     * Images: whether the photo permission is granted (the caller asks for it). Documents: the
     * storage permission that older systems need; when missing it is requested here.
     */
    public static boolean hasPermissions(FragmentActivity activity, boolean images) {
        if (activity == null) {
            return false;
        }
        if (images) {
            String permission = getPhotoPermissionType(activity);
            return permission.isEmpty() || isGranted(activity, permission);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_DOCUMENTS);
        return false;
    }

    /**
     * The permission that reading the user's photos needs on this system.
     */
    public static String getPhotoPermissionType(FragmentActivity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * From Android 13 notifications need a runtime permission; it is asked for once not granted.
     */
    public static void requestPushNotificationPermision(FragmentActivity activity, Context context) {
        if (activity == null || context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (!isGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_PUSH_NOTIFICATIONS);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
