/*
 * Binds the fragment_server_research layout, a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TabLayout. The inflate methods inflate the layout and hand its root to
 * bind, which looks up the three views by ID in order. If all three exist it builds the binding
 * through the private constructor; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class FragmentServerResearchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serverResearchArticleRecycle;

  @NonNull
  public final SmartRefreshLayout serverResearchSmartRefresh;

  @NonNull
  public final TabLayout serverResearchTab;

  private FragmentServerResearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serverResearchArticleRecycle,
      @NonNull SmartRefreshLayout serverResearchSmartRefresh,
      @NonNull TabLayout serverResearchTab) {
    this.rootView = rootView;
    this.serverResearchArticleRecycle = serverResearchArticleRecycle;
    this.serverResearchSmartRefresh = serverResearchSmartRefresh;
    this.serverResearchTab = serverResearchTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout's LinearLayout root; addView below
    // attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerResearchBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.server_research_article_recycle;
      RecyclerView serverResearchArticleRecycle = rootView.findViewById(id);
      if (serverResearchArticleRecycle == null) {
        break missingId;
      }

      // Here the SmartRefreshLayout is a descendant found by ID, not the root, so it has its own
      // missing-view check.
      id = R.id.server_research_smart_refresh;
      SmartRefreshLayout serverResearchSmartRefresh = rootView.findViewById(id);
      if (serverResearchSmartRefresh == null) {
        break missingId;
      }

      id = R.id.server_research_tab;
      TabLayout serverResearchTab = rootView.findViewById(id);
      if (serverResearchTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three lookups succeeded.
      return new FragmentServerResearchBinding((LinearLayout) rootView,
          serverResearchArticleRecycle, serverResearchSmartRefresh, serverResearchTab);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
