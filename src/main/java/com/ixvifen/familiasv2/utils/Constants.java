package com.ixvifen.familiasv2.utils;

import android.app.Activity;

public class Constants {

    /**
     * The main screen, set by MainActivity when its views are ready.
     */
    public static Activity MAIN_ACTIVITY;
}
