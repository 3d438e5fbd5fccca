/*
 * Inflates the last recovery screen, sets its title and message from string resources, and dims
 * the indicators of steps one to three to 0.3 alpha so only step four looks current.
 */
package com.ixvifen.familiasv2.fragment.rememberPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.RememberPasswordStep4Binding;

/**
 * Password recovery, step 4: a new password has been issued.
 */
public class RememberPasswordStep4Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RememberPasswordStep4Binding binding = RememberPasswordStep4Binding.inflate(inflater, container, false);
        binding.step4TitleTv.setText(R.string.remember_password_step4_title);
        binding.step4MessageTv.setText(R.string.remember_password_step4_message);
        binding.step1.setAlpha(0.3f);
        binding.step2.setAlpha(0.3f);
        binding.step3.setAlpha(0.3f);
        return binding.getRoot();
    }
}
