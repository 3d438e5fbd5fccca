/*
 * Wraps the pdf_page_viewer layout, a ConstraintLayout root holding one TouchImageView, and gives
 * typed access to both. inflate builds the tree and bind checks for the image view, throwing with
 * its resource name when it is absent.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ortiz.touchview.TouchImageView;

public final class PdfPageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the com.ortiz.touchview library rather than the platform, so the layout must
   * declare that class for the lookup's type to match.
   */
  @NonNull
  public final TouchImageView pdfPageImageView;

  private PdfPageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView pdfPageImageView) {
    this.rootView = rootView;
    this.pdfPageImageView = pdfPageImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params. Attaching is left to the explicit
    // addView below, which needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_page_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pdfPageImageView;
      TouchImageView pdfPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other top element throws ClassCastException here.
      return new PdfPageViewerBinding((ConstraintLayout) rootView, pdfPageImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
