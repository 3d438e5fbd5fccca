/*
 * Sets up two settings in afterViews. The first is a tracking check box whose state is read and
 * saved per user and which also switches analytics collection. The second, only with the consent
 * licence, is a list of children with an image-consent check box each. loadChildren fills the list
 * by pairing the server's consent answers with the saved children, and showChildren swaps in the
 * result and hides the progress. A tap flips the child's consent, saves it and flips it back if
 * the save fails, while mustShowAlert carries the server's warn flag from the check step to the
 * save answer.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.SMAConsentChild;
import com.ixvifen.familiasv2.api.object.SMAConsentChildResponse;
import com.ixvifen.familiasv2.databinding.ViewRecyclerviewItemPermissionBinding;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.PermanentSPHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings "Permisos": the app-tracking choice of the first start (stored per PersonaId, as
 * MainActivity does) and, with the SMA consent licence, the image-use consent of each child,
 * saved as the SMA consent dialog saves it. PermissionsView_ runs loadChildren in the background
 * (it may fetch the children synchronously) and showChildren on the UI thread.
 */
public class PermissionsView extends BaseView {

    /**
     * These four views must be set before afterViews, which uses them directly.
     */
    protected PermissionItemView appTrackingPermissionItemView;
    protected RecyclerView rvSmaImagePermissionChildren;
    protected FrameLayout permissionProgressBar;
    protected ScrollView permissionsScrollView;

    /**
     * Starts empty so the list shows no rows before the load; showChildren replaces it whole.
     */
    private List<SMAConsentChild> mChildren = new ArrayList<>();
    /**
     * Created only with the consent licence, which is also the only path that loads children.
     */
    private ImageConsentAdapter mAdapter;
    /**
     * Reset on each tap and set only by the warn check made before a withdrawal is saved.
     */
    private boolean mustShowAlert;

    public PermissionsView(Context context) {
        super(context);
    }

    protected void afterViews() {
        // The stored tracking choice is keyed by the user's PersonaId.
        String usuarioId = SPHelper.getInstance(getContext()).getContexto().Usuario.PersonaId;
        ((TextView) appTrackingPermissionItemView.findViewById(R.id.itemTitleTextView)).setText(R.string.permission_app_tracking);
        AppCompatCheckBox trackingCheckBox = appTrackingPermissionItemView.findViewById(R.id.itemCheckBox);
        trackingCheckBox.setChecked(PermanentSPHelper.getInstance(getContext()).isAppTrackingPermissionChecked(usuarioId));
        // Attached after setChecked, so loading the stored value neither saves it again nor
        // touches analytics.
        trackingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PermanentSPHelper.getInstance(getContext()).setAppTrackingPermission(isChecked, usuarioId);
            FirebaseAnalytics.getInstance(getContext()).setAnalyticsCollectionEnabled(isChecked);
        });

        if (AuthorizationHelper.hasPermission(getContext(), LicenceEnum.CONSENTIMIENTO_SMA)) {
            rvSmaImagePermissionChildren.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mAdapter = new ImageConsentAdapter();
            rvSmaImagePermissionChildren.setAdapter(mAdapter);
            // The progress stays until showChildren hides it.
            onLoadingData(true);
            loadChildren();
        } else {
            // Without the licence the list is hidden and the progress taken down at once.
            rvSmaImagePermissionChildren.setVisibility(GONE);
            onLoadingData(false);
        }
    }

    /**
     * Children come from the saved list, fetched (synchronously) and saved when there is none;
     * each child the image-consent answer names is listed with its current consent.
     */
    void loadChildren() {
        Hijos hijos = SPHelper.getInstance(getContext()).getHijos();
        if (hijos == null) {
            Response<Hijos> hijosResponse = Calls.getHijos(getContext());
            // Only a successful answer with a body is cached; otherwise hijosList is empty and
            // every consent entry is dropped.
            if (hijosResponse != null && hijosResponse.isSuccessful() && hijosResponse.body() != null) {
                SPHelper.getInstance(getContext()).setHijos(hijosResponse.body());
                hijos = hijosResponse.body();
            }
        }
        final List<Hijos.Usuario> hijosList = hijos != null && hijos.Value != null ? hijos.Value : new ArrayList<>();

        Calls.getSMAImageConsenChildren(getContext(), new Callback<List<SMAConsentChildResponse>>() {
            @Override
            public void onResponse(Call<List<SMAConsentChildResponse>> call, Response<List<SMAConsentChildResponse>> response) {
                // Each consent entry is kept only if a child has the same PersonaId, ignoring
                // case. The first match is used and the order follows the answer: an answer of B,
                // X with children A, B lists only B.
                List<SMAConsentChild> children = new ArrayList<>();
                if (response.body() != null) {
                    for (SMAConsentChildResponse imageConsent : response.body()) {
                        for (Hijos.Usuario hijo : hijosList) {
                            if (hijo.PersonaId.equalsIgnoreCase(imageConsent.PersonaId)) {
                                SMAConsentChild child = new SMAConsentChild(hijo.PersonaId, hijo.Nombre, hijo.RutaFoto);
                                child.setSMAImageConsent(imageConsent.TieneConsentimiento);
                                children.add(child);
                                break;
                            }
                        }
                    }
                }
                // Even an empty result clears the progress.
                showChildren(children);
            }

            @Override
            public void onFailure(Call<List<SMAConsentChildResponse>> call, Throwable t) {
                // A failure shows an empty list.
                showChildren(new ArrayList<>());
            }
        });
    }

    void showChildren(List<SMAConsentChild> children) {
        onLoadingData(false);
        mChildren = children;
        // The whole list is redrawn, since it was replaced.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * As in the SMA consent dialog: the tick is applied at once and undone when saving fails;
     * withdrawing consent first asks whether the other tutors must be warned.
     */
    private void onImageConsentCheckboxClick(int position, SMAConsentChild child) {
        onLoadingData(true);
        mustShowAlert = false;
        // The tick is flipped before saving so the box answers at once; undoImageCheckTapForChild
        // reverses it if saving fails.
        child.setSMAImageConsent(!child.hasSMAImageConsent());
        mAdapter.notifyItemChanged(position);

        // Granting saves straight away, while withdrawing first asks whether the other tutors must
        // be warned.
        if (child.hasSMAImageConsent()) {
            persistSMAImageAcceptationForChild(child, position);
        } else {
            Calls.mustShowSMAImageConsentAlertForChild(getContext(), child.getPersonaId(), new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // A failed or empty check leaves mustShowAlert false, and the save still
                        // goes ahead.
                        mustShowAlert = response.body();
                    }
                    persistSMAImageAcceptationForChild(child, position);
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    persistSMAImageAcceptationForChild(child, position);
                }
            });
        }
    }

    private void persistSMAImageAcceptationForChild(SMAConsentChild child, int position) {
        // Saves the value already flipped on the child.
        Calls.saveSMAConsentAcceptationForChild(getContext(), child.getPersonaId(), child.hasSMAImageConsent(), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                onLoadingData(false);
                // Any non-success status counts as failure and reverts the tick.
                if (!response.isSuccessful()) {
                    undoImageCheckTapForChild(child, position);
                } else if (mustShowAlert) {
                    // The warning shows only after a successful save with the flag set, which only
                    // a withdrawal can bring about.
                    AlertDialogHelper.showGeneralAlertDialogWithColorTitle(getContext(), R.string.sma_consent_all_tutors_warning, getContext().getString(R.string.aviso), Color.RED);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                onLoadingData(false);
                undoImageCheckTapForChild(child, position);
            }
        });
    }

    private void undoImageCheckTapForChild(SMAConsentChild child, int position) {
        // Flips the value again: a tick the tap turned true goes back to false.
        child.setSMAImageConsent(!child.hasSMAImageConsent());
        mAdapter.notifyItemChanged(position);
    }

    private void onLoadingData(boolean loading) {
        // true shows the progress frame; false sets it to GONE so it takes no space.
        permissionProgressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Reads mChildren live, so a replaced list shows once the adapter is notified.
     */
    private class ImageConsentAdapter extends RecyclerView.Adapter<ImageConsentAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ViewRecyclerviewItemPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SMAConsentChild child = mChildren.get(position);
            holder.binding.tvSmaImageConsentText.setText(getContext().getString(R.string.permission_sma_image_consent, child.getNombre()));
            // The box reacts through a click listener, so this setChecked on a recycled row does
            // not trigger a save.
            holder.binding.itemCheckBox.setChecked(child.hasSMAImageConsent());
            holder.binding.itemCheckBox.setOnClickListener(v -> {
                // The position is read at click time, so a row that moved since binding still maps
                // to its own child.
                int adapterPosition = holder.getAdapterPosition();
                onImageConsentCheckboxClick(adapterPosition, mChildren.get(adapterPosition));
            });
        }

        @Override
        public int getItemCount() {
            return mChildren.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Binding of the row layout, kept so onBindViewHolder reaches its views without
             * lookups.
             */
            final ViewRecyclerviewItemPermissionBinding binding;

            Holder(ViewRecyclerviewItemPermissionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
