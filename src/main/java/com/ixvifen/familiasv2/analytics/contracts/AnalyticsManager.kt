/*
 * Logs analytics events through FirebaseAnalytics.getInstance, reached through a single lazily
 * created AnalyticsManager. Each method builds an optional Bundle of string parameters and calls
 * logEvent. The one-argument trackEvent takes its context from ApplicationController.getInstance()
 * and sends no parameters, while the other methods use the caller's context.
 */
package com.ixvifen.familiasv2.analytics.contracts

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvifen.familiasv2.loginSME.application.ApplicationController

/**
 * Logs the app's analytics to Firebase Analytics.
 */
class AnalyticsManager private constructor() {

    fun trackEvent(event: Event) {
        FirebaseAnalytics.getInstance(ApplicationController.getInstance()).logEvent(event.eventName, null)
    }

    /**
     * Logs the same event name as the one-argument form, plus one "category" parameter.
     */
    fun trackEvent(context: Context, event: Event, category: Categories) {
        val bundle = Bundle()
        bundle.putString("category", category.categoryName)
        FirebaseAnalytics.getInstance(context).logEvent(event.eventName, bundle)
    }

    /**
     * Sends a screen_view event built by hand, with the screen name and screen class as its two
     * parameters.
     */
    fun setScreenName(context: Context, screenName: String, screenClass: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun trackUserDefaultBrowser(context: Context, browser: BrowserType) {
        val bundle = Bundle()
        bundle.putString("browser", browser.browserName)
        FirebaseAnalytics.getInstance(context).logEvent("default_browser", bundle)
    }

    fun trackInstalledBrowsers(context: Context, browsers: String) {
        val bundle = Bundle()
        bundle.putString("browsers", browsers)
        FirebaseAnalytics.getInstance(context).logEvent("installed_browsers", bundle)
    }

    companion object {

        private var instance: AnalyticsManager? = null

        fun getInstance(): AnalyticsManager {
            // Created on the first call and reused afterwards; because the constructor is private,
            // this is the only way to get an instance.
            return instance ?: AnalyticsManager().also { instance = it }
        }
    }
}
