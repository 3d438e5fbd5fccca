/*
 * Drives the sign-in path under Robolectric on a simulated device that has a fingerprint sensor,
 * one enrolled finger and a biometric manager that reports it can authenticate. The test signs in
 * and picks fingerprint on the choice screen. It then passes the prompt and checks the stored
 * flags, the settings row that leads back to the choice, and the prompt that a new login screen
 * raises before it moves on. Each test gets its own SignInFlow, built after Home.freshInstall()
 * and stopped afterwards.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.fragment.login.EnableBiometricAuthActivity;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;
import com.ixvifen.familiasv2.utils.SPHelperUrl;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * On a device with an enrolled fingerprint, the first sign-in offers the choice of sign-in method; with the
 * fingerprint chosen, the next start asks for it before resuming the session.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricChoiceTest {
    /**
     * Built in start and stopped in stop, so no test shares a flow with another.
     */
    private SignInFlow flow;

    @Before
    public void start() {
        // The device's part: a fingerprint sensor with one finger enrolled.
        Application app = ApplicationProvider.getApplicationContext();
        // Declares the fingerprint system feature; the next lines add detected hardware, one
        // enrolled finger and a biometric manager whose check passes.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // Runs before the flow is built, so the new flow starts from the state this call leaves.
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, whether it passed or failed.
        flow.stop();
    }

    @Test
    public void fingerprintChosenAfterSignInIsAskedAtTheNextStart() throws Exception {
        // The returned Intent is the activity the login screen starts next, which here must be the
        // biometric choice.
        Intent next = flow.signIn("padre", "padre1234");
        assertEquals(EnableBiometricAuthActivity.class.getName(), next.getComponent().getClassName());
        // Built from that very intent, so the choice screen sees whatever extras the login put in
        // it.
        EnableBiometricAuthActivity choice = Robolectric.buildActivity(EnableBiometricAuthActivity.class, next).setup().get();
        SignInFlow.tap(choice.findViewById(R.id.enableFingerPrintButton));
        // The prompt appears asynchronously, so the test polls the prompt shadow before it
        // authenticates the current session.
        SignInFlow.waitUntil("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent home = SignInFlow.nextStarted(choice);
        assertEquals(MainActivity_.class.getName(), home.getComponent().getClassName());
        // The boolean is read with false as its default, so a missing key counts as not enabled
        // and this assertion fails.
        assertTrue(SharedPreferenceHelper.Companion.getSharedPreferenceBoolean(choice, "userEnableBiometricAuth", false));
        assertTrue(SPHelperUrl.getInstance(choice).hasBeenShownLoginTypeView());

        // The settings drawer's security row reopens the choice.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, home).setup().get();
        // The row is found in the main activity's settings drawer by the security string resource.
        SignInFlow.tap(SignInFlow.settingsRow(main, R.string.seguridad));
        assertEquals(EnableBiometricAuthActivity.class.getName(), SignInFlow.nextStarted(main).getComponent().getClassName());

        // The next start asks for the fingerprint before it resumes the session.
        LoginSMEActivity login = Robolectric.buildActivity(LoginSMEActivity.class).setup().get();
        // This login activity gets no intent; it must raise the prompt from the stored choice
        // alone.
        SignInFlow.waitUntil("the fingerprint prompt at start", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // While the prompt waits, nothing is started, so the session is not resumed without the
        // fingerprint.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(MainActivity_.class.getName(), SignInFlow.nextStarted(login).getComponent().getClassName());
    }
}
