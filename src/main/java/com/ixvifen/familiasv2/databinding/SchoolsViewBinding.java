/*
 * Wraps the schools_view layout: an add button, a FrameLayout, a ListView and a message text under
 * a RelativeLayout root. The inflate methods build the tree and call bind. bind resolves the four
 * ids in order and returns a filled instance, or throws a NullPointerException naming the first id
 * it did not find. The binding holds only these final references.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class SchoolsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button and FrameLayout are bound with their own types, so a different widget under btn_add or
   * fl_text_school fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final FrameLayout flTextSchool;

  /**
   * Bound as a ListView; this class sets no adapter or items on it.
   */
  @NonNull
  public final ListView lvSchools;

  @NonNull
  public final TextView tvMessageSchools;

  private SchoolsViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull FrameLayout flTextSchool, @NonNull ListView lvSchools,
      @NonNull TextView tvMessageSchools) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.flTextSchool = flTextSchool;
    this.lvSchools = lvSchools;
    this.tvMessageSchools = tvMessageSchools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the failed lookup's value; if btn_add is absent, the method throws
    // without trying the other three ids.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.fl_text_school;
      FrameLayout flTextSchool = ViewBindings.findChildViewById(rootView, id);
      if (flTextSchool == null) {
        break missingId;
      }

      id = R.id.lv_schools;
      ListView lvSchools = ViewBindings.findChildViewById(rootView, id);
      if (lvSchools == null) {
        break missingId;
      }

      id = R.id.tv_message_schools;
      TextView tvMessageSchools = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSchools == null) {
        break missingId;
      }

      return new SchoolsViewBinding((RelativeLayout) rootView, btnAdd, flTextSchool, lvSchools,
          tvMessageSchools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
