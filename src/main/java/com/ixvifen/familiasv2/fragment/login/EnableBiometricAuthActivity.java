package com.ixvifen.familiasv2.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvifen.familiasv2.MainActivity_;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.databinding.ContentEnableBiometricAuthBinding;
import com.ixvifen.familiasv2.fragment.login.BiometricAuth.BiometricCallback;
import com.ixvifen.familiasv2.fragment.login.BiometricAuth.BiometricManager;
import com.ixvifen.familiasv2.utils.SPHelperUrl;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

/**
 * Lets the user choose how the next sign-in goes: with the fingerprint or straight in (the saved
 * session). The choice is read by LoginInteractor ("userEnableBiometricAuth"); the screen is
 * marked as shown so LoginHelper does not offer it again. Both choices go on to the main screen.
 */
public class EnableBiometricAuthActivity extends BaseActivity {

    public static final String REMEMBER_USER = "com.ixvifen.familiasv2.REMEMBER_USER";

    private static final String KEY_USER_ENABLE_BIOMETRIC_AUTH = "userEnableBiometricAuth";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ContentEnableBiometricAuthBinding binding = ContentEnableBiometricAuthBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);

        binding.biometricHeaderMessageTextView.setText(R.string.biometric_header_message);
        binding.enableFingerPrintButton.setOnClickListener(v -> enableFingerPrint());

        // The straight-in option keeps the saved user, so it is offered only when the user is remembered.
        if (getIntent().getBooleanExtra(REMEMBER_USER, true)) {
            binding.userPasswordAutoLoginButton.setOnClickListener(v -> enableUserPasswordAutoLogin());
        } else {
            binding.userPasswordAutoLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * The fingerprint is asked once to confirm it before it is stored as the sign-in method.
     */
    private void enableFingerPrint() {
        new BiometricManager(this, getString(R.string.login_title), getString(R.string.biometric_subtitle),
                getString(R.string.biometric_description), getString(R.string.dialog_cancel))
                .authenticate(new BiometricCallback() {
                    @Override
                    public void onAuthenticationSuccessful() {
                        saveChoice(true);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                    }

                    @Override
                    public void onAuthenticationFailed() {
                    }
                });
    }

    private void enableUserPasswordAutoLogin() {
        saveChoice(false);
    }

    private void saveChoice(boolean fingerprint) {
        SharedPreferenceHelper.Companion.setSharedPreferenceBoolean(this, KEY_USER_ENABLE_BIOMETRIC_AUTH, fingerprint);
        SPHelperUrl.getInstance(this).loginTypeViewHasBeenShown(true);

        Intent intent = new Intent(this, MainActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
