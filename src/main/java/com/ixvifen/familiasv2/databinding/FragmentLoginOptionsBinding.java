/*
 * Gives typed access to the views of fragment_login_options: a ConstraintLayout root holding an
 * ImageButton, three LinearLayout rows and a TextView title. Both inflate overloads end in bind,
 * which looks up the five required IDs in a fixed order. It either builds the binding from all
 * five views or throws a NullPointerException naming the first ID it could not find, so a returned
 * instance holds no null view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentLoginOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout btnIxvifen;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final LinearLayout btnMicrosoft;

  @NonNull
  public final TextView tvTitle;

  private FragmentLoginOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout btnIxvifen,
      @NonNull LinearLayout btnGoogle, @NonNull LinearLayout btnMicrosoft,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnIxvifen = btnIxvifen;
    this.btnGoogle = btnGoogle;
    this.btnMicrosoft = btnMicrosoft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it supplies layout params while
    // this method decides on attaching; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so a null result can break out with id already
      // naming the absent view; if backButton is absent, the other four IDs are never searched.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnIxvifen;
      LinearLayout btnIxvifen = ViewBindings.findChildViewById(rootView, id);
      if (btnIxvifen == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      LinearLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnMicrosoft;
      LinearLayout btnMicrosoft = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrosoft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLoginOptionsBinding((ConstraintLayout) rootView, backButton, btnIxvifen,
          btnGoogle, btnMicrosoft, tvTitle);
    }
    // Only reached through a break, so id is the first failed lookup; for example, if only the
    // fifth lookup fails, the message gives tvTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
