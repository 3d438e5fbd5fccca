package com.ixvifen.familiasv2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.ixvifen.familiasv2.databinding.DialogLogoutBinding;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

/**
 * Shown once the local session is cleared. Its button starts the app again on the sign-in screen,
 * which first closes the session on the school's sign-out page (LOGOUT_FROM_APP).
 */
public class LogoutDialog extends Dialog {

    public LogoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLogoutBinding binding = DialogLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.btnStartApp.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LoginSMEActivity.class);
            intent.putExtra(LoginSMEActivity.LOGOUT_FROM_APP, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
            dismiss();
        });
    }
}
