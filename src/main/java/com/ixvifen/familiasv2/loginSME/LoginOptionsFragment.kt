/*
 * Shows the sign-in choices for a school once its public data is known, and starts a school
 * custom-tab, Google or Microsoft login from them. The presenter comes in through the fragment
 * arguments. The buttons call into it, and so do the Google activity-result callback and the
 * Microsoft callback. setUpView reads the presenter's datosPublicos to decide which buttons are
 * shown. The click listeners are attached in onViewCreated only when onCreateView managed to read
 * the presenter.
 */
package com.ixvifen.familiasv2.loginSME

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ixvifen.familiasv2.R
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager
import com.ixvifen.familiasv2.analytics.contracts.Event
import com.ixvifen.familiasv2.databinding.FragmentLoginOptionsBinding
import com.ixvifen.familiasv2.utils.GoogleSignInHelper
import com.ixvifen.familiasv2.utils.MicrosoftSignInHelper
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

class LoginOptionsFragment: Fragment() {
    private lateinit var binding: FragmentLoginOptionsBinding
    private lateinit var mPresenter: LoginContract.Presentation

    class BundleIntents {
        companion object {
            const val Presenter = "Presenter"
            /**
             * Stores the serializable wrapper under the Presenter key; onCreateView reads it back
             * from the same key.
             */
            fun newInstance(presenter: LoginSMEActivity.PresenterSerializable): LoginOptionsFragment  {
                val fragment = LoginOptionsFragment()
                val args = Bundle()
                args.putSerializable(Presenter, presenter)
                fragment.arguments = args
                return fragment
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The Google helper is set up again on every view creation, before any button can use its
        // mGoogleSignInClient.
        GoogleSignInHelper.initSignInWithGoogle(context, activity)
        binding = FragmentLoginOptionsBinding.inflate(inflater, container, false)
        try {
            // If loginPresenter is null, the !! throws; the catch then tracks ACCEDER and finishes
            // the host activity, leaving mPresenter unset.
            mPresenter = (arguments?.getSerializable(BundleIntents.Presenter) as LoginSMEActivity.PresenterSerializable).loginPresenter!!
        } catch (e: NullPointerException) {
            AnalyticsManager.getInstance().trackEvent(Event.ACCEDER)
            activity?.finish()
        }
        return binding.root
    }

    fun updateData() {
        setUpView()
    }

    private fun setObservers() {
        binding.backButton.setOnClickListener {
            (activity as LoginSMEActivity).onShowLoginSchoolView()
        }

        binding.btnIxvifen.setOnClickListener {
            mPresenter.loadCustomTab()
        }

        binding.btnGoogle.setOnClickListener {
            // A click does nothing while the stored "user_is_login_google" flag is true; otherwise
            // any earlier Google session is cleared through the helper before its sign-in intent
            // is launched.
            if(!SharedPreferenceHelper.getSharedPreferenceBoolean(requireContext(), "user_is_login_google", false)) {
                GoogleSignInHelper.logout(this@LoginOptionsFragment.requireContext())
                val signInIntent: Intent = GoogleSignInHelper.mGoogleSignInClient.signInIntent
                getContent.launch(signInIntent)
            }
        }

        binding.btnMicrosoft.setOnClickListener {
            try {
                // If getCurrentAcount returns null, the safe call skips signIn and the click has
                // no effect; only the "user.read" scope is requested.
                MicrosoftSignInHelper.getCurrentAcount()?.signIn(requireActivity(), null, arrayOf("user.read"), getAuthInteractiveCallback());
            } catch (e: Exception) {
                // Exceptions thrown while starting sign-in are recorded in Crashlytics instead of
                // reaching the user.
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the catch path in onCreateView ran, mPresenter is still uninitialized, and reading
        // it in setUpView would throw UninitializedPropertyAccessException.
        if (!::mPresenter.isInitialized) return
        setUpView()
        setObservers()
    }

    private fun setUpView() {
        // updateData reruns this after datosPublicos changes.
        binding.btnGoogle.visibility = if (mPresenter.datosPublicos?.tieneLoginGoogle == true) View.VISIBLE else View.GONE
        binding.btnMicrosoft.visibility = if (mPresenter.datosPublicos?.tieneLoginOffice == true) View.VISIBLE else View.GONE
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    val getContent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                // On RESULT_OK with data, the helper handles the account task first, so getToken
                // on the next lines reads the token from that result.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                GoogleSignInHelper.handleSignInResult(task)
                mPresenter.onShowLoading(true)
                mPresenter.onLoginGoogle(GoogleSignInHelper.getToken())
            } else {
                print("El usuario ha cacenlado la selección de la cuenta google")
            }
        } else {
            // Any result other than RESULT_OK clears the Google session.
            GoogleSignInHelper.logout(context)
        }

    }
    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                mPresenter.onShowLoading(true)
                try {
                    val token = authenticationResult.account.idToken
                    // A null idToken is passed on as an empty string, so onLoginMicrosoft always
                    // gets a non-null value.
                    mPresenter.onLoginMicrosoft(token ?: "")
                } catch (e: Exception) {
                    // Loading was switched on above, so the failure path must switch it off again
                    // before signing out and showing the error.
                    mPresenter.onShowLoading(false)
                    MicrosoftSignInHelper.logout(context!!)
                    mPresenter.onShowError(R.string.error_login_servicio)
                }
            }

            override fun onError(exception: MsalException) {
                MicrosoftSignInHelper.logout(context!!)
                mPresenter.onShowError(R.string.error_login_servicio)
            }

            override fun onCancel() {
                // Cancelling only logs; the loading state is untouched because onShowLoading is
                // only called in onSuccess.
                Log.wtf("Error", "Se ha cancelado el login")
            }
        }
    }
}
