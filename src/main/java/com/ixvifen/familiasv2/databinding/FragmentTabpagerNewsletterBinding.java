/*
 * Holds the views of the newsletter tab layout: a RelativeLayout root with a newsletter list, a
 * swipe-refresh container, and an empty-state group with an image and a text. Both inflate
 * overloads produce the root view and then delegate to bind. bind finds the five required children
 * one after another and builds the object, or throws naming the first child it could not find.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerNewsletterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoNewsletter;

  @NonNull
  public final ListView lvNewsletter;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoNewsletter;

  /**
   * Reached only from bind, so a binding never exists with any of its five views unset.
   */
  private FragmentTabpagerNewsletterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoMarks, @NonNull LinearLayout llNoNewsletter,
      @NonNull ListView lvNewsletter, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvNoNewsletter) {
    this.rootView = rootView;
    this.imgNoMarks = imgNoMarks;
    this.llNoNewsletter = llNoNewsletter;
    this.lvNewsletter = lvNewsletter;
    this.swipe = swipe;
    this.tvNoNewsletter = tvNoNewsletter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout params come from no
    // container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the returned view is the layout root itself, which is
    // what bind expects. Adding to parent happens only when attachToParent is true and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tabpager_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerNewsletterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup records its id before searching the tree under rootView. The first null result
      // breaks out, so the order of these steps decides which view the exception names when
      // several are absent. img_no_marks and swipe are ids also searched by the other tab
      // bindings, but each search stays within its own rootView.
      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_newsletter;
      LinearLayout llNoNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (llNoNewsletter == null) {
        break missingId;
      }

      id = R.id.lv_newsletter;
      ListView lvNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (lvNewsletter == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_newsletter;
      TextView tvNoNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNewsletter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails with ClassCastException
      // rather than the missing-view message.
      return new FragmentTabpagerNewsletterBinding((RelativeLayout) rootView, imgNoMarks,
          llNoNewsletter, lvNewsletter, swipe, tvNoNewsletter);
    }
    // id still holds the failed lookup, so the exception shows its resource name, for example
    // "com.ixvifen.familiasv2:id/lv_newsletter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
