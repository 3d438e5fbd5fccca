/*
 * Hosts the login flow, which has three parts. A three-page ViewPager2 with swiping disabled is
 * moved only by presenter calls. A Custom Tabs connection opens the sign-in and sign-out pages in
 * a chosen browser. onNewIntent picks up the OAuth redirect and passes its "code" query parameter
 * to the presenter. The presenter is assembled through LoginRouter in onCreate and reaches the
 * page fragments through the companion's static field. Sign-out and declined-legal-text handling
 * waits until the Custom Tabs service connects, because only that connection callback runs
 * checkIntent.
 */
package com.ixvifen.familiasv2.loginSME

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.ixvifen.familiasv2.R
import com.ixvifen.familiasv2.loginSME.base.BaseActivity
import com.ixvifen.familiasv2.loginSME.helpers.BiometricAuthenticationHelper
import com.ixvifen.familiasv2.loginSME.model.sme.MessageType
import com.ixvifen.familiasv2.utils.AlertDialogHelper
import com.ixvifen.familiasv2.utils.MicrosoftSignInHelper
import com.ixvifen.familiasv2.utils.smelogin.CustomDialog
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

import java.io.Serializable

class LoginSMEActivity :
    BaseActivity(),
    LoginContract.View,
    CustomDialog.OnDialogFragmentClickListener
{

    // The companion is Serializable so it can be passed to the fragment factories; readResolve
    // returns the single companion instance, so a deserialized copy resolves back to it. The
    // presenter itself lives in a static field, not in the serialized form.
    companion object PresenterSerializable : Serializable {
        const val LEGAL_TEXTS_CANCELLED_KEY = "legal_texts_cancelled"
        const val LOGOUT_FROM_APP = "logout_From_App"

        /**
         * Reassigned just before pages 0 and 1 are created, so it holds the presenter of whichever
         * activity last built one of those pages.
         */
        var loginPresenter: LoginContract.Presentation? = null

        private fun readResolve(): Any {
            return PresenterSerializable
        }
    }

    // Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
    lateinit var presenter: LoginContract.Presentation

    // Kept from createFragment so onPageSelected can ask the options page to refresh; null until
    // page 1 has been built.
    private var vistaOptions:LoginOptionsFragment? = null

    private var mClient: CustomTabsClient? = null
    private var mCustomTabsSession: CustomTabsSession? = null
    private var mCustomTabsServiceConnection: CustomTabsServiceConnection? = null
    // Set by showLogOut and cleared on the next finished navigation, so only a sign-out page
    // reaches onNavigationCustomFinished and sign-in navigations in the same session are ignored.
    private var mIsLogout:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_smeactivity)

        MicrosoftSignInHelper.initSignInWithMicrosoft(this, this)

        supportActionBar?.hide()

        setupViewPager()

        presenter = assembleModule()

        // Runs after assembleModule because it asks the presenter which browser to bind.
        initCustomTabs()

        // After a sign-out or declined legal texts the saved session is closed on the sign-out
        // page, not resumed.
        if (!intent.hasExtra(LOGOUT_FROM_APP) && !intent.hasExtra(LEGAL_TEXTS_CANCELLED_KEY)) {
            presenter.onLogin()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A throwaway WebView is created only to clear the WebView cache, which is shared
        // app-wide; true also removes disk files.
        WebView(applicationContext).clearCache(true)
    }

    // When both extras are present, the legal-texts path wins. onCreate skips onLogin for either
    // extra, so this is the only path those launches take.
    private fun checkIntent(){
        if (intent.hasExtra(LEGAL_TEXTS_CANCELLED_KEY)) {
            presenter.onLegalTextsCacelled()
        } else if (intent.hasExtra(LOGOUT_FROM_APP)) {
            presenter.onUserCloseSession()
        }
    }

    private val customTabsCallback: CustomTabsCallback = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            // NAVIGATION_FINISHED arrives when a page in the tab finishes loading.
            if (navigationEvent == CustomTabsCallback.NAVIGATION_FINISHED) {
                if (mIsLogout) {
                    presenter.onNavigationCustomFinished()
                    mIsLogout = false
                }
            }
        }
    }

    private fun initCustomTabs() {
        mCustomTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                mClient = client
                mClient?.warmup(0)
                // The session links customTabsCallback to tabs later built from it; until this
                // runs, the show methods build tabs without a session and no navigation events
                // arrive.
                mCustomTabsSession = mClient?.newSession(customTabsCallback)
                // Deferred to here so the sign-out page opens through a live session whose finish
                // event can be observed.
                checkIntent()
            }
            override fun onServiceDisconnected(componentName: ComponentName) {
                // After a disconnect, later tabs open without a session and mIsLogout is never
                // cleared by a callback.
                mClient = null
                mCustomTabsSession = null
            }
        }

        // When the presenter returns no browser, no service is bound and the connection callbacks
        // never run.
        presenter.getBrowserForCustomTabs()?.let {
            CustomTabsClient.bindCustomTabsService(this,
                it,
                mCustomTabsServiceConnection!!
            )
        }
    }

    // The OAuth redirect arrives here. getIntent is not replaced, so checkIntent still sees the
    // original launch extras.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log.d("INTENT", "on new Intent $intent" )
        val uri: Uri? = intent.data
        // For a redirect ending in "?code=abc" this gives "abc"; a redirect with no data or no
        // code parameter gives null and shows LOGIN_ERROR_CODE_FAILURE.
        val authorizationCode: String? = uri?.getQueryParameter("code")

        if (authorizationCode != null) {
            // The spinner is shown before the code exchange starts.
            presenter.onShowLoading(true)
            presenter.onRetrieveCodeDidSuccess(authorizationCode)
        } else {
            //mostrar error por no recibir el code
            showGenericServiceError(MessageType.LOGIN_ERROR_CODE_FAILURE)
        }
    }

    private fun assembleModule(): LoginPresenter  {
        // The router wires the presenter with this activity as its view.
        val router =  LoginRouter(this)
        return router.assembleModule()
    }

    override fun onCancelClicked(dialog: CustomDialog?, url: String?) {
    }

    override fun onOkClicked(dialog: CustomDialog?, url: String?) {
    }

    private fun setupViewPager() {
        val pagerAdapter = LoginProcessPagerAdapter(supportFragmentManager)
        findViewById<ViewPager2>(R.id.loginProcessViewPager).adapter = pagerAdapter
        findViewById<ViewPager2>(R.id.loginProcessViewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping off, pages change only through showLoginOptionsView, showShoolInfoView and
        // onShowLoginSchoolView.
        findViewById<ViewPager2>(R.id.loginProcessViewPager).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.loginProcessViewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if(position==0){
                    println("Posicion 0 PageSelected")
                }
                if(position==1){
                    // Skipped while vistaOptions is still null, that is, before page 1 has been
                    // created.
                    vistaOptions?.updateData()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

     // The class is inner so it can reach the activity's presenter, vistaOptions and lifecycle.
     private inner class LoginProcessPagerAdapter (fragmentManager: FragmentManager) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Pages 0 and 1 receive the presenter through the companion, while page 2 takes no
            // arguments. getItemCount keeps positions within 0 to 2, so the final fallback is not
            // reached.
            if (position == 0) {
                PresenterSerializable.loginPresenter = presenter
                return  LoginSchoolFragment.BundleIntents.newInstance(PresenterSerializable)
            } else if (position == 1) {
                PresenterSerializable.loginPresenter = presenter
                vistaOptions = LoginOptionsFragment.BundleIntents.newInstance(PresenterSerializable)
                return  vistaOptions as LoginOptionsFragment
            } else if (position == 2) {
                return  LoginSchoolInfoFragment.BundleIntents.newInstance()
            }
            PresenterSerializable.loginPresenter = presenter
            return LoginSchoolFragment.BundleIntents.newInstance(PresenterSerializable)
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    override fun showLoginOptionsView(){
        findViewById<ViewPager2>(R.id.loginProcessViewPager).currentItem = 1
    }

    override fun showShoolInfoView(){
        findViewById<ViewPager2>(R.id.loginProcessViewPager).currentItem = 2
    }

    override fun showLoginWithCustomTab(browser: String, oAuthString: String?) {
        // Building from the session ties the tab to customTabsCallback. setPackage forces the
        // chosen browser, and NO_HISTORY drops the tab from the back stack once the user leaves
        // it.
        val intentBuilder = CustomTabsIntent.Builder(mCustomTabsSession)
        val customTabsIntent: CustomTabsIntent = intentBuilder.setShowTitle(true)
            .setInstantAppsEnabled(true)
            .build()
        customTabsIntent.intent.setPackage(browser)
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.launchUrl(this, Uri.parse(oAuthString))
    }

    override fun showLogOut(browser: String, url: String) {
        // The flag is set before launch so that this page's finish event is recognised as a
        // sign-out.
        mIsLogout = true
        val intentBuilder = CustomTabsIntent.Builder(mCustomTabsSession)
        // Zero resource ids mean the tab opens and closes without the usual transition.
        val customTabsIntent: CustomTabsIntent = intentBuilder
            .setStartAnimations(this, 0, 0)
            .setExitAnimations(this, 0, 0)
            .build()
        customTabsIntent.intent.setPackage(browser)
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    override fun showBiometricAuthRequestDialog() {

        // The spinner is hidden so the biometric prompt is visible. On success it is shown again
        // before the presenter continues.
        showLoading(false)

        val executor = ContextCompat.getMainExecutor(this)

        BiometricAuthenticationHelper.evaluateBiometricSecurity(executor, this,
            object : BiometricAuthenticationHelper.BiometricAuthCallback {
                override fun onAuthenticationSucceeded() {
                    showLoading(true)
                    presenter.onBiometricAuthRequestSucceed()
                }
                override fun onAuthenticationFailed() {
                    // No mostramos nada
                }
            })
    }

    override fun showLoading(show: Boolean) {
        try{
            // The waiting animation is loaded on every call, including when hiding.
            Glide.with(this)
                .load(R.drawable.waitlogin)
                .into(findViewById<ImageView>(R.id.imagenprueba))
            if (show){
                // The keyboard is hidden only when showing, and only if some view holds focus,
                // using that view's window token.
                if (currentFocus != null) {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
                findViewById<View>(R.id.progressLayout)!!.visibility = View.VISIBLE
            }else{
                findViewById<View>(R.id.progressLayout)!!.visibility = View.GONE
            }
        }catch (e: Exception){
            findViewById<View>(R.id.progressLayout)!!.visibility = View.GONE
        }
    }

    override fun showError(msgId: Int) {

        // Any exception from the dialog is dropped, so the user may see only the spinner
        // disappear.
        showLoading(false)
        try{
            AlertDialogHelper.errroAutoLoginMessage(this, msgId, this)
        }catch (e: Exception){}
    }

    override fun showGenericServiceError(messageType: MessageType, msgId: Int?) {
        try{
            showLoading(false)
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(
                if (messageType === MessageType.LOGIN_INCORRECT_ROLE) {
                    getString(R.string.error_login_acceso_incorrecto)
                } else {
                    ""
                }
            )
            alertDialogBuilder.setMessage(messageType.getMessage(this, msgId))
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.setPositiveButton(getString(R.string.aceptar)) { dialogInterface, i ->
                dialogInterface.dismiss()
                // The presenter hears of the error only through the accept button. The dialog is
                // cancelable, so dismissing it with Back skips onServiceErrorShowed.
                presenter.onServiceErrorShowed(this, messageType)
            }
            // Only create and show are posted to the UI thread; the builder above is built on the
            // calling thread.
            runOnUiThread {
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        }catch (e: Exception){}
    }

    fun onShowLoginSchoolView(){
        findViewById<ViewPager2>(R.id.loginProcessViewPager).currentItem = 0
    }

    // On success the account's ID token goes to the presenter. A failure while reading it, or an
    // MSAL error, signs the user out of Microsoft and shows the service error.
    fun getAuthSilentCallback(): SilentAuthenticationCallback {
        return object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                presenter?.onShowLoading(true)
                try {
                    val idToken = authenticationResult.account.idToken
                    // A null ID token is passed on as an empty string.
                    presenter?.onLoginMicrosoft(idToken ?: "")
                } catch (e: Exception) {
                    presenter?.onShowLoading(false)
                    MicrosoftSignInHelper.logout(this@LoginSMEActivity)
                    presenter?.onShowError(R.string.error_login_servicio)
                }
            }
            override fun onError(exception: MsalException) {
                MicrosoftSignInHelper.logout(this@LoginSMEActivity)
                presenter?.onShowError(R.string.error_login_servicio)
            }
        }
    }
}
