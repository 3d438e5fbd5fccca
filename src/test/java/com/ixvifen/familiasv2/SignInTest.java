/*
 * These tests drive the login screens under Robolectric through a SignInFlow helper. Each test
 * gets a new helper after Home.freshInstall() and stops it afterwards. The tests then check the
 * Intent of the next started activity, the latest dialog, or the texts that the recursive texts
 * and findVisible walkers collect from the shown view tree. The walkers skip hidden views, so
 * pages kept off screen by a pager do not count.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the launcher, signing in with the school's credentials ends on the home screen; a saved session
 * starts again without the school; the help on the school code; and their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Replaced in the middle of refusedRefreshTokenShowsTheErrorInsteadOfHome, so stop() always
     * stops whichever instance is current.
     */
    private SignInFlow flow;

    @Before
    public void start() {
        // Runs before the SignInFlow is built, so every flow starts on top of a fresh install.
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        // Runs after every test, failed ones included.
        flow.stop();
    }

    @Test
    public void parentSignsInAndSeesOneGroupPerChild() throws Exception {
        Intent next = flow.signIn("padre", "padre1234");
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // The condition uses List.contains, so it needs a shown TextView whose whole text is
        // "Lucía". The asserts below only look for the name as a substring.
        SignInFlow.waitUntil("the children list", () -> texts(home.findViewById(R.id.fl_main_activity_container)).contains("Lucía"));
        List<String> shown = texts(home.findViewById(R.id.fl_main_activity_container));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Lucía")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Pablo")));
    }

    @Test
    public void savedSessionStartsAgainWithoutAskingForTheSchool() throws Exception {
        flow.signIn("padre", "padre1234");
        // With every access token expired, the restart can reach MainActivity_ without sendSchool
        // only by using the saved session.
        flow.server.state().expireAccessTokens();
        Intent next = SignInFlow.nextStarted(flow.openLogin());
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedRefreshTokenShowsTheErrorInsteadOfHome() throws Exception {
        flow.signIn("padre", "padre1234");
        // The session stays saved on the device while a new SignInFlow takes the place of the one
        // that signed in. The login screen is then expected to show the connection error and start
        // nothing.
        flow.stop();
        flow = new SignInFlow();
        LoginSMEActivity login = flow.openLogin();
        assertEquals(login.getString(R.string.error_internet_connection), errorShown());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownSchoolCodeShowsSchoolNotFound() {
        LoginSMEActivity login = flow.openLogin();
        flow.sendSchool("99999999");
        assertEquals(login.getString(R.string.login_error_wrongSchool), errorShown());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rejectedCredentialsKeepTheUserOnTheSignInPage() throws Exception {
        flow.openLogin();
        flow.sendSchool(SignInFlow.SCHOOL_CODE);
        // A rejected sign-in gives null. flow.lastPage keeps the HTML of the page that was
        // returned, which must carry the error element.
        assertNull(flow.fillSignInPage(flow.openSchoolSignInPage(), "padre", "wrong"));
        assertTrue(flow.lastPage, flow.lastPage.contains("id=\"error\""));
        assertNull(shadowOf(flow.login.get()).getNextStartedActivity());
    }

    @Test
    public void helpOnTheSchoolCodeAndBack() {
        LoginSMEActivity login = flow.openLogin();
        ViewPager2 pager = login.findViewById(R.id.loginProcessViewPager);
        SignInFlow.waitUntil("the school-code page", () -> login.findViewById(R.id.btnViewSchoolInfo) != null);
        SignInFlow.tap(login.findViewById(R.id.btnViewSchoolInfo));
        SignInFlow.waitUntil("the help page", () -> texts(pager).contains(login.getString(R.string.help_school_code_title)));
        // The help page sits at pager index 2, and its back button returns to index 0.
        assertEquals(2, pager.getCurrentItem());
        // Several pager pages may carry a view with this id, and findViewById could return a
        // hidden one. findVisible picks the shown one.
        View back = findVisible(pager, R.id.backButton);
        SignInFlow.tap(back);
        SignInFlow.waitUntil("the school-code page again", () -> pager.getCurrentItem() == 0);
    }

    /** The message of the error dialog the login screen shows. */
    private static String errorShown() {
        SignInFlow.waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null);
        // If the dialog has no android.R.id.message view, the cast value is null and getText
        // throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Searches depth-first, parent before children, and returns the first match that is shown, or
     * null. A match that is not shown is still searched through, but its children cannot be shown
     * either.
     */
    private static View findVisible(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Package-private so other tests can reuse it. Texts come in depth-first order, and Buttons
     * count too because they are TextViews.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
