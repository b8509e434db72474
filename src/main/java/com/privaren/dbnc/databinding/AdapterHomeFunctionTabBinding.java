/*
 * Holds the home function tab row's root LinearLayout with its subtitle and title TextViews. Both
 * inflate overloads inflate the layout and hand the root to bind, which looks up the subtitle and
 * then the title by ID and builds the instance; bind also accepts a view inflated elsewhere from
 * the same layout.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterHomeFunctionTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeFunctionTabSubtitleItem;

  @NonNull
  public final TextView homeFunctionTabTitleItem;

  private AdapterHomeFunctionTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeFunctionTabSubtitleItem, @NonNull TextView homeFunctionTabTitleItem) {
    this.rootView = rootView;
    this.homeFunctionTabSubtitleItem = homeFunctionTabSubtitleItem;
    this.homeFunctionTabTitleItem = homeFunctionTabTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeFunctionTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFunctionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the row root that bind needs; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_function_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFunctionTabBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search lets the error path name the exact view that was not found.
    missingId: {
      id = R.id.home_function_tab_subtitle_item;
      TextView homeFunctionTabSubtitleItem = rootView.findViewById(id);
      if (homeFunctionTabSubtitleItem == null) {
        break missingId;
      }

      id = R.id.home_function_tab_title_item;
      TextView homeFunctionTabTitleItem = rootView.findViewById(id);
      if (homeFunctionTabTitleItem == null) {
        break missingId;
      }

      return new AdapterHomeFunctionTabBinding((LinearLayout) rootView, homeFunctionTabSubtitleItem, homeFunctionTabTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
