/*
 * Hosts a login WebView and signs the user in through one of three routes: an OAuth code found in
 * a URL the page navigates to, a Google account picker, or a Microsoft interactive sign-in. Each
 * route ends in a call on the presenter, which decides whether a URL holds the code and receives
 * the Google or Microsoft token. The presenter arrives as a serializable fragment argument built
 * by BundleIntents.newInstance. It is read in onViewCreated, and it must be set before
 * showLoginWithURL or any sign-in callback runs, because all of them use mPresenter.
 */
package com.ixvifen.familiasv2.loginSME

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ixvifen.familiasv2.R
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager
import com.ixvifen.familiasv2.analytics.contracts.Event
import com.ixvifen.familiasv2.utils.GoogleSignInHelper
import com.ixvifen.familiasv2.utils.MicrosoftSignInHelper
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

class LoginCredentialsFragment: Fragment() {

    private lateinit var mPresenter: LoginContract.Presentation
    private val REQUEST_CODE = 101

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both helpers are set up here, before showLoginWithURL can reach
        // GoogleSignInHelper.mGoogleSignInClient or MicrosoftSignInHelper.getCurrentAcount.
        GoogleSignInHelper.initSignInWithGoogle(context, activity)
        MicrosoftSignInHelper.initSignInWithMicrosoft(requireContext(), activity, this)
        return inflater.inflate(R.layout.fragment_login_credentials, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val presenterSerializable = arguments?.getSerializable(BundleIntents.Presenter) as LoginSMEActivity.PresenterSerializable
            // If the argument holds no presenter, the !! throws NullPointerException, which the
            // catch below handles by tracking ACCEDER and closing the host activity.
            mPresenter = presenterSerializable.loginPresenter!!
            // The cast requires the host activity to be a LoginSMEActivity.
            view.findViewById<ImageButton>(R.id.backButton).setOnClickListener { (activity as LoginSMEActivity).onShowLoginSchoolView() }
        } catch (e: NullPointerException){
            AnalyticsManager.getInstance().trackEvent(Event.ACCEDER)
            activity?.finish()
        }
    }

    /**
     * Returns true when the fragment has no view, so nothing was loaded, and false once the URL
     * load has been started.
     */
    fun showLoginWithURL(loginURL: String) : Boolean{
        val oauthWebview = view?.findViewById<WebView>(R.id.oauthWebview) ?: return true
        // The client is installed before loadUrl so that the very first navigation already goes
        // through these checks.
        oauthWebview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request == null)
                    return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                // The presenter decides whether this URL carries the login code; returning true
                // stops the WebView from loading it, and the flush writes the session cookies to
                // storage.
                if (mPresenter.onRetrieveCodeDidSuccess(request.url.toString())) {
                    mPresenter.onShowLoading(true)
                    CookieManager.getInstance().flush()
                    return true
                } else if (request.url.toString().contains("loginapp:login-app-Google")) {
                    // The picker is launched only while the user_is_login_google flag is false,
                    // but the method returns true either way, so the WebView never loads the
                    // marker URL.
                    if (!SharedPreferenceHelper.getSharedPreferenceBoolean(requireContext(), "user_is_login_google", false)) {
                        GoogleSignInHelper.logout(context!!)
                        val signInIntent = GoogleSignInHelper.mGoogleSignInClient.signInIntent
                        getContent.launch(signInIntent)
                    }

                    return true
                }else if (request.url.toString().contains("loginapp:login-app-Microsoft")) {
                    try{
                        // If no account is returned, no sign-in starts and true is still returned;
                        // a thrown exception is sent to Crashlytics and the URL then falls through
                        // to normal loading.
                        val account = MicrosoftSignInHelper.getCurrentAcount()
                        account?.signIn(activity!!, null, arrayOf("user.read"), getAuthInteractiveCallback())
                        return true
                    }catch (e: Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                return super.shouldOverrideUrlLoading(view, request)
            }

            // This String overload is the one older Android versions call, and it checks only for
            // the code, not for the Google or Microsoft markers.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null)
                    return super.shouldOverrideUrlLoading(view, url as String?)
                if (mPresenter.onRetrieveCodeDidSuccess(url.toString())) {
                    mPresenter.onShowLoading(true)
                    CookieManager.getInstance().flush()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }
        }
        val oauthWebViewSettings = requireView().findViewById<WebView>(R.id.oauthWebview).settings
        // Cookies and JavaScript are enabled, and the user agent comes from the presenter, so the
        // login page runs with the session and identity the presenter expects.
        CookieManager.getInstance().setAcceptCookie(true)
        oauthWebViewSettings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.oauthWebview).loadUrl(loginURL)
        val ua = requireView().findViewById<WebView>(R.id.oauthWebview).settings
        ua.userAgentString = mPresenter.getUserAgent()
        // Hides the loading indicator once the load has been queued; it is shown again only when a
        // code or token is found.
        mPresenter.onShowLoading(false)
        return false
    }

//    Login Google
    val getContent: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK){
            // There are no request codes
            val data: Intent? = result.data
            // A successful result with no data only prints a message, while any result that is not
            // RESULT_OK logs the Google client out.
            if(data != null){
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                GoogleSignInHelper.handleSignInResult(task)
                mPresenter.onShowLoading(true)
                // The token is read after handleSignInResult has handled the picker result.
                val token = GoogleSignInHelper.getToken()
                mPresenter.onLoginGoogle(token)
            }else{
                System.out.print("El usuario ha cacenlado la selección de la cuenta google")
            }
        }else{
            GoogleSignInHelper.logout(context)
        }
    }
//    Fib de Login Google

//    Login Microsoft
    fun getAuthInteractiveCallback(): AuthenticationCallback {
        // Used for the interactive Microsoft sign-in started from the WebView marker URL.
        return object : AuthenticationCallback {

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                mPresenter.onShowLoading(true)

                try {
                    val token = authenticationResult.account.idToken
                    // A missing idToken is passed as an empty string; any exception here hides the
                    // loader, logs out of Microsoft and shows error_login_servicio.
                    mPresenter.onLoginMicrosoft(token ?: "")
                } catch (e: Exception) {
                    mPresenter.onShowLoading(false)
                    MicrosoftSignInHelper.logout(context!!)
                    mPresenter.onShowError(R.string.error_login_servicio)
                }
            }
            override fun onError(exception: MsalException) {
                // On error this callback only logs out and shows no message, and a cancel is only
                // logged.
                MicrosoftSignInHelper.logout(context!!)
            }

            override fun onCancel() {
             Log.wtf("Error", "Se ha cancelado el login")
            }
        }
    }

    fun getAuthSilentCallback(): SilentAuthenticationCallback {
        return object : SilentAuthenticationCallback {

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                mPresenter.onShowLoading(true)

                try {
                    val token = authenticationResult.account.idToken
                    mPresenter.onLoginMicrosoft(token ?: "")
                }catch (e: Exception){
                    mPresenter.onShowLoading(false)
                    MicrosoftSignInHelper.logout(context!!)
                    mPresenter.onShowError(R.string.error_login_servicio)
                }
            }

            /**
             * Unlike the interactive callback, a silent failure also shows error_login_servicio
             * after logging out.
             */
            override fun onError(exception: MsalException) {
                MicrosoftSignInHelper.logout(context!!)
                mPresenter.onShowError(R.string.error_login_servicio)
            }
        }
    }
//    Fib Login Microsoft

    class BundleIntents {
        companion object {
            const val Presenter = "Presenter"

            /**
             * Stores the presenter under the Presenter key, which onViewCredentialsFragment's
             * onViewCreated reads back.
             */
            fun newInstance(presenter: LoginSMEActivity.PresenterSerializable): LoginCredentialsFragment {

                val fragment: LoginCredentialsFragment = LoginCredentialsFragment()
                val args = Bundle()
                args.putSerializable(Presenter, presenter)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
