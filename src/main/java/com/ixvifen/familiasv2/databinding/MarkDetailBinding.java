/*
 * Gives typed access to the views of the mark_detail layout, so callers reach them through fields
 * instead of looking each up by id. Both inflate overloads create the layout and pass its root to
 * bind, which finds twenty required child views in a fixed order. The binding is built only once
 * every one of them exists. The first id that cannot be found stops the search and becomes a
 * NullPointerException naming that resource. The root must be a LinearLayout, because bind casts
 * it, and getRoot returns that same instance.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixvifen.familiasv2.widget.CuadroNota;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class MarkDetailBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the cast to LinearLayout. A layout whose root is another
   * type fails with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CuadroNota fields are project widgets found by the same typed search as the platform
   * views. If the layout gives one of these ids to a view of another type, a ClassCastException is
   * raised at the assignment in bind.
   */
  @NonNull
  public final CuadroNota cnNotaMedia;

  @NonNull
  public final CuadroNota cnNotaPreEvaluacion;

  @NonNull
  public final CuadroNota cnNotaPreEvaluacionDefinitiva;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final ImageView imgSubjectDetail;

  @NonNull
  public final LinearLayout llComentariosProfesor;

  @NonNull
  public final LinearLayout llComentariosTutor;

  @NonNull
  public final LinearLayout lvMarkDetail;

  @NonNull
  public final RelativeLayout rlCnNotaMedia;

  @NonNull
  public final RelativeLayout rlCnPreEvaluation;

  @NonNull
  public final RelativeLayout rlCnPreEvaluationDefinitiva;

  @NonNull
  public final RelativeLayout rlMarkDetail;

  @NonNull
  public final RelativeLayout rlNoMarks;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvComentariosProfesor;

  @NonNull
  public final TextView tvComentariosTutor;

  @NonNull
  public final TextView tvSubjectDetail;

  @NonNull
  public final TextView tvTitleNoMarks;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewNotaMediaSeparator;

  /**
   * Called only from bind, after all twenty lookups returned non-null, so every public field is
   * set for the life of the binding.
   */
  private MarkDetailBinding(@NonNull LinearLayout rootView, @NonNull CuadroNota cnNotaMedia,
      @NonNull CuadroNota cnNotaPreEvaluacion, @NonNull CuadroNota cnNotaPreEvaluacionDefinitiva,
      @NonNull ImageView imgNoMarks, @NonNull ImageView imgSubjectDetail,
      @NonNull LinearLayout llComentariosProfesor, @NonNull LinearLayout llComentariosTutor,
      @NonNull LinearLayout lvMarkDetail, @NonNull RelativeLayout rlCnNotaMedia,
      @NonNull RelativeLayout rlCnPreEvaluation,
      @NonNull RelativeLayout rlCnPreEvaluationDefinitiva, @NonNull RelativeLayout rlMarkDetail,
      @NonNull RelativeLayout rlNoMarks, @NonNull ScrollView scroll,
      @NonNull TextView tvComentariosProfesor, @NonNull TextView tvComentariosTutor,
      @NonNull TextView tvSubjectDetail, @NonNull TextView tvTitleNoMarks,
      @NonNull View viewBorder, @NonNull View viewNotaMediaSeparator) {
    this.rootView = rootView;
    this.cnNotaMedia = cnNotaMedia;
    this.cnNotaPreEvaluacion = cnNotaPreEvaluacion;
    this.cnNotaPreEvaluacionDefinitiva = cnNotaPreEvaluacionDefinitiva;
    this.imgNoMarks = imgNoMarks;
    this.imgSubjectDetail = imgSubjectDetail;
    this.llComentariosProfesor = llComentariosProfesor;
    this.llComentariosTutor = llComentariosTutor;
    this.lvMarkDetail = lvMarkDetail;
    this.rlCnNotaMedia = rlCnNotaMedia;
    this.rlCnPreEvaluation = rlCnPreEvaluation;
    this.rlCnPreEvaluationDefinitiva = rlCnPreEvaluationDefinitiva;
    this.rlMarkDetail = rlMarkDetail;
    this.rlNoMarks = rlNoMarks;
    this.scroll = scroll;
    this.tvComentariosProfesor = tvComentariosProfesor;
    this.tvComentariosTutor = tvComentariosTutor;
    this.tvSubjectDetail = tvSubjectDetail;
    this.tvTitleNoMarks = tvTitleNoMarks;
    this.viewBorder = viewBorder;
    this.viewNotaMediaSeparator = viewNotaMediaSeparator;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the root are not resolved against any
    // container, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent. A non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.mark_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the new root, not from parent, so views elsewhere in parent are never
    // matched.
    return bind(root);
  }

  @NonNull
  public static MarkDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message needs.
    int id;
    // Each null lookup breaks out of this block. The block's normal end is the return, so the code
    // after it runs only through a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if both cn_nota_media and scroll are absent, the message names
      // cn_nota_media.
      id = R.id.cn_nota_media;
      CuadroNota cnNotaMedia = ViewBindings.findChildViewById(rootView, id);
      if (cnNotaMedia == null) {
        break missingId;
      }

      id = R.id.cn_nota_pre_evaluacion;
      CuadroNota cnNotaPreEvaluacion = ViewBindings.findChildViewById(rootView, id);
      if (cnNotaPreEvaluacion == null) {
        break missingId;
      }

      id = R.id.cn_nota_pre_evaluacion_definitiva;
      CuadroNota cnNotaPreEvaluacionDefinitiva = ViewBindings.findChildViewById(rootView, id);
      if (cnNotaPreEvaluacionDefinitiva == null) {
        break missingId;
      }

      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.img_subject_detail;
      ImageView imgSubjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgSubjectDetail == null) {
        break missingId;
      }

      id = R.id.ll_comentarios_profesor;
      LinearLayout llComentariosProfesor = ViewBindings.findChildViewById(rootView, id);
      if (llComentariosProfesor == null) {
        break missingId;
      }

      id = R.id.ll_comentarios_tutor;
      LinearLayout llComentariosTutor = ViewBindings.findChildViewById(rootView, id);
      if (llComentariosTutor == null) {
        break missingId;
      }

      id = R.id.lv_mark_detail;
      LinearLayout lvMarkDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvMarkDetail == null) {
        break missingId;
      }

      id = R.id.rl_cn_nota_media;
      RelativeLayout rlCnNotaMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlCnNotaMedia == null) {
        break missingId;
      }

      id = R.id.rl_cn_pre_evaluation;
      RelativeLayout rlCnPreEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rlCnPreEvaluation == null) {
        break missingId;
      }

      id = R.id.rl_cn_pre_evaluation_definitiva;
      RelativeLayout rlCnPreEvaluationDefinitiva = ViewBindings.findChildViewById(rootView, id);
      if (rlCnPreEvaluationDefinitiva == null) {
        break missingId;
      }

      id = R.id.rl_mark_detail;
      RelativeLayout rlMarkDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkDetail == null) {
        break missingId;
      }

      id = R.id.rl_no_marks;
      RelativeLayout rlNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (rlNoMarks == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_comentarios_profesor;
      TextView tvComentariosProfesor = ViewBindings.findChildViewById(rootView, id);
      if (tvComentariosProfesor == null) {
        break missingId;
      }

      id = R.id.tv_comentarios_tutor;
      TextView tvComentariosTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvComentariosTutor == null) {
        break missingId;
      }

      id = R.id.tv_subject_detail;
      TextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_no_marks;
      TextView tvTitleNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoMarks == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.view_nota_media_separator;
      View viewNotaMediaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewNotaMediaSeparator == null) {
        break missingId;
      }

      // The cast matches the rootView field type. A root of another type throws here, after all
      // twenty lookups have passed.
      return new MarkDetailBinding((LinearLayout) rootView, cnNotaMedia, cnNotaPreEvaluacion,
          cnNotaPreEvaluacionDefinitiva, imgNoMarks, imgSubjectDetail, llComentariosProfesor,
          llComentariosTutor, lvMarkDetail, rlCnNotaMedia, rlCnPreEvaluation,
          rlCnPreEvaluationDefinitiva, rlMarkDetail, rlNoMarks, scroll, tvComentariosProfesor,
          tvComentariosTutor, tvSubjectDetail, tvTitleNoMarks, viewBorder, viewNotaMediaSeparator);
    }
    // Turns the numeric id into its package-qualified name. For example, a layout lacking
    // cn_nota_media yields "com.ixvifen.familiasv2:id/cn_nota_media" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the NonNull results of bind and both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
