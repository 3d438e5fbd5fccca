/*
 * Opens a tutorial video URL and the store listing of the app named by OUTLOOK_PACKAGE, and
 * fetches and caches the user's account for that app. requestOutlookAccount asks the backend
 * through Calls, but only when the CUENTA_CORREO licence is held. It stores a non-empty reply in
 * the static mOutlookAccount and pushes it to every subscribed OutlookCallback. Listeners live in
 * a static list guarded by its own monitor: subscribeListener replays the cached account to a new
 * listener, and clear drops both the listeners and the cache.
 */
package com.ixvifen.familiasv2.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.enums.LicenceEnum;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutlookHelper {

    public interface OutlookCallback {
        void onOutlookAccountReceived(String account);
    }

    /**
     * Process-wide list shared by all callers; every read and write locks on the list itself.
     */
    private static final List<OutlookCallback> mListeners = new ArrayList<>();
    private static final String VIDEO_URL = "https://videos.example/medias/tutorial";
    private static final String OUTLOOK_PACKAGE = "com.microsoft.office.outlook";
    /**
     * Null until a successful request, and again after clear or after a response without an
     * account.
     */
    private static String mOutlookAccount;

    public static void openTutorial(Context context) {

        Intent tutorialIntent = new Intent(Intent.ACTION_VIEW);
        tutorialIntent.setData( Uri.parse( VIDEO_URL ));

        // There is no fallback here: if no app handles ACTION_VIEW for this URL, startActivity
        // throws ActivityNotFoundException to the caller.
        context.startActivity( tutorialIntent );
    }

    /**
     * Opens the Outlook page in the Play Store, falling back to the web store.
     */
    public static void openInPlayStore(Context context) {

        try {

            // The market: scheme needs a store app to handle it. If none exists, the catch retries
            // with the https listing, and that second startActivity is not guarded.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + OUTLOOK_PACKAGE));
            context.startActivity( intent );

        } catch (ActivityNotFoundException anfe) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + OUTLOOK_PACKAGE));
            context.startActivity( intent );
        }
    }

    public static void requestOutlookAccount(Context context) {

        // Without the licence no request is made and the cached account keeps whatever value it
        // had.
        if (!AuthorizationHelper.hasPermission(context, LicenceEnum.CUENTA_CORREO))
            return;

        Calls.getOulookAccount(context, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Counts as an account only for a successful response whose body is non-null and
                // non-empty.
                boolean hasOutlookAccount =
                        response != null
                        && response.isSuccessful()
                        && response.body() != null
                        && !response.body().isEmpty();

                // Listeners hear only about success; a missing account clears the cache silently,
                // with no callback.
                if (hasOutlookAccount) {
                    mOutlookAccount = response.body();
                    notifyListeners(response.body());
                } else
                    mOutlookAccount = null;
            }

            // A network failure changes nothing, so a previously cached account survives.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private static boolean hasOutlookAccount() {
        return mOutlookAccount != null && !mOutlookAccount.isEmpty();
    }


    public static String getOutlookAccount() { return mOutlookAccount; }

    public static void subscribeListener(OutlookCallback callback) {

        synchronized (mListeners) {

            // Callbacks already in the list (by equals) are ignored, and they get no second
            // replay.
            if (!mListeners.contains(callback)) {
                mListeners.add(callback);

                // Replays the cached account at once, still holding the lock, so a listener that
                // subscribes after the response arrived still receives it.
                if (hasOutlookAccount())
                    callback.onOutlookAccountReceived(getOutlookAccount());
            }
        }
    }

    public static void unsubscribeListener(OutlookCallback callback) {
        synchronized (mListeners) {
            if (mListeners.contains(callback))
                mListeners.remove(callback);
        }
    }

    private static void notifyListeners(String account) {
        synchronized (mListeners) {
            // Each callback runs on the calling thread while the list lock is held.
            for (OutlookCallback callback: mListeners)
                callback.onOutlookAccountReceived(account);
        }
    }

    /**
     * After clear, new subscribers get no replay until the next successful request.
     */
    public static void clear() {
        synchronized (mListeners)
        {
            mListeners.clear();
        }
        mOutlookAccount = null;
    }
}
