/*
 * A process-wide singleton over a private preferences file. The setters write with apply, so
 * getters see a new value at once while the disk write happens later. The URL and region getters
 * read nothing from this file. They build their results from values in the login's "PREF" file
 * through SharedPreferenceHelper, so clean() does not reset them.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

/**
 * The school and sign-in choices of the device. The API hosts and region are the ones the school
 * routing stored at sign-in (SharedPreferenceHelper "user_routing_*" and "region").
 */
public class SPHelperUrl {

    private static final String NOMBRE_FICHERO = "com.ixvifen.familiasv2.url";
    private static final String KEY_COLEGIO = "com.ixvifen.familiasv2.colegio";
    private static final String KEY_RECORDAR = "com.ixvifen.familiasv2.recordar";
    private static final String KEY_AUTOLOGIN_ENABLED = "com.ixvifen.familiasv2.autologin";
    private static final String KEY_LOGIN_TYPE_VIEW_HAS_BEEN_SHOWN = "com.ixvifen.familiasv2.login_type_has_been_shown";
    private static final String KEY_IDIOMA_ID = "com.ixvifen.familiasv2.idioma_id";
    private static final String KEY_USER_DISMISS_BANNER = "com.ixvifen.familiasv2.user_dismiss_banner";
    private static final String KEY_URL_APPRENDER = "com.ixvifen.familiasv2.url_apprender";

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static SPHelperUrl sInstance;
    private final SharedPreferences mPrefs;
    private final Context mContext;

    private SPHelperUrl(Context context) {
        // A second construction throws; only getInstance, which checks sInstance under its lock,
        // should call this.
        if (sInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        // The application context is kept rather than the caller's, so the singleton keeps no
        // activity alive.
        mContext = context.getApplicationContext();
        mPrefs = context.getSharedPreferences(NOMBRE_FICHERO, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads racing on the first call cannot create two instances; only the
     * first caller's context is ever used.
     */
    public static synchronized SPHelperUrl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SPHelperUrl(context);
        }
        return sInstance;
    }

    public void clean() {
        // Removes every key in this file, including the chosen school and the banner and
        // login-view flags; the getters then return their defaults.
        mPrefs.edit().clear().apply();
    }

    public String getApiManagmentUrl(Context context) {
        return "https://" + routing(context, "user_routing_url_apiManagment_value") + "/";
    }

    /**
     * "", "neu" or "latam".
     */
    public String getApiManagmentRegion() {
        // Uses the application context kept at construction, unlike the URL getters, which take
        // the caller's.
        return routing(mContext, "region");
    }

    public String getBaseUrl(Context context) {
        return "https://" + routing(context, "user_routing_urlapi_value") + "/";
    }

    public SPHelperUrl setColegio(String colegio) {
        mPrefs.edit().putString(KEY_COLEGIO, colegio).apply();
        return this;
    }

    public String getColegio() {
        return mPrefs.getString(KEY_COLEGIO, "");
    }

    public void enableAutoLogin(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_AUTOLOGIN_ENABLED, enabled).apply();
    }

    public void loginTypeViewHasBeenShown(boolean shown) {
        mPrefs.edit().putBoolean(KEY_LOGIN_TYPE_VIEW_HAS_BEEN_SHOWN, shown).apply();
    }

    public boolean hasBeenShownLoginTypeView() {
        return mPrefs.getBoolean(KEY_LOGIN_TYPE_VIEW_HAS_BEEN_SHOWN, false);
    }

    public int getIdiomaId() {
        // Defaults to 0 when no language id is stored.
        return mPrefs.getInt(KEY_IDIOMA_ID, 0);
    }

    public boolean isRecordar() {
        return mPrefs.getBoolean(KEY_RECORDAR, false);
    }

    public void setDidUserDismissBanner(boolean dismissed) {
        mPrefs.edit().putBoolean(KEY_USER_DISMISS_BANNER, dismissed).apply();
    }

    public boolean didUserDismissBanner() {
        return mPrefs.getBoolean(KEY_USER_DISMISS_BANNER, false);
    }

    public void setUrlApprender(String url) {
        mPrefs.edit().putString(KEY_URL_APPRENDER, url).apply();
    }

    public String getUrlApprender() {
        return mPrefs.getString(KEY_URL_APPRENDER, "");
    }

    private static String routing(Context context, String key) {
        // getSharedPreferenceString returns String?, so the result is checked; a missing key
        // already yields the "" default.
        String value = SharedPreferenceHelper.Companion.getSharedPreferenceString(context, key, "");
        return value != null ? value : "";
    }
}
