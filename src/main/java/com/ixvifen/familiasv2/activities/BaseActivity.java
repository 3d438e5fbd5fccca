package com.ixvifen.familiasv2.activities;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

/**
 * Base of the app's activities: applies the language chosen at sign-in (LocaleHelper.setLocale).
 */
public class BaseActivity extends LocaleAwareCompatActivity {
}
