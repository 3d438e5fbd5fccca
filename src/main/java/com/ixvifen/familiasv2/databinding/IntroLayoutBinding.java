/*
 * Gives typed access to the views of intro_layout: a navigation image, a header RelativeLayout, an
 * indicator LinearLayout, three indicator views and a ViewPager. inflate builds the tree from the
 * layout resource and hands its root to bind. bind resolves all seven children beneath that root,
 * stopping at the first one absent, and builds the instance only when every lookup succeeds. All
 * seven public fields are therefore non-null. getRoot returns the RelativeLayout they were found
 * under.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvifen.familiasv2.R;

public final class IntroLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNavigation;

  /**
   * Typed as plain View, so the layout may use any view class here, and callers see only View
   * methods. The same holds for indicator2 and indicator3.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * The ViewPager that callers fill with an adapter. Its pages are separate layouts, not views
   * held by this binding.
   */
  @NonNull
  public final ViewPager viewpager;

  private IntroLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNavigation,
      @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llIndicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgNavigation = imgNavigation;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.llHeader = llHeader;
    this.llIndicator = llIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent for layout params. The view is
    // added to the parent below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.intro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. After a break it therefore identifies exactly the view
    // that was not found, for example ll_header when the header is absent while the image and
    // indicators were found.
    int id;
    missingId: {
      id = R.id.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The lookup returns whatever type the assignment expects, so a layout that declares another
      // class under viewpager fails here with ClassCastException rather than at use.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new IntroLayoutBinding((RelativeLayout) rootView, imgNavigation, indicator1,
          indicator2, indicator3, llHeader, llIndicator, viewpager);
    }
    // Only reached via a break. The numeric id is converted to its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
