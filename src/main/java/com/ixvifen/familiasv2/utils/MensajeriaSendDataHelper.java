/*
 * Builds an explicit Intent that opens a login screen in another installed app and carries the
 * current session across as extras. getIntentForMensajeria starts from the package's launch intent
 * and rewrites its action, categories, flags and component. It then copies the access and refresh
 * tokens from EncryptHelper, and the expiry and routing values from SharedPreferenceHelper, into
 * extras named by the constants below. String values go through putStringOnIntent, which drops
 * null or empty ones, and the int goes through putIntOnIntent, which always writes. The caller
 * gets null when the package has no launch intent.
 */
package com.ixvifen.familiasv2.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

public class MensajeriaSendDataHelper {

    /**
     * Extra keys written into the intent; whatever reads the intent must use the same strings, so
     * a change here must be matched on the reading side.
     */
    public static final String sharedToken = "com.smeducamos.kechainShared.token";
    public static final String sharedSessionExpiresAt = "com.smeducamos.kechainShared.sessionExpiresAt";
    public static final String sharedTokenExpiresAt = "com.smeducamos.kechainShared.tokenExpiresAt";
    public static final String sharedRefreshToken = "com.smeducamos.kechainShared.refreshToken";
    public static final String shared_FnR_TenantId = "com.smeducamos.kechainShared.fnr.tenantId";
    public static final String shared_FnR_urlSso = "com.smeducamos.kechainShared.fnr.urlSso";
    public static final String shared_FnR_urlSc = "com.smeducamos.kechainShared.fnr.urlSc";
    public static final String shared_FnR_urlApiManagement = "com.smeducamos.kechainShared.fnr.urlApiManagement";
    public static final String shared_FnR_urn = "com.smeducamos.kechainShared.fnr.urn";
    public static final String shared_FnR_region = "com.smeducamos.kechainShared.fnr.region";
    public static final String shared_FnR_urlApi = "com.smeducamos.kechainShared.fnr.urlApi";
    public static final String sharedUserId = "com.smeducamos.kechainShared.userID";
    public static final String sharedTokenSM = "com.smeducamos.kechainShared.tokenSM";

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity. In that case nothing is added and null is returned, so callers must check the
     * result before starting it.
     */
    public Intent getIntentForMensajeria(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.setAction("com.smeducamos.OPEN_MENSAJERIA");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // From API 33 an explicit intent sent to another app must match one of the target's
            // intent filters. On those versions the LAUNCHER category carried over from the launch
            // intent is removed, leaving only DEFAULT with the custom action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.removeCategory(Intent.CATEGORY_LAUNCHER);
            }
            intent.putExtra("clave", "valor");
            // setFlags replaces every flag the launch intent had with NEW_TASK alone, which is
            // needed to start an activity from a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Overrides the component resolved by the launch intent, so the target is this fixed
            // activity class inside packageName, whichever activity is the launcher.
            intent.setComponent(new ComponentName(packageName, "com.smeducamos.Educhat.module.login.LoginActivity"));

            // Tokens come from the encrypted store and everything else comes from plain
            // preferences. The "" defaults make a missing routing value get skipped by
            // putStringOnIntent rather than sent as an empty extra.
            putStringOnIntent(intent, EncryptHelper.Companion.getEncryptedString("user_refreshToken_value", context), sharedRefreshToken);
            putStringOnIntent(intent, EncryptHelper.Companion.getEncryptedString("user_accessToken_value", context), sharedToken);
            // The expiry is always sent, as 0 when nothing was stored under that preference.
            putIntOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceInt(context, "user_expiresIn_value", 0), sharedTokenExpiresAt);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_tenantid_value", ""), shared_FnR_TenantId);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_urlsso_value", ""), shared_FnR_urlSso);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_urlapi_value", ""), shared_FnR_urlApi);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_urlsc_value", ""), shared_FnR_urlSc);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_url_apiManagment_value", ""), shared_FnR_urlApiManagement);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "urn", ""), shared_FnR_urn);
            putStringOnIntent(intent, SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "region", ""), shared_FnR_region);
            intent.putExtra("com.smeducamos.fromOtherApp", true);
        }
        return intent;
    }

    /**
     * Null or empty values are left off the intent, so that extra is simply absent; the only trace
     * is a line on standard output naming the key.
     */
    public void putStringOnIntent(Intent intent, String dataToSend, String key) {
        if (dataToSend != null && !dataToSend.isEmpty()){
            intent.putExtra(key, dataToSend);
        } else {
            System.out.println("Error al intentar guardar " + key);
        }
    }

    /**
     * Unlike the string variant, this writes unconditionally, so a 0 default reaches the intent as
     * 0.
     */
    public void putIntOnIntent(Intent intent, int dataToSend, String key) {
        intent.putExtra(key, dataToSend);
    }
}
