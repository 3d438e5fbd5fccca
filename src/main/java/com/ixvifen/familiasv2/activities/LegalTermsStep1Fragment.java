/*
 * First legal-terms step: fills the title and text from string resources. On each resume it tells
 * the host LegalTermsActivity that this is not the last step.
 */
package com.ixvifen.familiasv2.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.LegalTermsFragmentStep1Binding;

/**
 * Step 1 of LegalTermsActivity: tells the user the legal terms have changed.
 */
public class LegalTermsStep1Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LegalTermsFragmentStep1Binding binding = LegalTermsFragmentStep1Binding.inflate(inflater, container, false);
        binding.legalTermsTitle.setText(R.string.legal_terms_title);
        binding.legalTermsText.setText(R.string.legal_terms_text);
        return binding.getRoot();
    }

    /**
     * This also runs when the back stack returns here from step 2, so the button text goes back to
     * next. The cast requires the host to be LegalTermsActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LegalTermsActivity) requireActivity()).onStepShown(false);
    }
}
