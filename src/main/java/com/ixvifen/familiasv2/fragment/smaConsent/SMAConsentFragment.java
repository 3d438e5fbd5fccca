/*
 * Shows a dialog that lists children and lets the user toggle two consents per child. The caller
 * fills the public smaConsentChildrenList before the dialog starts, and onStart builds the adapter
 * over that list. The general consent toggle only changes local state and redraws rows. The image
 * consent toggle is saved to the server at once. Before a withdrawal is saved, the server is asked
 * whether to warn about other tutors. If the save fails, the toggle is reverted. Adapter rows sit
 * one place after list indices.
 */
package com.ixvifen.familiasv2.fragment.smaConsent;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.SMAConsentAdapter;
import com.ixvifen.familiasv2.adapter.SMAConsentAdapterDelegate;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.SMAConsentChild;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMAConsentFragment extends AppCompatDialogFragment implements SMAConsentAdapter.OnCheckboxListener, SMAConsentAdapterDelegate {

    public List<SMAConsentChild> smaConsentChildrenList;
    private RecyclerView recyclerSMAChildren;
    private FrameLayout progressBar;
    private SMAConsentAdapter smaAdapter;
    /**
     * Set by the alert check in onImageConsentCheckboxClick and read once that child's save
     * succeeds, so each image tap resets it to false first.
     */
    private Boolean mustShowAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.fragment_sma_consent, null);

        ImageButton closeButton = (ImageButton) view.findViewById(R.id.sma_consent_close_button);
        closeButton.setOnClickListener(view1 -> {
            closeFragment();
        });

        progressBar = (FrameLayout) view.findViewById(R.id.smaConsentProgressBar);
        recyclerSMAChildren = (RecyclerView) view.findViewById(R.id.rv_sma_consent_children);

        // The dialog uses the inflated layout as its whole content, so every view reference above
        // must be captured before the builder takes the view.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.DialogSMAFragment);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        SPHelper prefs = SPHelper.getInstance(getContext());
        // Falls back to an empty email when the stored user has none, so the adapter always gets a
        // string.
        String userEmail = prefs.getContexto().Usuario.Email != null ? prefs.getContexto().Usuario.Email : "";

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerSMAChildren.setLayoutManager(manager);
        // onStart runs again each time the dialog returns to the foreground, and this check keeps
        // the margin decoration from being added a second time.
        if (recyclerSMAChildren.getItemDecorationCount() == 0) {
            RecyclerViewMargin itemDecoration = new RecyclerViewMargin(20, 1);
            recyclerSMAChildren.addItemDecoration(itemDecoration);
        }
        recyclerSMAChildren.setItemAnimator(new DefaultItemAnimator());

        // A fresh adapter is built on every start over the same shared list, so changes made by
        // earlier taps are kept in the rows.
        smaAdapter = new SMAConsentAdapter(smaConsentChildrenList, getContext(), userEmail, this, this, manager, this);
        recyclerSMAChildren.setAdapter(smaAdapter);
    }

    private void closeFragment() {
        dismiss();
    }

    @Override
    public void onConsentCheckboxClick(int position, SMAConsentChild cellChild) {
        // Adapter rows are offset by one from list indices. A child at index 2 is redrawn at row
        // 3, and the row after the last child (size + 1, for example 6 with 5 children) is
        // refreshed as well.
        cellChild.setAceptando(!cellChild.willAccept());
        smaConsentChildrenList.set(position, cellChild);
        smaAdapter.notifyItemChanged(position + 1);
        smaAdapter.notifyItemChanged(smaConsentChildrenList.size() + 1);
    }

    @Override
    public void onImageConsentCheckboxClick(int position, SMAConsentChild cellChild) {
        onLoadingData(true);
        // Cleared before anything else so a warning flag from an earlier tap can't be shown after
        // this save.
        mustShowAlert = false;
        cellChild.setSMAImageConsent(!cellChild.hasSMAImageConsent());
        smaConsentChildrenList.set(position, cellChild);
        smaAdapter.notifyItemChanged(position + 1);

        // Granting consent is saved straight away. Only a withdrawal first asks the server whether
        // the all-tutors warning applies.
        if (cellChild.hasSMAImageConsent()) {
            persistSMAImageAcceptationForChild(cellChild, position);
        } else {
            Calls.mustShowSMAImageConsentAlertForChild(getContext(), cellChild.getPersonaId(), new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    // A failed or empty answer leaves the flag false. The save still goes ahead,
                    // just without the warning.
                    if (response.isSuccessful() && response.body() != null) {
                        mustShowAlert = response.body();
                    }

                    persistSMAImageAcceptationForChild(cellChild, position);
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    persistSMAImageAcceptationForChild(cellChild, position);
                }
            });
        }
    }

    private void persistSMAImageAcceptationForChild(SMAConsentChild cellChild, int position) {
        Calls.saveSMAConsentAcceptationForChild(getContext(), cellChild.getPersonaId(), cellChild.hasSMAImageConsent(), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                onLoadingData(false);

                // On an unsuccessful response or a transport failure the local toggle is flipped
                // back, so the checkbox matches what the server holds.
                if (!response.isSuccessful()) {
                    undoImageCheckButtonTapForChild(cellChild, position);
                } else {
                    if (mustShowAlert) {
                        AlertDialogHelper.showGeneralAlertDialogWithColorTitle(getContext(), R.string.sma_consent_all_tutors_warning, getContext().getString(R.string.aviso), Color.RED);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                onLoadingData(false);
                undoImageCheckButtonTapForChild(cellChild, position);
            }
        });
    }

    private void undoImageCheckButtonTapForChild(SMAConsentChild child, int position) {
        // Flipping the consent value a second time restores its state from before the tap.
        child.setSMAImageConsent(!child.hasSMAImageConsent());
        smaConsentChildrenList.set(position, child);
        smaAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void onLoadingData(Boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reloadData() {
        // Starts at 1 and ends at size to cover exactly the child rows under the one-row offset.
        // With 3 children, rows 1, 2 and 3 are refreshed.
        for (int i = 1; i <= smaConsentChildrenList.size(); i++) {
            smaAdapter.notifyItemChanged(i);
        }
    }
}
