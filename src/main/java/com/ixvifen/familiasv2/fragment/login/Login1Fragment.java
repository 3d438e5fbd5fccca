package com.ixvifen.familiasv2.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Colegio;
import com.ixvifen.familiasv2.databinding.FragmentLogin1Binding;
import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryCallback;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl;
import com.ixvifen.familiasv2.utils.FragmentNavigationHelper;
import com.ixvifen.familiasv2.utils.SPHelperLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Older sign-in, first step: the school's code or address. The routing gives the school's hosts
 * (Calls.login goes to its sign-in host); the school's code, name, badge, Google option and web
 * address are kept in SPHelperLogin for Login2Fragment and RememberPasswordActivity, which then follow.
 */
public class Login1Fragment extends Fragment {

    private FragmentLogin1Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLogin1Binding.inflate(inflater, container, false);
        binding.etSchoolName.setText(SPHelperLogin.getInstance(requireContext()).getColegio());
        binding.tvWrongUrl.setVisibility(View.GONE);
        binding.llProgress.setVisibility(View.GONE);
        binding.btnNext.setOnClickListener(v -> sendSchool());
        return binding.getRoot();
    }

    private void sendSchool() {
        String school = binding.etSchoolName.getText().toString().trim();
        binding.tvWrongUrl.setVisibility(View.GONE);
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.btnNext.setEnabled(false);
        new UserRepositoryImpl(requireContext()).getFnRouting(school, new UserRepositoryCallback() {
            @Override
            public void onGeRoutingDidSuccess(RoutingResponse routing) {
                if (binding == null) return;
                loadSchool(school, routing);
            }

            @Override
            public void onGetRoutingDidFail(@NonNull String errorCode) {
                showError(errorCode.equals("404") ? R.string.login_error_wrongSchool : R.string.error_internet);
            }
        });
    }

    private void loadSchool(String school, RoutingResponse routing) {
        Calls.getDatosPublicos(requireContext(), routing.getTenantId(), new Callback<Colegio>() {
            @Override
            public void onResponse(Call<Colegio> call, Response<Colegio> response) {
                Colegio colegio = response.body();
                if (colegio == null || binding == null) {
                    showError(R.string.login_error_wrongSchool);
                    return;
                }
                SPHelperLogin spHelperLogin = SPHelperLogin.getInstance(requireContext());
                spHelperLogin.setColegio(school).setNombreColegio(colegio.Nombre).setUrlEscudo(colegio.Logo);
                spHelperLogin.setColegioUrl(routing.getUrn());
                spHelperLogin.setTieneLoginGoogle(colegio.TieneLoginGoogle);
                binding.llProgress.setVisibility(View.GONE);
                binding.btnNext.setEnabled(true);
                FragmentNavigationHelper.setFragment(requireActivity(), Login2Fragment_.builder().build(), R.id.fl_container, true);
            }

            @Override
            public void onFailure(Call<Colegio> call, Throwable t) {
                showError(R.string.error_internet);
            }
        });
    }

    private void showError(int message) {
        if (binding == null) return;
        binding.llProgress.setVisibility(View.GONE);
        binding.btnNext.setEnabled(true);
        binding.tvWrongUrl.setText(message);
        binding.tvWrongUrl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
