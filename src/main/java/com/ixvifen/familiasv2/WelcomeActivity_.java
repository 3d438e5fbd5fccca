/*
 * Completes WelcomeActivity. It installs its own view-changed notifier around the parent's
 * onCreate, then sets the activity_welcome layout, and the setContentView override notifies
 * onViewChanged. That callback attaches the login and tour buttons to onLoginClick and
 * onTourClick.
 */
package com.ixvifen.familiasv2;

import android.os.Bundle;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout and the click wiring to WelcomeActivity.
 */
public final class WelcomeActivity_ extends WelcomeActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registered with onViewChangedNotifier_, made current just above, so the notification
        // from setContentView reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // There is no null check, so both ids must exist in the layout; otherwise a
        // NullPointerException is thrown here.
        hasViews.internalFindViewById(R.id.btn_login).setOnClickListener(view -> onLoginClick());
        hasViews.internalFindViewById(R.id.btn_tour).setOnClickListener(view -> onTourClick());
    }
}
