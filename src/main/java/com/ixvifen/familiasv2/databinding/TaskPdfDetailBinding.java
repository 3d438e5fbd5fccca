/*
 * Wraps the task_pdf_detail layout: an image view, a ViewPager2 and a header that is a custom
 * TaskDetailHeaderView widget rather than a nested binding. inflate builds the tree and passes it
 * to bind, which requires all three children in a fixed order before constructing the object.
 * Unlike TaskDetailBinding, the header is stored as the view itself, so its contents are reached
 * through that view's own methods.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.TaskDetailHeaderView;

public final class TaskPdfDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachedImageView;

  /**
   * The element under rl_task_detail must be a TaskDetailHeaderView; any other class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final TaskDetailHeaderView rlTaskDetail;

  @NonNull
  public final ViewPager2 taskViewPager;

  private TaskPdfDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachedImageView, @NonNull TaskDetailHeaderView rlTaskDetail,
      @NonNull ViewPager2 taskViewPager) {
    this.rootView = rootView;
    this.attachedImageView = attachedImageView;
    this.rlTaskDetail = rlTaskDetail;
    this.taskViewPager = taskViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_pdf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPdfDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks stop at the first gap. If attachedImageView is found but rl_task_detail is not,
    // id holds R.id.rl_task_detail at the break and taskViewPager is never searched.
    missingId: {
      id = R.id.attachedImageView;
      ImageView attachedImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageView == null) {
        break missingId;
      }

      id = R.id.rl_task_detail;
      TaskDetailHeaderView rlTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDetail == null) {
        break missingId;
      }

      id = R.id.taskViewPager;
      ViewPager2 taskViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taskViewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here, after all three children were found.
      return new TaskPdfDetailBinding((RelativeLayout) rootView, attachedImageView, rlTaskDetail,
          taskViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
