/*
 * Turns the fragment_tiktok layout into an object that holds its root RelativeLayout and six child
 * views, so a fragment can reach them through fields. inflate creates the view tree and, on
 * request, adds it to a parent, then hands it to bind. bind resolves each child by id in a fixed
 * order and builds the binding only if all six are found. Any absent id aborts the build with a
 * NullPointerException naming that id.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class FragmentTiktokBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appFragmentTitle;

  /**
   * This is typed as a RelativeLayout rather than a Button, so callers attach any listener to the
   * layout container itself.
   */
  @NonNull
  public final RelativeLayout tiktokFragmentListBtn;

  @NonNull
  public final ImageView tiktokFragmentLiveBtn;

  @NonNull
  public final SmartRefreshLayout tiktokFragmentRefresh;

  @NonNull
  public final RelativeLayout tiktokFragmentRelative;

  @NonNull
  public final ViewPager2 tiktokFragmentViewPager;

  private FragmentTiktokBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appFragmentTitle, @NonNull RelativeLayout tiktokFragmentListBtn,
      @NonNull ImageView tiktokFragmentLiveBtn, @NonNull SmartRefreshLayout tiktokFragmentRefresh,
      @NonNull RelativeLayout tiktokFragmentRelative,
      @NonNull ViewPager2 tiktokFragmentViewPager) {
    this.rootView = rootView;
    this.appFragmentTitle = appFragmentTitle;
    this.tiktokFragmentListBtn = tiktokFragmentListBtn;
    this.tiktokFragmentLiveBtn = tiktokFragmentLiveBtn;
    this.tiktokFragmentRefresh = tiktokFragmentRefresh;
    this.tiktokFragmentRelative = tiktokFragmentRelative;
    this.tiktokFragmentViewPager = tiktokFragmentViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflated root gets layout params
    // matching the parent's type; the view is added to the parent only in the step below.
    View root = inflater.inflate(R.layout.fragment_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor arguments. For example, if both the refresh
    // layout and the ViewPager2 are missing, only tiktok_fragment_refresh is reported, because its
    // break comes first.
    missingId: {
      id = R.id.app_fragment_title;
      TextView appFragmentTitle = rootView.findViewById(id);
      if (appFragmentTitle == null) {
        break missingId;
      }

      id = R.id.tiktok_fragment_list_btn;
      RelativeLayout tiktokFragmentListBtn = rootView.findViewById(id);
      if (tiktokFragmentListBtn == null) {
        break missingId;
      }

      id = R.id.tiktok_fragment_live_btn;
      ImageView tiktokFragmentLiveBtn = rootView.findViewById(id);
      if (tiktokFragmentLiveBtn == null) {
        break missingId;
      }

      id = R.id.tiktok_fragment_refresh;
      SmartRefreshLayout tiktokFragmentRefresh = rootView.findViewById(id);
      if (tiktokFragmentRefresh == null) {
        break missingId;
      }

      id = R.id.tiktok_fragment_relative;
      RelativeLayout tiktokFragmentRelative = rootView.findViewById(id);
      if (tiktokFragmentRelative == null) {
        break missingId;
      }

      id = R.id.tiktok_fragment_view_pager;
      ViewPager2 tiktokFragmentViewPager = rootView.findViewById(id);
      if (tiktokFragmentViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout, even when every child was found.
      return new FragmentTiktokBinding((RelativeLayout) rootView, appFragmentTitle,
          tiktokFragmentListBtn, tiktokFragmentLiveBtn, tiktokFragmentRefresh,
          tiktokFragmentRelative, tiktokFragmentViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
