/*
 * Binds the details layout, whose LinearLayout root holds a toolbar and two text views, so callers
 * get typed references to all three. Both inflate methods inflate the layout and then go through
 * bind, which is also the entry point for an already inflated view. bind checks the three ids in
 * order and throws on the first one missing, so an instance is only created when every view is
 * present.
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

public final class ActivityNewDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  private ActivityNewDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_new_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing the toolbar reports app_toolbar even if the text views
      // are missing too.
      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // contentTv and titleTv are both TextViews, so swapping them in this call would still
      // compile; the order must match the constructor's parameters.
      return new ActivityNewDetailsBinding((LinearLayout) rootView, appToolbar, contentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, for example one ending in
    // id/titleTv when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
