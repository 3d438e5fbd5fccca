/*
 * Two Robolectric tests of the password-expiry warning. The first signs "padre" in through
 * SignInFlow and launches MainActivity_ with the intent that comes back. It then waits for the
 * alert whose text is the countdown string for 5 days, taps its positive button and checks the
 * VIEW intent that follows. The second calls ChildrenFragment's private check directly by
 * reflection, changing the licences stored through SPHelper between calls.
 */
package com.ixvifen.familiasv2.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ixvifen.familiasv2.Home;
import com.ixvifen.familiasv2.MainActivity_;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.SignInFlow;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen warns when the password expires within a week; "change" opens the account page. */
@RunWith(RobolectricTestRunner.class)
public class PasswordExpiryTest {

    @Test
    public void parentIsWarnedAndChangeOpensTheAccountPage() throws Exception {
        Home.freshInstall();
        SignInFlow flow = new SignInFlow();
        try {
            // setup() takes the activity through create, start and resume, so the home screen is
            // showing before the test waits for the alert.
            MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, flow.signIn("padre", "padre1234")).setup().get();
            // The expected text is the countdown resource formatted with 5. The alert only matches
            // if it reports exactly five days left for this account.
            String warning = home.getString(R.string.valid_password_count_down, 5);
            // A one-element array lets the lambda below hand the matching dialog out, since a
            // lambda can only capture effectively final locals.
            AlertDialog[] alert = new AlertDialog[1];
            // Dialogs are matched by their message, so other dialogs shown at the same time are
            // passed over. peek runs only on dialogs that pass the filter, and findFirst stops at
            // the first one, so alert[0] holds that dialog.
            SignInFlow.waitUntil("the expiry alert", () -> ShadowAlertDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof AlertDialog && warning.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                    .peek(d -> alert[0] = (AlertDialog) d).findFirst().isPresent());
            // Activities started during sign-in and startup are dropped here, so the intent read
            // after the tap can only come from the tap.
            shadowOf(home).clearNextStartedActivities();
            SignInFlow.tap(alert[0].getButton(DialogInterface.BUTTON_POSITIVE));
            Intent browser = SignInFlow.nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The address is the scheme followed by the school's urn, the same urn the routing
            // answer saves in UserRepositoryImplTest.
            assertEquals("https://colegio-san-isidro", browser.getDataString());
        } finally {
            // Runs even when an assertion fails, so whatever the sign-in flow started is stopped
            // before the next test.
            flow.stop();
        }
    }

    @Test
    public void alertWindowIsZeroToSevenDaysWithTheLicence() throws Exception {
        // The fragment is hosted in a bare FragmentActivity. commitNow attaches it synchronously,
        // so it has a context before the check is invoked.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChildrenFragment fragment = new ChildrenFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "children").commitNow();
        // The method is looked up by its exact spelling and parameter types, so renaming it or
        // changing its signature breaks this lookup.
        Method shouldShow = ChildrenFragment.class.getDeclaredMethod("shouldShowExpirationPaswwordCountDownAlert", int.class, String.class);
        shouldShow.setAccessible(true);

        // Only the access-password licence is granted for the first four calls.
        SPHelper.getInstance(host).setPermisos(new HashSet<>(Arrays.asList(LicenceEnum.CONTRASENA_ACCESO.getType())));
        // Days 0 and 7 are both inside the window, and 8 is the first day outside it.
        assertEquals(true, shouldShow.invoke(fragment, 0, "colegio"));
        assertEquals(true, shouldShow.invoke(fragment, 7, "colegio"));
        assertEquals(false, shouldShow.invoke(fragment, 8, "colegio"));
        // An empty second argument gives false even with 5 days, which is inside the window.
        assertEquals(false, shouldShow.invoke(fragment, 5, ""));
        SPHelper.getInstance(host).setPermisos(new HashSet<>());
        // With no licences the same in-window call gives false.
        assertEquals(false, shouldShow.invoke(fragment, 5, "colegio"));
    }
}
