/*
 * Wraps the textview_time layout: a RelativeLayout root holding a formatted-time container, a
 * default-message text view and separate day and month text views. bind requires
 * rl_formatted_time, tv_day, tv_default_message and tv_month in that order. It builds the object
 * only when all four are present and otherwise throws an exception naming the first id missing.
 * The first and third ids are the same ones TextviewHourBinding requires.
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

public final class TextviewTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container beneath the root, separate from rootView, since the lookup never matches the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlFormattedTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDefaultMessage;

  @NonNull
  public final TextView tvMonth;

  private TextviewTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFormattedTime, @NonNull TextView tvDay,
      @NonNull TextView tvDefaultMessage, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rlFormattedTime = rlFormattedTime;
    this.tvDay = tvDay;
    this.tvDefaultMessage = tvDefaultMessage;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.textview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks the four ids in field order. If rl_formatted_time and tv_day exist but
    // tv_default_message does not, the break leaves id on tv_default_message and tv_month is
    // skipped.
    missingId: {
      id = R.id.rl_formatted_time;
      RelativeLayout rlFormattedTime = ViewBindings.findChildViewById(rootView, id);
      if (rlFormattedTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_default_message;
      TextView tvDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMessage == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-RelativeLayout root throws
      // ClassCastException.
      return new TextviewTimeBinding((RelativeLayout) rootView, rlFormattedTime, tvDay,
          tvDefaultMessage, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
