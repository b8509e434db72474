/*
 * Binds the activity_live_push layout, rooted in a RelativeLayout, to a FrameLayout field and a
 * SurfaceView field. inflate passes the inflated root to bind. bind looks up both views, frame
 * first, and builds the object only when both exist; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityLivePushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final SurfaceView previewView;

  private ActivityLivePushBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout previewFrame, @NonNull SurfaceView previewView) {
    this.rootView = rootView;
    this.previewFrame = previewFrame;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_live_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If preview_frame is missing, the break leaves id at R.id.preview_frame and preview_view is
    // never looked up, so only the first missing view is named.
    missingId: {
      id = R.id.preview_frame;
      FrameLayout previewFrame = rootView.findViewById(id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLivePushBinding((RelativeLayout) rootView, previewFrame, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
