/*
 * Binds the fragment_home_function layout, a SmartRefreshLayout root holding a Banner, a
 * RecyclerView, a TabLayout and a RelativeLayout with id searchTv. bind looks up the banner and
 * the recycler, uses the root itself as the refresh layout, and then finds the tab bar and
 * searchTv. It throws on the first missing id. getRoot and homeFunctionSmartRefresh therefore
 * return the same object.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;
import com.youth.banner.Banner;

public final class FragmentHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView homeFunctionRecycle;

  @NonNull
  public final SmartRefreshLayout homeFunctionSmartRefresh;

  @NonNull
  public final TabLayout homeFunctionTab;

  /**
   * The searchTv id is a TextView in the landmark binding but a RelativeLayout here, so each
   * layout must keep the view type its own bind expects.
   */
  @NonNull
  public final RelativeLayout searchTv;

  private FragmentHomeFunctionBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView homeFunctionRecycle,
      @NonNull SmartRefreshLayout homeFunctionSmartRefresh, @NonNull TabLayout homeFunctionTab,
      @NonNull RelativeLayout searchTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeFunctionRecycle = homeFunctionRecycle;
    this.homeFunctionSmartRefresh = homeFunctionSmartRefresh;
    this.homeFunctionTab = homeFunctionTab;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the SmartRefreshLayout root itself.
    View root = inflater.inflate(R.layout.fragment_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home_function_recycle;
      RecyclerView homeFunctionRecycle = rootView.findViewById(id);
      if (homeFunctionRecycle == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so no id is recorded and no null check is needed
      // for it.
      SmartRefreshLayout homeFunctionSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.home_function_tab;
      // The tab bar is checked before searchTv, so if both are missing the message names
      // home_function_tab.
      TabLayout homeFunctionTab = rootView.findViewById(id);
      if (homeFunctionTab == null) {
        break missingId;
      }

      id = R.id.searchTv;
      RelativeLayout searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a SmartRefreshLayout.
      return new FragmentHomeFunctionBinding((SmartRefreshLayout) rootView, banner,
          homeFunctionRecycle, homeFunctionSmartRefresh, homeFunctionTab, searchTv);
    }
    // id holds the first failed lookup among banner, home_function_recycle, home_function_tab and
    // searchTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
