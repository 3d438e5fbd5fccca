/*
 * A dialog fragment whose only content is the inflated spinner layout; onCreateView hides the
 * title bar and blocks cancelling before returning it.
 */
package com.ixvifen.familiasv2.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvifen.familiasv2.databinding.SpinnerDialogBinding;

/**
 * A progress spinner the user cannot dismiss, shown while a task runs.
 */
public class SpinnerDialog extends DialogFragment {

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change.
     */
    public SpinnerDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return SpinnerDialogBinding.inflate(inflater, container, false).getRoot();
    }
}
