/*
 * Binds the trim-video screen's layout to typed view references. Either inflate overload builds
 * the tree from activity_trim_video and passes it to bind. bind looks up eighteen child views by
 * id, and the private constructor stores them together with the root. After construction the
 * binding does no further lookups: callers use getRoot for the root and the public final fields
 * for the children. If any child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.video.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.record.R;
import com.video.record.effect.GlVideoView;

/**
 * View Binding
 */
public final class ActivityTrimVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  /**
   * Holds the view whose id is R.id.layout. The field name differs from the resource id, so search
   * for R.id.layout, not layout_2, when editing the layout file.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final LinearLayout llEffectTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final LinearLayout llTrimTab;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView trimVideoSubmit;

  /**
   * If the view under trim_video_surface_view is not a GlVideoView, the typed assignment in bind
   * throws ClassCastException, not the missing-id error.
   */
  @NonNull
  public final GlVideoView trimVideoSurfaceView;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  @NonNull
  public final View viewEffectIndicator;

  @NonNull
  public final View viewTrimIndicator;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field stays
   * non-null for the binding's lifetime. The argument order must match the call in bind exactly.
   */
  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull HorizontalScrollView hsvEffect,
      @NonNull LinearLayout idSeekBarLayout, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull LinearLayout llEffectContainer,
      @NonNull LinearLayout llEffectTab, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTrimContainer, @NonNull LinearLayout llTrimTab,
      @NonNull ImageView positionIcon, @NonNull TextView trimVideoSubmit,
      @NonNull GlVideoView trimVideoSurfaceView, @NonNull TextView videoShootTip,
      @NonNull RecyclerView videoThumbListview, @NonNull View viewEffectIndicator,
      @NonNull View viewTrimIndicator) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layout_2 = layout2;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.llEffectTab = llEffectTab;
    this.llTab = llTab;
    this.llTrimContainer = llTrimContainer;
    this.llTrimTab = llTrimTab;
    this.positionIcon = positionIcon;
    this.trimVideoSubmit = trimVideoSubmit;
    this.trimVideoSurfaceView = trimVideoSurfaceView;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
    this.viewEffectIndicator = viewEffectIndicator;
    this.viewTrimIndicator = viewTrimIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params for, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attachment is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. In both cases the binding is built from the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // missing in this order, and later lookups are skipped. findViewById searches the root and all
    // its descendants.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.hsv_effect;
      HorizontalScrollView hsvEffect = rootView.findViewById(id);
      if (hsvEffect == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = rootView.findViewById(id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      // This lookup fills the layout_2 field, since the local layout2 is passed into that
      // constructor slot.
      id = R.id.layout;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_effect_container;
      LinearLayout llEffectContainer = rootView.findViewById(id);
      if (llEffectContainer == null) {
        break missingId;
      }

      id = R.id.ll_effect_tab;
      LinearLayout llEffectTab = rootView.findViewById(id);
      if (llEffectTab == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = rootView.findViewById(id);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.ll_trim_tab;
      LinearLayout llTrimTab = rootView.findViewById(id);
      if (llTrimTab == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.trim_video_submit;
      TextView trimVideoSubmit = rootView.findViewById(id);
      if (trimVideoSubmit == null) {
        break missingId;
      }

      id = R.id.trim_video_surface_view;
      GlVideoView trimVideoSurfaceView = rootView.findViewById(id);
      if (trimVideoSurfaceView == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = rootView.findViewById(id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = rootView.findViewById(id);
      if (videoThumbListview == null) {
        break missingId;
      }

      id = R.id.view_effect_indicator;
      View viewEffectIndicator = rootView.findViewById(id);
      if (viewEffectIndicator == null) {
        break missingId;
      }

      id = R.id.view_trim_indicator;
      View viewTrimIndicator = rootView.findViewById(id);
      if (viewTrimIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all eighteen children were found.
      return new ActivityTrimVideoBinding((LinearLayout) rootView, appTitle, appToolbar, hsvEffect,
          idSeekBarLayout, layout2, layoutSurfaceView, llEffectContainer, llEffectTab, llTab,
          llTrimContainer, llTrimTab, positionIcon, trimVideoSubmit, trimVideoSurfaceView,
          videoShootTip, videoThumbListview, viewEffectIndicator, viewTrimIndicator);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding exists, so callers never receive an object with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
