/*
 * Gives typed access to the four required children of the memo_item layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the tree and pass its root to bind, which may also
 * be called on an existing view. bind finds every child before calling the private constructor, so
 * no field of an instance is ever null.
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

public final class MemoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgAttachedFile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameMemo;

  /**
   * Private so bind is the only caller, and bind calls it only after all four lookups succeed.
   */
  private MemoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgAttachedFile, @NonNull TextView tvDate,
      @NonNull TextView tvNameMemo) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgAttachedFile = imgAttachedFile;
    this.tvDate = tvDate;
    this.tvNameMemo = tvNameMemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater sets no layout params on the root, so its XML layout_ sizes
    // are dropped and a later container supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.memo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_memo;
      TextView tvNameMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMemo == null) {
        break missingId;
      }

      return new MemoItemBinding((RelativeLayout) rootView, imgArrow, imgAttachedFile, tvDate,
          tvNameMemo);
    }
    // Reached only by a break, so id still holds the identifier whose lookup failed; with tv_date
    // absent, the message ends with the resource name of R.id.tv_date, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
