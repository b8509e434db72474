/*
 * Binds the activity_address_management layout, whose RelativeLayout root holds a RecyclerView, a
 * submit TextView, a title TextView and a toolbar. inflate produces the root detached and hands it
 * to bind. bind resolves the four children by id in order and throws at the first one not found,
 * so any instance it returns has every field set.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityAddressManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed without an adapter or layout manager; whoever uses the binding must set both before
   * the list shows anything.
   */
  @NonNull
  public final RecyclerView addressManagementRecycle;

  @NonNull
  public final TextView addressManagementSubmit;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  private ActivityAddressManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressManagementRecycle, @NonNull TextView addressManagementSubmit,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar) {
    this.rootView = rootView;
    this.addressManagementRecycle = addressManagementRecycle;
    this.addressManagementSubmit = addressManagementSubmit;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attachment here; with attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_address_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManagementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address_management_recycle;
      RecyclerView addressManagementRecycle = rootView.findViewById(id);
      if (addressManagementRecycle == null) {
        break missingId;
      }

      id = R.id.address_management_submit;
      TextView addressManagementSubmit = rootView.findViewById(id);
      if (addressManagementSubmit == null) {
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

      // Casts to RelativeLayout, so bind on a tree with a different root type throws
      // ClassCastException rather than NullPointerException.
      return new ActivityAddressManagementBinding((RelativeLayout) rootView, addressManagementRecycle,
          addressManagementSubmit, appTitle, appToolbar);
    }
    // id is whichever lookup broke out of the block; for example, it is R.id.app_title when only
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
