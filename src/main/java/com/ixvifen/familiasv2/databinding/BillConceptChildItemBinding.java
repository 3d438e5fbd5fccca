/*
 * Wraps the bill_concept_child_item layout, a RelativeLayout holding a CircleImageView and a
 * TextView, and gives callers typed, non-null references to both. Both inflate overloads build the
 * view tree and pass its root to bind, which finds the two children by ID and constructs the
 * binding. A missing child ends in a NullPointerException that names its ID, so a returned binding
 * has both fields set.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BillConceptChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView childImage;

  @NonNull
  public final TextView tvChildName;

  private BillConceptChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView childImage, @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillConceptChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout params from, so the root's
    // layout_ attributes take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillConceptChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // layout params; attaching happens below only when asked, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.bill_concept_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillConceptChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.child_image;
      CircleImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      return new BillConceptChildItemBinding((RelativeLayout) rootView, childImage, tvChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
