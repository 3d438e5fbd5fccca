package com.ixvifen.familiasv2.dialog;

import android.content.Context;

import com.ixvifen.familiasv2.views.BaseView;

/**
 * Hosts an online-payment gateway: a touch outside does not close it, only the back icon, the
 * back key or the gateway view itself.
 */
public class CustomModalDialogBackButtonKineox extends CustomModalDialogBackButton {

    public CustomModalDialogBackButtonKineox(Context context, BaseView view) {
        super(context, view);
        setCanceledOnTouchOutside(false);
    }
}
