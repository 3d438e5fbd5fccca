/*
 * Builds and shows modal AlertDialogs, posting each build to the UI thread of the Activity passed
 * in as context. The general dialogs do nothing when the context is not an Activity. The other
 * dialogs cast the context directly, so a non-Activity context throws ClassCastException.
 * closeApppMessage drives logout: accepting sends analytics events and starts
 * UnregisterMicrosoftHub, which shows a spinner, removes the hub registration in the background,
 * then clears stored session state and shows the logout dialog. Every dialog sets cancelable to
 * false, so it closes only through its buttons.
 */
package com.ixvifen.familiasv2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.WelcomeActivity_;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Categories;
import com.ixvifen.familiasv2.analytics.contracts.Event;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.dialog.LogoutDialog;
import com.ixvifen.familiasv2.dialog.SpinnerDialog;
import com.ixvifen.familiasv2.notifications.PadresRegistrationHelper;

import java.lang.ref.WeakReference;

public class AlertDialogHelper {

    /**
     * Shows a string message with a single OK button that just closes the dialog.
     */
    public static void showGeneralAlertDialog(final Context context, final String message) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setCancelable(false);

                builder.show();
            });
        }
    }

    /**
     * The caller's listener receives the OK click; the message is a string resource id.
     */
    public static void showGeneralAlertDialog(final Context context, final int message, final DialogInterface.OnClickListener listener) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, listener);
                builder.setCancelable(false);

                builder.show();
            });
        }
    }

    /**
     * One listener serves both buttons, so it must tell them apart by the which argument:
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static void showAcceptCancelAlertDialog(final Context context, final int message, final DialogInterface.OnClickListener listener) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, listener);
                builder.setNegativeButton(android.R.string.cancel, listener);
                builder.setCancelable(false);

                builder.show();
            });
        }
    }

    public static void showAcceptCancelAlertDialogWithColorTitle(final Context context, final int message, final String title, final int color, final DialogInterface.OnClickListener listener) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                TextView titleTextView = new TextView(context);
                titleTextView.setText(title);
                titleTextView.setTextColor(color);
                titleTextView.setTypeface(null, Typeface.BOLD);
                // Padding is derived from the title's text size. Example: 42.5 px rounds to 43,
                // giving a left padding of 86 and a top padding of 43.
                titleTextView.setPadding(Math.round(titleTextView.getTextSize()) * 2, Math.round(titleTextView.getTextSize()), 0, 0);
                builder.setCustomTitle(titleTextView);
                builder.setPositiveButton(android.R.string.ok, listener);
                builder.setNegativeButton(android.R.string.cancel, listener);
                builder.setCancelable(false);

                builder.show();
            });
        }
    }

    public static void showGeneralAlertDialog(final Context context, final int message) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setCancelable(false);

                builder.show();
            });
        }
    }

    public static void showGeneralAlertDialogWithColorTitle(final Context context, final int message, final String title, final int color) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                TextView titleTextView = new TextView(context);
                titleTextView.setText(title);
                titleTextView.setTextColor(color);
                titleTextView.setTypeface(null, Typeface.BOLD);
                // Here the size is doubled before rounding. Example: 42.5 px gives a left padding
                // of 85 and a top padding of 43.
                titleTextView.setPadding(Math.round(titleTextView.getTextSize() * 2), Math.round(titleTextView.getTextSize()), 0, 0);
                builder.setCustomTitle(titleTextView);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setCancelable(false);

                builder.show();
            });
        }
    }

    /**
     * Only null is checked before the cast, so the context must be an Activity. The positive
     * button opens this app's system settings page so the user can grant the permission there.
     */
    public static void showErrorPermissionAlertDialog(final Context context, final int message) {
        if (context != null) {
            ((Activity) context).runOnUiThread(() -> {
                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.permiso_calendario_ir_ajustes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                });
                builder.setNegativeButton(R.string.permiso_calendario_ir_cancelar, (dialog, which) -> {
                    // User cancelled the dialog
                    dialog.cancel();
                });
                builder.setCancelable(false);

                builder.show();
            });

        }
    }

    /**
     * Asks the user to confirm closing the session. The context must be an Activity.
     */
    public static void closeApppMessage(final Context context, final int message){

        ((Activity) context).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
                IdiomaHelper.setupDeviceLanguage(context);
                // Analytics calls are made before the unregister task starts, because that task's
                // post-execute step clears stored session data.
                sendUniversalAnalytics(context, Screens.AJUSTES.getScreenName());
                AnalyticsManager.Companion.getInstance().trackEvent(context, Event.FINALIZAR, Categories.SESION);
                new AlertDialogHelper.UnregisterMicrosoftHub(context).execute();
                // The banner and auto-login flags are reset at once, while hub unregistration is
                // still running in the background.
                SPHelperUrl.getInstance(context).setDidUserDismissBanner(false);
                SPHelperUrl.getInstance(context).enableAutoLogin(false);
                dialog.cancel();
            });
            builder.setNegativeButton(R.string.cancelar, (dialog, id) -> {
                // User cancelled the dialog
                dialog.cancel();
            });
            builder.setCancelable(false);

            builder.show();

        });
    }

    /**
     * Tells the user the password is temporary; accepting opens the school's web page, where it
     * is changed.
     */
    public static void contrasenaTemporalPopup(final Context context, final FragmentActivity activity, final int message, final String url){

        ((Activity) context).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
                // Opens the URL with ACTION_VIEW; if no installed app can handle it, startActivity
                // throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dialog.cancel();
            });
            builder.setNegativeButton(R.string.cancelar, (dialog, id) -> dialog.cancel());
            builder.setCancelable(false);

            builder.show();

        });
    }

    public static void saveInterviewGoogleCalendar(final Context context, final String message, final Entrevistas.Entrevista entrevista){
        ((Activity) context).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            // Choosing yes hands the interview to CreateEventGoogleCalendarHelper to create the
            // calendar event.
            builder.setPositiveButton(context.getResources().getString(R.string.titulo_dialogo_guardar_si),(dialog, id) -> CreateEventGoogleCalendarHelper.createInterview(context, entrevista));
            builder.setNegativeButton(context.getResources().getString(R.string.titulo_dialogo_guardar_no), (dialog, id) -> {
                // User cancelled the dialog
                dialog.cancel();
            });
            builder.setCancelable(false);

            builder.show();

        });

    }

    /**
     * Accepting sends the user back to WelcomeActivity_ and finishes the current activity.
     */
    public static void errroContextoMessage(final Context context, final int message, final Activity activity){

        ((Activity) context).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
                Intent intent = new Intent(activity, WelcomeActivity_.class);
                activity.startActivity(intent);
                activity.finish();
            });
            builder.setCancelable(false);

            // The dialog is shown only while the activity is alive, because showing a window for a
            // finishing activity fails.
            if (activity != null && !activity.isFinishing())
                builder.show();

        });
    }

    /**
     * Informs only: the accept button does nothing beyond the automatic dismissal of an
     * AlertDialog button.
     */
    public static void errroAutoLoginMessage(final Context context, final int message, final Activity activity){

        ((Activity) context).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
                // Solo cierra el diálogo
            });
            builder.setCancelable(false);

            if (activity != null && !activity.isFinishing())
                builder.show();

        });
    }

    /**
     * The same name is passed as both screen name and screen class.
     */
    public static void sendUniversalAnalytics(Context context, String screenName) {
        // Registra el nombre de pantalla en analítica
        AnalyticsManager.Companion.getInstance().setScreenName(context, screenName, screenName);
    }

    /**
     * Logout task: shows a spinner, removes the hub registration off the UI thread, then clears
     * saved session state and shows LogoutDialog. The weak reference keeps this task from holding
     * the Activity alive; if that Activity is collected, the background and post-execute steps do
     * nothing.
     */
    private static class UnregisterMicrosoftHub extends AsyncTask<Void, Void, Void> {

        private final WeakReference<Context> mContextRef;
        private SpinnerDialog mSpinnerDialog;

        UnregisterMicrosoftHub(Context context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Context context = mContextRef.get();

            if (mSpinnerDialog == null) mSpinnerDialog = new SpinnerDialog();
            try {
                if (! mSpinnerDialog.isVisible()) {
                    // Uses the platform fragment manager, and any failure to show the spinner is
                    // ignored so that logout still runs.
                    mSpinnerDialog.show(((Activity) context).getFragmentManager(), "popupDialog");
                }
            } catch (Exception ignored) {

            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Context context = mContextRef.get();
            if (context != null) {
                PadresRegistrationHelper.unregister(context);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Context context = mContextRef.get();
            if (context != null) {
                SPHelper.getInstance(context).clean();
                AuthorizationHelper.clearInstance();

                // The saved URL settings survive logout only while the remember flag is set.
                if (!SPHelperUrl.getInstance(context).isRecordar()) SPHelperUrl.getInstance(context).clean();
                Calls.clearRetrofitVariables();
                OutlookHelper.clear();
                GoogleSignInHelper.logout(context);


                LogoutDialog dialog = new LogoutDialog(context);
                // dismissAllowingStateLoss lets the spinner close even after the Activity has
                // saved its state.
                mSpinnerDialog.dismissAllowingStateLoss();
                dialog.show();
            }
        }
    }

}
