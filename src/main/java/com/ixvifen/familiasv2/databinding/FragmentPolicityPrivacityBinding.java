/*
 * Binds fragment_policity_privacity, a RelativeLayout root with a Button, a WebView and a TextView
 * title. inflate builds the view tree from the layout and passes it to bind. bind looks up each ID
 * in turn and builds the binding from the three views, or throws a NullPointerException naming the
 * first ID with no matching view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentPolicityPrivacityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * A WebView looked up like any other child and stored as found; this binding does no set-up on
   * it.
   */
  @NonNull
  public final WebView containerWebview;

  @NonNull
  public final TextView tvTitlePrivacityPolicity;

  private FragmentPolicityPrivacityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull WebView containerWebview,
      @NonNull TextView tvTitlePrivacityPolicity) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.containerWebview = containerWebview;
    this.tvTitlePrivacityPolicity = tvTitlePrivacityPolicity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicityPrivacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicityPrivacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachToParent decides on the
    // next line whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_policity_privacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicityPrivacityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The snake_case IDs here map to camelCase fields. For example, if container_webview is
      // absent, btn_next is still found, id then holds R.id.container_webview, and the title
      // lookup never runs.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container_webview;
      WebView containerWebview = ViewBindings.findChildViewById(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      id = R.id.tv_title_privacity_policity;
      TextView tvTitlePrivacityPolicity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrivacityPolicity == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; other types throw ClassCastException.
      return new FragmentPolicityPrivacityBinding((RelativeLayout) rootView, btnNext, containerWebview,
          tvTitlePrivacityPolicity);
    }
    // getResourceName makes the failed ID readable in the message; it throws its own exception for
    // an ID that is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
