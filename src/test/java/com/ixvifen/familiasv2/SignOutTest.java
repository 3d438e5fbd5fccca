/*
 * One test walks signing out from the home screen, through the confirmation and logout dialogs, to
 * the next login start. It seeds tokens of other sign-in kinds first, so the final checks can show
 * that sign-out clears them. Each step's started Intent is passed on to the next Robolectric
 * activity by hand.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.ixvifen.familiasv2.dialog.LogoutDialog;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing out from the settings drawer closes the session; the next start asks for the school code. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private SignInFlow flow;

    @Before
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    @Test
    public void signOutClosesTheSessionAndNextStartAsksForTheSchool() throws Exception {
        // The Intent that signIn returns is the one that launches the home screen here.
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, flow.signIn("padre", "padre1234")).setup().get();
        // The parent is first asked for a child's consent; the user closes that question before going on.
        SignInFlow.waitUntil("the consent question",
                () -> home.getSupportFragmentManager().findFragmentByTag("SMA_CONSENT_FRAGMENT") != null);
        SignInFlow.tap(((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SMA_CONSENT_FRAGMENT")).requireDialog().findViewById(R.id.sma_consent_close_button));
        // Tokens a Google or Microsoft sign-in would have kept.
        EncryptHelper.Companion.saveEncryptedPreference("google-token", "user_google_token", home);
        // Values seeded only so the checks after sign-out can see them emptied.
        EncryptHelper.Companion.saveEncryptedPreference("microsoft-token", "user_microsoft_token", home);
        SharedPreferenceHelper.Companion.setSharedPreferenceBoolean(home, "user_is_login_microsoft", true);

        SignInFlow.tap(home.findViewById(R.id.btn_menu_settings));
        // Draws the home screen before the logout row inside the drawer is tapped.
        Home.drawFrames(home);
        SignInFlow.tap(home.findViewById(R.id.rl_logout));
        String question = home.getString(R.string.message_logout);
        // The confirmation is found by its message text, and its positive button confirms the
        // sign-out.
        SignInFlow.tap(((AlertDialog) SignInFlow.shownDialog("the confirmation", d -> SignInTest.texts(d.getWindow().getDecorView()).contains(question)))
                .getButton(DialogInterface.BUTTON_POSITIVE));

        Dialog loggedOut = SignInFlow.shownDialog("the logout dialog", d -> d instanceof LogoutDialog);
        // The stored Contexto is already gone while the logout dialog is showing.
        assertNull(SPHelper.getInstance(home).getContexto());
        // Clears the Intents started earlier, so nextStarted returns the one from btn_start_app.
        shadowOf(home).clearNextStartedActivities();
        SignInFlow.tap(loggedOut.findViewById(R.id.btn_start_app));
        Intent logout = SignInFlow.nextStarted(home);
        assertTrue(logout.hasExtra(LoginSMEActivity.LOGOUT_FROM_APP));

        LoginSMEActivity login = Robolectric.buildActivity(LoginSMEActivity.class, logout).setup().get();
        Intent page = SignInFlow.nextStarted(login);
        // The login screen first opens the server's "/OAuth2/SingOut" page. The path is checked as
        // it is spelled.
        assertTrue(page.getDataString(), page.getDataString().contains("/OAuth2/SingOut"));
        // Only after that page finishes does the login screen start itself again.
        flow.finishNavigation(page);
        Intent restart = SignInFlow.nextStarted(login);
        assertEquals(LoginSMEActivity.class.getName(), restart.getComponent().getClassName());
        // An empty string shows that the token was removed.
        assertEquals("", EncryptHelper.Companion.getEncryptedString("user_google_token", home));
        assertEquals("", EncryptHelper.Companion.getEncryptedString("user_microsoft_token", home));

        LoginSMEActivity next = Robolectric.buildActivity(LoginSMEActivity.class, restart).setup().get();
        SignInFlow.waitUntil("the school-code page", () -> next.findViewById(R.id.txt_school_input) != null
                && next.findViewById(R.id.txt_school_input).isShown());
        // Nothing more is started, so the user must type a school code.
        assertNull(shadowOf(next).getNextStartedActivity());
    }
}
