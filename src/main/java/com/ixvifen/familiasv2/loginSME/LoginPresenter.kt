/*
 * Coordinates the school login flow between the view, the interactor and the router. User actions
 * are forwarded to the interactor, and the interactor answers through the InteractorOutput
 * callbacks in this class, which update the view or hand navigation to the router. The interactor
 * holds this presenter only through a WeakReference set in init. view is nullable, so every view
 * call is silently dropped while no view is attached. datosPublicos is kept here after a
 * successful school lookup, and LoginOptionsFragment reads it to choose which sign-in buttons to
 * show.
 */
package com.ixvifen.familiasv2.loginSME

import android.content.Context
import com.ixvifen.familiasv2.loginSME.base.BasePresenter
import com.ixvifen.familiasv2.loginSME.model.sme.DatosPublicos
import com.ixvifen.familiasv2.loginSME.model.sme.DialogModel
import com.ixvifen.familiasv2.loginSME.model.sme.MessageType
import java.lang.ref.WeakReference

class LoginPresenter(
    override var interactor: LoginContract.InteractorInput,
    override var router: LoginContract.Wireframe) : BasePresenter<LoginContract.View>(), LoginContract.InteractorOutput, LoginContract.Presentation {
    override var datosPublicos: DatosPublicos? = null
    /**
     * Read once during construction; getUserAgent returns this cached value and does not query the
     * interactor again.
     */
    private val userAgent: String? = interactor.getUserAgent()
    override fun getUserAgent(): String? = userAgent

    init {
        // A weak reference lets the interactor call back without keeping this presenter alive on
        // its own.
        interactor.output = WeakReference(this)
    }

    override fun onLogin() {
        // The first session is created before the interactor's login runs.
        interactor.createFirstSession()
        interactor.onLogin()
    }

    override fun sendSchoolUser(txtSchoolInput: String) {
        interactor.sendSchoolUser(txtSchoolInput)
    }

    /**
     * With a browser available, an initialized session opens the logout URL and otherwise the
     * OAuth URL; with no browser, LOGIN_ERROR_CHROME_NOT_ACTIVE is shown.
     */
    override fun loadCustomTab() {
        interactor.browserForCustomTabs?.run {
            if(interactor.isInitSesion) {
                view?.showLogOut(this, interactor.logoutUrl)
            } else {
                view?.showLoginWithCustomTab(this, interactor.getOAuthString())
            }
        }?: run {
            view?.showGenericServiceError(MessageType.LOGIN_ERROR_CHROME_NOT_ACTIVE)
        }
    }

    override fun getBrowserForCustomTabs(): String? {
        return interactor.browserForCustomTabs
    }

    override fun onRetrieveCodeDidSuccess(code: String): Boolean  {
        return interactor.onRetrieveCodeDidSuccess(code)
    }

    override fun onBiometricAuthRequestSucceed() {
        interactor.onBiometricAuthRequestSucceed()
    }

    override fun didLoadSchoolUserDataSuccess(datosPublicos: DatosPublicos) {
        view?.showLoading(false)
        this.datosPublicos = datosPublicos
        // Example: a school with tieneLoginGoogle true and tieneLoginOffice false gets the options
        // screen; with both false, the custom-tab login opens directly.
        if(datosPublicos.tieneLoginOffice || datosPublicos.tieneLoginGoogle) {
            view?.showLoginOptionsView()
        } else {
            loadCustomTab()
        }
    }

    override fun openSchoolInfo() {
        view?.showShoolInfoView()
    }


    override fun didLoadSchoolUserDataFail(messageType: MessageType, msgIdWhenContextError: Int?) {
        view?.showLoading(false)
        view?.showGenericServiceError(messageType, msgIdWhenContextError)
    }

    /**
     * Delegates with a null message id, so both overloads end in the same view call.
     */
    override fun didLoadSchoolUserDataFail(messageType: MessageType) {
        didLoadSchoolUserDataFail(messageType, null)
    }

    override fun onLogoutCustomCompleted() {
        router.restartActivity()
    }

    override fun didLoadUserDataFail(messageType: MessageType) {
        view?.showLoading(false)
        view?.showGenericServiceError(messageType)
    }

    override fun showBiometricAuthRequestDialog() {
        view?.showLoading(false)
        view?.showBiometricAuthRequestDialog()
    }

    override fun onLegalTextsCacelled() {
        view?.showGenericServiceError(MessageType.LEGAL_TEXTS_CANCELLERD)
    }
    /**
     * Unlike loadCustomTab, this always takes the logout URL, whatever isInitSesion holds.
     */
    override fun onUserCloseSession() {
        interactor.browserForCustomTabs?.run {
            view?.showLogOut(this, interactor.logoutUrl)
        }?: run {
            view?.showGenericServiceError(MessageType.LOGIN_ERROR_CHROME_NOT_ACTIVE)
        }
    }
    override fun onInvalidProfile() {
        view?.showLoading(false)
        view?.showGenericServiceError(MessageType.LOGIN_INCORRECT_ROLE)
    }

    override fun onShowNextModule() {
        router.onShowNextModule()
    }
    override fun onShowLoading(show: Boolean) {
        view?.showLoading(show)
    }

    override fun showMessage(dialogModel: DialogModel) {
        router.showAlert(dialogModel)
    }

    override fun onShowError(msgId: Int) {
        view?.showError(msgId)
    }

    override fun onNavigationCustomFinished() {
        // When isInitSesion is true, the flag is toggled before loadCustomTab runs, so
        // loadCustomTab chooses the logout or OAuth URL from the toggled value; when it is false,
        // the activity is restarted.
        if(interactor.isInitSesion) {
            interactor.toggleInitSesion()
            loadCustomTab()
        } else {
            onLogoutCustomCompleted()
        }
    }

    override fun onServiceErrorShowed(context: Context, messageType: MessageType) {
        // Every other error type leads to a custom-tab logout. The two excluded types include the
        // one the missing-browser branch below shows.
        if (messageType != MessageType.LOGIN_ERROR_CHROME_NOT_ACTIVE &&
                messageType != MessageType.LOGIN_SCHOOL_ERROR ){
            interactor.browserForCustomTabs?.run {
                view?.showLogOut(this, interactor.logoutUrl)
            }?: run {
                view?.showGenericServiceError(MessageType.LOGIN_ERROR_CHROME_NOT_ACTIVE)
            }
        }
    }

    override fun onLoginGoogle(token : String) {
        interactor.loginGoogle(token)
    }

    /**
     * The annotation only declares the exception for Java callers; the body just forwards the
     * token.
     */
    @Throws(InterruptedException::class)
    override fun onLoginMicrosoft(token: String) {
        interactor.loginMicrosoft(token)
    }
}
