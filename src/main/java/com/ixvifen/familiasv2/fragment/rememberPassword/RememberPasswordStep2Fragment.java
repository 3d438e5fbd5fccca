/*
 * Shows the second recovery step: the user name passed in through newInstance, a school field
 * prefilled from the saved login preferences, and an error line that starts hidden. The host reads
 * the edited school through getSchool and shows a problem through showError. Both go through the
 * binding, so they only work between onCreateView and onDestroyView, when the binding is set.
 */
package com.ixvifen.familiasv2.fragment.rememberPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.RememberPasswordStep2Binding;
import com.ixvifen.familiasv2.utils.SPHelperLogin;

/**
 * Password recovery, step 2: the user's school (code or address) for the user name typed at sign-in.
 */
public class RememberPasswordStep2Fragment extends Fragment {

    private static final String ARG_USER_NAME = "com.ixvifen.familiasv2.USER_NAME";

    private RememberPasswordStep2Binding binding;

    /**
     * Create the fragment through this factory. onCreateView calls requireArguments, which throws
     * when the fragment has no arguments.
     */
    public static RememberPasswordStep2Fragment newInstance(String userName) {
        RememberPasswordStep2Fragment fragment = new RememberPasswordStep2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_NAME, userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RememberPasswordStep2Binding.inflate(inflater, container, false);
        binding.step2TitleTv.setText(R.string.remember_password_step2_title);
        binding.step2EmailMessage.setText(R.string.remember_password_step2_message);
        binding.step2UsernameTv.setText(requireArguments().getString(ARG_USER_NAME));
        // Prefilled with the school stored by the login helper, so the user only has to confirm or
        // correct it.
        binding.step2SchoolNameEt.setText(SPHelperLogin.getInstance(requireContext()).getColegio());
        // Hidden until the host calls showError.
        binding.step2ErrorMessage.setVisibility(View.GONE);
        binding.step1.setAlpha(0.3f);
        binding.step3.setAlpha(0.3f);
        binding.step4.setAlpha(0.3f);
        return binding.getRoot();
    }

    public String getSchool() {
        // Trimmed, so a field that holds only spaces yields an empty string.
        return binding.step2SchoolNameEt.getText().toString().trim();
    }

    public void showError(int message) {
        // message is a string resource id and is passed to setText(int).
        binding.step2ErrorMessage.setText(message);
        binding.step2ErrorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not retained. Calling getSchool or showError
        // after this point throws a NullPointerException.
        binding = null;
    }
}
