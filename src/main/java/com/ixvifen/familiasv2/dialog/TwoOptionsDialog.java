package com.ixvifen.familiasv2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ixvifen.familiasv2.databinding.TwoOptionsDialogBinding;

/**
 * A question with two answers; it stays until one is chosen. The primary button runs the first
 * listener, the secondary button the second; either closes the dialog.
 */
public class TwoOptionsDialog extends Dialog {

    public TwoOptionsDialog(Context context, String title, String subtitle, String secondaryText, String primaryText,
                            View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TwoOptionsDialogBinding binding = TwoOptionsDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.messageTitle.setText(title);
        binding.messageSubtitle.setText(subtitle);
        binding.btn1.setText(primaryText);
        binding.btn2.setText(secondaryText);
        binding.btn1.setOnClickListener(v -> {
            primaryListener.onClick(v);
            dismiss();
        });
        binding.btn2.setOnClickListener(v -> {
            secondaryListener.onClick(v);
            dismiss();
        });
    }
}
