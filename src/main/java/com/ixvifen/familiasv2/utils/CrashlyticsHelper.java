/*
 * Copies identifying values of the stored contexto into Firebase Crashlytics. The user id and
 * school name are set only when those fields are present.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;

import com.ixvifen.familiasv2.api.object.Contexto;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsHelper {

    /**
     * Tags crash reports with the signed-in user, school and role of the stored contexto.
     */
    public static void setDatosAnalytics(Context context) {
        SPHelper spHelper = SPHelper.getInstance(context);
        Contexto contexto = spHelper.getContexto();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (contexto != null && contexto.Usuario != null) {
            crashlytics.setUserId(contexto.Usuario.PersonaId);
        }
        if (contexto != null && contexto.Colegio != null && contexto.Colegio.Nombre != null) {
            crashlytics.setCustomKey("colegio", contexto.Colegio.Nombre);
        }
        // Written on every call, whether or not a contexto is stored.
        crashlytics.setCustomKey("rol", spHelper.getRol());
    }
}
