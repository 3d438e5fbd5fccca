/*
 * Binds the mark_item_detail layout to twenty-six typed child views, with the layout attached into
 * a caller-supplied parent. Unlike the other bindings, inflate attaches the inflated layout to
 * parent and then binds parent itself, so getRoot returns that parent, which may hold other
 * children too. bind searches below rootView for each required id in a fixed order and builds the
 * binding only after all are found. The first missing id is reported through a
 * NullPointerException. The root is never cast, so any ViewGroup containing these ids can be
 * bound.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MarkItemDetailBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent inflate received, or whatever view bind was given.
   * getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivExpandableArrow;

  @NonNull
  public final ImageView ivSn;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final LinearLayout llObservations;

  /**
   * llSn, llValue and llValueLatam are typed ConstraintLayout, while the other ll fields are
   * LinearLayout. Code that treats them as LinearLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout llSn;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ConstraintLayout llValue;

  /**
   * Every view with a Latam counterpart has its own id, and both copies are required. Binding
   * fails if either member of a pair is missing.
   */
  @NonNull
  public final ConstraintLayout llValueLatam;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final LinearLayout markLinearLayout;

  @NonNull
  public final LinearLayout markLinearLayoutLatam;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. rlMarkItem, by
   * contrast, is a LinearLayout.
   */
  @NonNull
  public final View rlMarkDetailContainer;

  @NonNull
  public final LinearLayout rlMarkItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMarkItemType;

  @NonNull
  public final TextView tvObservations;

  @NonNull
  public final TextView tvTextObservations;

  @NonNull
  public final TextView tvValueDecimal;

  @NonNull
  public final TextView tvValueDecimalLatam;

  @NonNull
  public final TextView tvValueText;

  @NonNull
  public final TextView tvValueTextLatam;

  @NonNull
  public final TextView txtEvaluation;

  @NonNull
  public final TextView txtEvaluationLatam;

  @NonNull
  public final TextView txtR;

  @NonNull
  public final TextView txtRLatam;

  @NonNull
  public final View viewSeparator;

  /**
   * Called only from bind after all twenty-six lookups succeeded, so each public field is
   * non-null.
   */
  private MarkItemDetailBinding(@NonNull View rootView, @NonNull ImageView ivExpandableArrow,
      @NonNull ImageView ivSn, @NonNull ImageView ivText, @NonNull LinearLayout llObservations,
      @NonNull ConstraintLayout llSn, @NonNull LinearLayout llText, @NonNull ConstraintLayout llValue,
      @NonNull ConstraintLayout llValueLatam, @NonNull LinearLayout llValues,
      @NonNull LinearLayout markLinearLayout, @NonNull LinearLayout markLinearLayoutLatam,
      @NonNull View rlMarkDetailContainer, @NonNull LinearLayout rlMarkItem,
      @NonNull TextView tvDescription, @NonNull TextView tvMarkItemType,
      @NonNull TextView tvObservations, @NonNull TextView tvTextObservations,
      @NonNull TextView tvValueDecimal, @NonNull TextView tvValueDecimalLatam,
      @NonNull TextView tvValueText, @NonNull TextView tvValueTextLatam,
      @NonNull TextView txtEvaluation, @NonNull TextView txtEvaluationLatam, @NonNull TextView txtR,
      @NonNull TextView txtRLatam, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivExpandableArrow = ivExpandableArrow;
    this.ivSn = ivSn;
    this.ivText = ivText;
    this.llObservations = llObservations;
    this.llSn = llSn;
    this.llText = llText;
    this.llValue = llValue;
    this.llValueLatam = llValueLatam;
    this.llValues = llValues;
    this.markLinearLayout = markLinearLayout;
    this.markLinearLayoutLatam = markLinearLayoutLatam;
    this.rlMarkDetailContainer = rlMarkDetailContainer;
    this.rlMarkItem = rlMarkItem;
    this.tvDescription = tvDescription;
    this.tvMarkItemType = tvMarkItemType;
    this.tvObservations = tvObservations;
    this.tvTextObservations = tvTextObservations;
    this.tvValueDecimal = tvValueDecimal;
    this.tvValueDecimalLatam = tvValueDecimalLatam;
    this.tvValueText = tvValueText;
    this.tvValueTextLatam = tvValueTextLatam;
    this.txtEvaluation = txtEvaluation;
    this.txtEvaluationLatam = txtEvaluationLatam;
    this.txtR = txtR;
    this.txtRLatam = txtRLatam;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a required parent, because the layout is always attached into
   * it. No detached variant exists.
   */
  @NonNull
  public static MarkItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation alone does not stop a null argument, so this check fails at once with
    // the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Its return value is ignored because
    // the binding is built from parent.
    inflater.inflate(R.layout.mark_item_detail, parent);
    // Binding parent means lookups search all of parent's descendants in child order. If parent
    // already holds another view with one of these ids, the first match found may belong to that
    // view.
    return bind(parent);
  }

  @NonNull
  public static MarkItemDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the failing id for
    // the message.
    int id;
    missingId: {
      // Lookups follow this fixed order. For example, with both ll_values and txt_R missing,
      // ll_values is reported because it is checked first.
      id = R.id.iv_expandable_arrow;
      ImageView ivExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandableArrow == null) {
        break missingId;
      }

      id = R.id.iv_sn;
      ImageView ivSn = ViewBindings.findChildViewById(rootView, id);
      if (ivSn == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.ll_observations;
      LinearLayout llObservations = ViewBindings.findChildViewById(rootView, id);
      if (llObservations == null) {
        break missingId;
      }

      id = R.id.ll_sn;
      ConstraintLayout llSn = ViewBindings.findChildViewById(rootView, id);
      if (llSn == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_value;
      ConstraintLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.ll_value_latam;
      ConstraintLayout llValueLatam = ViewBindings.findChildViewById(rootView, id);
      if (llValueLatam == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = ViewBindings.findChildViewById(rootView, id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.markLinearLayout;
      LinearLayout markLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLinearLayout == null) {
        break missingId;
      }

      id = R.id.markLinearLayout_latam;
      LinearLayout markLinearLayoutLatam = ViewBindings.findChildViewById(rootView, id);
      if (markLinearLayoutLatam == null) {
        break missingId;
      }

      id = R.id.rl_mark_detail_container;
      View rlMarkDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkDetailContainer == null) {
        break missingId;
      }

      id = R.id.rl_mark_item;
      LinearLayout rlMarkItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkItem == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_mark_item_type;
      TextView tvMarkItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkItemType == null) {
        break missingId;
      }

      id = R.id.tv_observations;
      TextView tvObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvObservations == null) {
        break missingId;
      }

      id = R.id.tv_text_observations;
      TextView tvTextObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvTextObservations == null) {
        break missingId;
      }

      id = R.id.tv_value_decimal;
      TextView tvValueDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDecimal == null) {
        break missingId;
      }

      id = R.id.tv_value_decimal_latam;
      TextView tvValueDecimalLatam = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDecimalLatam == null) {
        break missingId;
      }

      id = R.id.tv_value_text;
      TextView tvValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvValueText == null) {
        break missingId;
      }

      id = R.id.tv_value_text_latam;
      TextView tvValueTextLatam = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTextLatam == null) {
        break missingId;
      }

      id = R.id.txt_evaluation;
      TextView txtEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluation == null) {
        break missingId;
      }

      id = R.id.txt_evaluation_latam;
      TextView txtEvaluationLatam = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluationLatam == null) {
        break missingId;
      }

      id = R.id.txt_R;
      TextView txtR = ViewBindings.findChildViewById(rootView, id);
      if (txtR == null) {
        break missingId;
      }

      id = R.id.txt_R_latam;
      TextView txtRLatam = ViewBindings.findChildViewById(rootView, id);
      if (txtRLatam == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View-typed field, so no root type check
      // happens here.
      return new MarkItemDetailBinding(rootView, ivExpandableArrow, ivSn, ivText, llObservations,
          llSn, llText, llValue, llValueLatam, llValues, markLinearLayout, markLinearLayoutLatam,
          rlMarkDetailContainer, rlMarkItem, tvDescription, tvMarkItemType, tvObservations,
          tvTextObservations, tvValueDecimal, tvValueDecimalLatam, tvValueText, tvValueTextLatam,
          txtEvaluation, txtEvaluationLatam, txtR, txtRLatam, viewSeparator);
    }
    // Produces the package-qualified name, for example "com.ixvifen.familiasv2:id/iv_sn" when
    // iv_sn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate attaches before calling bind, this exception leaves inflate after the layout
    // has already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
