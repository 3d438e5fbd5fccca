/*
 * Binds the fragment_login_1 layout to typed fields for the views inside its RelativeLayout root.
 * inflate builds the tree, optionally adds it to a parent, and hands it to bind; bind resolves
 * five child ids in order and throws NullPointerException naming the first one missing. The
 * fragmentLogin1 field is not looked up: like rootView, it is the root itself.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentLogin1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etSchoolName;

  /**
   * Same object as rootView and the result of getRoot; bind casts the root for it instead of
   * searching, since the child search never matches the root.
   */
  @NonNull
  public final RelativeLayout fragmentLogin1;

  @NonNull
  public final LinearLayout llNeedHelp;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvWrongUrl;

  private FragmentLogin1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etSchoolName, @NonNull RelativeLayout fragmentLogin1,
      @NonNull LinearLayout llNeedHelp, @NonNull LinearLayout llProgress,
      @NonNull TextView tvWrongUrl) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etSchoolName = etSchoolName;
    this.fragmentLogin1 = fragmentLogin1;
    this.llNeedHelp = llNeedHelp;
    this.llProgress = llProgress;
    this.tvWrongUrl = tvWrongUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; a true attachToParent adds the
    // root at addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogin1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_school_name;
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      // Sits between lookups but cannot break out; id still holds R.id.et_school_name here and is
      // reassigned before the next check.
      RelativeLayout fragmentLogin1 = (RelativeLayout) rootView;

      id = R.id.ll_need_help;
      LinearLayout llNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (llNeedHelp == null) {
        break missingId;
      }

      // R.id.ll_progress is also looked up by FragmentLogin2Binding; each search is confined to
      // its own root, so the two layouts do not clash.
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_wrong_url;
      TextView tvWrongUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentLogin1Binding((RelativeLayout) rootView, btnNext, etSchoolName,
          fragmentLogin1, llNeedHelp, llProgress, tvWrongUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
