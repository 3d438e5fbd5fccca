/*
 * Binds the dialog_congratulations layout to typed fields. Under a ConstraintLayout root, the
 * layout holds previous, next and close image buttons, a check box, a page counter, and an inner
 * ConstraintLayout with an image and a text view. inflate produces the root and passes it to bind,
 * which must find all eight children before it builds the object. This guarantees that every
 * public field is non-null. If any id is absent, the binding fails as a whole rather than leaving
 * some fields unset.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class DialogCongratulationsBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. It is a different view from
   * layoutFelicitacion, which is found as a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton, so the layout's element must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton buttonNextPage;

  @NonNull
  public final AppCompatImageButton buttonPreviousPage;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView imageViewCongratulation;

  /**
   * A nested ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutFelicitacion;

  /**
   * The field name is camel case while its resource id is page_counter; the lookup in bind uses
   * the id, not the field name.
   */
  @NonNull
  public final TextView pageCounter;

  @NonNull
  public final TextView textViewCongratulation;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, both of which check
   * every view first.
   */
  private DialogCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonNextPage, @NonNull AppCompatImageButton buttonPreviousPage,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageView imageViewCongratulation,
      @NonNull ConstraintLayout layoutFelicitacion, @NonNull TextView pageCounter,
      @NonNull TextView textViewCongratulation) {
    this.rootView = rootView;
    this.buttonNextPage = buttonNextPage;
    this.buttonPreviousPage = buttonPreviousPage;
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.imageViewCongratulation = imageViewCongratulation;
    this.layoutFelicitacion = layoutFelicitacion;
    this.pageCounter = pageCounter;
    this.textViewCongratulation = textViewCongratulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent may be null and the root stays detached. With true, the
   * root is added to the parent after inflation, so the parent must be non-null.
   */
  @NonNull
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can name the view that failed.
    int id;
    // Eight lookups run in field order and stop at the first null. For example, if checkBox and
    // page_counter were both missing, the exception names checkBox and page_counter is never
    // searched for.
    missingId: {
      id = R.id.buttonNextPage;
      AppCompatImageButton buttonNextPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextPage == null) {
        break missingId;
      }

      id = R.id.buttonPreviousPage;
      AppCompatImageButton buttonPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousPage == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageViewCongratulation;
      AppCompatImageView imageViewCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCongratulation == null) {
        break missingId;
      }

      id = R.id.layoutFelicitacion;
      ConstraintLayout layoutFelicitacion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFelicitacion == null) {
        break missingId;
      }

      id = R.id.page_counter;
      TextView pageCounter = ViewBindings.findChildViewById(rootView, id);
      if (pageCounter == null) {
        break missingId;
      }

      id = R.id.textViewCongratulation;
      TextView textViewCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCongratulation == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCongratulationsBinding((ConstraintLayout) rootView, buttonNextPage,
          buttonPreviousPage, checkBox, closeButton, imageViewCongratulation, layoutFelicitacion,
          pageCounter, textViewCongratulation);
    }
    // Converts the int id into the name shown in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
