/*
 * Runs a four-step password recovery as a small state machine. mStep records the step on screen,
 * and each tap of the single button goes through onNextClicked, which either swaps in the next
 * step's fragment or starts a server call. The request object is built at step 2 from the user
 * name and the school, then reused at step 3 with the secret answer added. While a call runs,
 * showLoading covers the screen and disables the button. The callback removes the cover and either
 * moves to the next step or shows an error on the current fragment.
 */
package com.ixvifen.familiasv2;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.ParamRecuperarContrasena;
import com.ixvifen.familiasv2.fragment.rememberPassword.RememberPasswordStep1Fragment;
import com.ixvifen.familiasv2.fragment.rememberPassword.RememberPasswordStep2Fragment;
import com.ixvifen.familiasv2.fragment.rememberPassword.RememberPasswordStep3Fragment;
import com.ixvifen.familiasv2.fragment.rememberPassword.RememberPasswordStep4Fragment;
import com.ixvifen.familiasv2.utils.SPHelperLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recovers a forgotten password in four steps: what will be asked, the school, the answer to the
 * user's secret question, and the result (a new password is issued by the school).
 */
public class RememberPasswordActivity extends BaseActivity {

    /** The user name typed on the sign-in screen (Intent extra). */
    protected String mUserName;

    protected Button mButton;
    protected ImageView mClose;
    protected ImageView mSchoolBadge;
    protected TextView mSchoolName;
    protected View mLoadingBackground;
    protected View mLoadingProgress;

    private int mStep;
    private ParamRecuperarContrasena mParams;

    /**
     * Fills the header from the stored school name and badge URL. The badge is loaded only when a
     * URL is stored; otherwise the image view stays as laid out.
     */
    void afterViews() {
        SPHelperLogin spHelperLogin = SPHelperLogin.getInstance(this);
        mSchoolName.setText(spHelperLogin.getNombreColegio());
        if (!TextUtils.isEmpty(spHelperLogin.getUrlEscudo())) {
            Glide.with(this).load(spHelperLogin.getUrlEscudo()).into(mSchoolBadge);
        }
        mClose.setOnClickListener(v -> finish());
        showLoading(false);
        showStep(1, new RememberPasswordStep1Fragment());
    }

    void onNextClicked() {
        // The fragment in the container is cast to the step class that matches mStep, so mStep and
        // the fragment on screen must always agree.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.remember_passwd_fragment_container);
        switch (mStep) {
            case 1:
                showStep(2, RememberPasswordStep2Fragment.newInstance(mUserName));
                break;
            case 2:
                askSecretQuestion((RememberPasswordStep2Fragment) current);
                break;
            case 3:
                sendAnswer((RememberPasswordStep3Fragment) current);
                break;
            // Step 4, or any other value, closes the screen, because on that step the button reads
            // accept.
            default:
                finish();
                break;
        }
    }

    /**
     * mStep is updated before the replace so the next tap is routed by the new step.
     * commitAllowingStateLoss lets the step change even when a server answer arrives after the
     * activity state was saved.
     */
    private void showStep(int step, Fragment fragment) {
        mStep = step;
        mButton.setText(step == 4 ? R.string.button_aceptar : R.string.button_siguiente);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.remember_passwd_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The school is sent as its code when it is all digits, otherwise as its address (URN).
     */
    private void askSecretQuestion(RememberPasswordStep2Fragment step) {
        String school = step.getSchool();
        mParams = new ParamRecuperarContrasena();
        mParams.usuario = mUserName;
        // For example, "1234" is sent as colegioId and "abc" as urnAplicacion; the other field is
        // left unset.
        if (TextUtils.isDigitsOnly(school)) {
            mParams.colegioId = school;
        } else {
            mParams.urnAplicacion = school;
        }

        // mParams is kept in a field so sendAnswer can add the answer to the same user and school.
        showLoading(true);
        Calls.getPreguntaSecreta(this, mParams, new Callback<ParamRecuperarContrasena>() {
            @Override
            public void onResponse(Call<ParamRecuperarContrasena> call, Response<ParamRecuperarContrasena> response) {
                showLoading(false);
                // A success with no body counts as a failure, so step 3 opens only with a question
                // from the server.
                if (response.isSuccessful() && response.body() != null) {
                    showStep(3, RememberPasswordStep3Fragment.newInstance(response.body().preguntaSecreta));
                } else {
                    step.showError(R.string.error_login);
                }
            }

            @Override
            public void onFailure(Call<ParamRecuperarContrasena> call, Throwable t) {
                showLoading(false);
                step.showError(R.string.error_internet);
            }
        });
    }

    private void sendAnswer(RememberPasswordStep3Fragment step) {
        // Uses mParams from step 2. Step 3 is reached only through askSecretQuestion, so mParams
        // is already set here.
        mParams.respuestaSecreta = step.getAnswer();

        showLoading(true);
        Calls.getNuevaContrasena(this, mParams, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                showLoading(false);
                // Only the status is checked, since the response has no body. Any unsuccessful
                // status shows the incorrect-answer error.
                if (response.isSuccessful()) {
                    showStep(4, new RememberPasswordStep4Fragment());
                } else {
                    step.showError(R.string.error_login_respuesta_incorrecta);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showLoading(false);
                step.showError(R.string.error_internet);
            }
        });
    }

    /**
     * Disabling the button while loading stops a second tap from starting a duplicate call or
     * skipping a step.
     */
    private void showLoading(boolean show) {
        mLoadingBackground.setVisibility(show ? View.VISIBLE : View.GONE);
        mLoadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        mButton.setEnabled(!show);
    }
}
