/*
 * Inflates circle_image_name_small into a required parent and binds against that parent, giving
 * typed access to a CircleImageView and an initials TextView. It uses the same ids, image_person
 * and tv_initials, and the same field names as CircleImageNameBinding, so code that reads
 * imagePerson and tvInitials works the same way on either. bind stores the root as a plain View
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleImageNameSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView imagePerson;

  @NonNull
  public final TextView tvInitials;

  private CircleImageNameSmallBinding(@NonNull View rootView,
      @NonNull CircleImageView imagePerson, @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.imagePerson = imagePerson;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageNameSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null, so this check fails fast with a "parent" message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the binding's root is therefore parent, not a view
    // from this layout.
    inflater.inflate(R.layout.circle_image_name_small, parent);
    return bind(parent);
  }

  @NonNull
  public static CircleImageNameSmallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // If image_person resolves but tv_initials does not, id is left at tv_initials and the error
    // reports that name.
    missingId: {
      id = R.id.image_person;
      CircleImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      // No cast is applied, so any View type can be bound as the root.
      return new CircleImageNameSmallBinding(rootView, imagePerson, tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
