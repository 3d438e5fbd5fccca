/*
 * Wraps one FirebaseAnalytics instance to log events with action and label extras and to set the
 * current screen name. The static trackers read a field that only the constructor sets, so
 * getInstance must first run with a non-null context, or they throw NullPointerException.
 */
package com.ixvifen.familiasv2.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsHelper {

	private static FirebaseAnalyticsHelper instance;
	private static FirebaseAnalytics mFirebaseAnalytics;


	protected FirebaseAnalyticsHelper(Context context) {
		if(context != null)
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	public static FirebaseAnalyticsHelper getInstance(Context context){
		if(instance == null){
			instance = new FirebaseAnalyticsHelper(context);
		}

		return instance;
	}

	public static void trackEvent(String event , String action , String label){
		Bundle bundle = new Bundle();
		bundle.putString("action", action);
		bundle.putString("label", label);
		mFirebaseAnalytics.logEvent(event, bundle);

	}

	/**
	 * Passes nombrePantalla as both the screen name and the screen class override.
	 */
	public static void trackScreen(Activity activity, String nombrePantalla){
		mFirebaseAnalytics.setCurrentScreen(activity, nombrePantalla, nombrePantalla);
	}


}
