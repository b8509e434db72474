/*
 * Binds the fragment_server_production layout, whose root is a SmartRefreshLayout holding two
 * RecyclerViews, a Banner and a TabLayout. bind looks up the four children by ID in order and
 * takes the refresh layout from the root itself, so serverProductionSmartRefresh and getRoot()
 * return the same instance. A missing child ends the lookups and throws a NullPointerException
 * naming its ID.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;
import com.youth.banner.Banner;

public final class FragmentServerProductionBinding implements ViewBinding {

  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView serverProductionArticleRecycle;

  @NonNull
  public final Banner serverProductionBanner;

  @NonNull
  public final RecyclerView serverProductionRecommendRecycle;

  @NonNull
  public final SmartRefreshLayout serverProductionSmartRefresh;

  @NonNull
  public final TabLayout serverProductionTab;

  private FragmentServerProductionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView serverProductionArticleRecycle, @NonNull Banner serverProductionBanner,
      @NonNull RecyclerView serverProductionRecommendRecycle,
      @NonNull SmartRefreshLayout serverProductionSmartRefresh,
      @NonNull TabLayout serverProductionTab) {
    this.rootView = rootView;
    this.serverProductionArticleRecycle = serverProductionArticleRecycle;
    this.serverProductionBanner = serverProductionBanner;
    this.serverProductionRecommendRecycle = serverProductionRecommendRecycle;
    this.serverProductionSmartRefresh = serverProductionSmartRefresh;
    this.serverProductionTab = serverProductionTab;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the SmartRefreshLayout root that bind casts; when
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerProductionBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so when a lookup fails and the block is left, it names that
    // view.
    int id;
    missingId: {
      // The first null stops the search; if the article list is missing, none of the later views
      // are looked up.
      id = R.id.server_production_article_recycle;
      RecyclerView serverProductionArticleRecycle = rootView.findViewById(id);
      if (serverProductionArticleRecycle == null) {
        break missingId;
      }

      id = R.id.server_production_banner;
      Banner serverProductionBanner = rootView.findViewById(id);
      if (serverProductionBanner == null) {
        break missingId;
      }

      id = R.id.server_production_recommend_recycle;
      RecyclerView serverProductionRecommendRecycle = rootView.findViewById(id);
      if (serverProductionRecommendRecycle == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up and id is left
      // unchanged; a root of another type throws ClassCastException here, before the tab lookup.
      SmartRefreshLayout serverProductionSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.server_production_tab;
      TabLayout serverProductionTab = rootView.findViewById(id);
      if (serverProductionTab == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root is passed twice, once as the root
      // and once as serverProductionSmartRefresh.
      return new FragmentServerProductionBinding((SmartRefreshLayout) rootView,
          serverProductionArticleRecycle, serverProductionBanner, serverProductionRecommendRecycle,
          serverProductionSmartRefresh, serverProductionTab);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
