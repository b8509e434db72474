/*
 * Binds the activity_live_dk_video layout, rooted in a RelativeLayout, to eight typed fields,
 * including a ViewPager2 and a SmartRefreshLayout. Inflation runs from inflate to bind, and bind
 * can also take a root inflated elsewhere. Views are looked up one by one in a fixed order. The
 * object is built only when all are present; otherwise a NullPointerException names the first
 * missing one.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityLiveDkVideoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageButton liveBackBtn;

  @NonNull
  public final ImageButton liveListBtn;

  @NonNull
  public final LinearLayout livePositionLinear;

  @NonNull
  public final RelativeLayout liveRelative;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ViewPager2 liveViewPager;

  @NonNull
  public final SmartRefreshLayout liveViewRefresh;

  /**
   * Private, so bind is the only caller. It only stores the views that bind has checked into the
   * final fields.
   */
  private ActivityLiveDkVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTitle,
      @NonNull ImageButton liveBackBtn, @NonNull ImageButton liveListBtn,
      @NonNull LinearLayout livePositionLinear, @NonNull RelativeLayout liveRelative,
      @NonNull TextView liveText, @NonNull ViewPager2 liveViewPager,
      @NonNull SmartRefreshLayout liveViewRefresh) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.liveBackBtn = liveBackBtn;
    this.liveListBtn = liveListBtn;
    this.livePositionLinear = livePositionLinear;
    this.liveRelative = liveRelative;
    this.liveText = liveText;
    this.liveViewPager = liveViewPager;
    this.liveViewRefresh = liveViewRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_live_dk_video, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDkVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, with id left at the view that was not
    // found. The lookups after it are skipped.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.live_back_btn;
      ImageButton liveBackBtn = rootView.findViewById(id);
      if (liveBackBtn == null) {
        break missingId;
      }

      id = R.id.live_list_btn;
      ImageButton liveListBtn = rootView.findViewById(id);
      if (liveListBtn == null) {
        break missingId;
      }

      id = R.id.live_position_linear;
      LinearLayout livePositionLinear = rootView.findViewById(id);
      if (livePositionLinear == null) {
        break missingId;
      }

      id = R.id.live_relative;
      // findViewById checks rootView itself as well as its descendants, so this field is the root
      // only if the root carries the live_relative id.
      RelativeLayout liveRelative = rootView.findViewById(id);
      if (liveRelative == null) {
        break missingId;
      }

      id = R.id.live_text;
      // For example, with live_text missing, appTitle through liveRelative are found and id ends
      // at R.id.live_text. live_view_pager and live_view_refresh are never looked up.
      TextView liveText = rootView.findViewById(id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.live_view_pager;
      // The type comes from the variable, so a view with live_view_pager that is not a ViewPager2
      // throws a ClassCastException instead of breaking out.
      ViewPager2 liveViewPager = rootView.findViewById(id);
      if (liveViewPager == null) {
        break missingId;
      }

      id = R.id.live_view_refresh;
      SmartRefreshLayout liveViewRefresh = rootView.findViewById(id);
      if (liveViewRefresh == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLiveDkVideoBinding((RelativeLayout) rootView, appTitle, liveBackBtn,
          liveListBtn, livePositionLinear, liveRelative, liveText, liveViewPager, liveViewRefresh);
    }
    // Resolves the recorded id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
