/*
 * Keeps one MSAL single-account client in a companion field that both entry points share. Either
 * init overload builds it from the raw config. Once it is created, the code looks up the signed-in
 * account and, if there is one, requests a token silently with the callback from the login
 * activity or the credentials fragment. Until creation finishes the stored client is null, so
 * getCurrentAcount returns null and logout does nothing. Each onError here only reports to
 * Crashlytics.
 */
package com.ixvifen.familiasv2.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvifen.familiasv2.R
import com.ixvifen.familiasv2.loginSME.LoginCredentialsFragment
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

/**
 * Microsoft sign-in through MSAL in single-account mode (settings in res/raw). When the app is
 * created and an account is still signed in, its token is fetched silently for the caller.
 */
class MicrosoftSignInHelper {

    companion object {
        /**
         * Scopes for the silent token request; user.read is the Microsoft Graph permission to read
         * the signed-in user's profile.
         */
        private val SCOPES = arrayOf("user.read")
        /**
         * Replaced each time an init call's creation finishes; read by getCurrentAcount and
         * logout.
         */
        private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null

        fun initSignInWithMicrosoft(context: Context, activity: LoginSMEActivity) {
            createApplication(context, activity.getAuthSilentCallback())
        }

        fun initSignInWithMicrosoft(context: Context, activity: FragmentActivity?, fragment: LoginCredentialsFragment) {
            // Same flow as the activity overload, but the silent token result goes to the
            // credentials fragment.
            createApplication(context, fragment.getAuthSilentCallback())
        }

        fun getCurrentAcount(): ISingleAccountPublicClientApplication? = mSingleAccountApp

        fun logout(context: Context) {
            mSingleAccountApp?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
                // A successful sign-out needs no follow-up; mSingleAccountApp is kept for the next
                // sign-in.
                override fun onSignOut() {}

                override fun onError(exception: MsalException) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            })
        }

        private fun createApplication(context: Context, silentCallback: SilentAuthenticationCallback) {
            PublicClientApplication.createSingleAccountPublicClientApplication(
                context,
                R.raw.auth_config_single_account,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication) {
                        // Stored before the account lookup, so the client is available as soon as
                        // creation finishes, whether or not an account exists.
                        mSingleAccountApp = application
                        application.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
                            override fun onAccountLoaded(activeAccount: IAccount?) {
                                // With no signed-in account the silent callback is never called.
                                if (activeAccount != null) {
                                    // The account's own authority is passed, so the token comes
                                    // from the authority the account signed in with.
                                    application.acquireTokenSilentAsync(SCOPES, activeAccount.authority, silentCallback)
                                }
                            }

                            // Account changes are ignored; only the first lookup drives the silent
                            // request.
                            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {}

                            override fun onError(exception: MsalException) {
                                FirebaseCrashlytics.getInstance().recordException(exception)
                            }
                        })
                    }

                    // When creation fails, mSingleAccountApp keeps its previous value, which is
                    // null on the first attempt.
                    override fun onError(exception: MsalException) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                })
        }
    }
}
