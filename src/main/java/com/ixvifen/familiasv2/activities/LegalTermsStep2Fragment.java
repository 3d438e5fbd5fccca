/*
 * Second legal-terms step. When its view is created, it asks the server for the school's
 * conditions of use and shows the returned HTML in a WebView. The binding exists only between
 * onCreateView and onDestroyView, and the callbacks check it, so an answer that arrives after the
 * view is gone changes nothing. On resume it tells the host that this is the last step, so the
 * button reads accept.
 */
package com.ixvifen.familiasv2.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PoliticaPrivacidad;
import com.ixvifen.familiasv2.databinding.LegalTermsFragmentStep2Binding;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelperUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Step 2 of LegalTermsActivity: the school's conditions of use, with a back arrow to step 1.
 */
public class LegalTermsStep2Fragment extends Fragment {

    /**
     * Kind code for the conditions of use, passed to getLegalTerms; AppLegalTextsActivity uses the
     * same value 0.
     */
    private static final int CONDICIONES_USO = 0;

    private LegalTermsFragmentStep2Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LegalTermsFragmentStep2Binding.inflate(inflater, container, false);
        // Pops the back-stack entry that LegalTermsActivity added when it showed this step, which
        // returns to step 1.
        binding.imgNavigation.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        String schoolCode = SPHelperUrl.getInstance(requireContext()).getColegio();
        Calls.getLegalTerms(schoolCode, CONDICIONES_USO, new Callback<PoliticaPrivacidad>() {
            @Override
            public void onResponse(Call<PoliticaPrivacidad> call, Response<PoliticaPrivacidad> response) {
                // A success with no body is handled like a failure.
                if (binding != null && response.isSuccessful() && response.body() != null) {
                    binding.legatTermsWebview.loadDataWithBaseURL(null, response.body().Texto, "text/html", "UTF-8", null);
                } else {
                    onConditionsNotLoaded();
                }
            }

            @Override
            public void onFailure(Call<PoliticaPrivacidad> call, Throwable t) {
                onConditionsNotLoaded();
            }
        });
        return binding.getRoot();
    }

    /**
     * Conditions that could not be shown can't be accepted: the user is told and taken back to
     * step 1, whose button asks for them again.
     */
    private void onConditionsNotLoaded() {
        // popBackStack throws once the fragment manager has saved its state, so in that case
        // nothing is done. The binding check skips a view that has already been destroyed.
        if (binding != null && !getParentFragmentManager().isStateSaved()) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LegalTermsActivity) requireActivity()).onStepShown(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the pending request's callback can tell the view is gone.
        binding = null;
    }
}
