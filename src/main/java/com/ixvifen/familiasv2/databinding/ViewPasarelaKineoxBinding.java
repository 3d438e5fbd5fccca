/*
 * Wraps the view_pasarela_kineox layout, a ConstraintLayout root holding a single WebView, and
 * exposes that WebView as webViewKineox. inflate builds the views and calls bind, which returns a
 * binding only when the WebView is found under the root.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ViewPasarelaKineoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewKineox;

  private ViewPasarelaKineoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewKineox) {
    this.rootView = rootView;
    this.webViewKineox = webViewKineox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasarelaKineoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasarelaKineoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout itself is returned and bound, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_pasarela_kineox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasarelaKineoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one child the labeled block has a single exit: a missing webViewKineox breaks out,
      // and the thrown message names R.id.webViewKineox.
      id = R.id.webViewKineox;
      WebView webViewKineox = ViewBindings.findChildViewById(rootView, id);
      if (webViewKineox == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though the
      // WebView was found.
      return new ViewPasarelaKineoxBinding((ConstraintLayout) rootView, webViewKineox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
