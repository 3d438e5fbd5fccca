/*
 * Holds the views of the mark-comments layout: its LinearLayout root, which is exposed a second
 * time as comentarioprofesorjefe, and the WebView inside it. Both inflate methods end in bind,
 * which makes the one child lookup and builds the instance. A binding therefore exists only once
 * its WebView has been found.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerMarkCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout comentarioprofesorjefe;

  @NonNull
  public final WebView wvComentariosProfesorJefe;

  /**
   * Private, so instances come only from bind, after the WebView lookup has returned non-null.
   */
  private FragmentTabpagerMarkCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comentarioprofesorjefe, @NonNull WebView wvComentariosProfesorJefe) {
    this.rootView = rootView;
    this.comentarioprofesorjefe = comentarioprofesorjefe;
    this.wvComentariosProfesorJefe = wvComentariosProfesorJefe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerMarkCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerMarkCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tabpager_mark_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerMarkCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is made for this view because it is the root itself, so comentarioprofesorjefe
      // and rootView hold the same object. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout comentarioprofesorjefe = (LinearLayout) rootView;

      id = R.id.wv_comentarios_profesor_jefe;
      WebView wvComentariosProfesorJefe = ViewBindings.findChildViewById(rootView, id);
      if (wvComentariosProfesorJefe == null) {
        break missingId;
      }

      return new FragmentTabpagerMarkCommentsBinding((LinearLayout) rootView, comentarioprofesorjefe,
          wvComentariosProfesorJefe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
