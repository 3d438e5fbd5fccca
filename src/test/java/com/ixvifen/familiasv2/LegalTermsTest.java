/*
 * Robolectric tests for legal terms at sign-in: the pending user's answers carry UCode 11, which
 * must open the terms screen exactly once, and accepting them lets the saved session reach home.
 * Each test resets the static open flag of LegalTermsActivity and points the conditions base URL
 * at the flow's server, so the conditions are fetched from test data. Started activities are
 * drained through started, which consumes them, so counts only cover intents since the last call.
 * A separate test covers an updated privacy policy shown in the home screen until accepted.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.activities.LegalTermsActivity;
import com.ixvifen.familiasv2.activities.LegalTermsActivity_;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.fragment.login.PrivacityPolicityFragment;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** New legal terms demanded by any answer (UCode 11) and an updated privacy policy, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class LegalTermsTest {
    private SignInFlow flow;
    /** The home screen the sign-in goes on to. */
    private Intent home;

    @Before
    public void start() {
        Home.freshInstall();
        // The flag is static, so it is cleared to keep a terms screen left open by a previous test
        // from counting.
        LegalTermsActivity.OPEN.set(false);
        flow = new SignInFlow();
        EnvironmentData.getInstance().environmentEntity.legalTermsBaseURL = "https://" + flow.server.host() + "/";
    }

    @After
    public void stop() {
        flow.stop();
    }

    private JsonObject user(String login) {
        // get throws when no user has that login.
        return flow.server.state().data().getAsJsonArray("users").asList().stream().map(u -> u.getAsJsonObject())
                .filter(u -> u.get("Login").getAsString().equals(login)).findFirst().get();
    }

    /** Every activity started since the last call, in order. */
    private static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) all.add(i);
        return all;
    }

    private static long termsIn(List<Intent> intents) {
        // Counts intents whose component is the generated LegalTermsActivity_ class.
        return intents.stream().filter(i -> LegalTermsActivity_.class.getName().equals(i.getComponent().getClassName())).count();
    }

    /** Asks, from the given screen, for an answer that demands the terms; the flag is set once it has come. */
    private static boolean[] demandTermsFrom(android.content.Context screen) {
        // Stays false on failure or on any other UCode, so the caller can tell the demand actually
        // arrived.
        boolean[] answered = new boolean[1];
        Calls.getConsentimientosSma(screen, new retrofit2.Callback<Boolean>() {
            @Override public void onResponse(retrofit2.Call<Boolean> c, retrofit2.Response<Boolean> r) { answered[0] = "11".equals(r.headers().get("UCode")); }
            @Override public void onFailure(retrofit2.Call<Boolean> c, Throwable t) { }
        });
        return answered;
    }

    /** Signs in the user with pending terms: the sign-in's answers all carry the demand, and the terms open once. */
    private Intent signInWithPendingTerms() throws Exception {
        // The first screen the sign-in starts must be the terms.
        Intent terms = flow.signIn("pendiente", "pendiente1234");
        assertEquals(LegalTermsActivity_.class.getName(), terms.getComponent().getClassName());
        List<Intent> later = new ArrayList<>();
        // addAll returns false when nothing new started, which short-circuits the check and keeps
        // the later list from being read while empty.
        SignInFlow.waitUntil("the sign-in's end", () -> later.addAll(started())
                && later.get(later.size() - 1).getComponent().getClassName().equals(MainActivity_.class.getName()));
        // None of the later intents may be terms, so the whole sign-in opened them just once.
        assertEquals(later.toString(), 0, termsIn(later));
        // The last intent is the home screen, kept for the first test.
        home = later.get(later.size() - 1);
        return terms;
    }

    @Test
    public void newTermsOpenOnceAndAcceptingThemLetsTheUserGoOn() throws Exception {
        ActivityController<LegalTermsActivity_> first = Robolectric.buildActivity(LegalTermsActivity_.class, signInWithPendingTerms()).setup();
        // The sign-in then shows the home screen over the terms; its answers, all at once, bring the terms back once.
        // The home list shows the children the sign-in kept, before any of its answers: wait for one it asks for.
        first.pause().stop();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, home).setup().get();
        SignInFlow.waitUntil("the home list", () -> SignInTest.texts(main.findViewById(R.id.fl_main_activity_container)).contains("Pablo"));
        // This extra request adds one more demanding answer from the home screen.
        boolean[] answered = demandTermsFrom(main);
        List<Intent> opened = new ArrayList<>();
        // Intents are gathered across polls, since each call to started consumes what it returns.
        SignInFlow.waitUntil("the home's answers", () -> {
            opened.addAll(started());
            return answered[0] && termsIn(opened) > 0;
        });
        // Several demanding answers must still open only one terms screen.
        assertEquals(opened.toString(), 1, termsIn(opened));

        ActivityController<LegalTermsActivity_> controller = Robolectric.buildActivity(LegalTermsActivity_.class, opened.stream()
                .filter(i -> LegalTermsActivity_.class.getName().equals(i.getComponent().getClassName())).findFirst().get()).setup();
        LegalTermsActivity_ legal = controller.get();
        Button next = legal.findViewById(R.id.legal_terms_btn_next);
        assertTrue(SignInTest.texts(legal.findViewById(R.id.legal_terms_fragment_container)).contains(legal.getString(R.string.legal_terms_title)));
        // The first tap moves from the title page to the school's conditions, and the button turns
        // into accept.
        SignInFlow.tap(next);
        Home.idle();
        assertEquals(legal.getString(R.string.button_aceptar), next.getText().toString());
        WebView text = legal.findViewById(R.id.legat_terms_webview);
        // Polls until the web view has loaded data, since the conditions arrive from the server.
        SignInFlow.waitUntil("the school's conditions", () -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("Uso de la aplicación de familias"));

        // The second tap accepts: the screen finishes, the login screen starts and the server
        // clears the user's pending flag.
        SignInFlow.tap(next);
        Intent again = SignInFlow.nextStarted(legal);
        assertEquals(LoginSMEActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(legal.isFinishing());
        assertFalse(user("pendiente").get("CondicionesPendientes").getAsBoolean());
        controller.pause().stop().destroy();

        // The saved session goes on to the home screen, and its answers no longer demand the terms.
        LoginSMEActivity login = Robolectric.buildActivity(LoginSMEActivity.class, again).setup().get();
        Intent resumed = SignInFlow.nextStarted(login);
        assertEquals(MainActivity_.class.getName(), resumed.getComponent().getClassName());
        MainActivity_ start = Robolectric.buildActivity(MainActivity_.class, resumed).setup().get();
        SignInFlow.waitUntil("the home list", () -> SignInTest.texts(start.findViewById(R.id.fl_main_activity_container)).contains("Pablo"));
        // Nothing started from the new home screen may be the terms.
        assertEquals(0, termsIn(started()));
    }

    @Test
    public void answersInsideTheTermsScreenDoNotOpenItAgain() throws Exception {
        LegalTermsActivity_ legal = Robolectric.buildActivity(LegalTermsActivity_.class, signInWithPendingTerms()).setup().get();
        boolean[] answered = demandTermsFrom(legal);
        // Waits for the demanding answer itself, so the checks below run after it was handled.
        SignInFlow.waitUntil("an answer that demands the terms", () -> answered[0]);
        assertFalse(legal.isFinishing());
        assertEquals(0, termsIn(started()));
    }

    @Test
    public void conditionsThatCannotBeFetchedCannotBeAccepted() throws Exception {
        LegalTermsActivity_ legal = Robolectric.buildActivity(LegalTermsActivity_.class, signInWithPendingTerms()).setup().get();
        // Changed after the screen is built, so only the conditions request on tapping next goes
        // to a path the server lacks.
        EnvironmentData.getInstance().environmentEntity.legalTermsBaseURL = "https://" + flow.server.host() + "/missing/";
        Button next = legal.findViewById(R.id.legal_terms_btn_next);
        SignInFlow.tap(next);
        String error = legal.getString(R.string.error_peticion);
        // The failure is shown as a dialog whose message is the generic request error.
        SignInFlow.shownDialog(error, d -> error.equals(((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString()));
        Home.idle();
        // The button still reads next and the title page is still shown, so unfetched conditions
        // cannot be accepted.
        assertEquals(legal.getString(R.string.button_siguiente), next.getText().toString());
        assertTrue(SignInTest.texts(legal.findViewById(R.id.legal_terms_fragment_container)).contains(legal.getString(R.string.legal_terms_title)));
    }

    @Test
    public void anUpdatedPrivacyPolicyIsShownUntilTheUserAcceptsIt() throws Exception {
        Home home = Home.signIn(flow, "antigua", "antigua1234", "Pablo");
        // Signing in sends the app's version, but only the acceptance changes the user's.
        assertEquals(2, user("antigua").getAsJsonObject("Usuario").get("TerminosLegalesVersion").getAsInt());
        Fragment[] policy = new Fragment[1];
        // The policy is a fragment placed in rl_main_layout of the home activity.
        SignInFlow.waitUntil("the privacy policy", () -> (policy[0] = home.activity.getSupportFragmentManager()
                .findFragmentById(R.id.rl_main_layout)) instanceof PrivacityPolicityFragment);
        PrivacityPolicityFragment fragment = (PrivacityPolicityFragment) policy[0];
        // The next button is enabled only once the policy text has loaded.
        SignInFlow.waitUntil("the policy's text", () -> fragment.mBtnNext.isEnabled());
        assertEquals("Política de privacidad", fragment.mTitle.getText().toString());
        assertTrue(shadowOf(fragment.mWebView).getLastLoadDataWithBaseURL().data.contains("gestión educativa"));

        SignInFlow.tap(fragment.mBtnNext);
        // Accepting removes the fragment from its container.
        SignInFlow.waitUntil("the policy closed", () -> home.activity.getSupportFragmentManager().findFragmentById(R.id.rl_main_layout) == null);
        // After acceptance the server records version 3, up from 2.
        assertEquals(3, user("antigua").getAsJsonObject("Usuario").get("TerminosLegalesVersion").getAsInt());
    }
}
