/*
 * Binds the sma_consent_child_item layout, whose root is a ConstraintLayout, to typed fields for
 * two ImageButtons, a FrameLayout, a CircleImageView and two TextViews. Both inflate overloads end
 * in bind, which checks all six children in a fixed order and creates the binding only when every
 * one is found. A missing view stops the lookups at that point and raises a NullPointerException
 * whose message names it. The fields are final and point into the hierarchy that getRoot returns.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SmaConsentChildItemBinding implements ViewBinding {
    /**
     * A ConstraintLayout rather than a LinearLayout, so getRoot returns that type and bind casts
     * the root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnImageSmaCheck;

    @NonNull
    public final ImageButton btnSmaCheck;

    @NonNull
    public final FrameLayout flBtnSmaCheckContainer;

    /**
     * A CircleImageView from the de.hdodenhof library, so the layout must declare that class under
     * this id for the lookup to match the field type.
     */
    @NonNull
    public final CircleImageView smaChildImage;

    @NonNull
    public final TextView tvSmaConsentText;

    @NonNull
    public final TextView tvSmaImageConsentText;

    /**
     * Private; bind is the only place that builds instances, always with six views it has found.
     */
    private SmaConsentChildItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnImageSmaCheck, @NonNull ImageButton btnSmaCheck,
            @NonNull FrameLayout flBtnSmaCheckContainer, @NonNull CircleImageView smaChildImage,
            @NonNull TextView tvSmaConsentText, @NonNull TextView tvSmaImageConsentText) {
        this.rootView = rootView;
        this.btnImageSmaCheck = btnImageSmaCheck;
        this.btnSmaCheck = btnSmaCheck;
        this.flBtnSmaCheckContainer = flBtnSmaCheckContainer;
        this.smaChildImage = smaChildImage;
        this.tvSmaConsentText = tvSmaConsentText;
        this.tvSmaImageConsentText = tvSmaImageConsentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaConsentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaConsentChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for a ConstraintLayout root inside
        // that container; the attach flag given to the inflater is always false.
        View root = inflater.inflate(R.layout.sma_consent_child_item, parent, false);
        // Attaching is explicit, so attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaConsentChildItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so a break leaves id on the failed view; for example, if
        // sma_child_image is absent, the first three lookups succeed and the fourth breaks with id
        // equal to R.id.sma_child_image.
        missingId: {
            id = R.id.btn_image_sma_check;
            ImageButton btnImageSmaCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnImageSmaCheck == null) {
                break missingId;
            }

            id = R.id.btn_sma_check;
            ImageButton btnSmaCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnSmaCheck == null) {
                break missingId;
            }

            id = R.id.fl_btn_sma_check_container;
            FrameLayout flBtnSmaCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBtnSmaCheckContainer == null) {
                break missingId;
            }

            id = R.id.sma_child_image;
            CircleImageView smaChildImage = ViewBindings.findChildViewById(rootView, id);
            if (smaChildImage == null) {
                break missingId;
            }

            id = R.id.tv_sma_consent_text;
            TextView tvSmaConsentText = ViewBindings.findChildViewById(rootView, id);
            if (tvSmaConsentText == null) {
                break missingId;
            }

            id = R.id.tv_sma_image_consent_text;
            TextView tvSmaImageConsentText = ViewBindings.findChildViewById(rootView, id);
            if (tvSmaImageConsentText == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed; a root that is not a ConstraintLayout makes
            // this cast throw ClassCastException.
            return new SmaConsentChildItemBinding((ConstraintLayout) rootView, btnImageSmaCheck, btnSmaCheck,
                    flBtnSmaCheckContainer, smaChildImage, tvSmaConsentText, tvSmaImageConsentText);
        }
        // The resource name of the missing id becomes part of the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
