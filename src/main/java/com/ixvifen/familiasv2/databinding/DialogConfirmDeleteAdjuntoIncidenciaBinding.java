/*
 * Binds the dialog_confirm_delete_adjunto_incidencia layout to typed fields: a LinearLayout root
 * holding two buttons, a title text view and a cancel text view. inflate creates the root and
 * hands it to bind, which finds the four children in a fixed order and throws on the first one
 * that is missing. The linearLayout field is not looked up at all; it is the root itself, so it
 * and getRoot return the same object.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class DialogConfirmDeleteAdjuntoIncidenciaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so the layout's element for confirm_cancelar only
   * needs to be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView confirmCancelar;

  @NonNull
  public final Button confirmEliminar;

  @NonNull
  public final Button confirmSelanother;

  @NonNull
  public final TextView confirmdeletetitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The root is received twice, once as rootView and once as linearLayout; bind passes the same
   * view for both.
   */
  private DialogConfirmDeleteAdjuntoIncidenciaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmCancelar, @NonNull Button confirmEliminar,
      @NonNull Button confirmSelanother, @NonNull TextView confirmdeletetitle,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.confirmCancelar = confirmCancelar;
    this.confirmEliminar = confirmEliminar;
    this.confirmSelanother = confirmSelanother;
    this.confirmdeletetitle = confirmdeletetitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteAdjuntoIncidenciaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. When attachToParent is true, addView
   * attaches the root, and a null parent then fails at that call.
   */
  @NonNull
  public static DialogConfirmDeleteAdjuntoIncidenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_delete_adjunto_incidencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteAdjuntoIncidenciaBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in the order cancel, delete, select-another and title. A break at any step
    // leaves id pointing at that view, and the error message reports it.
    missingId: {
      id = R.id.confirm_cancelar;
      TextView confirmCancelar = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelar == null) {
        break missingId;
      }

      id = R.id.confirm_eliminar;
      Button confirmEliminar = ViewBindings.findChildViewById(rootView, id);
      if (confirmEliminar == null) {
        break missingId;
      }

      id = R.id.confirm_selanother;
      Button confirmSelanother = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelanother == null) {
        break missingId;
      }

      id = R.id.confirmdeletetitle;
      TextView confirmdeletetitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmdeletetitle == null) {
        break missingId;
      }

      // The root view carries the linearLayout id itself, so it is cast directly instead of being
      // searched for among its children. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new DialogConfirmDeleteAdjuntoIncidenciaBinding((LinearLayout) rootView, confirmCancelar,
          confirmEliminar, confirmSelanother, confirmdeletetitle, linearLayout);
    }
    // Reached only through a break, which happens when a lookup returned null; a successful bind
    // returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
