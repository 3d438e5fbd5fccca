/*
 * Registers this device's Firebase Cloud Messaging token with a notification hub and removes that
 * registration on logout. Queued work reads the saved context JSON from shared preferences,
 * requests the token, and retries the request once if it fails. Every successful path ends in
 * doRegisterRequestOnBackground, which runs on a background executor. That method registers only
 * when no registration id is saved or the saved token differs from the new one, then saves both
 * values. unregister deletes the hub registration and clears only the saved registration id, so
 * the next queued run registers again.
 */
package com.ixvifen.familiasv2.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.messaging.Registration;

import java.util.Objects;

import org.androidannotations.api.BackgroundExecutor;

public class PadresRegistrationHelper extends JobIntentService {

    private static final String TAG = "PadresRegistration";
    /**
     * JobIntentService ties queued work to this id, so every enqueue for this class must keep
     * using the same value.
     */
    private static final int JOB_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void enqueueWork(Context context, Intent workIntent) {
            enqueueWork(context, PadresRegistrationHelper.class, JOB_ID, workIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // With no saved context the JSON defaults to an empty string, which yields no usable hub
        // settings, so the background step registers nothing.
        SharedPreferences sharedPreferences = getSharedPreferences("com.ixvifen.familiasv2", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("com.ixvifen.familiasv2.contexto", "");

        try {
            // getToken completes asynchronously, so this catch covers only starting the request
            // and not the listener body. A failed token request falls through to a second attempt
            // in registerDeprecated.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(tokenFCMTask -> {
                if (tokenFCMTask.isSuccessful()) {
                    handleTask(tokenFCMTask, json);
                } else {
                    registerDeprecated(json);
                }
            });
        } catch (Exception ignored){}
    }

    /**
     * Requests the token once more and registers only if this attempt succeeds; a second failure
     * ends silently.
     */
    private void registerDeprecated(String contextJson) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(tokenFCMTask -> {
            if (tokenFCMTask.isSuccessful()) {
                doRegisterRequestOnBackground(this, contextJson, tokenFCMTask.getResult());
            }
        });
    }

    /**
     * Only exceptions from reading the result or queuing the work reach the catch, because the
     * registration itself runs later on the executor. One is recorded and answered with a fresh
     * token request.
     */
    private void handleTask(Task<String> result, String contextJson) {
        try {
            doRegisterRequestOnBackground(PadresRegistrationHelper.this, contextJson, result.getResult());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Si falla, se vuelve a pedir el token y se reintenta el registro
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(tokenFCMTask -> {
                if (tokenFCMTask.isSuccessful()) {
                    doRegisterRequestOnBackground(PadresRegistrationHelper.this, contextJson, tokenFCMTask.getResult());
                }
            });
        }
    }

    /**
     * Task listeners registered without an executor run on the main thread, so the blocking hub
     * call is moved onto BackgroundExecutor here.
     */
    private static void doRegisterRequestOnBackground(Context context, String json, String FCM_token) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.ixvifen.familiasv2", Context.MODE_PRIVATE);
                    String ms_registration_id = sharedPreferences.getString("com.ixvifen.familiasv2.ms_registration_id", null);
                    String fcm_token = sharedPreferences.getString("com.ixvifen.familiasv2.fcm_token", null);

                    //Si el registration id es null o el token ha cambiado registramos el nuevo token y obtenemos el id
                    //sino, no hacemos nada.
                    if (ms_registration_id == null || (fcm_token != null && !fcm_token.equals(FCM_token))) {
                        Contexto contexto = new Gson().fromJson(json, Contexto.class);
                        if (contexto != null && contexto.Aplicacion != null
                                && contexto.Aplicacion.HubName != null && contexto.Aplicacion.HubListenConnectionString != null) {

                            NotificationHub hub = new NotificationHub(
                                    contexto.Aplicacion.HubName,
                                    contexto.Aplicacion.HubListenConnectionString, context);

                            try {
                                // Registramos el token FCM con el hub
                                Registration reg;
                                // Tags are attached only when the user in the context carries
                                // them; otherwise the token is registered without tags.
                                if (contexto.Usuario != null && contexto.Usuario.HubTags != null) {
                                    reg = hub.register(FCM_token, contexto.Usuario.HubTags);
                                } else {
                                    reg = hub.register(FCM_token);
                                }
                                //Guardamos el token el registration_id
                                sharedPreferences
                                        .edit()
                                        .putString("com.ixvifen.familiasv2.fcm_token", FCM_token)
                                        .putString("com.ixvifen.familiasv2.ms_registration_id", reg.getRegistrationId())
                                        .apply();
                            } catch (Exception e) {
                                Log.e(TAG, "Failed to complete notification hub registration", e);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Pasa el error al manejador de excepciones no capturadas
                    Objects.requireNonNull(Thread.getDefaultUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Blocks on the hub call, so callers run it off the UI thread, as UnregisterMicrosoftHub does.
     * It reads the context through SPHelper rather than the raw JSON, and a missing context or
     * missing hub settings leaves everything untouched.
     */
    public static void unregister(Context context) {

        SPHelper spHelper = SPHelper.getInstance(context);
        Contexto contexto = spHelper.getContexto();
        if (contexto != null) {
            try {
                if (contexto.Aplicacion != null
                        && contexto.Aplicacion.HubName != null && contexto.Aplicacion.HubListenConnectionString != null) {
                    NotificationHub hub = new NotificationHub(
                            contexto.Aplicacion.HubName,
                            contexto.Aplicacion.HubListenConnectionString, context);
                    hub.unregister();

                    spHelper
                            .getPreferences()
                            .edit()
                            .putString("com.ixvifen.familiasv2.ms_registration_id", null)
                            .apply();
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to complete notification hub unregistration", e);
            }
        }
    }
}
