/*
 * Inflates or binds the language layout and returns typed references to its root LinearLayout and
 * its ListView. Both inflate overloads end in bind, which looks up the ListView by id under the
 * given root. It builds the binding only when the ListView is found and throws otherwise. Callers
 * keep the returned instance, read lvLanguage directly, and use getRoot for the view to show or
 * add to a container.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvLanguage;

  private LanguageBinding(@NonNull LinearLayout rootView, @NonNull ListView lvLanguage) {
    this.rootView = rootView;
    this.lvLanguage = lvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attachToParent is false still lets the inflater build layout params
    // suited to that parent. Attachment is left to the explicit addView below, so the flag alone
    // decides it.
    View root = inflater.inflate(R.layout.language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.lv_language;
      ListView lvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvLanguage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even though the ListView was found.
      return new LanguageBinding((LinearLayout) rootView, lvLanguage);
    }
    // id still holds the last value assigned, so the message names the lookup that failed, here
    // lv_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
