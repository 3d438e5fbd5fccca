package com.ixvifen.familiasv2.fragment.login.BiometricAuth;

/**
 * Results of a fingerprint prompt, on every Android version.
 */
public interface BiometricCallback {

    void onAuthenticationSuccessful();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);

    void onAuthenticationFailed();
}
