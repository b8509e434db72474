/*
 * Binds the fragment_base_recycle layout, a SmartRefreshLayout root holding a RecyclerView. bind
 * looks up only the RecyclerView by id. The refresh-layout field is the root itself, so getRoot
 * and baseDbSmartRefresh return the same object.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class FragmentBaseRecycleBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView baseDbRecycle;

  @NonNull
  public final SmartRefreshLayout baseDbSmartRefresh;

  private FragmentBaseRecycleBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView baseDbRecycle, @NonNull SmartRefreshLayout baseDbSmartRefresh) {
    this.rootView = rootView;
    this.baseDbRecycle = baseDbRecycle;
    this.baseDbSmartRefresh = baseDbSmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the SmartRefreshLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_base_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_db_recycle;
      RecyclerView baseDbRecycle = rootView.findViewById(id);
      if (baseDbRecycle == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root view; a root of another type
      // throws ClassCastException here instead of the missing-view exception.
      SmartRefreshLayout baseDbSmartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentBaseRecycleBinding((SmartRefreshLayout) rootView, baseDbRecycle,
          baseDbSmartRefresh);
    }
    // Reached only when base_db_recycle is absent, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
