/*
 * Binds list_and_cancel_dialog, a LinearLayout root with a Button and a ListView found by id.
 * inflate inflates the layout, optionally attaches it, and calls bind. bind checks both children
 * and returns a binding or throws with the id of the first one missing. The one-argument inflate
 * passes no parent, so the root gets no container-derived layout params and stays unattached.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ListAndCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView spinnerList;

  private ListAndCancelDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView spinnerList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.spinnerList = spinnerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAndCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAndCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; only the flag below adds the view to the parent.
    View root = inflater.inflate(R.layout.list_and_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAndCancelDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    // The button is resolved before the list; with both absent, the exception names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.spinner_list;
      ListView spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws after both children were found.
      return new ListAndCancelDialogBinding((LinearLayout) rootView, btnCancel, spinnerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
