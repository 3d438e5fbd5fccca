/*
 * Singleton over a preference file separate from the one SPHelper uses, so SPHelper.clean() does
 * not erase it. It keeps an app-tracking permission flag per user, keyed by appending the user id,
 * plus one global flag for whether the tracking dialog was shown.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PermanentSPHelper {

    private static PermanentSPHelper sInstance = null;
    private SharedPreferences mPrefs;

    private PermanentSPHelper(Context context) {
        if (sInstance != null) {
            throw new RuntimeException("Use getInstance() method to get" +
                    " the single instance of this class.");
        }
        if (mPrefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            mPrefs = context.getSharedPreferences("com.ixvifen.familiasv2.shared_preferences_permanent", 0);
        }
    }

    /**
     * The Context is used only on the first call; later calls return the same instance whatever
     * context they pass.
     */
    public static synchronized PermanentSPHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PermanentSPHelper(context);
        }
        return sInstance;
    }

    public void setAppTrackingPermission(Boolean res, String userId) {
        final String key = getPermissionKey("com.ixvifen.familiasv2.APP_TRACKING_PERMISSION", userId);
        mPrefs.edit().putBoolean(key, res).apply();
    }

    public boolean isAppTrackingPermissionChecked(String userId) {
        final String key = getPermissionKey("com.ixvifen.familiasv2.APP_TRACKING_PERMISSION", userId);
        // A user with no stored value counts as permitted, since the default is true.
        return mPrefs.getBoolean(key, true);
    }

    public void setAppTrackingDisplayed(Boolean res) {
        mPrefs.edit().putBoolean("com.ixvifen.familiasv2.APP_TRACKING_DISPLAYED", res).apply();
    }

    public boolean isAppTrackingDialogDisplayed() {
        // False until setAppTrackingDisplayed stores a value.
        return mPrefs.getBoolean("com.ixvifen.familiasv2.APP_TRACKING_DISPLAYED", false);
    }

    private String getPermissionKey(String key, String userId) {
        // For example, userId "42" gives "com.ixvifen.familiasv2.APP_TRACKING_PERMISSION_42", and
        // a null userId gives a key ending in "_null".
        return String.format("%s_%s", key, userId);
    }
}
