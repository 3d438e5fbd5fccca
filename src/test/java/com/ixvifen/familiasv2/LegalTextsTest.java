/*
 * Signs in as a user who has not accepted the app's legal texts and checks both answers on the
 * legal-texts screen. Each test starts from a fresh install with a new SignInFlow and stops it
 * afterwards. signInProfesora signs in, asserts that the next started activity is
 * AppLegalTextsActivity and builds it from that intent. Accepting must open MainActivity_ and set
 * the flag in the server's user data. Declining must reopen LoginSMEActivity, which shows the
 * cancelled message and starts nothing more.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvifen.familiasv2.activities.appLegaltexts.AppLegalTextsActivity;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A user who has not accepted the app's legal texts is asked for them during sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LegalTextsTest {
    /**
     * Created anew in start for each test; stop relies on it being set.
     */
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

    private AppLegalTextsActivity signInProfesora() throws Exception {
        Intent next = flow.signIn("profesora", "profe1234");
        // Fails at once if sign-in led anywhere else, so the taps that follow never run on the
        // wrong screen.
        assertEquals(AppLegalTextsActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its buttons exist before
        // the search.
        return Robolectric.buildActivity(AppLegalTextsActivity.class, next).setup().get();
    }

    @Test
    public void acceptingGoesHomeAndIsRecorded() throws Exception {
        AppLegalTextsActivity legal = signInProfesora();
        SignInFlow.tap(button(legal, R.string.button_aceptar));
        Intent home = SignInFlow.nextStarted(legal);
        assertEquals(MainActivity_.class.getName(), home.getComponent().getClassName());
        // Reads the second entry of the seed's users array, so the check holds only while that
        // entry is the "profesora" account.
        assertTrue(flow.server.state().data().getAsJsonArray("users").get(1).getAsJsonObject()
                .getAsJsonObject("Usuario").get("TextosLegalesAppAceptado").getAsBoolean());
    }

    @Test
    public void decliningReturnsToSignInWithTheMessage() throws Exception {
        AppLegalTextsActivity legal = signInProfesora();
        SignInFlow.tap(button(legal, R.string.button_rechazar));
        Intent back = SignInFlow.nextStarted(legal);
        assertEquals(LoginSMEActivity.class.getName(), back.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginSMEActivity.class, back).setup().get();
        String expected = login.getString(R.string.login_error_legal_texts_cancelled);
        // The message can appear after sign-in work finishes, so the check is polled on the latest
        // dialog's texts.
        SignInFlow.waitUntil("the cancelled message", () -> ShadowDialog.getLatestDialog() != null
                && SignInTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(expected));
        // Declining must leave the user on the sign-in screen: nothing else is started from it.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    private static View button(Activity activity, int text) {
        // The label comes from the string resource, so the match follows the active locale.
        return find((ViewGroup) activity.getWindow().getDecorView(), activity.getString(text));
    }

    /**
     * Depth-first search that returns the first Button whose text equals the label exactly, or
     * null when none does.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) return child;
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
