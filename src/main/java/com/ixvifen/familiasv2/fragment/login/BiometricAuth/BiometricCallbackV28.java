/*
 * Adapts the platform biometric prompt callback, available from API 28, to the app's own
 * BiometricCallback. Each of the four overrides first runs the platform's default handling and
 * then forwards the same event and arguments to the wrapped callback.
 */
package com.ixvifen.familiasv2.fragment.login.BiometricAuth;

import android.annotation.TargetApi;
import android.hardware.biometrics.BiometricPrompt;

@TargetApi(android.os.Build.VERSION_CODES.P)
public class BiometricCallbackV28 extends BiometricPrompt.AuthenticationCallback {

    private BiometricCallback biometricCallback;

    /**
     * The wrapped callback receives every forwarded event, so it must be non-null before the
     * prompt starts authenticating.
     */
    BiometricCallbackV28(BiometricCallback biometricCallback){
        this.biometricCallback = biometricCallback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        this.biometricCallback.onAuthenticationSuccessful();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        this.biometricCallback.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        this.biometricCallback.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        this.biometricCallback.onAuthenticationFailed();
    }

}
