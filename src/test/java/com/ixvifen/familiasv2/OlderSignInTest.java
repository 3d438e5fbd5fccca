/*
 * Drives the older LoginActivity through its school step and its user and password page, then
 * through password recovery in RememberPasswordActivity_. The tests check the answer on the
 * server's seed data as well as on screen. openUserAndPassword builds the activity and waits for
 * the school's name, and signIn and recover both start from it. A new SignInFlow serves each test,
 * and stop shuts it down. The sign-in tests cover the home screen, a wrong password and a
 * temporary password. The recovery tests cover the correct secret answer and a wrong one.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.utils.SPHelperLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older sign-in (LoginActivity, started directly as no route leads to it): the school, then user
 * name and password, to the home screen; wrong data and a temporary password. Password recovery from
 * its link, through the four steps of RememberPasswordActivity_, and a wrong answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderSignInTest {
    private SignInFlow flow;
    /**
     * Set by openUserAndPassword: signIn or recover must run before any test reads it.
     */
    private LoginActivity login;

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
    public void parentSignsInWithUserAndPasswordToHome() throws Exception {
        signIn("padre", "padre1234");
        ProviderSignInTest.homeShowsTheChildren(SignInFlow.nextStarted(login));
        // The password kept for the next sign-in is not in the sign-in's plain preferences.
        java.lang.reflect.Field prefs = SPHelperLogin.class.getDeclaredField("mPrefs");
        prefs.setAccessible(true);
        SPHelperLogin kept = SPHelperLogin.getInstance(login);
        // No stored preference equals the typed password, yet getPassword returns it, so the
        // helper keeps it in some other form.
        assertFalse(((android.content.SharedPreferences) prefs.get(kept)).getAll().containsValue("padre1234"));
        assertEquals("padre1234", kept.getPassword());
    }

    @Test
    public void wrongPasswordShowsTheErrorUnderTheFields() {
        signIn("padre", "wrong");
        TextView error = login.findViewById(R.id.tv_wrong_data);
        // The error appears only after the server answers, so the test waits for it to be shown.
        SignInFlow.waitUntil("the error", error::isShown);
        assertEquals(login.getString(R.string.error_login), error.getText().toString());
        // A refused sign-in must not start the home screen or any other activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void temporaryPasswordAsksToChangeItOnTheSchoolsWeb() {
        signIn("abuela", "temporal2");
        // The positive button must open the school's web address as the next intent's data.
        SignInFlow.tap(temporaryPasswordMessage().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("https://colegio-san-isidro/", SignInFlow.nextStarted(login).getDataString());
    }

    @Test
    public void cancelOnTheTemporaryPasswordMessageLeavesThePageUsable() {
        signIn("abuela", "temporal2");
        SignInFlow.tap(temporaryPasswordMessage().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Cancelling must give back both controls, which are disabled while sign-in runs, and hide
        // the progress view.
        SignInFlow.waitUntil("Siguiente and the back arrow enabled",
                () -> login.findViewById(R.id.btn_next).isEnabled() && login.findViewById(R.id.img_navigation).isEnabled());
        assertFalse(login.findViewById(R.id.ll_progress).isShown());
    }

    @Test
    public void forgottenPasswordIsRecoveredWithTheSecretAnswer() {
        RememberPasswordActivity_ remember = recover("padre");
        EditText answer = remember.findViewById(R.id.step3_answer_et);
        answer.setText("Toby");
        SignInFlow.tap(remember.findViewById(R.id.remember_passwd_button));
        SignInFlow.waitUntil("the result", () -> remember.findViewById(R.id.step4_message_tv) != null);
        assertEquals(remember.getString(R.string.remember_password_step4_message),
                ((TextView) remember.findViewById(R.id.step4_message_tv)).getText().toString());
        // A correct answer makes the server replace the password with a temporary one, here
        // "temporal1".
        assertEquals("temporal1", seedUser("padre").get("Password").getAsString());
        SignInFlow.tap(remember.findViewById(R.id.remember_passwd_close));
        // The close button of step four finishes the activity.
        assertTrue(remember.isFinishing());
    }

    @Test
    public void wrongSecretAnswerShowsTheErrorAndKeepsThePassword() {
        RememberPasswordActivity_ remember = recover("padre");
        ((EditText) remember.findViewById(R.id.step3_answer_et)).setText("Rex");
        SignInFlow.tap(remember.findViewById(R.id.remember_passwd_button));
        TextView error = remember.findViewById(R.id.step3_answer_error_tv);
        SignInFlow.waitUntil("the error", error::isShown);
        assertEquals(remember.getString(R.string.error_login_respuesta_incorrecta), error.getText().toString());
        // A wrong answer leaves the stored password unchanged.
        assertEquals("padre1234", seedUser("padre").get("Password").getAsString());
    }

    /** LoginActivity's school step with the school's code, then its user and password page. */
    private void openUserAndPassword() {
        // Built with no intent, so the activity opens on its school step.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_school_name)).setText(SignInFlow.SCHOOL_CODE);
        SignInFlow.tap(login.findViewById(R.id.btn_next));
        // The school's name on the second page shows that the code was resolved.
        SignInFlow.waitUntil("the user and password page", () -> {
            TextView school = login.findViewById(R.id.tv_school_name);
            return school != null && school.isShown() && school.getText().toString().equals("Colegio San Isidro");
        });
    }

    /**
     * Does not wait for the result: each test waits for the outcome it expects.
     */
    private void signIn(String user, String password) {
        openUserAndPassword();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_user_pass)).setText(password);
        SignInFlow.tap(login.findViewById(R.id.btn_next));
    }

    /** The message that the password is temporary, with its buttons. */
    private AlertDialog temporaryPasswordMessage() {
        String wanted = login.getString(R.string.error_login_claves_temporales);
        // Picks the dialog whose message view shows exactly the temporary-password text; the cast
        // gives access to its buttons.
        return (AlertDialog) SignInFlow.shownDialog(wanted,
                d -> wanted.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()));
    }

    /** From the sign-in page's link to the secret question (steps 1 to 3). */
    private RememberPasswordActivity_ recover(String user) {
        openUserAndPassword();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        // The recovery link starts RememberPasswordActivity_, whose intent must carry the school,
        // as the next assertion checks.
        SignInFlow.tap(login.findViewById(R.id.tv_recover_pass));
        Intent next = SignInFlow.nextStarted(login);
        RememberPasswordActivity_ remember = Robolectric.buildActivity(RememberPasswordActivity_.class, next).setup().get();
        assertEquals("Colegio San Isidro", ((TextView) remember.findViewById(R.id.remember_passwd_school_name)).getText().toString());
        // The first tap moves from step one to step two; idling lets the step's pending work run
        // before its pre-filled school code is read.
        SignInFlow.tap(remember.findViewById(R.id.remember_passwd_button));
        Home.idle();
        assertEquals(SignInFlow.SCHOOL_CODE, ((EditText) remember.findViewById(R.id.step2_school_name_et)).getText().toString());
        // The second tap asks for the secret question, which loads asynchronously, so its view is
        // awaited.
        SignInFlow.tap(remember.findViewById(R.id.remember_passwd_button));
        SignInFlow.waitUntil("the secret question", () -> remember.findViewById(R.id.step3_question_tv) != null);
        assertEquals("Nombre de tu primera mascota", ((TextView) remember.findViewById(R.id.step3_question_tv)).getText().toString());
        return remember;
    }

    private JsonObject seedUser(String login) {
        // Linear search by Login; a missing user throws an AssertionError naming it, so a mistyped
        // login fails loudly.
        for (var user : flow.server.state().data().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("Login").getAsString().equals(login)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError(login);
    }
}
