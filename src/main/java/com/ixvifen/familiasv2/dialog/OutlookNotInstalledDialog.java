package com.ixvifen.familiasv2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.DialogCustomBinding;
import com.ixvifen.familiasv2.utils.OutlookHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

/**
 * Tells the user that Outlook is needed for the school mail and offers its store page. Until the
 * user has watched it once, the dialog also offers the tutorial video.
 */
public class OutlookNotInstalledDialog extends Dialog {

    private static OutlookNotInstalledDialog mInstance;
    private final Context mOwner;

    /**
     * Returns the dialog already built for this context, so a second tap does not stack another.
     */
    public static OutlookNotInstalledDialog getInstace(Context context, boolean showTutorial) {
        if (mInstance == null || mInstance.mOwner != context || !mInstance.isShowing()) {
            mInstance = new OutlookNotInstalledDialog(context, showTutorial);
        }
        return mInstance;
    }

    private OutlookNotInstalledDialog(Context context, boolean showTutorial) {
        super(context);
        mOwner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCustomBinding binding = DialogCustomBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.messageTitle.setText(R.string.outlook_not_installed_title);
        binding.messageSubtitle.setText(R.string.outlook_not_installed_message);
        binding.btn1.setText(R.string.outlook_install);
        binding.btn1.setOnClickListener(v -> {
            OutlookHelper.openInPlayStore(getContext());
            dismiss();
        });
        if (showTutorial) {
            binding.btn2.setText(R.string.outlook_tutorial);
            binding.btn2.setOnClickListener(v -> {
                SPHelper.getInstance(getContext()).setShowOutlookDialog(false);
                OutlookHelper.openTutorial(getContext());
                dismiss();
            });
        } else {
            binding.btn2.setVisibility(View.GONE);
        }
    }
}
