/*
 * Binds the privacy-policy screen's layout to its title TextView, Toolbar and a MyWebView from the
 * shared base package. It uses the same path as the app's other bindings: inflate loads
 * activity_privacy_policy and bind resolves the three ids. The object is built only when all three
 * are present; otherwise a NullPointerException names the missing one.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.MyWebView;
import com.privaren.dbnc.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final MyWebView privacyPolicyWebView;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull MyWebView privacyPolicyWebView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.privacyPolicyWebView = privacyPolicyWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens by hand below, so bind
    // always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      // The view with this id must be a MyWebView or a subclass; a plain WebView in the layout
      // would pass lookup but fail the implicit cast with ClassCastException.
      id = R.id.privacy_policy_web_view;
      MyWebView privacyPolicyWebView = rootView.findViewById(id);
      if (privacyPolicyWebView == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast to succeed.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, appTitle, appToolbar,
          privacyPolicyWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
