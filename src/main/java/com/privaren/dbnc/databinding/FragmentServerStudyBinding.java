/*
 * Inflates or wraps the fragment_server_study layout and exposes its views as typed final fields,
 * so callers need no repeated findViewById calls. Both inflate overloads end in bind, which looks
 * up each required child by id, stops at the first one missing, and passes the found views to the
 * private constructor. The root itself must be a SmartRefreshLayout. Once built, a binding never
 * changes and holds the same view objects that sit in the layout tree.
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

public final class FragmentServerStudyBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView serverStudyArticleRecycle;

  @NonNull
  public final RecyclerView serverStudyRecommendRecycle;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for a child, so
   * settings applied through this field act on the view returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout serverStudySmartRefresh;

  @NonNull
  public final TabLayout serverStudyTab;

  private FragmentServerStudyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView serverStudyArticleRecycle,
      @NonNull RecyclerView serverStudyRecommendRecycle,
      @NonNull SmartRefreshLayout serverStudySmartRefresh, @NonNull TabLayout serverStudyTab) {
    this.rootView = rootView;
    this.serverStudyArticleRecycle = serverStudyArticleRecycle;
    this.serverStudyRecommendRecycle = serverStudyRecommendRecycle;
    this.serverStudySmartRefresh = serverStudySmartRefresh;
    this.serverStudyTab = serverStudyTab;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply matching layout params; the view is
    // added by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_server_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // searched, so the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.server_study_article_recycle;
      RecyclerView serverStudyArticleRecycle = rootView.findViewById(id);
      if (serverStudyArticleRecycle == null) {
        break missingId;
      }

      id = R.id.server_study_recommend_recycle;
      RecyclerView serverStudyRecommendRecycle = rootView.findViewById(id);
      if (serverStudyRecommendRecycle == null) {
        break missingId;
      }

      SmartRefreshLayout serverStudySmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.server_study_tab;
      TabLayout serverStudyTab = rootView.findViewById(id);
      if (serverStudyTab == null) {
        break missingId;
      }

      return new FragmentServerStudyBinding((SmartRefreshLayout) rootView,
          serverStudyArticleRecycle, serverStudyRecommendRecycle, serverStudySmartRefresh,
          serverStudyTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
