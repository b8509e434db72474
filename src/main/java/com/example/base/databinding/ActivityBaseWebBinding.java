/*
 * Binds the web screen layout. inflate builds the view tree and hands its root to bind, which
 * finds the toolbar and web view by id and keeps them in final fields. Callers pass getRoot to
 * setContentView and then use the public fields. A layout missing either view fails in bind with a
 * NullPointerException that names the missing id.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.base.R;

/**
 * Binding for activity_base_web: a Toolbar over a WebView under a LinearLayout root.
 */
public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseWebToolbar;

  @NonNull
  public final WebView baseWebView;

  private ActivityBaseWebBinding(@NonNull LinearLayout rootView, @NonNull Toolbar baseWebToolbar,
      @NonNull WebView baseWebView) {
    this.rootView = rootView;
    this.baseWebToolbar = baseWebToolbar;
    this.baseWebView = baseWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent; the caller attaches the returned root itself, for example as the
    // activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; if it is, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_web_toolbar;
      Toolbar baseWebToolbar = rootView.findViewById(id);
      if (baseWebToolbar == null) {
        break missingId;
      }

      id = R.id.base_web_view;
      WebView baseWebView = rootView.findViewById(id);
      if (baseWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseWebBinding((LinearLayout) rootView, baseWebToolbar, baseWebView);
    }
    // id still holds the lookup that failed, so the message names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
