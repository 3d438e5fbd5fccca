/*
 * Runs the login screen's business steps: it picks a school and builds its OAuth address, finishes
 * logins by code, Microsoft or Google token, or token refresh, and chooses a browser for Custom
 * Tabs. Data goes in through the InteractorInput methods. It is kept in SharedPreferences or sent
 * to UserRepositoryImpl, and results go back through the weakly held output. sendSchoolUser must
 * succeed before getOAuthString has a stored value. Each successful login path ends in
 * finishLoginWorkflow, which hands off to LoginHelper.loginAndLoad.
 */
package com.ixvifen.familiasv2.loginSME

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import com.ixvifen.familiasv2.api.`object`.Contexto
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper
import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse
import com.ixvifen.familiasv2.loginSME.model.sme.DatosPublicos
import com.ixvifen.familiasv2.loginSME.model.sme.MessageType
import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey
import com.ixvifen.familiasv2.loginSME.repository.ApiCallback
import com.ixvifen.familiasv2.loginSME.repository.UserRepository
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryCallback
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl
import com.ixvifen.familiasv2.utils.LoginHelper
import com.ixvifen.familiasv2.utils.SPHelperUrl
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper
import com.zeugmasolutions.localehelper.LocaleHelper

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LoginInteractor(private val context: Context) : LoginContract.InteractorInput {

    /**
     * Held weakly, and every callback reaches it through output?.get()?, so if the receiver has
     * been collected or was never set, results and errors are silently dropped.
     */
    override var output: WeakReference<LoginContract.InteractorOutput>? = null

    private val userRepository: UserRepository = UserRepositoryImpl(context)
    private val loginHelper = LoginHelper()

    private val CHROME_PACKAGE = "com.android.chrome"
    private val SAMSUNG_INTERNET_PACKAGE = "com.sec.android.app.sbrowser"
    /**
     * Fixed text returned unchanged by getUserAgent: an APP-VALIDATION-SM token put in front of a
     * standard mobile browser signature.
     */
    private val userAgent =
        "APP-VALIDATION-SM Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19"

    override fun getUserAgent(): String = userAgent

    /**
     * Google users get no action here, and users the repository says must log in only get a
     * console print. Otherwise the biometric preference decides: either the view is asked for
     * biometric auth, which later comes back through onBiometricAuthRequestSucceed, or loading is
     * shown and the token is refreshed at once.
     */
    override fun onLogin() {
        if (!userRepository.isGoogleUser()) {
            if (userRepository.needLogInUser()) {
                System.out.print("Need login")
            } else {
                if (SharedPreferenceHelper.getSharedPreferenceBoolean(
                        context,
                        "userEnableBiometricAuth"
                    )
                ) {
                    output?.get()?.showBiometricAuthRequestDialog()
                } else {
                    output?.get()?.onShowLoading(true)
                    refreshToken()
                }
            }
        }
    }

    /**
     * Flow: show loading, resolve the school code to its routing, save the school and the built
     * OAuth URL, then fetch public data for the view; a routing failure is turned into a message
     * by getErrorMessage.
     */
    override fun sendSchoolUser(txtSchoolInput: String) {
        output?.get()?.onShowLoading(true)
        userRepository.getFnRouting(txtSchoolInput,
            object : UserRepositoryCallback {
                override fun onGeRoutingDidSuccess(fnRouting: RoutingResponse?) {
                    SPHelperUrl.getInstance(context).setColegio(txtSchoolInput)
                    val oauthString = getOauthURL(fnRouting)
                    // Kept here so that getOAuthString can return it later, after this callback
                    // has finished.
                    SharedPreferenceHelper.setSharedPreferenceString(
                        context,
                        "OAuthString",
                        oauthString
                    )
                    loadDatosPublicos()
                }

                override fun onGetRoutingDidFail(errorCode: String) {
                    output?.get()?.didLoadSchoolUserDataFail(getErrorMessage(errorCode))
                }
            })
    }

    override fun getOAuthString(): String {
        // Gives an empty string when nothing is stored, for example before any routing lookup has
        // succeeded.
        return SharedPreferenceHelper.getSharedPreferenceString(context, "OAuthString") ?: ""
    }

    /**
     * Priority: Chrome if it offers a Custom Tabs service, then the default web handler if it is
     * Chrome or Samsung Internet and supports Custom Tabs, then the first such package in query
     * order; null if none qualify. Example: Samsung Internet is the default and Chrome lacks the
     * service, so Samsung Internet is returned.
     */
    override val browserForCustomTabs: String? get() {
        val packageManager: PackageManager = context.packageManager
        // This address is used only to ask which apps handle web links; nothing is opened.
        val activityIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.example.com")
        )
        val defaultViewHandlerInfo: ResolveInfo? =
            packageManager.resolveActivity(activityIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }

        val resolvedActivityList: List<ResolveInfo> =
            packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
        // Despite its name, this list holds every web-link handler; Custom Tabs support is checked
        // later, package by package.
        val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
        var chromePackage: String? = null
        for (info in resolvedActivityList) {
            val packageName = info.activityInfo.packageName
            packagesSupportingCustomTabs.add(packageName)
            if (packageName == CHROME_PACKAGE) {
                chromePackage = packageName
            }
        }

        if (chromePackage != null && isCustomTabsSupported(context, chromePackage)) {
            return chromePackage
        }

        if (defaultViewHandlerPackageName != null && isValidBrowser(defaultViewHandlerPackageName) &&
            isCustomTabsSupported(context, defaultViewHandlerPackageName)
        ) {
            return defaultViewHandlerPackageName
        }

        // isValidBrowser admits only two packages and Chrome was already tried, so this pass can
        // in practice return only Samsung Internet, for example when it is installed but not the
        // default.
        for (packageName in packagesSupportingCustomTabs) {
            if (isCustomTabsSupported(context, packageName) && isValidBrowser(packageName)) {
                return packageName
            }
        }

        return null
    }

    /**
     * A package counts as supporting Custom Tabs when the PackageManager resolves a service for
     * the Custom Tabs action inside that package.
     */
    private fun isCustomTabsSupported(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        serviceIntent.setPackage(packageName)
        return packageManager.resolveService(serviceIntent, 0) != null
    }

    private fun isValidBrowser(browserPackage: String): Boolean {
        return browserPackage == CHROME_PACKAGE || browserPackage == SAMSUNG_INTERNET_PACKAGE
    }

    /**
     * Reads false when the key was never written.
     */
    override val isInitSesion: Boolean get() =
        SharedPreferenceHelper.getSharedPreferenceBoolean(context, "initSesion", false)

    /**
     * Writes false whatever the current value is, so this only ever turns the flag off.
     */
    override fun toggleInitSesion() {
        SharedPreferenceHelper.setSharedPreferenceBoolean(context, "initSesion", false)
    }

    /**
     * Writes true only when the key is absent, so later calls keep whatever value is already
     * there, including a false set by toggleInitSesion, if both use the same file.
     */
    override fun createFirstSession() {
        val sharedPreferences = context.getSharedPreferences("PREF", 0)
        val editor = sharedPreferences.edit()

        if (!sharedPreferences.contains("initSesion")) {
            editor.putBoolean("initSesion", true)
            editor.apply()
        }
    }

    /**
     * Returns true at once, before the token exchange ends; the real outcome arrives later through
     * the callbacks.
     */
    override fun onRetrieveCodeDidSuccess(code: String): Boolean {
        userRepository.getTokenWithCode(code,
            object : UserRepositoryCallback {

                override fun onGetTokenSuccess() {
                    finishLoginWorkflow()
                }

                override fun onGetUserDidFail(errorKey: ApiErrorKey) {
                    // A timeout gets its own message; every other error key is reported as an
                    // invalid user.
                    output?.get()?.didLoadUserDataFail(
                        if (ApiErrorKey.TIMEOUT == errorKey)
                            MessageType.LOGIN_ERROR_TIMEOUT else MessageType.LOGIN_ERROR_USER_NOT_VALID
                    )

                    // After the message, the view is also told that the profile is invalid.
                    handelInvalidProfileError()
                }
            })
        return true
    }

    /**
     * The token is saved encrypted and the Microsoft flag is set before finishing; runBlocking
     * blocks the calling thread until finishLoginWorkflow returns on the Default dispatcher.
     */
    @Throws(InterruptedException::class)
    override fun loginMicrosoft(token: String) {
        EncryptHelper.saveEncryptedPreference(token, "user_microsoft_token", this.context)

        SharedPreferenceHelper.setSharedPreferenceBoolean(
            this.context,
            "user_is_login_microsoft",
            true
        )

        runBlocking {
            launch(Dispatchers.Default) {
                finishLoginWorkflow()
            }
        }
    }

    override val logoutUrl: String get() = this.userRepository.getLogOutUrl(this.context)

    /**
     * Same steps as loginMicrosoft, with the Google token key and flag, and the same blocking
     * wait.
     */
    override fun loginGoogle(token: String) {
        EncryptHelper.saveEncryptedPreference(token, "user_google_token", this.context)

        SharedPreferenceHelper.setSharedPreferenceBoolean(
            this.context,
            "user_is_login_google",
            true
        )

        runBlocking {
            launch(Dispatchers.Default) {
                finishLoginWorkflow()
            }
        }
    }

    /**
     * The Boolean result is ignored, so any success finishes the login; any failure, whatever its
     * code, shows the generic connection message.
     */
    private fun refreshToken() {
        userRepository.refreshToken(object : ApiCallback<Boolean> {
            override fun onSucceed(result: Boolean) {
                finishLoginWorkflow()
            }

            override fun onFailed(code: Int, errorKey: ApiErrorKey) {
                output?.get()?.didLoadUserDataFail(MessageType.WITHOUT_CONEXION_GENERIC)
            }
        })
    }

    override fun onBiometricAuthRequestSucceed() {
        refreshToken()
    }

    /**
     * The common last step for code, Microsoft, Google and refresh logins; it passes the weak
     * output reference on unchanged.
     */
    private fun finishLoginWorkflow() =
        loginHelper.loginAndLoad(context, output)

    private fun checkContexto() {
    }

    private fun handelInvalidProfileError() =
        output?.get()?.onInvalidProfile()

    /**
     * A null result is ignored, so the view gets no success or failure message in that case.
     */
    private fun loadDatosPublicos() =
        userRepository.fetchDatosPublicos(object : ApiCallback<DatosPublicos?> {
            override fun onSucceed(result: DatosPublicos?) {
                result?.let {
                    output?.get()?.didLoadSchoolUserDataSuccess(it)
                }
            }
        })

    private fun loadDatosPublicosAndCheckContexto() =
        userRepository.fetchDatosPublicos(object : ApiCallback<DatosPublicos?> {
            override fun onSucceed(result: DatosPublicos?) {
                checkContexto()
            }
        })

    private fun getOauthURL(fnRouting: RoutingResponse?): String {
        val dominioSSO = fnRouting?.urlSso.toString()

        val OAuthURL = "https://$dominioSSO/OAuth2/authorize"
        val oauthString = Uri.parse(OAuthURL).buildUpon()
            .appendQueryParameter("client_id", userRepository.getClientId())
            .appendQueryParameter("codigocentro", userRepository.getSchoolId())
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", userRepository.getRedirectUri())
            .appendQueryParameter("versionMovilidad", "1")
            .build()
            .toString()

        return oauthString
    }


    /**
     * A null or unmapped IdiomaId falls back to key 1. Example: IdiomaId 6 maps to "ca-ES", which
     * becomes Locale("ca", "ES").
     */
    private fun setupLanguage(contexto: Contexto, context: Context) {
        val languageISO: Map<Int?, String> = mapOf(
            1 to "es-ES", //SPANISH
            2 to "en", //ENGLISH
            3 to "ca-ES", //CATALAN
            4 to "eu-ES", //BASQUE
            5 to "gl-ES", //GALLEGO
            6 to "ca-ES", // VALENCIANO
            7 to "es-MX", // MEXI
            8 to "es-AR", // ARG
            9 to "es-CL", // CHILE
            10 to "es-CO", // COL
            11 to "fr-FR", // French
            12 to "pt-BR" //Portuguese
        )

        val language = languageISO[contexto.Usuario.IdiomaId] ?: languageISO[1]
        LocaleHelper.setLocale(context, getLocaleFromLanguageISO(language!!))
    }

    /**
     * Splits on the first separator type found. "es-MX" becomes Locale("es", "MX"), "pt_BR"
     * becomes Locale("pt", "BR"), and "en" becomes Locale("en") with no country.
     */
    private fun getLocaleFromLanguageISO(languageISO: String): Locale {
        return when {
            languageISO.contains("-") -> {
                val strings: List<String> = languageISO.split("-".toRegex(), limit = 0)
                Locale(strings[0], strings[1])
            }
            languageISO.contains("_") -> {
                val strings: List<String> = languageISO.split("_".toRegex(), limit = 0)
                Locale(strings[0], strings[1])
            }
            else -> Locale(languageISO)
        }
    }

    /**
     * Only "404" gets a school-specific message; "500" and any other code share the generic
     * connection message.
     */
    private fun getErrorMessage(errorCode: String) =
        when (errorCode) {
            "500" -> MessageType.WITHOUT_CONEXION_GENERIC
            "404" -> MessageType.LOGIN_SCHOOL_ERROR
            else -> MessageType.WITHOUT_CONEXION_GENERIC
        }
}
