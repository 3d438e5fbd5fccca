package com.ixvifen.familiasv2.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started by HttpClient when the server answers that the user has new legal terms to accept
 * (header UCode 11). Step 1 tells the user, step 2 shows the school's conditions of use; accepting
 * them sends the acceptance and signs in again, since the screen that made the call was finished.
 */
public class LegalTermsActivity extends BaseActivity {

    /**
     * Set by the first answer that opens this screen and while it shows, so that the other answers
     * demanding the terms do not open it again; cleared when another screen covers it.
     */
    public static final AtomicBoolean OPEN = new AtomicBoolean();

    protected Button mBtnNext;

    void afterViews() {
        if (getSupportFragmentManager().findFragmentById(R.id.legal_terms_fragment_container) == null) {
            showStep(new LegalTermsStep1Fragment(), false);
        }
    }

    void onNextClicked() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.legal_terms_fragment_container);
        if (current instanceof LegalTermsStep2Fragment) {
            acceptLegalTerms();
        } else {
            showStep(new LegalTermsStep2Fragment(), true);
        }
    }

    private void showStep(Fragment step, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.legal_terms_fragment_container, step)
                    .addToBackStack(null)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.legal_terms_fragment_container, step)
                    .commit();
        }
    }

    /**
     * Called by each step as it shows, so the button reads "next" on step 1 and "accept" on step 2.
     */
    void onStepShown(boolean lastStep) {
        mBtnNext.setText(lastStep ? R.string.button_aceptar : R.string.button_siguiente);
    }

    private void acceptLegalTerms() {
        mBtnNext.setEnabled(false);
        Calls.postAcceptAppLegalTexts(this, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Intent intent = new Intent(LegalTermsActivity.this, LoginSMEActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    onAcceptFailed();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                onAcceptFailed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        OPEN.set(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        OPEN.set(false);
    }

    private void onAcceptFailed() {
        mBtnNext.setEnabled(true);
        Toast.makeText(this, R.string.error_internet_connection, Toast.LENGTH_LONG).show();
    }
}
