/*
 * Shows the school-code entry screen of the login flow and passes user actions to a presenter that
 * the hosting activity supplies through the fragment arguments. newInstance wraps the presenter in
 * a serializable holder and stores it under the Presenter key. onCreateView reads the presenter
 * back, wires the send and school-info buttons to it, hides the keyboard and calls the push
 * notification permission helper. The presenter must be set before either button is tapped, since
 * both listeners call it directly.
 */
package com.ixvifen.familiasv2.loginSME

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ixvifen.familiasv2.R
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager
import com.ixvifen.familiasv2.analytics.contracts.Event
import com.ixvifen.familiasv2.utils.PermissionHelper

class LoginSchoolFragment : Fragment() {

    /**
     * Clases o elementos para delegacion de tareas
     */
    private lateinit var mPresenter: LoginContract.Presentation

    /**
     * Elementos de la vista
     */
    private lateinit var schoolInput: EditText;

    class BundleIntents {
        companion object {
            const val Presenter: String = "Presenter"

            /**
             * The system keeps fragment arguments when it recreates the fragment, so the presenter
             * travels in the bundle rather than through a constructor, and onCreateView reads it
             * back under the same key.
             */
            fun newInstance(presenter: LoginSMEActivity.PresenterSerializable): LoginSchoolFragment{
                val fragment = LoginSchoolFragment()
                val args = Bundle()
                args.putSerializable(Presenter, presenter)
                fragment.arguments = args

                return fragment
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view =  inflater.inflate(R.layout.fragment_login_school, container, false)

        val sendButton = view.findViewById<Button>(R.id.btnSendSchool)
        sendButton.setOnClickListener {
            sendSchool()
        }

        /**
         * Delegamos las tareas a nuestra presentación.
         */
        try {
            // A missing bundle or entry yields null, and casting that to the non-null type throws
            // NullPointerException, as does the !! on a null loginPresenter; the catch logs
            // INICIAR and finishes the activity.
            val pastPresenter = arguments?.getSerializable(BundleIntents.Presenter) as LoginSMEActivity.PresenterSerializable
            mPresenter =  pastPresenter.loginPresenter!!
        }catch (_: NullPointerException){
            AnalyticsManager.getInstance().trackEvent(Event.INICIAR)
            activity?.finish()
        }

        /**
         * Ocultamos el teclado. Si hay un error recogemos la excepcion + evitamos que la app
         * crashee y continuamos con el flujo normal.
         */
        schoolInput = view.findViewById(R.id.txt_school_input)
        try {
            // If activity is null the cast throws, and the empty catch ignores it, so the keyboard
            // stays as it is.
            val imm: InputMethodManager = activity?.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }catch (_: Exception){

        }
        view.findViewById<TextView>(R.id.btnViewSchoolInfo).setOnClickListener {
            mPresenter.openSchoolInfo()
        }

        //Request push notifications
        PermissionHelper.requestPushNotificationPermision(activity, context)


        return view
    }

    /**
     * Envia al presentador el codigo introducido por el usuario.
     */
    private fun sendSchool(){
        // Sends the raw text, which may be empty or untrimmed; any validation happens in the
        // presenter.
        mPresenter.sendSchoolUser(schoolInput.text.toString())
    }
}
