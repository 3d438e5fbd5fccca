package com.ixvifen.familiasv2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.databinding.FragmentFakeBinding;

/**
 * Page of a tab that has no screen of its own: it shows the tab's name.
 */
public class FakeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFakeBinding binding = FragmentFakeBinding.inflate(inflater, container, false);
        binding.tvNameFake.setText(requireArguments().getString("com.ixvifen.familiasv2.FRAGMENT_NAME_KEY"));
        return binding.getRoot();
    }
}
