/*
 * Drives the login screen through Robolectric as far as Google's and Microsoft's answers. Each
 * sign-in test opens the welcome screen, types a school code through SignInFlow and waits for the
 * options page. It then either returns a built Google account as the picker's activity result, or
 * swaps the static Microsoft client for a proxy that captures the sign-in callback and calls that
 * callback itself with a built result or an error. Outcomes are read as the next started activity
 * or as the message of the dialog that shows.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;
import com.ixvifen.familiasv2.utils.MicrosoftSignInHelper;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the login options page, signing in with a Google or a Microsoft account linked at the
 * school ends on the home screen; an account the school does not know, or a failed Microsoft sign-in,
 * shows its message; the page offers only the ways in of the school typed last. Google's account picker and
 * Microsoft's sign-in are hosts: the test gives their answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderSignInTest {
    /**
     * Owns this test's local server; stop must shut it so the next test's SignInFlow can start on
     * the same port.
     */
    private SignInFlow flow;
    /**
     * Set by openOptions or by the button test; the helpers below read it, so it is null until one
     * of those has run.
     */
    private LoginSMEActivity login;

    @Before
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        // SignInFlow.stop settles the main looper's pending work before it stops the server.
        flow.stop();
    }

    @Test
    public void googleAccountLinkedAtTheSchoolSignsInToHome() {
        pickGoogleAccount("google-token-padre");
        // nextStarted idles until the login screen has started an activity, for up to 15 seconds,
        // and the helper then checks that it is the home screen.
        homeShowsTheChildren(SignInFlow.nextStarted(login));
    }

    @Test
    public void unknownGoogleAccountShowsNotLinked() {
        pickGoogleAccount("google-token-nobody");
        // message only returns once a showing dialog's text equals the Google error string, and it
        // times out otherwise.
        assertEquals(login.getString(R.string.error_login_google), message(R.string.error_login_google));
    }

    @Test
    public void microsoftAccountLinkedAtTheSchoolSignsInToHome() throws Exception {
        // The test answers as Microsoft would after a successful interactive sign-in; only the ID
        // token differs between the linked and the unknown case.
        microsoftSignIn().onSuccess(result("microsoft-token-padre"));
        homeShowsTheChildren(SignInFlow.nextStarted(login));
    }

    @Test
    public void unknownMicrosoftAccountShowsNotLinked() throws Exception {
        microsoftSignIn().onSuccess(result("microsoft-token-nobody"));
        // The returned text is not needed: message fails by timing out if no dialog with the
        // not-linked text shows.
        message(R.string.login_error_not_linked_microsoft);
        // No screen was started, so the user stays on the login page.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void failedMicrosoftSignInShowsTheServiceError() throws Exception {
        // A client exception with an error code stands for a failure before any account exists;
        // the expected dialog is the service error, not the not-linked one.
        microsoftSignIn().onError(new MsalClientException("io_error", "no connection"));
        message(R.string.error_login_servicio);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void schoolTypedLastShowsOnlyItsOwnButtons() {
        // One login screen serves all three codes; the back button returns to the code page
        // between them.
        login = flow.openLogin();
        // Colegio Triana offers Microsoft and not Google; Colégio São Paulo Google and not Microsoft.
        for (String code : new String[] {"41001234", "35001234", "41001234"}) {
            // For example "35001234" expects btnGoogle and the two "41001234" rounds expect
            // btnMicrosoft.
            int own = code.equals("35001234") ? R.id.btnGoogle : R.id.btnMicrosoft;
            flow.sendSchool(code);
            // The options page only appears after the server answers the code, so the wait idles
            // the main looper every 20 ms.
            SignInFlow.waitUntil("the options of " + code, () -> login.findViewById(own) != null && login.findViewById(own).isShown());
            // The expected button's parent is taken as the options page, so the other button is
            // looked up among that page's own views.
            View page = (View) login.findViewById(own).getParent();
            assertFalse(code + " shows the other button", page.findViewById(own == R.id.btnGoogle ? R.id.btnMicrosoft : R.id.btnGoogle).isShown());
            // Going back leaves the school-code page, where sendSchool waits for the code field
            // before it types the next code.
            SignInFlow.tap(page.findViewById(R.id.backButton));
        }
    }

    /** The home screen that the sign-in started lists the parent's children. */
    static void homeShowsTheChildren(Intent next) {
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // Building with the sign-in's own intent hands its extras to the home screen as the system
        // would.
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // The children arrive from the server after setup, so the check idles until a text in the
        // main container holds the seeded child's name.
        SignInFlow.waitUntil("the children list", () -> SignInTest.texts(home.findViewById(R.id.fl_main_activity_container))
                .stream().anyMatch(t -> t.contains("Lucía")));
    }

    /** The school's code, then its options page, which offers Google and Microsoft. */
    private void openOptions(int button) {
        // openLogin gets there through the welcome screen's login button, as a user would.
        login = flow.openLogin();
        flow.sendSchool(SignInFlow.SCHOOL_CODE);
        // The wait passes only when the requested button exists and is shown, not merely inflated.
        SignInFlow.waitUntil("the login options page", () -> {
            View b = login.findViewById(button);
            return b != null && b.isShown();
        });
    }

    /** Google's button opens the account picker, which hands back the chosen account. */
    private void pickGoogleAccount(String idToken) {
        openOptions(R.id.btnGoogle);
        SignInFlow.tap(login.findViewById(R.id.btnGoogle));
        // The Google button's tap starts the picker asynchronously, so nextStarted waits for it.
        Intent picker = SignInFlow.nextStarted(login);
        assertEquals(SignInHubActivity.class.getName(), picker.getComponent().getClassName());
        // Resolving through the package manager fails unless the app's manifest declares Google's
        // sign-in activity.
        assertNotNull("the picker is not declared", login.getPackageManager().resolveActivity(picker, 0));
        // Built through the class's static factory; the second argument is the ID token, as the
        // next assertion checks.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", idToken, "padre@example.com", "Padre", "Padre", "",
                null, Long.MAX_VALUE / 2000, "1", Collections.emptySet());
        assertEquals(idToken, account.getIdToken());
        // receiveResult delivers RESULT_OK and the account to the login activity's
        // onActivityResult, as the picker would.
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** Microsoft's button starts the interactive sign-in; returns the callback that Microsoft answers. */
    private AuthenticationCallback microsoftSignIn() throws Exception {
        // The helper keeps its client in a static field, so the value outlives a single test.
        Field app = MicrosoftSignInHelper.class.getDeclaredField("mSingleAccountApp");
        app.setAccessible(true);
        // Cleared so that the wait below sees only the client that this login screen creates.
        app.set(null, null); // an earlier test's client; the login screen creates its own
        openOptions(R.id.btnMicrosoft);
        SignInFlow.waitUntil("the Microsoft client", () -> get(app) != null);
        Object real = get(app);
        AuthenticationCallback[] callback = new AuthenticationCallback[1];
        // Every call except signIn is forwarded to the real client, so the app's other use of it
        // keeps working.
        app.set(null, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ISingleAccountPublicClientApplication.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("signIn")) {
                        // The callback is signIn's last argument; returning null stands in for the
                        // void return, and no sign-in page opens.
                        callback[0] = (AuthenticationCallback) args[args.length - 1];
                        return null;
                    }
                    return method.invoke(real, args);
                }));
        SignInFlow.tap(login.findViewById(R.id.btnMicrosoft));
        // The tap reaches signIn through the helper, so the test idles until the proxy has caught
        // the callback.
        SignInFlow.waitUntil("the interactive sign-in", () -> callback[0] != null);
        return callback[0];
    }

    private static IAuthenticationResult result(String idToken) {
        // The account answers getIdToken with the given token and every other method with null;
        // the result answers getAccount with that account.
        IAccount account = (IAccount) Proxy.newProxyInstance(IAccount.class.getClassLoader(), new Class<?>[] {IAccount.class},
                (proxy, method, args) -> method.getName().equals("getIdToken") ? idToken : null);
        return (IAuthenticationResult) Proxy.newProxyInstance(IAuthenticationResult.class.getClassLoader(),
                new Class<?>[] {IAuthenticationResult.class},
                (proxy, method, args) -> method.getName().equals("getAccount") ? account : null);
    }

    /**
     * Reads the static field.
     */
    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            // Turns the checked exception into a failure so the waitUntil lambdas, which cannot
            // throw checked exceptions, can call this.
            throw new AssertionError(e);
        }
    }

    /** The message of the dialog that shows it. */
    private String message(int text) {
        String wanted = login.getString(text);
        // The wait accepts only a dialog whose message view shows exactly the wanted text; of
        // several matches the latest shown wins.
        Dialog dialog = SignInFlow.shownDialog(wanted, d -> {
            TextView m = d.findViewById(android.R.id.message);
            return m != null && wanted.equals(m.getText().toString());
        });
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
