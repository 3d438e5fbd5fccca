package com.ixvifen.familiasv2.fragment.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Configuracion;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.PoliticaPrivacidad;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the current privacy policy over the screen when the user has not accepted its version.
 * Accepting stores that version in the user's context on the server and in the saved context, and
 * closes the policy.
 */
public class PrivacityPolicityFragment extends Fragment {

    public boolean mIsFirstTime;

    public WebView mWebView;
    public Button mBtnNext;
    public TextView mTitle;

    private PoliticaPrivacidad mPolitica;

    public void afterViews() {
        mBtnNext.setEnabled(false);
        Calls.getPoliticaPrivacidad(getContext(), new Callback<PoliticaPrivacidad>() {
            @Override
            public void onResponse(Call<PoliticaPrivacidad> call, Response<PoliticaPrivacidad> response) {
                if (response.isSuccessful() && response.body() != null && mWebView != null) {
                    mPolitica = response.body();
                    mTitle.setText(mPolitica.Titulo);
                    mWebView.loadDataWithBaseURL(null, mPolitica.Texto, "text/html", "UTF-8", null);
                    mBtnNext.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<PoliticaPrivacidad> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }

    public void onNextClicked() {
        mBtnNext.setEnabled(false);
        Configuracion configuracion = new Configuracion();
        configuracion.TerminosLegalesVersion = mPolitica.Version;
        Calls.putContexto(getContext(), configuracion, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful() && isAdded()) {
                    SPHelper spHelper = SPHelper.getInstance(requireContext());
                    Contexto contexto = spHelper.getContexto();
                    contexto.Usuario.TerminosLegalesVersion = mPolitica.Version;
                    spHelper.setContexto(contexto);
                    getParentFragmentManager().popBackStack();
                } else if (mBtnNext != null) {
                    mBtnNext.setEnabled(true);
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (mBtnNext != null) {
                    mBtnNext.setEnabled(true);
                }
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }
}
