/*
 * Binds the fragment_home_brand layout, a SmartRefreshLayout root containing a Banner, a
 * RecyclerView and a RelativeLayout with id searchTv. bind finds the banner and then the recycler,
 * takes the root itself as the refresh layout, and then finds searchTv. A missing id ends the
 * sequence and is thrown by name.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;
import com.youth.banner.Banner;

public final class FragmentHomeBrandBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView homeBrandRecycle;

  @NonNull
  public final SmartRefreshLayout homeBrandSmartRefresh;

  /**
   * The lookup in bind assigns this id to a RelativeLayout, so a view of an unrelated type under
   * searchTv fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchTv;

  private FragmentHomeBrandBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView homeBrandRecycle, @NonNull SmartRefreshLayout homeBrandSmartRefresh,
      @NonNull RelativeLayout searchTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeBrandRecycle = homeBrandRecycle;
    this.homeBrandSmartRefresh = homeBrandSmartRefresh;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home_brand_recycle;
      RecyclerView homeBrandRecycle = rootView.findViewById(id);
      if (homeBrandRecycle == null) {
        break missingId;
      }

      // The refresh layout is the root, so no id is looked up for it; id is overwritten before the
      // next lookup, so a missing searchTv is still reported correctly.
      SmartRefreshLayout homeBrandSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.searchTv;
      RelativeLayout searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // The root is cast twice, once as the root and once already held as homeBrandSmartRefresh;
      // both refer to the same view.
      return new FragmentHomeBrandBinding((SmartRefreshLayout) rootView, banner, homeBrandRecycle,
          homeBrandSmartRefresh, searchTv);
    }
    // id names banner, home_brand_recycle or searchTv, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
