/*
 * Wraps the pago_concept_lineacaptura_item layout, whose RelativeLayout root contains a copy
 * ImageView, a LinearLayout and three TextViews that this binding exposes directly. inflate builds
 * the tree and passes it to bind, and bind can also be used alone on a root created elsewhere.
 * Either way, each child is looked up once and stored in a final field.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class PagoConceptLineacapturaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout llPagoConcept;

  @NonNull
  public final TextView tvListFecha;

  @NonNull
  public final TextView tvListOpcionpago;

  @NonNull
  public final TextView tvListReferencia;

  private PagoConceptLineacapturaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCopy, @NonNull LinearLayout llPagoConcept,
      @NonNull TextView tvListFecha, @NonNull TextView tvListOpcionpago,
      @NonNull TextView tvListReferencia) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.llPagoConcept = llPagoConcept;
    this.tvListFecha = tvListFecha;
    this.tvListOpcionpago = tvListOpcionpago;
    this.tvListReferencia = tvListReferencia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagoConceptLineacapturaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagoConceptLineacapturaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes LayoutInflater return the inflated root, which is what bind must receive.
    // addView then attaches it only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.pago_concept_lineacaptura_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagoConceptLineacapturaItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id then holds the id of the view whose
    // lookup returned null. For example, it holds tv_list_referencia if only the last of the five
    // is missing.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.ll_pago_concept;
      LinearLayout llPagoConcept = ViewBindings.findChildViewById(rootView, id);
      if (llPagoConcept == null) {
        break missingId;
      }

      id = R.id.tv_list_fecha;
      TextView tvListFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvListFecha == null) {
        break missingId;
      }

      id = R.id.tv_list_opcionpago;
      TextView tvListOpcionpago = ViewBindings.findChildViewById(rootView, id);
      if (tvListOpcionpago == null) {
        break missingId;
      }

      id = R.id.tv_list_referencia;
      TextView tvListReferencia = ViewBindings.findChildViewById(rootView, id);
      if (tvListReferencia == null) {
        break missingId;
      }

      return new PagoConceptLineacapturaItemBinding((RelativeLayout) rootView, imgCopy,
          llPagoConcept, tvListFecha, tvListOpcionpago, tvListReferencia);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
