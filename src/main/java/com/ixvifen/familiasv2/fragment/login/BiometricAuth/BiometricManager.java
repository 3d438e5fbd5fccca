package com.ixvifen.familiasv2.fragment.login.BiometricAuth;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.ixvifen.familiasv2.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Asks for the user's fingerprint: the system prompt from Android P on, before that a bottom sheet
 * (view_bottom_sheet) over FingerprintManager.
 */
public class BiometricManager {

    private final Context context;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String negativeButtonText;

    private BottomSheetDialog bottomSheetDialog;
    private TextView itemStatus;

    public BiometricManager(Context context, String title, String subtitle, String description, String negativeButtonText) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
    }

    /**
     * A sensor is present and a fingerprint is enrolled.
     */
    public static boolean isFingerPrintAvailable(Context context) {
        return BiometricUtils.isHardwareSupported(context) && BiometricUtils.isFingerprintAvailable(context);
    }

    public void authenticate(BiometricCallback biometricCallback) {
        if (BiometricUtils.isBiometricPromptEnabled()) {
            displayBiometricPrompt(biometricCallback);
        } else {
            displayBiometricDialog(biometricCallback);
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.P)
    private void displayBiometricPrompt(BiometricCallback biometricCallback) {
        new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, context.getMainExecutor(),
                        (dialogInterface, i) -> biometricCallback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, negativeButtonText))
                .build()
                .authenticate(new CancellationSignal(), context.getMainExecutor(), new BiometricCallbackV28(biometricCallback));
    }

    private void displayBiometricDialog(BiometricCallback biometricCallback) {
        androidx.core.os.CancellationSignal cancellationSignal = new androidx.core.os.CancellationSignal();

        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet, null);
        ((TextView) view.findViewById(R.id.item_title)).setText(title);
        ((TextView) view.findViewById(R.id.item_subtitle)).setText(subtitle);
        ((TextView) view.findViewById(R.id.item_description)).setText(description);
        itemStatus = view.findViewById(R.id.item_status);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setText(negativeButtonText);
        btnCancel.setOnClickListener(v -> {
            cancellationSignal.cancel();
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setOnCancelListener(dialog -> cancellationSignal.cancel());
        bottomSheetDialog.show();

        FingerprintManagerCompat.from(context).authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                bottomSheetDialog.dismiss();
                biometricCallback.onAuthenticationSuccessful();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                itemStatus.setText(helpString);
                biometricCallback.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                bottomSheetDialog.dismiss();
                biometricCallback.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                itemStatus.setText(R.string.biometric_failed);
                biometricCallback.onAuthenticationFailed();
            }
        }, null);
    }
}
