/*
 * Inflates the first recovery screen through view binding and sets its title and message from
 * string resources. The indicators of steps two to four are dimmed so that only step one looks
 * current.
 */
package com.ixvifen.familiasv2.fragment.rememberPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.RememberPasswordStep1Binding;

/**
 * Password recovery, step 1: what the steps ahead will ask.
 */
public class RememberPasswordStep1Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RememberPasswordStep1Binding binding = RememberPasswordStep1Binding.inflate(inflater, container, false);
        binding.step1TitleTv.setText(R.string.remember_password_step1_title);
        binding.step1Message.setText(R.string.remember_password_step1_message);
        // An alpha of 0.3 marks the other steps as inactive; the step1 indicator keeps full
        // opacity.
        binding.step2.setAlpha(0.3f);
        binding.step3.setAlpha(0.3f);
        binding.step4.setAlpha(0.3f);
        return binding.getRoot();
    }
}
