/*
 * Binds the mark_item_detail_bis layout after it has been inflated directly into a caller-supplied
 * parent, so the parent itself serves as the binding's root. inflate adds the layout's children to
 * that parent and passes the parent to bind. bind looks up four required children by id in a fixed
 * order and builds the binding only when every one is found. The first absent id stops the lookup
 * and is reported by its resource name.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MarkItemDetailBisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlMarkItem;

  @NonNull
  public final TextView tvValueDecimal;

  @NonNull
  public final View viewSeparator;

  private MarkItemDetailBisBinding(@NonNull View rootView, @NonNull LinearLayout llValue,
      @NonNull RelativeLayout rlMarkItem, @NonNull TextView tvValueDecimal,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.llValue = llValue;
    this.rlMarkItem = rlMarkItem;
    this.tvValueDecimal = tvValueDecimal;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkItemDetailBisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation is not enforced at run time. This inflate has no
    // detached form, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout to it. Its return value
    // is ignored, and the parent is bound instead.
    inflater.inflate(R.layout.mark_item_detail_bis, parent);
    return bind(parent);
  }

  @NonNull
  public static MarkItemDetailBisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rl_mark_item;
      RelativeLayout rlMarkItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkItem == null) {
        break missingId;
      }

      id = R.id.tv_value_decimal;
      TextView tvValueDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDecimal == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new MarkItemDetailBisBinding(rootView, llValue, rlMarkItem, tvValueDecimal,
          viewSeparator);
    }
    // id still holds the constant from the lookup that failed. For example, if ll_value is found
    // but rl_mark_item is not, the message names rl_mark_item, and tv_value_decimal and
    // view_separator are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
