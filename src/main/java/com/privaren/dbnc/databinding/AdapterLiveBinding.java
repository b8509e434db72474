/*
 * Holds the live item layout, whose root FrameLayout doubles as liveContainer, plus the LiveView
 * found inside it. Both inflate overloads inflate the layout and pass the root to bind, which
 * casts the root and looks up the LiveView by ID.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;
import com.privaren.dbnc.video.live.view.LiveView;

public final class AdapterLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout liveContainer;

  @NonNull
  public final LiveView liveView;

  private AdapterLiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout liveContainer,
      @NonNull LiveView liveView) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the FrameLayout root that bind casts;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: liveContainer is the root itself, so getRoot and liveContainer return the
      // same FrameLayout, and a root of another type throws ClassCastException.
      FrameLayout liveContainer = (FrameLayout) rootView;

      id = R.id.live_View;
      LiveView liveView = rootView.findViewById(id);
      if (liveView == null) {
        break missingId;
      }

      return new AdapterLiveBinding((FrameLayout) rootView, liveContainer, liveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
