/*
 * Binds the remove-account screen's layout to five TextViews, a Toolbar and a LinearLayout.
 * inflate loads activity_remove_account and passes the root to bind, which checks each id in turn
 * and stops at the first missing one. The object is constructed only when all seven views exist,
 * so its fields never hold null.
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

import com.privaren.dbnc.R;

public final class ActivityRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView removeAccountTv;

  /**
   * Plain LinearLayout; the matching layout element must be LinearLayout or a subclass for the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout withdrawLl;

  private ActivityRemoveAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar, @NonNull TextView balanceTv,
      @NonNull TextView contentTv, @NonNull TextView removeAccountTv,
      @NonNull LinearLayout withdrawLl) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.balanceTv = balanceTv;
    this.contentTv = contentTv;
    this.removeAccountTv = removeAccountTv;
    this.withdrawLl = withdrawLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; a given parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    // A null parent here throws NullPointerException when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so accountTv comes before app_title
      // and is reported first if both are missing.
      id = R.id.accountTv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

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

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.removeAccountTv;
      TextView removeAccountTv = rootView.findViewById(id);
      if (removeAccountTv == null) {
        break missingId;
      }

      id = R.id.withdrawLl;
      LinearLayout withdrawLl = rootView.findViewById(id);
      if (withdrawLl == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, otherwise ClassCastException.
      return new ActivityRemoveAccountBinding((LinearLayout) rootView, accountTv, appTitle,
          appToolbar, balanceTv, contentTv, removeAccountTv, withdrawLl);
    }
    // Converts the failed id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
