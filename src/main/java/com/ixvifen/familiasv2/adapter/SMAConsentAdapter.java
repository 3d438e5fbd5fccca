/*
 * Lists the children whose consent is collected, between a header row and a footer row. mEmail is
 * written by the footer's text watcher and read when Save is pressed. Save starts one request per
 * child marked willAccept. mPendingSaves counts the answers still due and mSaveFailed records
 * whether any went wrong. Only when the count returns to zero does onConsentSaved stop the loading
 * state, ask the delegate to reload, rebind the footer, and then dismiss the fragment or show an
 * error.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.SMAConsentChild;
import com.ixvifen.familiasv2.databinding.SmaConsentChildFooterBinding;
import com.ixvifen.familiasv2.databinding.SmaConsentChildHeaderBinding;
import com.ixvifen.familiasv2.databinding.SmaConsentChildItemBinding;
import com.ixvifen.familiasv2.fragment.smaConsent.SMAConsentFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SMA consent list: a header, one row per child (child i at row i + 1) with the consent and the
 * image-consent ticks, and a footer with the tutor's e-mail and Save. Ticks go to the
 * OnCheckboxListener; Save sends the consent of every child the tutor ticked, then closes the
 * dialog when all were accepted.
 */
public class SMAConsentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCheckboxListener {
        void onConsentCheckboxClick(int position, SMAConsentChild child);

        void onImageConsentCheckboxClick(int position, SMAConsentChild child);
    }

    /**
     * View types for the three row kinds; getItemViewType picks one from the position alone.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CHILD = 1;
    private static final int TYPE_FOOTER = 2;

    private final List<SMAConsentChild> mChildren;
    private final Context mContext;
    /**
     * Not final: updated by the footer's text watcher and read when Save is pressed.
     */
    private String mEmail;
    private final OnCheckboxListener mListener;
    private final SMAConsentAdapterDelegate mDelegate;
    private final LinearLayoutManager mLayoutManager;
    private final SMAConsentFragment mFragment;

    /**
     * Answers still awaited from the current batch of consent requests. While it is above 0, Save
     * does nothing.
     */
    private int mPendingSaves;
    /**
     * Set when any request in the current batch fails or gets an unsuccessful response.
     */
    private boolean mSaveFailed;

    public SMAConsentAdapter(List<SMAConsentChild> children, Context context, String email, OnCheckboxListener listener,
                             SMAConsentAdapterDelegate delegate, LinearLayoutManager layoutManager, SMAConsentFragment fragment) {
        mChildren = children;
        mContext = context;
        mEmail = email;
        mListener = listener;
        mDelegate = delegate;
        mLayoutManager = layoutManager;
        mFragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // With 3 children the count is 5: position 0 is the header, 1 to 3 are children, and 4 is
        // the footer.
        if (position == mChildren.size() + 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and the footer. With no children, the list holds just
        // those two, at positions 0 and 1.
        return mChildren.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(SmaConsentChildHeaderBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(SmaConsentChildFooterBinding.inflate(inflater, parent, false));
        }
        return new ChildHolder(SmaConsentChildItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.smaConsentTitle.setText(R.string.sma_consent_title);
            ((HeaderHolder) holder).binding.smaConsentSubtitle.setText(R.string.sma_consent_subtitle);
        } else if (holder instanceof ChildHolder) {
            // Shifts past the header, so adapter row 1 shows child 0.
            bindChild(((ChildHolder) holder).binding, position - 1);
        } else {
            bindFooter(((FooterHolder) holder).binding);
        }
    }

    /**
     * A consent already given shows ticked and can't be withdrawn here; the image consent can
     * always be changed.
     */
    private void bindChild(SmaConsentChildItemBinding binding, int index) {
        SMAConsentChild child = mChildren.get(index);
        // Photo loaded through FamiliasGlide, falling back to the default avatar when loading
        // fails.
        FamiliasGlide.with(mContext)
                .load(child.getRutaFoto())
                .error(R.drawable.mishijos_avatar_defecto)
                .into(binding.smaChildImage);
        binding.tvSmaConsentText.setText(mContext.getString(R.string.sma_consent_child, child.getNombre()));
        binding.tvSmaImageConsentText.setText(mContext.getString(R.string.permission_sma_image_consent, child.getNombre()));

        // Drawn ticked both for a consent already on record and for one the tutor has marked to
        // accept.
        binding.btnSmaCheck.setImageResource(child.hasSMAConsent() || child.willAccept()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        binding.btnSmaCheck.setEnabled(!child.hasSMAConsent());
        // The listener gets the child's index in mChildren, not the adapter position, and the
        // child is re-read from the list at click time.
        binding.btnSmaCheck.setOnClickListener(v -> mListener.onConsentCheckboxClick(index, mChildren.get(index)));

        binding.btnImageSmaCheck.setImageResource(child.hasSMAImageConsent()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        binding.btnImageSmaCheck.setOnClickListener(v -> mListener.onImageConsentCheckboxClick(index, mChildren.get(index)));
    }

    /**
     * Save is only offered while some child is ticked for consent.
     */
    private void bindFooter(SmaConsentChildFooterBinding binding) {
        binding.tvSmaConsentEmail.setText(R.string.sma_consent_email);
        binding.tvSmaConsentMessage.setText(R.string.sma_consent_message);
        // The tag marks an EditText that already has its watcher. The footer is rebound, for
        // example by notifyItemChanged after saving, and without this guard each bind would add
        // another watcher and overwrite the typed text with mEmail.
        if (binding.etSmaConsentEmail.getTag() == null) {
            binding.etSmaConsentEmail.setText(mEmail);
            binding.etSmaConsentEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps mEmail in step with the field, so Save sends what is currently typed.
                    mEmail = s.toString();
                }
            });
            // The keyboard hides the footer; keep it in sight while the e-mail is edited.
            binding.etSmaConsentEmail.setOnFocusChangeListener((v, hasFocus) -> {
                // getItemCount() - 1 is the footer's position.
                if (hasFocus) mLayoutManager.scrollToPosition(getItemCount() - 1);
            });
            binding.etSmaConsentEmail.setTag(Boolean.TRUE);
        }

        // For example, if only the second of three children is marked willAccept, Save is enabled.
        // If none is marked, Save stays disabled.
        boolean anyToAccept = false;
        for (SMAConsentChild child : mChildren) {
            if (child.willAccept()) anyToAccept = true;
        }
        binding.btnSmaConsentSave.setEnabled(anyToAccept);
        binding.btnSmaConsentSave.setOnClickListener(v -> {
            // A null e-mail counts as empty, and surrounding spaces are trimmed before checking
            // and sending.
            String email = mEmail == null ? "" : mEmail.trim();
            if (email.isEmpty()) {
                // Shows the field's own label as the error and sends nothing.
                binding.etSmaConsentEmail.setError(mContext.getString(R.string.sma_consent_email));
                return;
            }
            saveConsents(email);
        });
    }

    private void saveConsents(String tutorEmail) {
        // Ignores a second Save while answers to the previous batch are still pending.
        if (mPendingSaves > 0) return;
        List<SMAConsentChild> toAccept = new ArrayList<>();
        for (SMAConsentChild child : mChildren) {
            if (child.willAccept()) toAccept.add(child);
        }
        if (toAccept.isEmpty()) return;

        // Set to the full batch size before any request goes out, so the count reaches zero only
        // after every answer. For example, 2 children gives 2, then 1, then 0 on the last answer.
        mPendingSaves = toAccept.size();
        // Cleared per batch, so a failure in an earlier batch does not affect this one.
        mSaveFailed = false;
        mDelegate.onLoadingData(true);
        for (SMAConsentChild child : toAccept) {
            Calls.acceptSMAConsentForChild(mContext, child.getPersonaId(), tutorEmail, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        // Once accepted, the child no longer counts as willAccept, so the rebound
                        // footer disables Save if no others remain.
                        child.setSMAConsent(true);
                        child.setAceptando(false);
                    } else {
                        // A non-successful HTTP response counts as a failure. The child keeps its
                        // willAccept mark and stays ticked.
                        mSaveFailed = true;
                    }
                    // Each request reaches onConsentSaved exactly once, whether it succeeds, fails
                    // or gets an error status.
                    onConsentSaved();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    mSaveFailed = true;
                    onConsentSaved();
                }
            });
        }
    }

    /**
     * After the last answer: rows refreshed; the dialog closes when every consent was accepted,
     * otherwise the tutor is told and the failed ones stay ticked.
     */
    private void onConsentSaved() {
        // Each answer lowers the count. Every answer except the last one stops here.
        mPendingSaves--;
        if (mPendingSaves > 0) return;

        mDelegate.onLoadingData(false);
        mDelegate.reloadData();
        // Rebinds only the footer, at position mChildren.size() + 1, so the Save button's state
        // follows the updated children.
        notifyItemChanged(mChildren.size() + 1);
        if (mSaveFailed) {
            AlertDialogHelper.showGeneralAlertDialog(mContext, R.string.sma_consent_save_error);
        } else {
            mFragment.dismiss();
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final SmaConsentChildHeaderBinding binding;

        HeaderHolder(SmaConsentChildHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        final SmaConsentChildItemBinding binding;

        ChildHolder(SmaConsentChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final SmaConsentChildFooterBinding binding;

        FooterHolder(SmaConsentChildFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
