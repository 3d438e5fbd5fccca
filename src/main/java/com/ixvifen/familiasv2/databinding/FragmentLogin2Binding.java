/*
 * Binds the fragment_login_2 layout, rooted in a RelativeLayout, to seventeen typed public fields,
 * each found by id below the root. inflate builds the tree and hands it to bind; bind walks the
 * ids in a fixed order, stops at the first absent one and throws NullPointerException with its
 * resource name, so a returned instance has no null field. Unlike FragmentLogin1Binding, the
 * fragmentLogin2 field is found by searching, so it is a view below the root rather than the root
 * itself.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentLogin2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and it is a different
   * object from fragmentLogin2.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPass;

  /**
   * A descendant carrying the fragment_login2 id, distinct from rootView; compare fragmentLogin1,
   * which is the root.
   */
  @NonNull
  public final RelativeLayout fragmentLogin2;

  @NonNull
  public final ImageView ivEscudoColegio;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView loginGoogleText;

  @NonNull
  public final LinearLayout optionsLinearLayout;

  @NonNull
  public final CheckBox rememberUserCheckBox;

  @NonNull
  public final RelativeLayout rlUserPass;

  @NonNull
  public final ScrollView scrollLogin2;

  /**
   * Declared as a RelativeLayout rather than a Button; the unchecked lookup fails with
   * ClassCastException if the layout uses a class other than RelativeLayout for this id.
   */
  @NonNull
  public final RelativeLayout signInButton;

  @NonNull
  public final TextView tvRecoverPass;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvWrongData;

  /**
   * Private, so only bind constructs it, after every lookup has returned non-null. Several
   * parameters share a type, such as two EditTexts, four TextViews and three LinearLayouts, so
   * swapped arguments would still compile and bind views to the wrong fields.
   */
  private FragmentLogin2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnNext,
      @NonNull EditText etUserName, @NonNull EditText etUserPass,
      @NonNull RelativeLayout fragmentLogin2, @NonNull ImageView ivEscudoColegio,
      @NonNull ImageView ivShowPassword, @NonNull LinearLayout llProgress,
      @NonNull TextView loginGoogleText, @NonNull LinearLayout optionsLinearLayout,
      @NonNull CheckBox rememberUserCheckBox, @NonNull RelativeLayout rlUserPass,
      @NonNull ScrollView scrollLogin2, @NonNull RelativeLayout signInButton,
      @NonNull TextView tvRecoverPass, @NonNull TextView tvSchoolName,
      @NonNull TextView tvWrongData) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnNext = btnNext;
    this.etUserName = etUserName;
    this.etUserPass = etUserPass;
    this.fragmentLogin2 = fragmentLogin2;
    this.ivEscudoColegio = ivEscudoColegio;
    this.ivShowPassword = ivShowPassword;
    this.llProgress = llProgress;
    this.loginGoogleText = loginGoogleText;
    this.optionsLinearLayout = optionsLinearLayout;
    this.rememberUserCheckBox = rememberUserCheckBox;
    this.rlUserPass = rlUserPass;
    this.scrollLogin2 = scrollLogin2;
    this.signInButton = signInButton;
    this.tvRecoverPass = tvRecoverPass;
    this.tvSchoolName = tvSchoolName;
    this.tvWrongData = tvWrongData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, when given, only provides layout params, and a true
    // attachToParent adds the root below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogin2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; a layout missing several ids reports
      // only the first, so restoring it may reveal the next one on the following run.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // R.id.btn_next is also looked up by FragmentLogin1Binding; the search is confined to this
      // root, so the two layouts do not clash.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_pass;
      EditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
        break missingId;
      }

      // Found by search, so the layout must hold a child with this id; the root's own id is never
      // matched by findChildViewById.
      id = R.id.fragment_login2;
      RelativeLayout fragmentLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogin2 == null) {
        break missingId;
      }

      id = R.id.iv_escudo_colegio;
      ImageView ivEscudoColegio = ViewBindings.findChildViewById(rootView, id);
      if (ivEscudoColegio == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.login_google_text;
      TextView loginGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleText == null) {
        break missingId;
      }

      id = R.id.optionsLinearLayout;
      LinearLayout optionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.rememberUserCheckBox;
      CheckBox rememberUserCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberUserCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_user_pass;
      RelativeLayout rlUserPass = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPass == null) {
        break missingId;
      }

      // If every id through rl_user_pass exists but scroll_login_2 does not, twelve lookups have
      // succeeded, id equals R.id.scroll_login_2 at the break, and the four remaining ids are
      // skipped.
      id = R.id.scroll_login_2;
      ScrollView scrollLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogin2 == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      RelativeLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tv_recover_pass;
      TextView tvRecoverPass = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverPass == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_wrong_data;
      TextView tvWrongData = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongData == null) {
        break missingId;
      }

      // The root is cast, not searched; a root other than RelativeLayout throws ClassCastException
      // here even after all seventeen lookups pass.
      return new FragmentLogin2Binding((RelativeLayout) rootView, bottomContainer, btnNext,
          etUserName, etUserPass, fragmentLogin2, ivEscudoColegio, ivShowPassword, llProgress,
          loginGoogleText, optionsLinearLayout, rememberUserCheckBox, rlUserPass, scrollLogin2,
          signInButton, tvRecoverPass, tvSchoolName, tvWrongData);
    }
    // The message carries the full resource name, such as
    // com.ixvifen.familiasv2:id/tv_wrong_data, so the layout at fault can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
