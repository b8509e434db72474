/*
 * Gives typed access to the fragment_home layout: a Toolbar, a FrameLayout and three tab TextViews
 * under a LinearLayout root. bind looks them up in a fixed order: toolbar, frame, then the brand,
 * function and land-mart tabs. It stops at the first missing one, so when several are absent only
 * the earliest is reported. Beyond those lookups the binding holds references to the live views
 * and does no other work.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout homeFragmentLayout;

  @NonNull
  public final TextView homeTabBrand;

  @NonNull
  public final TextView homeTabFunction;

  @NonNull
  public final TextView homeTabLandMart;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull FrameLayout homeFragmentLayout, @NonNull TextView homeTabBrand,
      @NonNull TextView homeTabFunction, @NonNull TextView homeTabLandMart) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.homeFragmentLayout = homeFragmentLayout;
    this.homeTabBrand = homeTabBrand;
    this.homeTabFunction = homeTabFunction;
    this.homeTabLandMart = homeTabLandMart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the reported id: if app_toolbar and home_tab_brand were both missing,
      // only app_toolbar appears in the exception.
      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.home_fragment_layout;
      FrameLayout homeFragmentLayout = rootView.findViewById(id);
      if (homeFragmentLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_brand;
      TextView homeTabBrand = rootView.findViewById(id);
      if (homeTabBrand == null) {
        break missingId;
      }

      id = R.id.home_tab_function;
      TextView homeTabFunction = rootView.findViewById(id);
      if (homeTabFunction == null) {
        break missingId;
      }

      id = R.id.home_tab_land_mart;
      TextView homeTabLandMart = rootView.findViewById(id);
      if (homeTabLandMart == null) {
        break missingId;
      }

      // All five views exist; the root must be a LinearLayout for this cast to succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, appToolbar, homeFragmentLayout,
          homeTabBrand, homeTabFunction, homeTabLandMart);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
