/*
 * Binds fragment_login_school, a ConstraintLayout root holding a Button, a TextView, an ImageView,
 * a second TextView and an EditText. Either inflate overload inflates that layout and passes its
 * root to bind. bind finds each required view by ID in declaration order and builds the instance
 * only if all five exist. Otherwise it throws a NullPointerException naming the first ID that was
 * not found.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentLoginSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendSchool;

  /**
   * Declared and looked up as a TextView despite its prefix, so wire clicks through View methods,
   * not Button-specific ones.
   */
  @NonNull
  public final TextView btnViewSchoolInfo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView texto1;

  /**
   * Bound from the ID txt_school_input; the field name is that ID in camel case, so renaming the
   * ID in the layout renames this field.
   */
  @NonNull
  public final EditText txtSchoolInput;

  private FragmentLoginSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendSchool, @NonNull TextView btnViewSchoolInfo,
      @NonNull ImageView imageView, @NonNull TextView texto1, @NonNull EditText txtSchoolInput) {
    this.rootView = rootView;
    this.btnSendSchool = btnSendSchool;
    this.btnViewSchoolInfo = btnViewSchoolInfo;
    this.imageView = imageView;
    this.texto1 = texto1;
    this.txtSchoolInput = txtSchoolInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to draw layout params from and nothing is
    // attached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching, when asked, happens on the next line instead, and it
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSchoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the throw below can report it; if only imageView is
      // absent, the third lookup breaks out and the last two IDs are never searched.
      id = R.id.btnSendSchool;
      Button btnSendSchool = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSchool == null) {
        break missingId;
      }

      id = R.id.btnViewSchoolInfo;
      TextView btnViewSchoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSchoolInfo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.texto1;
      TextView texto1 = ViewBindings.findChildViewById(rootView, id);
      if (texto1 == null) {
        break missingId;
      }

      id = R.id.txt_school_input;
      EditText txtSchoolInput = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolInput == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentLoginSchoolBinding((ConstraintLayout) rootView, btnSendSchool,
          btnViewSchoolInfo, imageView, texto1, txtSchoolInput);
    }
    // getResourceName turns the stored int into the resource's full name for the message, and
    // throws its own exception if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
