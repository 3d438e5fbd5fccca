/*
 * Declares the contracts that wire a login module together: a router that builds the module and
 * navigates, a view that renders loading, errors and browser tabs, a presenter, and an interactor
 * with its output callbacks. The presenter holds the router and interactor, and the interactor
 * answers through the output interface held by weak reference.
 */
package com.ixvifen.familiasv2.loginSME

import android.content.Context

import com.ixvifen.familiasv2.loginSME.model.sme.DatosPublicos
import com.ixvifen.familiasv2.loginSME.model.sme.DialogModel
import com.ixvifen.familiasv2.loginSME.model.sme.MessageType

import java.lang.ref.WeakReference

interface LoginContract {

    interface Wireframe {
        /**
         * Returns the concrete LoginPresenter, not the Presentation interface, so callers get the
         * full implementation type.
         */
        fun assembleModule(): LoginPresenter
        fun showAlert(dialogModel: DialogModel)
        fun restartActivity()
        fun onShowNextModule()
    }
    interface View {
        fun showLoading(show: Boolean)
        fun showError(msgId: Int)
        fun showLoginOptionsView()
        fun showShoolInfoView()
        fun showLoginWithCustomTab(browser: String, oAuthString: String?)
        fun showLogOut(browser: String, url: String)
        fun showBiometricAuthRequestDialog()
        /**
         * msgId defaults to null, so callers may pass only a message type.
         */
        fun showGenericServiceError(messageType: MessageType, msgId: Int? = null)

    }

    interface Presentation {
        var router: Wireframe
        var interactor: InteractorInput
        var datosPublicos: DatosPublicos?
        fun sendSchoolUser(txtSchoolInput: String)
        fun onLoginGoogle(token: String)
        @Throws(InterruptedException::class)
        fun onLoginMicrosoft(token: String)
        fun onShowLoading(show: Boolean)
        fun onShowError(msgId: Int)
        fun onUserCloseSession()
        fun onLogoutCustomCompleted()
        fun openSchoolInfo()
        fun onLegalTextsCacelled()
        fun loadCustomTab()
        fun onNavigationCustomFinished()
        fun onLogin()
        fun onRetrieveCodeDidSuccess(code: String): Boolean
        fun onServiceErrorShowed(context: Context, messageType: MessageType)
        fun getUserAgent(): String?
        fun onBiometricAuthRequestSucceed()
        fun getBrowserForCustomTabs(): String?
    }

    interface InteractorInput {
        fun sendSchoolUser(txtSchoolInput: String)
        fun loginGoogle(token: String)
        @Throws(InterruptedException::class)
        fun loginMicrosoft(token: String)
        /**
         * A WeakReference does not keep the output alive, so once it is collected get() returns
         * null and callbacks through it cannot reach it.
         */
        var output: WeakReference<InteractorOutput>?
        val isInitSesion: Boolean
        fun toggleInitSesion()
        fun onLogin()
        fun onRetrieveCodeDidSuccess(code: String): Boolean
        fun createFirstSession()
        fun onBiometricAuthRequestSucceed()
        fun getOAuthString(): String?
        val logoutUrl: String
        val browserForCustomTabs: String?
        fun getUserAgent(): String?
    }

    interface InteractorOutput {
        fun didLoadSchoolUserDataSuccess(datosPublicos: DatosPublicos)
        fun didLoadSchoolUserDataFail(messageType: MessageType)
        fun onShowLoading(show: Boolean)
        fun showMessage(dialogModel: DialogModel)
        fun onShowNextModule()
        /**
         * With one argument, Kotlin resolves didLoadSchoolUserDataFail to the single-parameter
         * overload above, because it prefers the candidate that uses no default values; this
         * version is reached only when msgIdWhenContextError is passed.
         */
        fun didLoadSchoolUserDataFail(messageType: MessageType, msgIdWhenContextError: Int? = null)
        fun onInvalidProfile()
        fun didLoadUserDataFail(messageType: MessageType)
        fun showBiometricAuthRequestDialog()
    }
}
