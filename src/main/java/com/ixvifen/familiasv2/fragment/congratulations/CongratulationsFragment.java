package com.ixvifen.familiasv2.fragment.congratulations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Congratulations;
import com.ixvifen.familiasv2.databinding.DialogCongratulationsBinding;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

/**
 * Pages through the school's congratulations. Closing with "don't show again" ticked stores each
 * one as shown under its Id, which ChildrenFragment reads to skip it next time.
 */
public class CongratulationsFragment extends DialogFragment {

    private static final String KEY_CONGRATULATIONS = "congratulations";

    private Congratulations mCongratulations;
    private DialogCongratulationsBinding mBinding;
    private int mPage = 0;

    /** For the system, which builds the dialog again from its arguments after a rotation. */
    public CongratulationsFragment() {
    }

    public CongratulationsFragment(Congratulations congratulations) {
        Bundle args = new Bundle();
        args.putString(KEY_CONGRATULATIONS, new Gson().toJson(congratulations));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCongratulations = new Gson().fromJson(requireArguments().getString(KEY_CONGRATULATIONS), Congratulations.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogCongratulationsBinding.inflate(inflater, container, false);
        mBinding.checkBox.setText(R.string.congratulations_dont_show_again);
        mBinding.buttonPreviousPage.setOnClickListener(v -> showPage(mPage - 1));
        mBinding.buttonNextPage.setOnClickListener(v -> showPage(mPage + 1));
        mBinding.closeButton.setOnClickListener(v -> {
            if (mBinding.checkBox.isChecked()) {
                for (Congratulations.Congratulation congratulation : mCongratulations.Value) {
                    SharedPreferenceHelper.Companion.setSharedPreferenceString(requireContext(), congratulation.Id, "shown");
                }
            }
            dismiss();
        });
        showPage(0);
        return mBinding.getRoot();
    }

    private void showPage(int page) {
        int count = mCongratulations.Value.size();
        mPage = page;
        Congratulations.Congratulation congratulation = mCongratulations.Value.get(page);
        mBinding.textViewCongratulation.setText(congratulation.Titulo + "\n" + congratulation.Texto);
        mBinding.pageCounter.setText((page + 1) + "/" + count);
        mBinding.buttonPreviousPage.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.buttonNextPage.setVisibility(page < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }
}
