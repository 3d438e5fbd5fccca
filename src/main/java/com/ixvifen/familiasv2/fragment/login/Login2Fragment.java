/*
 * Drives a school login screen. It wires the user and password fields, the show-password icon and
 * an optional Google button, then turns a button press into a token request, a context fetch, an
 * optional children fetch and a move to the next screen. afterViews must run only once the view
 * fields are bound, since it attaches listeners to them and fills in the school crest and name
 * from SPHelperLogin. checkFields writes the credentials into SPHelperLogin, and loginAndLoad
 * reads them back from there. The Google path runs signInGoogle, then onActivityResult, then
 * loginAndLoad(true), and shares the same success and error handling as the password path.
 */
package com.ixvifen.familiasv2.fragment.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.LoginActivity;
import com.ixvifen.familiasv2.MainActivity_;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.RememberPasswordActivity_;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.LoginErrors;
import com.ixvifen.familiasv2.api.object.Calendario;
import com.ixvifen.familiasv2.api.object.FamiliasToken;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.fragment.login.BiometricAuth.BiometricUtils;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.FirebaseAnalyticsHelper;
import com.ixvifen.familiasv2.utils.FragmentNavigationHelper;
import com.ixvifen.familiasv2.utils.GoogleSignInHelper;
import com.ixvifen.familiasv2.utils.KeyboardUtils;
import com.ixvifen.familiasv2.utils.LoginHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SPHelperLogin;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

import okhttp3.Headers;

import retrofit2.Response;

/**
 * One instance acts as the touch, click, focus and Google connection-failure listener for every
 * view it registers itself on.
 */
public class Login2Fragment extends Fragment implements View.OnTouchListener, View.OnClickListener, View.OnFocusChangeListener
        , GoogleApiClient.OnConnectionFailedListener {

    /**
     * enableNextButton keeps this disabled while either field is empty, and onNextClicked disables
     * it during a login attempt until showErrorDataMsg enables it again.
     */
    public Button mButton;

    public ImageView mEscudoColegio;

    public EditText mEtPass;

    public EditText mEtUser;

    public RelativeLayout mLogingGoogle;

    public TextView mNombreColegio;

    /**
     * A layout used as the busy indicator, shown and hidden only through showProgressDialog.
     */
    public LinearLayout mProgressBar;

    public ScrollView mScrollView;

    public ImageView mShowPassword;

    /**
     * Error label shown by showErrorDataMsg and hidden again whenever the user types in, clicks or
     * changes focus on either field.
     */
    public TextView mWrongDataTxt;

    /**
     * Assigned in afterViews and used in onActivityResult to store the Google token; other methods
     * fetch the instance again through getInstance.
     */
    private SPHelperLogin spHelperLogin;

    /**
     * Identifies the Google sign-in result; onActivityResult ignores results that carry any other
     * request code.
     */
    private int REQUEST_CODE = 101;

    /**
     * Sets up the screen after binding; every view field it touches is used without a null check,
     * so it must not run before the fields are bound.
     */
    public void afterViews() {
        ((LoginActivity) Objects.requireNonNull(getActivity())).setArrow(true);
        getActivity().findViewById(R.id.img_navigation).setVisibility(View.VISIBLE);
        ((LoginActivity) getActivity()).setEnableArrow(true);
        mShowPassword.setOnTouchListener(this);
        mEtPass.setOnClickListener(this);
        mEtUser.setOnClickListener(this);
        mEtPass.setOnFocusChangeListener(this);
        mEtUser.setOnFocusChangeListener(this);
        // Starts hidden; it only appears through showErrorDataMsg.
        mWrongDataTxt.setVisibility(View.GONE);

        // Both watchers re-run enableNextButton on every change, so typing in either field also
        // clears a shown error.
        mEtUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The general SPHelper store and the AuthorizationHelper instance are cleared here, while
        // the school data below is read from SPHelperLogin.
        SPHelper.getInstance(getContext()).clean();

        // Borramos el AuthorizationHelper
        AuthorizationHelper.clearInstance();

        // Cogemos el logo del Colegio
        spHelperLogin = SPHelperLogin.getInstance(getContext());
        String urlEscudo = SPHelperLogin.getInstance(getContext()).getUrlEscudo();
        // The crest loads only when there is both a URL and a context; if the load fails,
        // R.drawable.logo is shown instead.
        if (urlEscudo != null && getContext() != null) {
            FamiliasGlide
                    .with(getContext())
                    .load(urlEscudo)
                    .error(R.drawable.logo)
                    .into(mEscudoColegio);
        }

        // Cogemos el nombre del Colegio
        String nombreColegio =  SPHelperLogin.getInstance(getContext()).getNombreColegio();
        if (nombreColegio != null) {
            mNombreColegio.setText(nombreColegio);
        }

        // Logged as a screen view because the hit type is not "event"; see sendUniversalAnalytics.
        sendUniversalAnalytics("Login", "screenview", "", "");

        //Comprobar si se muestra el teclado virtual
        KeyboardUtils.addKeyboardToggleListener(getActivity(), isVisible -> {
            // When the soft keyboard opens, the scroll view moves down to the bottom of the
            // password field.
            if (isVisible) {
                setScrollUp();
            }
        });

        // Inicializamos el botón de Google Sign in si es necesario
        Boolean tieneLoginGoogle = SPHelperLogin.getInstance(getContext()).getTieneLoginGoogle();
        // The stored flag may be null; only an explicit true initialises the Google client used by
        // signInGoogle and shows the Google button.
        if (tieneLoginGoogle != null && tieneLoginGoogle) {
            GoogleSignInHelper.initSignInWithGoogle(getContext(), getActivity(), this);
            mLogingGoogle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the error and enables the button only when both fields are non-empty; for example,
     * user "ana" with an empty password leaves the button disabled. The null checks cover calls
     * made after the view fields are cleared.
     */
    private void enableNextButton() {
        if (mWrongDataTxt != null) {
            mWrongDataTxt.setVisibility(View.GONE);
        }
        if (mEtUser != null && mEtPass != null) {
            final String user = mEtUser.getText().toString();
            final String pass = mEtPass.getText().toString();
            mButton.setEnabled(!(user.isEmpty() || pass.isEmpty()));
        }
    }

    /**
     * Returns false if the view is gone. Otherwise it stores both raw values in SPHelperLogin,
     * even when they are empty, and reports whether both are non-empty. loginAndLoad reads the
     * credentials back from SPHelperLogin, so this must run first.
     */
    private boolean checkFields() {
        if (getView() == null) {
            return false;
        }
        final String user = mEtUser.getText().toString();
        final String pass = mEtPass.getText().toString();
        SPHelperLogin.getInstance(getContext())
                .setUsuario(user)
                .setPassword(pass);
        return !(user.isEmpty() || pass.isEmpty());
    }

    /**
     * Switches both fields between their normal and error backgrounds; the password field uses its
     * own no-top-border pair.
     */
    private void setFieldsState(boolean isFilled) {
        mEtUser.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext())
                , isFilled ? R.drawable.bg_border_editetxt : R.drawable.bg_border_editetxt_wrong));
        mEtPass.setBackground(ContextCompat.getDrawable(getContext(),
                isFilled ? R.drawable.bg_border_no_top_editetxt : R.drawable.bg_border_no_top_editetxt_wrong));
    }

    /**
     * Shows the busy indicator, closes the keyboard, then validates and stores the credentials
     * before either reporting empty fields or starting the login.
     */
    void onNextClicked() {
        showProgressDialog(true);

        KeyboardUtils.forceCloseKeyboard(Objects.requireNonNull(getView()));

        final boolean isFilled = checkFields();
        setFieldsState(isFilled);

        // The back arrow stays disabled for the whole attempt; the error paths enable it again
        // through showErrorDataMsg.
        Objects.requireNonNull(getActivity());
        ((LoginActivity) getActivity()).setEnableArrow(false);
        if (!isFilled) {
            showProgressDialog(false);
            showErrorDataMsg(R.string.error_login);
            ((LoginActivity) getActivity()).setArrow(true);
        } else {
            // Disabled so a second tap cannot start another login while this one runs.
            mButton.setEnabled(false);
            Bundle extras = getActivity().getIntent().getExtras();
            // With the add-child extra set to true, the activity just finishes after checkFields
            // has saved the credentials, and no login call is made here.
            if (extras != null && extras.getBoolean("com.ixvifen.familiasv2.EXTRA_ADD_CHILD")) {
                getActivity().finish();
            } else {
                loginAndLoad(false);
            }
        }

        // The analytics event is sent whether the fields were valid or not.
        FirebaseAnalyticsHelper.getInstance(getContext());
        FirebaseAnalyticsHelper.trackEvent("Sesion", "Iniciar", null);
    }

    /**
     * Runs the login sequence through calls that return their results directly: the token request,
     * the calendar download, the context fetch, the legal-version check, the children list for
     * role 4, and then the next screen or the privacy fragment. acceso_google chooses between the
     * stored Google token and the stored user, password and school. Every failure hides the busy
     * indicator, shows a message and returns early.
     */
    public void loginAndLoad(Boolean acceso_google) {
        LoginHelper loginHelper = new LoginHelper();
        SPHelperLogin spHelperLogin = SPHelperLogin.getInstance(getContext());
        SPHelper spHelper = SPHelper.getInstance(getContext());
        Response<FamiliasToken> familiasTokenResponse;

        //si acceso_google login con Google, si no login con usuario y contraseña
        if(acceso_google) {
            familiasTokenResponse = Calls.loginGoogle(getContext(), spHelperLogin.getColegio(), GoogleSignInHelper.getToken());
        } else {
            familiasTokenResponse = Calls.login(getContext(), spHelperLogin.getUsuario(), spHelperLogin.getPassword(), spHelperLogin.getColegio());
        }

        // A missing response, an unsuccessful status and an empty body all count as failure.
        if (familiasTokenResponse == null || !familiasTokenResponse.isSuccessful() || familiasTokenResponse.body() == null) {
            showProgressDialog(false);
            if(acceso_google) {
                showErrorDataMsg(R.string.error_login_google);
            } else {
                // With no response there are no headers, and -100 is passed as the code, so
                // LoginErrors still returns a message id.
                final Headers headers = familiasTokenResponse != null ? familiasTokenResponse.headers() : null;
                int msgId = LoginErrors.getLoginMessageFromHeaders(familiasTokenResponse != null ?
                        familiasTokenResponse.code() : -100, headers);
                // For the temporary-password message, a popup with the school URL appears in
                // addition to the inline message.
                if (msgId == R.string.error_login_claves_temporales) {
                    AlertDialogHelper.contrasenaTemporalPopup(getContext(), getActivity(),
                            R.string.error_login_claves_temporales, SPHelperLogin.getInstance(getContext()).getColegioUrl());
                }
                showErrorDataMsg(msgId);
            }
            return;
        }

        // Cargamos el calendario
        downloadCalendario();

        // Obtenemos el contexto y si es correcto seguimos mostrado la home
        if (!loginHelper.getContexto(getContext())) {
            showProgressDialog(false);
            showErrorDataMsg(R.string.error_contexto);
            return;
        } else {
            // Comprobación de que tiene todos los permisos requeridos para la versión actual de su legal
            boolean legal_correcto = loginHelper.isLegalVersionCorrect(getContext());

            // Si el rol es padre pedimos la lista de hijos en este momento
            int rol = spHelper.getRol();
            // Only role 4 fetches the children list, and a failure there ends the login before any
            // screen change.
            if (rol == 4) {
                // Obtener los hijos
                Response<Hijos> hijosResponse = Calls.getHijos(getContext());
                if (hijosResponse == null || !hijosResponse.isSuccessful() || hijosResponse.body() == null) {
                    showProgressDialog(false);
                    showErrorDataMsg(R.string.error_hijos);
                    return;
                }
                // Lo guardamos en spHelper
                SPHelper.getInstance(getContext()).setHijos(hijosResponse.body());

            }

            // Si aceptó el legal pasamos a pantalla Home
            if (getActivity() != null && legal_correcto) {
                showNextActivity();
            } else {
                // Si no la aceptó mostramos pantalla legal.
                if (getActivity() != null) {
                    showProgressDialog(false);
                    // añadimos el legal para aceptar
                    Fragment privacyFrag = new PrivacityPolicityFragment_();
                    final Bundle bundle = new Bundle();
                    // The privacy fragment receives KEY_IS_FIRST_TIME as false and is placed in
                    // fl_container.
                    bundle.putBoolean("com.ixvifen.familiasv2.KEY_IS_FIRST_TIME", false);
                    privacyFrag.setArguments(bundle);
                    FragmentNavigationHelper.setFragment(getActivity(), privacyFrag, R.id.fl_container, true);
                } else {
                    // Without an activity there is nothing to navigate with, so only the indicator
                    // is hidden.
                    showProgressDialog(false);
                }
            }
        }
        // Registro del login en la analítica
        sendUniversalAnalytics("Login", "event", "Sesion", "Iniciar");
    }

    /**
     * Saves the remember-user checkbox to SPHelperLogin. If the login-type screen was already
     * shown, it opens MainActivity_; otherwise it opens the biometric setup screen when the
     * hardware is supported and a fingerprint is available, and MainActivity_ when it is not.
     */
    private void showNextActivity() {
        if (getActivity() == null) return;

        // Obtenemos el estado del auto login
        boolean isAutoLoginEnabled = false;
        // With no view the checkbox cannot be read, so auto login is stored as false.
        if (getView() != null) {
            final CheckBox autoLoginCB = getView().findViewById(R.id.rememberUserCheckBox);
            isAutoLoginEnabled = autoLoginCB.isChecked();
        }

        // Guardamos el estado del auto login en las preferencias
        SPHelperLogin.getInstance(getContext()).enableAutoLogin(isAutoLoginEnabled);

        // Si ya se mostró la vista de inicio de sesión Touch/Pin no se muestra más
        if (SPHelperLogin.getInstance(getContext()).hasBeenShownLoginTypeView()) {
            startActivity(new Intent(getContext(), MainActivity_.class));
        } else {
            // Si se soporta y puede usar el login biométrico le mostramos la pantalla de confiuración de las opciones
            if (BiometricUtils.isHardwareSupported(getContext()) && BiometricUtils.isFingerprintAvailable(getContext())) {
                Intent enableBiometricIntent = new Intent(getActivity(), EnableBiometricAuthActivity.class);
                // The checkbox state is passed on under REMEMBER_USER.
                enableBiometricIntent.putExtra(EnableBiometricAuthActivity.REMEMBER_USER, isAutoLoginEnabled);
                startActivity(enableBiometricIntent);
            } else {
                // Si no soporta el login biométrico no se muestra la pantalla y se continua el flujo de la app
                startActivity(new Intent(getActivity(), MainActivity_.class));
            }
        }
    }

    /**
     * Checks for null because it can run after onDestroyView has cleared the view fields.
     */
    public void showProgressDialog(boolean enable) {
        if (mProgressBar != null)
            mProgressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables the back arrow and the next button again and shows the given string resource. If
     * mButton is null, it looks up btn_next in the view and ignores any exception, such as the one
     * thrown when there is no view.
     */
    public void showErrorDataMsg(int text_txt) {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).setEnableArrow(true);
        }
        if (mWrongDataTxt != null) {
            mWrongDataTxt.setText(text_txt);
            mWrongDataTxt.setVisibility(View.VISIBLE);
        }
        if (mButton != null) {
            mButton.setEnabled(true);
        } else {
            //Si no tenemos mButton buscamos el botón en la vista.
            try {
                Objects.requireNonNull(getView()).findViewById(R.id.btn_next).setEnabled(true);
            } catch (Exception e) {
                //en caso de que no encontramos el boton continuamos el flujo de errores.
            }
        }
    }

    /**
     * Fetches the calendar, completes it with DateHelper and stores it; a null from either step
     * leaves the stored calendar unchanged.
     */
    public void downloadCalendario() {
        SPHelper spHelper = SPHelper.getInstance(getContext());

        Calendario cal = Calls.getCalendario(getContext());

        if (cal != null) {
            // Calculamos valores del cal
            cal = DateHelper.ComponerCalendarioCompleto(cal, getContext());

            if (cal != null) {
                // Guardamos el calendario en SP
                spHelper.setCalendario(cal);
            }
        }
    }

    /**
     * Clears any Google session and then starts the sign-in intent with the client prepared in
     * afterViews; the result comes back in onActivityResult under REQUEST_CODE.
     */
    void signInGoogle() {

        //Borramos las credenciales de Google
        GoogleSignInHelper.logout();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleSignInHelper.mGoogleApiClient);
        startActivityForResult(signInIntent, REQUEST_CODE);
    }

    /**
     * Works as press-and-hold: ACTION_DOWN shows the password as plain text, ACTION_UP masks it
     * again, and the cursor goes back to the end after each switch. With an empty password the
     * event is consumed without any change, and every touch is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.performClick();
        if (this.mEtPass.getText().toString().isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mEtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtPass.setSelection(mEtPass.getText().length());
                mShowPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_on));
                break;

            case MotionEvent.ACTION_DOWN:
                mEtPass.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtPass.setSelection(mEtPass.getText().length());
                mShowPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_off));
                break;
        }
        return true;
    }

    /**
     * When hit_type is "event", category and action go to trackEvent; any other hit type logs a
     * screen view and ignores category and action.
     */
    private void sendUniversalAnalytics(String screen, String hit_type, String category, String action) {
        FirebaseAnalyticsHelper.getInstance(getContext());
        if ("event".equals(hit_type)) {
            FirebaseAnalyticsHelper.trackEvent(category, action, null);
        } else {
            FirebaseAnalyticsHelper.trackScreen(getActivity(), screen);
        }
    }

    /**
     * Only an OK result with data for REQUEST_CODE goes on: it hides the old error, stores the
     * token in SPHelperLogin and runs the Google login. A cancel or any other result logs out of
     * Google.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            mWrongDataTxt.setVisibility(View.GONE); // En caso login anterior fallido.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            GoogleSignInHelper.handleSignInResult(result);

            spHelperLogin.setTokenGoogle(GoogleSignInHelper.getToken());
            showProgressDialog(true);
            loginAndLoad(true);
        } else {
            GoogleSignInHelper.logout();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * When leaving the screen, stops auto-management of the shared Google client and disconnects
     * it if it is connected; nothing here connects it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (GoogleSignInHelper.mGoogleApiClient != null && GoogleSignInHelper.mGoogleApiClient.isConnected()) {
            GoogleSignInHelper.mGoogleApiClient.stopAutoManage(Objects.requireNonNull(getActivity()));
            GoogleSignInHelper.mGoogleApiClient.disconnect();

        }
    }

    /**
     * Opens the recover-password screen filled with whatever is in the user field, which may be
     * empty.
     */
    void recoverPassword() {
        String userName = mEtUser.getText().toString();
        RememberPasswordActivity_.intent(this).mUserName(userName).start();
    }

    /**
     * Posted to the scroll view's queue so the scroll runs after current work, moving to the
     * bottom of the password field.
     */
    private void setScrollUp() {
        if (mScrollView != null) {
            mScrollView.post(() -> mScrollView.smoothScrollTo(0, mEtPass.getBottom()));
        }
    }


    /**
     * Tapping either field hides a visible error; clicks on other views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_user_pass || v.getId() == R.id.et_user_name) {
            if (mWrongDataTxt.getVisibility() == View.VISIBLE) {
                mWrongDataTxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works like onClick but for focus changes, both gained and lost, with an added null check on
     * the label.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.et_user_pass || v.getId() == R.id.et_user_name) {
            if (mWrongDataTxt != null && mWrongDataTxt.getVisibility() == View.VISIBLE) {
                mWrongDataTxt.setVisibility(View.GONE);
            }
        }
    }
}
