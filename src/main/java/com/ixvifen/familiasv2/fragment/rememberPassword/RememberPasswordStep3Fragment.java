/*
 * Shows the third recovery step: the secret question passed through newInstance, an answer field,
 * and an error line that starts hidden. The host reads the answer with getAnswer and reports a
 * wrong one with showError. Both only work while the binding is set, from onCreateView until
 * onDestroyView.
 */
package com.ixvifen.familiasv2.fragment.rememberPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.databinding.RememberPasswordStep3Binding;

/**
 * Password recovery, step 3: the user's secret question and the answer.
 */
public class RememberPasswordStep3Fragment extends Fragment {

    private static final String ARG_QUESTION = "com.ixvifen.familiasv2.SECRET_QUESTION";

    private RememberPasswordStep3Binding binding;

    /**
     * Create the fragment through this factory, because onCreateView reads the question with
     * requireArguments.
     */
    public static RememberPasswordStep3Fragment newInstance(String question) {
        RememberPasswordStep3Fragment fragment = new RememberPasswordStep3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RememberPasswordStep3Binding.inflate(inflater, container, false);
        binding.step3TitleTv.setText(R.string.remember_password_step3_title);
        binding.step3QuestionTv.setText(requireArguments().getString(ARG_QUESTION));
        binding.step3AnswerErrorTv.setVisibility(View.GONE);
        binding.step1.setAlpha(0.3f);
        binding.step2.setAlpha(0.3f);
        binding.step4.setAlpha(0.3f);
        return binding.getRoot();
    }

    public String getAnswer() {
        // Trimmed, so leading or trailing spaces typed around the answer are dropped.
        return binding.step3AnswerEt.getText().toString().trim();
    }

    public void showError(int message) {
        // message is a string resource id; the error line becomes visible with it.
        binding.step3AnswerErrorTv.setText(message);
        binding.step3AnswerErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getAnswer and showError would dereference a null binding.
        binding = null;
    }
}
