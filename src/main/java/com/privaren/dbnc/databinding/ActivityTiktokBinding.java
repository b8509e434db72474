/*
 * Wraps the activity_tiktok layout so callers reach its five child views as typed fields instead
 * of looking each one up by ID. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each child under that root, stops at the first one that is absent, and
 * otherwise hands every reference to the private constructor. The root RelativeLayout is held
 * privately and exposed only through getRoot, and the binding keeps no other state.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityTiktokBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final RelativeLayout tiktokBackBtn;

  @NonNull
  public final SmartRefreshLayout tiktokRefresh;

  @NonNull
  public final RelativeLayout tiktokRelative;

  @NonNull
  public final ViewPager2 tiktokViewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTiktokBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTitle,
      @NonNull RelativeLayout tiktokBackBtn, @NonNull SmartRefreshLayout tiktokRefresh,
      @NonNull RelativeLayout tiktokRelative, @NonNull ViewPager2 tiktokViewPager) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.tiktokBackBtn = tiktokBackBtn;
    this.tiktokRefresh = tiktokRefresh;
    this.tiktokRelative = tiktokRelative;
    this.tiktokViewPager = tiktokViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, so bind
    // searches the right tree; parent still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_tiktok, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last ID tried, so a break reports the first missing view in this order; e.g.
    // with tiktok_refresh absent, the message ends with its full resource name, such as
    // com.privaren.dbnc:id/tiktok_refresh.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.tiktok_back_btn;
      RelativeLayout tiktokBackBtn = rootView.findViewById(id);
      if (tiktokBackBtn == null) {
        break missingId;
      }

      id = R.id.tiktok_refresh;
      SmartRefreshLayout tiktokRefresh = rootView.findViewById(id);
      if (tiktokRefresh == null) {
        break missingId;
      }

      id = R.id.tiktok_relative;
      RelativeLayout tiktokRelative = rootView.findViewById(id);
      if (tiktokRelative == null) {
        break missingId;
      }

      id = R.id.tiktok_view_pager;
      ViewPager2 tiktokViewPager = rootView.findViewById(id);
      if (tiktokViewPager == null) {
        break missingId;
      }

      return new ActivityTiktokBinding((RelativeLayout) rootView, appTitle, tiktokBackBtn,
          tiktokRefresh, tiktokRelative, tiktokViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
