package com.ixvifen.familiasv2.api.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvifen.familiasv2.utils.AnalyticsHelper;

/**
 * Sends the hits of AnalyticsHelper to Firebase Analytics: a screen hit as a screen view, any
 * other hit as an event with its category and screen.
 */
public class Calls {

    public static void sendUniversalCrashlytics(Context context, String hint, String category, String event, String screenName) {
        Bundle bundle = new Bundle();
        if (AnalyticsHelper.HIT_SCREEN.equals(hint)) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } else {
            bundle.putString("category", category);
            bundle.putString("screen", screenName);
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        }
    }
}
