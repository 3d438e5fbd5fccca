/*
 * Gives typed access to the views of the incidence_item layout: a single object holds final
 * references to its children, so callers need no lookups of their own. Both inflate overloads end
 * in bind. bind walks the children in a fixed order and either builds the binding with every
 * reference set or throws, naming the first id it could not find. The root must be a
 * RelativeLayout and also fills rlIncidenceContainer, so an instance holds twenty-three public
 * view references besides the private root.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * All fields are final and set once by the private constructor, and within this class only bind
 * calls that constructor. A binding therefore never exists with one of its views unresolved.
 */
public final class IncidenceItemBinding implements ViewBinding {
  /**
   * The view bind was given or that inflate produced; getRoot returns it, and in this layout it is
   * the same object as rlIncidenceContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkJustify;

  @NonNull
  public final RelativeLayout flBotton;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView ivAdjuntoCabecera;

  @NonNull
  public final ImageView ivAdjuntoDetalleItem;

  @NonNull
  public final ImageView ivExpandableArrow;

  @NonNull
  public final LinearLayout lyCommentsContainer;

  @NonNull
  public final RelativeLayout lyContainer;

  @NonNull
  public final RelativeLayout rlAdjuntoCabecera;

  @NonNull
  public final RelativeLayout rlAdjuntoDetalleItem;

  /**
   * Filled by casting the root rather than by a lookup, so it always refers to the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlIncidenceContainer;

  @NonNull
  public final TextView tvCommentDayDetail;

  @NonNull
  public final TextView tvCommentDayTitle;

  @NonNull
  public final TextView tvCommentDetail;

  @NonNull
  public final TextView tvCommentDetailTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvNombreAdjuntoItem;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvReasonDetailTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores references without checking them; the non-null guarantee rests on bind testing every
   * lookup first. Arguments are positional and many share a type, so the order here must match
   * bind's call exactly.
   */
  private IncidenceItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkJustify,
      @NonNull RelativeLayout flBotton, @NonNull ImageView imgMarker,
      @NonNull ImageView ivAdjuntoCabecera, @NonNull ImageView ivAdjuntoDetalleItem,
      @NonNull ImageView ivExpandableArrow, @NonNull LinearLayout lyCommentsContainer,
      @NonNull RelativeLayout lyContainer, @NonNull RelativeLayout rlAdjuntoCabecera,
      @NonNull RelativeLayout rlAdjuntoDetalleItem, @NonNull RelativeLayout rlIncidenceContainer,
      @NonNull TextView tvCommentDayDetail, @NonNull TextView tvCommentDayTitle,
      @NonNull TextView tvCommentDetail, @NonNull TextView tvCommentDetailTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDivider, @NonNull TextView tvNombreAdjuntoItem,
      @NonNull TextView tvReasonDetail, @NonNull TextView tvReasonDetailTitle,
      @NonNull TextView tvSubject, @NonNull TextView tvTeacherName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.chkJustify = chkJustify;
    this.flBotton = flBotton;
    this.imgMarker = imgMarker;
    this.ivAdjuntoCabecera = ivAdjuntoCabecera;
    this.ivAdjuntoDetalleItem = ivAdjuntoDetalleItem;
    this.ivExpandableArrow = ivExpandableArrow;
    this.lyCommentsContainer = lyCommentsContainer;
    this.lyContainer = lyContainer;
    this.rlAdjuntoCabecera = rlAdjuntoCabecera;
    this.rlAdjuntoDetalleItem = rlAdjuntoDetalleItem;
    this.rlIncidenceContainer = rlIncidenceContainer;
    this.tvCommentDayDetail = tvCommentDayDetail;
    this.tvCommentDayTitle = tvCommentDayTitle;
    this.tvCommentDetail = tvCommentDetail;
    this.tvCommentDetailTitle = tvCommentDetailTitle;
    this.tvDate = tvDate;
    this.tvDivider = tvDivider;
    this.tvNombreAdjuntoItem = tvNombreAdjuntoItem;
    this.tvReasonDetail = tvReasonDetail;
    this.tvReasonDetailTitle = tvReasonDetailTitle;
    this.tvSubject = tvSubject;
    this.tvTeacherName = tvTeacherName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root in XML are not resolved against any
   * container and the result is detached.
   */
  @NonNull
  public static IncidenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which is what bind
    // needs; with a non-null parent the inflater still builds layout parameters suited to it.
    View root = inflater.inflate(R.layout.incidence_item, parent, false);
    // Attaching is done by hand only when asked, and then parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches beneath rootView instead of
   * matching rootView itself. The root must be a RelativeLayout or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static IncidenceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and only full success returns from inside, so reaching the code after the block always means
    // failure. Only the first missing view in this order is reported: if chk_justify resolves but
    // fl_botton does not, the error names fl_botton even when later views are also absent.
    missingId: {
      id = R.id.chk_justify;
      CheckBox chkJustify = ViewBindings.findChildViewById(rootView, id);
      if (chkJustify == null) {
        break missingId;
      }

      id = R.id.fl_botton;
      RelativeLayout flBotton = ViewBindings.findChildViewById(rootView, id);
      if (flBotton == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.iv_adjunto_cabecera;
      ImageView ivAdjuntoCabecera = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjuntoCabecera == null) {
        break missingId;
      }

      id = R.id.iv_adjunto_detalle_item;
      ImageView ivAdjuntoDetalleItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjuntoDetalleItem == null) {
        break missingId;
      }

      id = R.id.iv_expandable_arrow;
      ImageView ivExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandableArrow == null) {
        break missingId;
      }

      id = R.id.ly_comments_container;
      LinearLayout lyCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyCommentsContainer == null) {
        break missingId;
      }

      id = R.id.ly_container;
      RelativeLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.rl_adjunto_cabecera;
      RelativeLayout rlAdjuntoCabecera = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjuntoCabecera == null) {
        break missingId;
      }

      id = R.id.rl_adjunto_detalle_item;
      RelativeLayout rlAdjuntoDetalleItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjuntoDetalleItem == null) {
        break missingId;
      }

      // No lookup and no id update happen here because the root fills this reference, so the
      // root's own id is never checked and a later failure still reports a child id.
      RelativeLayout rlIncidenceContainer = (RelativeLayout) rootView;

      id = R.id.tv_comment_day_detail;
      TextView tvCommentDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDayDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_day_title;
      TextView tvCommentDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail;
      TextView tvCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_title;
      TextView tvCommentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_nombre_adjunto_item;
      TextView tvNombreAdjuntoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAdjuntoItem == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail;
      TextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail_title;
      TextView tvReasonDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new IncidenceItemBinding((RelativeLayout) rootView, chkJustify, flBotton, imgMarker,
          ivAdjuntoCabecera, ivAdjuntoDetalleItem, ivExpandableArrow, lyCommentsContainer,
          lyContainer, rlAdjuntoCabecera, rlAdjuntoDetalleItem, rlIncidenceContainer,
          tvCommentDayDetail, tvCommentDayTitle, tvCommentDetail, tvCommentDetailTitle, tvDate,
          tvDivider, tvNombreAdjuntoItem, tvReasonDetail, tvReasonDetailTitle, tvSubject,
          tvTeacherName, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/tv_value when that lookup failed, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
