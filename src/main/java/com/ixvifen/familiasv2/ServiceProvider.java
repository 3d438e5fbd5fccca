package com.ixvifen.familiasv2;

import android.content.Context;

import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

/**
 * Hosts of services outside the school API that the stored routing names.
 */
public class ServiceProvider {

    /**
     * The messenger (communications) host of the stored routing, "https://" + UrlSc, with no
     * trailing "/".
     */
    public static String getMessageUrl(Context context) {
        return "https://" + SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_urlsc_value", "");
    }
}
