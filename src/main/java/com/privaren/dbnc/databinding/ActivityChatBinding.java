/*
 * Binds the activity_chat layout, whose root must be a LinearLayout, to six typed final fields: a
 * title and toolbar, two TextViews, and a RecyclerView inside a SmartRefreshLayout. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each id in a fixed order and
 * throws on the first one missing. The fields refer to views in that tree and are never
 * reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final SmartRefreshLayout messageSmartRefresh;

  @NonNull
  public final TextView sendTv;

  /**
   * Reached only through bind, so each parameter has passed its null check before it is stored.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull TextView contentTv,
      @NonNull RecyclerView messageRecyclerView,
      @NonNull SmartRefreshLayout messageSmartRefresh, @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.contentTv = contentTv;
    this.messageRecyclerView = messageRecyclerView;
    this.messageSmartRefresh = messageSmartRefresh;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root; the parent, if any, only
    // provides layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup jump straight to the shared throw, carrying the
    // failing id.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = (TextView) rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = (Toolbar) rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // Any TextView subclass in the layout, such as an EditText, passes this cast, though the
      // field then exposes only TextView methods.
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      RecyclerView messageRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.message_smart_refresh;
      SmartRefreshLayout messageSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (messageSmartRefresh == null) {
        break missingId;
      }

      // Checked last, so sendTv is reported only when every earlier view is present and this one
      // is missing.
      id = R.id.sendTv;
      TextView sendTv = (TextView) rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      // Casting rootView can still throw ClassCastException here if the root is not a
      // LinearLayout, even after all six views were found.
      return new ActivityChatBinding((LinearLayout) rootView, appTitle, appToolbar, contentTv,
          messageRecyclerView, messageSmartRefresh, sendTv);
    }
    // Example message: "Missing required view with ID: com.privaren.dbnc:id/contentTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
