/*
 * Wires MainActivity's views. During onCreate it installs its own view-changed notifier, then
 * loads the activity_main layout, and the setContentView override fires onViewChanged. That
 * callback finds the drawer, the toolbar and the three menu widgets and stores them in the
 * parent's fields. Only then does it call afterViews, so afterViews can rely on those fields being
 * set.
 */
package com.ixvifen.familiasv2;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvifen.familiasv2.widget.KidsMenuList;
import com.ixvifen.familiasv2.widget.MenuMySpace;
import com.ixvifen.familiasv2.widget.MenuSettings;
import com.ixvifen.familiasv2.widget.MyToolbar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout and the view binding to MainActivity, then runs its afterViews. Start this
 * class, not MainActivity.
 */
public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base parks a notification extra in onCreate, so the layout is set after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this activity with onViewChangedNotifier_, which the swap just above made
        // current, so the later notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so objects created after this point are
        // not registered with this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView call also rebinds the fields and runs afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the views at these ids have these types. A mismatch throws
        // ClassCastException, while a missing id leaves the field null.
        mDrawerLayout = (DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout);
        mMyToolbar = (MyToolbar) hasViews.internalFindViewById(R.id.toolbar);
        mMenuMySpace = (MenuMySpace) hasViews.internalFindViewById(R.id.menu_my_space);
        mMenuSettings = (MenuSettings) hasViews.internalFindViewById(R.id.menu_settings);
        mKidsMenuList = (KidsMenuList) hasViews.internalFindViewById(R.id.kids_menu_list);
        afterViews();
    }
}
