/*
 * Wraps the toolbar layout, whose root is the custom MyToolbar widget, giving typed access to
 * eight descendant views plus the root. bind checks eight ids in a fixed order. The toolbar field
 * is not looked up: it is the root itself cast to MyToolbar, so getRoot and toolbar return the
 * same object. The avatar is a CircleImageView from the hdodenhof circleimageview library. A
 * missing child or a root of another class makes bind throw instead of returning a binding.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.MyToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final MyToolbar rootView;

  /**
   * An ImageButton, while btnMenuSettings below is an ImageView, so the layout must use these
   * classes or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton btnMenuMySpace;

  @NonNull
  public final ImageView btnMenuSettings;

  @NonNull
  public final RelativeLayout childData;

  @NonNull
  public final ImageView imgCloseCustomDialog;

  /**
   * The view under iv_child_image must be a CircleImageView for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView ivChildImage;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvNumberNews;

  @NonNull
  public final TextView tvToolbar;

  private ToolbarBinding(@NonNull MyToolbar rootView, @NonNull ImageButton btnMenuMySpace,
      @NonNull ImageView btnMenuSettings, @NonNull RelativeLayout childData,
      @NonNull ImageView imgCloseCustomDialog, @NonNull CircleImageView ivChildImage,
      @NonNull MyToolbar toolbar, @NonNull TextView tvChildName, @NonNull TextView tvNumberNews,
      @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.btnMenuMySpace = btnMenuMySpace;
    this.btnMenuSettings = btnMenuSettings;
    this.childData = childData;
    this.imgCloseCustomDialog = imgCloseCustomDialog;
    this.ivChildImage = ivChildImage;
    this.toolbar = toolbar;
    this.tvChildName = tvChildName;
    this.tvNumberNews = tvNumberNews;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public MyToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_menu_my_space;
      ImageButton btnMenuMySpace = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMySpace == null) {
        break missingId;
      }

      id = R.id.btn_menu_settings;
      ImageView btnMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSettings == null) {
        break missingId;
      }

      id = R.id.child_data;
      RelativeLayout childData = ViewBindings.findChildViewById(rootView, id);
      if (childData == null) {
        break missingId;
      }

      id = R.id.img_close_custom_dialog;
      ImageView imgCloseCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseCustomDialog == null) {
        break missingId;
      }

      id = R.id.iv_child_image;
      CircleImageView ivChildImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChildImage == null) {
        break missingId;
      }

      // This cast runs after the first five lookups and before the last three. A root that has
      // those five children but is not a MyToolbar fails here with ClassCastException before
      // tv_child_name and the rest are checked.
      MyToolbar toolbar = (MyToolbar) rootView;

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_number_news;
      TextView tvNumberNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberNews == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both the root field and toolbar refer to the
      // one MyToolbar instance.
      return new ToolbarBinding((MyToolbar) rootView, btnMenuMySpace, btnMenuSettings, childData,
          imgCloseCustomDialog, ivChildImage, toolbar, tvChildName, tvNumberNews, tvToolbar);
    }
    // id names whichever of the eight looked-up views was missing first; the toolbar itself never
    // reaches this path, since it has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
