/*
 * Binds the fragment_home_landmark layout, a SmartRefreshLayout root with a Banner, two
 * RecyclerViews and a searchTv TextView. bind finds the banner and the choose list, takes the root
 * as the refresh layout, then finds the whole list and searchTv. It stops with a named
 * NullPointerException at the first missing id. The two lists are separate fields with separate
 * ids, so each can be fed its own adapter.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;
import com.youth.banner.Banner;

public final class FragmentHomeLandmarkBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView homeLandmarkChooseRecycle;

  @NonNull
  public final SmartRefreshLayout homeLandmarkSmartRefresh;

  @NonNull
  public final RecyclerView homeLandmarkWholeRecycle;

  /**
   * Here searchTv is a TextView, unlike the RelativeLayout with the same id in the brand and
   * function bindings.
   */
  @NonNull
  public final TextView searchTv;

  private FragmentHomeLandmarkBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView homeLandmarkChooseRecycle,
      @NonNull SmartRefreshLayout homeLandmarkSmartRefresh,
      @NonNull RecyclerView homeLandmarkWholeRecycle, @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeLandmarkChooseRecycle = homeLandmarkChooseRecycle;
    this.homeLandmarkSmartRefresh = homeLandmarkSmartRefresh;
    this.homeLandmarkWholeRecycle = homeLandmarkWholeRecycle;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLandmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLandmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_landmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLandmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Looked up after banner, so with both missing only banner is reported.
      id = R.id.home_landmark_choose_recycle;
      RecyclerView homeLandmarkChooseRecycle = rootView.findViewById(id);
      if (homeLandmarkChooseRecycle == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup and cannot be reported as
      // missing.
      SmartRefreshLayout homeLandmarkSmartRefresh = (SmartRefreshLayout) rootView;

      // The second list has its own id; swapping the two ids in the layout would swap which field
      // each list lands in without any error.
      id = R.id.home_landmark_whole_recycle;
      RecyclerView homeLandmarkWholeRecycle = rootView.findViewById(id);
      if (homeLandmarkWholeRecycle == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // Both the rootView argument and homeLandmarkSmartRefresh come from the same root cast, so
      // they are one object.
      return new FragmentHomeLandmarkBinding((SmartRefreshLayout) rootView, banner,
          homeLandmarkChooseRecycle, homeLandmarkSmartRefresh, homeLandmarkWholeRecycle, searchTv);
    }
    // Builds the message from the last id attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
