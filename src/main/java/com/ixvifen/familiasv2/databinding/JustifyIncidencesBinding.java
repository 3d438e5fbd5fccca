/*
 * Gives typed access to the thirteen views of the justify_incidences layout. These are the add and
 * send buttons, a reason EditText with its label and container, a ListView, an attachment area
 * (container, image, close image and name text), a count text with its container, and an
 * online-pay container. inflate builds the tree and passes the root to bind, which resolves the
 * ids in a fixed order and throws at the first one absent. Only when all thirteen are found does
 * it build the instance, so every public field is non-null. getRoot returns the RelativeLayout
 * they came from.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class JustifyIncidencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivAdjuntoCloseInc;

  @NonNull
  public final ImageView ivAdjuntoDetalleInc;

  @NonNull
  public final LinearLayout llReason;

  /**
   * Plain ListView; whatever rows it shows come from an adapter set by callers, not from this
   * binding.
   */
  @NonNull
  public final ListView lvJustifyIncidences;

  /**
   * Despite its name this is bound as a LinearLayout, not a Button, so callers get only
   * LinearLayout and View methods on it.
   */
  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final RelativeLayout rlAdjuntoDetalleInc;

  /**
   * Bound as a LinearLayout although its name starts with rl. If the layout declared a
   * RelativeLayout under this id, bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNumberIncidences;

  @NonNull
  public final TextView tvNombreAdjuntoInc;

  @NonNull
  public final TextView tvNumIncidences;

  @NonNull
  public final TextView tvReason;

  private JustifyIncidencesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnSend, @NonNull EditText etReason, @NonNull ImageView ivAdjuntoCloseInc,
      @NonNull ImageView ivAdjuntoDetalleInc, @NonNull LinearLayout llReason,
      @NonNull ListView lvJustifyIncidences, @NonNull LinearLayout onlinePayButton,
      @NonNull RelativeLayout rlAdjuntoDetalleInc, @NonNull LinearLayout rlNumberIncidences,
      @NonNull TextView tvNombreAdjuntoInc, @NonNull TextView tvNumIncidences,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSend = btnSend;
    this.etReason = etReason;
    this.ivAdjuntoCloseInc = ivAdjuntoCloseInc;
    this.ivAdjuntoDetalleInc = ivAdjuntoDetalleInc;
    this.llReason = llReason;
    this.lvJustifyIncidences = lvJustifyIncidences;
    this.onlinePayButton = onlinePayButton;
    this.rlAdjuntoDetalleInc = rlAdjuntoDetalleInc;
    this.rlNumberIncidences = rlNumberIncidences;
    this.tvNombreAdjuntoInc = tvNombreAdjuntoInc;
    this.tvNumIncidences = tvNumIncidences;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JustifyIncidencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustifyIncidencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.justify_incidences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustifyIncidencesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. After a break it names the failing view, which the code
    // after the block reports.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both btn_add and tv_reason were missing, the
      // message would name btn_add, because checking stops at the first miss.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_adjunto_close_inc;
      ImageView ivAdjuntoCloseInc = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjuntoCloseInc == null) {
        break missingId;
      }

      id = R.id.iv_adjunto_detalle_inc;
      ImageView ivAdjuntoDetalleInc = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjuntoDetalleInc == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.lv_justify_incidences;
      ListView lvJustifyIncidences = ViewBindings.findChildViewById(rootView, id);
      if (lvJustifyIncidences == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      // The assignment casts the found view to LinearLayout, so a layout that declares a different
      // class under online_pay_button fails here with ClassCastException.
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.rl_adjunto_detalle_inc;
      RelativeLayout rlAdjuntoDetalleInc = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjuntoDetalleInc == null) {
        break missingId;
      }

      id = R.id.rl_number_incidences;
      LinearLayout rlNumberIncidences = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberIncidences == null) {
        break missingId;
      }

      id = R.id.tv_nombre_adjunto_inc;
      TextView tvNombreAdjuntoInc = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAdjuntoInc == null) {
        break missingId;
      }

      id = R.id.tv_num_incidences;
      TextView tvNumIncidences = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIncidences == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root itself must be a
      // RelativeLayout or this cast throws.
      return new JustifyIncidencesBinding((RelativeLayout) rootView, btnAdd, btnSend, etReason,
          ivAdjuntoCloseInc, ivAdjuntoDetalleInc, llReason, lvJustifyIncidences, onlinePayButton,
          rlAdjuntoDetalleInc, rlNumberIncidences, tvNombreAdjuntoInc, tvNumIncidences, tvReason);
    }
    // Reached only through a break, with id set to the missing view. Its numeric value is
    // converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
