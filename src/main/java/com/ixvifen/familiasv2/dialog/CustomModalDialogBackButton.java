/*
 * Wraps a BaseView in a full-screen dialog. The constructor inflates the layout, adds the view to
 * the container and registers itself as the view's close listener, so both the icon tap and the
 * view's OnCloseDialog call end in dismiss. The Kineox listener is handed straight on to the view.
 */
package com.ixvifen.familiasv2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.CustomModalDialogBackButtonBinding;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.views.BaseView;

/**
 * Full-screen dialog that shows a BaseView under a title with a back icon. The view closes it
 * through OnCloseDialog and reports payments to the listener set here.
 */
public class CustomModalDialogBackButton extends Dialog implements BaseView.OnCloseDialogListener {

    /**
     * Protected so subclasses such as the gateway variant can reach the layout and the hosted
     * view.
     */
    protected final CustomModalDialogBackButtonBinding mBinding;
    protected final BaseView mView;

    public CustomModalDialogBackButton(Context context, BaseView view) {
        // The no-action-bar device theme makes the dialog fill the screen rather than float.
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        mView = view;
        mBinding = CustomModalDialogBackButtonBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // addView throws if the view already has a parent, so one view cannot be shown in two
        // dialogs at once.
        mBinding.flCustomDialogContainer.addView(view);
        view.setListener(this);
        mBinding.imgCloseCustomDialog.setImageResource(R.drawable.ic_back_dialog);
        mBinding.imgCloseCustomDialog.setOnClickListener(v -> dismiss());
    }

    public void setDialogTitle(String title) {
        mBinding.tvCustomDialog.setText(title);
    }

    public void setKineoxListener(IKineoxListener listener) {
        // The dialog keeps no listener of its own; the view holds it.
        mView.setKineoxListener(listener);
    }

    @Override
    public void OnCloseDialog() {
        dismiss();
    }
}
