/*
 * Binds the fragment_server layout, a LinearLayout root holding a toolbar, three TextViews and a
 * FrameLayout. The inflate methods inflate the layout and pass its root to bind, which looks up
 * the five views by ID in order. When all five exist it builds the binding through the private
 * constructor; otherwise it throws a NullPointerException naming the first ID that was missing.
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

public final class FragmentServerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView serverTabProduction;

  @NonNull
  public final TextView serverTabResearch;

  @NonNull
  public final TextView serverTabStudy;

  @NonNull
  public final FrameLayout severFragmentLayout;

  private FragmentServerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull TextView serverTabProduction, @NonNull TextView serverTabResearch,
      @NonNull TextView serverTabStudy, @NonNull FrameLayout severFragmentLayout) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.serverTabProduction = serverTabProduction;
    this.serverTabResearch = serverTabResearch;
    this.serverTabStudy = serverTabStudy;
    this.severFragmentLayout = severFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root; parent only
    // supplies layout params, and addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being searched, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Each result is cast to its declared local type; a view with the right ID but another class
      // throws ClassCastException rather than breaking out.
      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.server_tab_production;
      TextView serverTabProduction = rootView.findViewById(id);
      if (serverTabProduction == null) {
        break missingId;
      }

      id = R.id.server_tab_research;
      TextView serverTabResearch = rootView.findViewById(id);
      if (serverTabResearch == null) {
        break missingId;
      }

      id = R.id.server_tab_study;
      TextView serverTabStudy = rootView.findViewById(id);
      if (serverTabStudy == null) {
        break missingId;
      }

      // Last lookup; if the three TextViews are found but this FrameLayout is not, id is left as
      // R.id.sever_fragment_layout.
      id = R.id.sever_fragment_layout;
      FrameLayout severFragmentLayout = rootView.findViewById(id);
      if (severFragmentLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentServerBinding((LinearLayout) rootView, appToolbar, serverTabProduction,
          serverTabResearch, serverTabStudy, severFragmentLayout);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
