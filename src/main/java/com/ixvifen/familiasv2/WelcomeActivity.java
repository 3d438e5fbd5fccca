package com.ixvifen.familiasv2;

import android.content.Intent;

import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

/**
 * First screen: sign in, or take the tour of the app.
 */
public class WelcomeActivity extends BaseActivity {

    public void onLoginClick() {
        startActivity(new Intent(this, LoginSMEActivity.class));
    }

    public void onTourClick() {
        startActivity(new Intent(this, IntroActivity.class));
    }
}
