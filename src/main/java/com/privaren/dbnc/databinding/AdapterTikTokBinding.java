/*
 * Binds the adapter_tik_tok layout, a FrameLayout root holding a TikTokView. The root is exposed
 * twice, as getRoot() and as tiktokContainer, and bind needs only one child lookup. inflate builds
 * the tree and passes it to bind, which either returns the binding or throws if the TikTokView is
 * absent.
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
import com.privaren.dbnc.video.tiktok.view.TikTokView;

/**
 * A view binding for an XML layout resource.
 */
public final class AdapterTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root itself is the view with this
   * ID.
   */
  @NonNull
  public final FrameLayout tiktokContainer;

  @NonNull
  public final TikTokView tiktokView;

  private AdapterTikTokBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tiktokContainer, @NonNull TikTokView tiktokView) {
    this.rootView = rootView;
    this.tiktokContainer = tiktokContainer;
    this.tiktokView = tiktokView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching to parent, if requested,
    // follows separately.
    View root = inflater.inflate(R.layout.adapter_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTikTokBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the ID check.
    FrameLayout tiktokContainer = (FrameLayout) rootView;

    int id;
    // A single lookup. If it fails, id keeps tiktok_View's ID for the error message below.
    missingId: {
      id = R.id.tiktok_View;
      TikTokView tiktokView = rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      return new AdapterTikTokBinding((FrameLayout) rootView, tiktokContainer, tiktokView);
    }
    // Turns the missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
