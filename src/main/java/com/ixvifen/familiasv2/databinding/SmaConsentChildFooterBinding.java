/*
 * Binds the sma_consent_child_footer layout, a LinearLayout holding a Button, an EditText and two
 * TextViews, to typed fields. Both inflate overloads end in bind, which resolves the four children
 * in a fixed order and builds the binding only when all are present, throwing otherwise. The
 * fields are final, so a binding always refers to the views of one hierarchy.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class SmaConsentChildFooterBinding implements ViewBinding {
    /**
     * The LinearLayout returned by getRoot; bind casts the given root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSmaConsentSave;

    @NonNull
    public final EditText etSmaConsentEmail;

    @NonNull
    public final TextView tvSmaConsentEmail;

    @NonNull
    public final TextView tvSmaConsentMessage;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private SmaConsentChildFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSmaConsentSave,
            @NonNull EditText etSmaConsentEmail, @NonNull TextView tvSmaConsentEmail,
            @NonNull TextView tvSmaConsentMessage) {
        this.rootView = rootView;
        this.btnSmaConsentSave = btnSmaConsentSave;
        this.etSmaConsentEmail = etSmaConsentEmail;
        this.tvSmaConsentEmail = tvSmaConsentEmail;
        this.tvSmaConsentMessage = tvSmaConsentMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaConsentChildFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment; the caller must place
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaConsentChildFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params to the inflated root; the inflater
        // is told not to attach it.
        View root = inflater.inflate(R.layout.sma_consent_child_footer, parent, false);
        // Attachment is done by hand, so a true attachToParent with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaConsentChildFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // naming that view; e.g. a layout lacking et_sma_consent_email breaks out on the second
        // lookup with id set to R.id.et_sma_consent_email.
        missingId: {
            id = R.id.btn_sma_consent_save;
            Button btnSmaConsentSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSmaConsentSave == null) {
                break missingId;
            }

            id = R.id.et_sma_consent_email;
            EditText etSmaConsentEmail = ViewBindings.findChildViewById(rootView, id);
            if (etSmaConsentEmail == null) {
                break missingId;
            }

            id = R.id.tv_sma_consent_email;
            TextView tvSmaConsentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSmaConsentEmail == null) {
                break missingId;
            }

            id = R.id.tv_sma_consent_message;
            TextView tvSmaConsentMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSmaConsentMessage == null) {
                break missingId;
            }

            // Only reached when all four lookups return views; a root that is not a LinearLayout
            // makes this cast throw ClassCastException.
            return new SmaConsentChildFooterBinding((LinearLayout) rootView, btnSmaConsentSave, etSmaConsentEmail,
                    tvSmaConsentEmail, tvSmaConsentMessage);
        }
        // The resource name of the last id tried goes into the exception message, so the failure
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
