/*
 * Wraps the task_detail_header layout, giving typed access to twelve views: three images, three
 * containers, two plain divider views and four text views. It can be created on its own through
 * inflate, or by TaskDetailBinding, which finds this layout's root inside task_detail and passes
 * it straight to bind. bind checks all twelve ids in a fixed order and constructs the object only
 * when each is present, so every public field is non-null after a successful bind.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class TaskDetailHeaderBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind receives, cast after all lookups. The rlDataTask and
   * rlListTeachers fields are separate views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgTask;

  /**
   * Typed as LinearLayout, so the view under ll_teachers must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llTeachers;

  @NonNull
  public final RelativeLayout rlDataTask;

  @NonNull
  public final RelativeLayout rlListTeachers;

  /**
   * Kept as a plain View, like taskHeaderDividir below: bind only requires the view to exist, not
   * any particular widget class.
   */
  @NonNull
  public final View taskDivider;

  @NonNull
  public final View taskHeaderDividir;

  @NonNull
  public final TextView tvDateTask;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTypeSubjectClass;

  private TaskDetailHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDownload,
      @NonNull ImageView imgMarker, @NonNull ImageView imgTask, @NonNull LinearLayout llTeachers,
      @NonNull RelativeLayout rlDataTask, @NonNull RelativeLayout rlListTeachers,
      @NonNull View taskDivider, @NonNull View taskHeaderDividir, @NonNull TextView tvDateTask,
      @NonNull TextView tvSubject, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTypeSubjectClass) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imgMarker = imgMarker;
    this.imgTask = imgTask;
    this.llTeachers = llTeachers;
    this.rlDataTask = rlDataTask;
    this.rlListTeachers = rlListTeachers;
    this.taskDivider = taskDivider;
    this.taskHeaderDividir = taskHeaderDividir;
    this.tvDateTask = tvDateTask;
    this.tvSubject = tvSubject;
    this.tvTeacherName = tvTeacherName;
    this.tvTypeSubjectClass = tvTypeSubjectClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.task_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first missing id ends the block with id still set to it.
    // For example, if only tv_subject is absent, the nine ids before it pass and the message names
    // tv_subject.
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.ll_teachers;
      LinearLayout llTeachers = ViewBindings.findChildViewById(rootView, id);
      if (llTeachers == null) {
        break missingId;
      }

      id = R.id.rl_data_task;
      RelativeLayout rlDataTask = ViewBindings.findChildViewById(rootView, id);
      if (rlDataTask == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself. So when TaskDetailBinding passes the view it
      // found under rl_list_teachers, this lookup still needs a separate descendant with that same
      // id.
      id = R.id.rl_list_teachers;
      RelativeLayout rlListTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rlListTeachers == null) {
        break missingId;
      }

      id = R.id.task_divider;
      View taskDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDivider == null) {
        break missingId;
      }

      id = R.id.task_header_dividir;
      View taskHeaderDividir = ViewBindings.findChildViewById(rootView, id);
      if (taskHeaderDividir == null) {
        break missingId;
      }

      id = R.id.tv_date_task;
      TextView tvDateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTask == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_type_subject_class;
      TextView tvTypeSubjectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSubjectClass == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new TaskDetailHeaderBinding((RelativeLayout) rootView, btnDownload, imgMarker, imgTask,
          llTeachers, rlDataTask, rlListTeachers, taskDivider, taskHeaderDividir, tvDateTask,
          tvSubject, tvTeacherName, tvTypeSubjectClass);
    }
    // Builds the message from the resource name of the id that failed, so the text points to the
    // exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
