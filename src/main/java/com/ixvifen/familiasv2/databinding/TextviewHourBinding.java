/*
 * Wraps the textview_hour layout: a RelativeLayout root with a formatted-time container and two
 * text views. bind requires rl_formatted_time, tv_default_message and tv_hour in that order and
 * throws an exception naming the first one absent. TextviewTimeBinding needs the same first two
 * ids but day and month text views instead of tv_hour.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class TextviewHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container found beneath the root; it is a separate view from rootView because the lookup
   * never matches the root itself.
   */
  @NonNull
  public final RelativeLayout rlFormattedTime;

  @NonNull
  public final TextView tvDefaultMessage;

  @NonNull
  public final TextView tvHour;

  private TextviewHourBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFormattedTime, @NonNull TextView tvDefaultMessage,
      @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.rlFormattedTime = rlFormattedTime;
    this.tvDefaultMessage = tvDefaultMessage;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.textview_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewHourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, a layout that has rl_formatted_time but lacks tv_default_message breaks with id
    // set to tv_default_message, and tv_hour is never looked up.
    missingId: {
      id = R.id.rl_formatted_time;
      RelativeLayout rlFormattedTime = ViewBindings.findChildViewById(rootView, id);
      if (rlFormattedTime == null) {
        break missingId;
      }

      id = R.id.tv_default_message;
      TextView tvDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMessage == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three children are found.
      return new TextviewHourBinding((RelativeLayout) rootView, rlFormattedTime, tvDefaultMessage,
          tvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
