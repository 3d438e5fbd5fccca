/*
 * Full-screen dialog that hosts a BaseView; the constructor adds the view, becomes its close
 * listener and makes the icon dismiss, so the view's OnCloseDialog and the icon both close it.
 */
package com.ixvifen.familiasv2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.CustomModalDialogBinding;
import com.ixvifen.familiasv2.views.BaseView;

/**
 * Full-screen dialog that shows a BaseView under a title with a close icon, which can be turned
 * into a back arrow.
 */
public class CustomModalDialogCancelButton extends Dialog implements BaseView.OnCloseDialogListener {

    /**
     * Private here, unlike the back-button dialog, so subclasses cannot reach the layout.
     */
    private final CustomModalDialogBinding mBinding;

    public CustomModalDialogCancelButton(Context context, BaseView view) {
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        mBinding = CustomModalDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        mBinding.flCustomDialogContainer.addView(view);
        view.setListener(this);
        mBinding.imgCloseCustomDialog.setImageResource(R.drawable.ic_close_dialog);
        mBinding.imgCloseCustomDialog.setOnClickListener(v -> dismiss());
    }

    public void setDialogTitle(String title) {
        mBinding.tvCustomDialog.setText(title);
    }

    /**
     * Changes only the drawable; the click still just dismisses.
     */
    public void setBackIconToArrow() {
        mBinding.imgCloseCustomDialog.setImageResource(R.drawable.ic_back_dialog);
    }

    @Override
    public void OnCloseDialog() {
        dismiss();
    }
}
