/*
 * Binds the notifications_view layout: a ConstraintLayout root with a save button, a progress bar
 * and its background view, a scroll view, and twelve NotificationItem views. inflate creates the
 * tree detached, optionally attaches it to a parent, and calls bind. bind resolves all sixteen ids
 * in a fixed order. It returns a binding only when every one is found, and otherwise throws a
 * NullPointerException naming the first id that was missing. The fields are public and final, so
 * callers reach each switch through the binding rather than calling findViewById again.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.NotificationItem;

public final class NotificationsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available through this
   * field.
   */
  @NonNull
  public final View progressBackground;

  @NonNull
  public final ScrollView scrollNotifications;

  /**
   * Each switch field is typed as the app's NotificationItem view, so the matching element in the
   * layout must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final NotificationItem switchActividades;

  @NonNull
  public final NotificationItem switchAutorizaciones;

  @NonNull
  public final NotificationItem switchAvisos;

  @NonNull
  public final NotificationItem switchBoletines;

  @NonNull
  public final NotificationItem switchCalificaciones;

  @NonNull
  public final NotificationItem switchCirculares;

  @NonNull
  public final NotificationItem switchIncidencias;

  @NonNull
  public final NotificationItem switchMisReuniones;

  @NonNull
  public final NotificationItem switchNotifications;

  @NonNull
  public final NotificationItem switchObservaciones;

  @NonNull
  public final NotificationItem switchRecibos;

  @NonNull
  public final NotificationItem switchTareas;

  /**
   * Takes the root plus sixteen children in the same order that bind looks them up; bind is the
   * only caller, so every argument is non-null.
   */
  private NotificationsViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ProgressBar progress, @NonNull View progressBackground,
      @NonNull ScrollView scrollNotifications, @NonNull NotificationItem switchActividades,
      @NonNull NotificationItem switchAutorizaciones, @NonNull NotificationItem switchAvisos,
      @NonNull NotificationItem switchBoletines, @NonNull NotificationItem switchCalificaciones,
      @NonNull NotificationItem switchCirculares, @NonNull NotificationItem switchIncidencias,
      @NonNull NotificationItem switchMisReuniones, @NonNull NotificationItem switchNotifications,
      @NonNull NotificationItem switchObservaciones, @NonNull NotificationItem switchRecibos,
      @NonNull NotificationItem switchTareas) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.progress = progress;
    this.progressBackground = progressBackground;
    this.scrollNotifications = scrollNotifications;
    this.switchActividades = switchActividades;
    this.switchAutorizaciones = switchAutorizaciones;
    this.switchAvisos = switchAvisos;
    this.switchBoletines = switchBoletines;
    this.switchCalificaciones = switchCalificaciones;
    this.switchCirculares = switchCirculares;
    this.switchIncidencias = switchIncidencias;
    this.switchMisReuniones = switchMisReuniones;
    this.switchNotifications = switchNotifications;
    this.switchObservaciones = switchObservaciones;
    this.switchRecibos = switchRecibos;
    this.switchTareas = switchTareas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.notifications_view, parent, false);
    // attachToParent true with a null parent fails inside addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it always holds the id that returned
    // null.
    int id;
    // There are sixteen lookups; reaching the return at the end of this block means none of them
    // returned null.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_background;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.scroll_notifications;
      // findChildViewById searches rootView's children, so views nested inside
      // scroll_notifications are still found by the later lookups.
      ScrollView scrollNotifications = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotifications == null) {
        break missingId;
      }

      id = R.id.switch_actividades;
      NotificationItem switchActividades = ViewBindings.findChildViewById(rootView, id);
      if (switchActividades == null) {
        break missingId;
      }

      id = R.id.switch_autorizaciones;
      NotificationItem switchAutorizaciones = ViewBindings.findChildViewById(rootView, id);
      if (switchAutorizaciones == null) {
        break missingId;
      }

      id = R.id.switch_avisos;
      NotificationItem switchAvisos = ViewBindings.findChildViewById(rootView, id);
      if (switchAvisos == null) {
        break missingId;
      }

      id = R.id.switch_boletines;
      NotificationItem switchBoletines = ViewBindings.findChildViewById(rootView, id);
      if (switchBoletines == null) {
        break missingId;
      }

      id = R.id.switch_calificaciones;
      NotificationItem switchCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (switchCalificaciones == null) {
        break missingId;
      }

      id = R.id.switch_circulares;
      NotificationItem switchCirculares = ViewBindings.findChildViewById(rootView, id);
      if (switchCirculares == null) {
        break missingId;
      }

      id = R.id.switch_incidencias;
      NotificationItem switchIncidencias = ViewBindings.findChildViewById(rootView, id);
      if (switchIncidencias == null) {
        break missingId;
      }

      id = R.id.switch_mis_reuniones;
      NotificationItem switchMisReuniones = ViewBindings.findChildViewById(rootView, id);
      if (switchMisReuniones == null) {
        break missingId;
      }

      // switch_notifications is resolved like the eleven other switches, so none of the twelve is
      // optional.
      id = R.id.switch_notifications;
      NotificationItem switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switch_observaciones;
      NotificationItem switchObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (switchObservaciones == null) {
        break missingId;
      }

      id = R.id.switch_recibos;
      NotificationItem switchRecibos = ViewBindings.findChildViewById(rootView, id);
      if (switchRecibos == null) {
        break missingId;
      }

      id = R.id.switch_tareas;
      NotificationItem switchTareas = ViewBindings.findChildViewById(rootView, id);
      if (switchTareas == null) {
        break missingId;
      }

      // The argument list must stay in the same order as the constructor's parameters; since many
      // of them share the NotificationItem type, swapping two would still compile but bind the
      // wrong views.
      return new NotificationsViewBinding((ConstraintLayout) rootView, btnSave, progress,
          progressBackground, scrollNotifications, switchActividades, switchAutorizaciones,
          switchAvisos, switchBoletines, switchCalificaciones, switchCirculares, switchIncidencias,
          switchMisReuniones, switchNotifications, switchObservaciones, switchRecibos, switchTareas);
    }
    // For example, if switch_recibos and switch_tareas were both missing, only switch_recibos
    // would be reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
