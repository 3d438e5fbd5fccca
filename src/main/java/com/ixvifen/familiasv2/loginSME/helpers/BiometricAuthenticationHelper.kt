/*
 * Wraps BiometricPrompt behind a two-method callback, so login code learns only success or
 * failure. evaluateBiometricSecurity first checks canEvaluatePolicy. When the device can
 * authenticate, it shows a prompt built from the app's strings; otherwise it reports success at
 * once without prompting.
 */
package com.ixvifen.familiasv2.loginSME.helpers

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

import com.ixvifen.familiasv2.R

import java.util.concurrent.Executor

class BiometricAuthenticationHelper {

    interface BiometricAuthCallback {
        fun onAuthenticationSucceeded()
        fun onAuthenticationFailed()
    }


    companion object {

        fun evaluateBiometricSecurity(executor: Executor, context: AppCompatActivity, callback: BiometricAuthCallback) {

            if(canEvaluatePolicy(context)) {

                // onAuthenticationError also fires when the user taps Cancel or dismisses the
                // prompt, so those cases map to failure as well. onAuthenticationFailed fires for
                // each rejected attempt while the prompt stays open, so the callback may see
                // several failures before a success.
                val biometricPrompt = BiometricPrompt(context, executor, object : BiometricPrompt.AuthenticationCallback() {

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            callback.onAuthenticationFailed()
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            callback.onAuthenticationSucceeded()

                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            callback.onAuthenticationFailed()
                        }
                    })

                // The builder requires negative button text unless device credentials are allowed,
                // and the cancel label fills that role.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.getString(R.string.login_title))
                    .setSubtitle(context.getString(R.string.biometric_subtitle))
                    .setDescription(context.getString(R.string.biometric_description))
                    .setNegativeButtonText(context.getString(R.string.dialog_cancel))
                    .build()

                biometricPrompt.authenticate(promptInfo)

            }else{
                callback.onAuthenticationSucceeded()
            }

        }

        fun canEvaluatePolicy(context: Context): Boolean {
            // Any status other than BIOMETRIC_SUCCESS, such as missing hardware or nothing
            // enrolled, returns false.
            return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }
    }
}
