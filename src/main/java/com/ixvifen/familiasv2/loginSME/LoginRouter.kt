/*
 * Routes the login module: it builds the interactor and presenter bound to the hosting activity,
 * and once login succeeds it chooses the next screen from a stored onboarding flag. Finishing
 * casts the context to LoginSMEActivity, so the router must be built with that activity.
 */
package com.ixvifen.familiasv2.loginSME

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.ixvifen.familiasv2.MainActivity_
import com.ixvifen.familiasv2.loginSME.base.BaseRouter
import com.ixvifen.familiasv2.loginSME.model.sme.DialogModel
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper

class LoginRouter(private val context: AppCompatActivity) : BaseRouter(), LoginContract.Wireframe {

    override fun onShowNextModule() {

        // The main screen opens only when the stored "OnBoardingHasBeenShown" flag is true.
        if (SharedPreferenceHelper.getSharedPreferenceBoolean(context,"OnBoardingHasBeenShown")) {
            showMainView()
        } else {
            showOnboarding()
        }
    }

    private fun showOnboarding(){
    }

    private fun showMainView() {
        val intent = Intent(context, MainActivity_::class.java)

        context.startActivity(intent)
        (context as LoginSMEActivity).finish()
    }

    override fun restartActivity() {
        val intent = Intent(context, LoginSMEActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops every activity in the task before the fresh login screen
        // starts, so no earlier screen stays reachable with Back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        context.startActivity(intent)
    }

    override fun showAlert(dialogModel: DialogModel) {
        super.showAlert(dialogModel, context)
    }

    override fun assembleModule():LoginPresenter {

        val interactor = LoginInteractor(context)
        val presenter = LoginPresenter(interactor, this)
        // The as? cast passes null when the context is not a LoginSMEActivity, instead of
        // throwing.
        presenter.setView (context as? LoginSMEActivity)

        return presenter
    }
}
