/*
 * Wraps the task_child_item layout so callers reach its five child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by id and only then calls the private constructor, so a
 * returned instance always holds all five views. A missing child makes bind throw instead of
 * returning a partial object, and a root that is not a RelativeLayout fails the cast in bind.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class TaskChildItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is exposed only through getRoot, which returns the concrete
   * RelativeLayout type the ViewBinding contract allows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgAttachedFile;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTypeSubject;

  private TaskChildItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgAttachedFile, @NonNull ImageView imgMarker,
      @NonNull TextView tvTaskName, @NonNull TextView tvTypeSubject) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgAttachedFile = imgAttachedFile;
    this.imgMarker = imgMarker;
    this.tvTaskName = tvTaskName;
    this.tvTypeSubject = tvTypeSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view by hand below, so parent only supplies layout
    // params during inflation. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.task_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order. For example, if img_arrow is found but img_attached_file is not, the message
    // names img_attached_file and the last three ids are never checked.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_attached_file;
      ImageView imgAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachedFile == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_type_subject;
      TextView tvTypeSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSubject == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another class fails
      // with ClassCastException, not the missing-view exception.
      return new TaskChildItemBinding((RelativeLayout) rootView, imgArrow, imgAttachedFile,
          imgMarker, tvTaskName, tvTypeSubject);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
