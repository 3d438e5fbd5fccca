/*
 * Binds the fragment_children layout, whose root is itself a SwipeRefreshLayout, to typed fields
 * for its child views. inflate builds the tree and hands it to bind; bind checks five child ids in
 * order, throws NullPointerException naming the first one missing, and otherwise builds the
 * binding. getRoot and the swipe field both refer to the root view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentChildrenBinding implements ViewBinding {
  /**
   * Same object as swipe; both come from the view handed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final Button btnEC;

  @NonNull
  public final ImageButton closeBannerImageButton;

  @NonNull
  public final ListView listChild;

  @NonNull
  public final ExpandableListView listChildren;

  /**
   * Never looked up by id: bind takes it from the root cast, so it cannot be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentChildrenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView bannerCardView, @NonNull Button btnEC,
      @NonNull ImageButton closeBannerImageButton, @NonNull ListView listChild,
      @NonNull ExpandableListView listChildren, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.btnEC = btnEC;
    this.closeBannerImageButton = closeBannerImageButton;
    this.listChild = listChild;
    this.listChildren = listChildren;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens at addView below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildrenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // If bannerCardView is absent, the break happens with id equal to R.id.bannerCardView and
      // the four later ids are never searched.
      id = R.id.bannerCardView;
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.btnEC;
      Button btnEC = ViewBindings.findChildViewById(rootView, id);
      if (btnEC == null) {
        break missingId;
      }

      id = R.id.closeBannerImageButton;
      ImageButton closeBannerImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerImageButton == null) {
        break missingId;
      }

      // list_child and list_children are separate ids bound to a ListView and an
      // ExpandableListView; a view of the wrong class under either id fails the unchecked
      // assignment with ClassCastException, not the missing-view message.
      id = R.id.list_child;
      ListView listChild = ViewBindings.findChildViewById(rootView, id);
      if (listChild == null) {
        break missingId;
      }

      id = R.id.list_children;
      ExpandableListView listChildren = ViewBindings.findChildViewById(rootView, id);
      if (listChildren == null) {
        break missingId;
      }

      // No lookup here because findChildViewById searches only below the root, and the swipe view
      // is the root itself; a root of another type throws ClassCastException.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentChildrenBinding((SwipeRefreshLayout) rootView, bannerCardView, btnEC,
          closeBannerImageButton, listChild, listChildren, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
