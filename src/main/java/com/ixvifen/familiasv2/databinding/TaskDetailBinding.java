/*
 * Wraps the task_detail layout: a complete button, a web view and an included header that
 * TaskDetailHeaderBinding wraps in turn. bind resolves the children in a fixed order and hands the
 * header subtree to TaskDetailHeaderBinding.bind, so building this binding also builds and checks
 * the nested one. Any missing view, here or inside the header, ends in an exception rather than a
 * partial binding.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class TaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * Holds the nested binding, not a raw view, so the header's children are reached through its
   * fields, e.g. rlListTeachers.tvSubject.
   */
  @NonNull
  public final TaskDetailHeaderBinding rlListTeachers;

  @NonNull
  public final WebView webView;

  private TaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComplete,
      @NonNull TaskDetailHeaderBinding rlListTeachers, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.rlListTeachers = rlListTeachers;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.rl_list_teachers;
      // Looked up as a plain View because the next step turns it into a binding rather than
      // storing it directly.
      View rlListTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rlListTeachers == null) {
        break missingId;
      }
      // Runs before web_view is looked up. If the header lacks one of its own children,
      // TaskDetailHeaderBinding.bind throws and names that child, even when web_view is also
      // absent.
      TaskDetailHeaderBinding binding_rlListTeachers = TaskDetailHeaderBinding.bind(rlListTeachers);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TaskDetailBinding((RelativeLayout) rootView, btnComplete, binding_rlListTeachers,
          webView);
    }
    // id holds whichever of btn_complete, rl_list_teachers or web_view was missing when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
