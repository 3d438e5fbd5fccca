/*
 * Inflates circle_image_name straight into a caller-supplied parent and binds against that parent,
 * exposing a CircleImageView and an initials TextView. No overload takes an optional parent,
 * because inflation always attaches to one. bind keeps the root as a plain View with no cast, so
 * getRoot returns whatever view was bound; after inflate, that is the caller's parent. Missing
 * children cause a NullPointerException naming the first absent id.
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

public final class CircleImageNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView imagePerson;

  @NonNull
  public final TextView tvInitials;

  private CircleImageNameBinding(@NonNull View rootView, @NonNull CircleImageView imagePerson,
      @NonNull TextView tvInitials) {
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
  public static CircleImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here explicitly, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind then searches parent itself,
    // so a view with the same id already inside parent may be found first.
    inflater.inflate(R.layout.circle_image_name, parent);
    return bind(parent);
  }

  @NonNull
  public static CircleImageNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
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

      // The root is not cast; it stays the caller's view, typed as View.
      return new CircleImageNameBinding(rootView, imagePerson, tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
