/*
 * Binds one video effect item, a FrameLayout holding a CircularImage and a text label, to typed
 * fields. inflate builds the tree from item_video_effect and passes it to bind. bind takes the
 * root itself as the itemVideoEffect field and looks up the two children by id, throwing if either
 * is missing.
 */
package com.video.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.CircularImage;
import com.video.record.R;

/**
 * View Binding
 */
public final class ItemVideoEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root view to it instead of
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout itemVideoEffect;

  @NonNull
  public final CircularImage iv;

  @NonNull
  public final TextView tv;

  /**
   * Called only from bind. rootView and itemVideoEffect arrive as the same reference.
   */
  private ItemVideoEffectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemVideoEffect, @NonNull CircularImage iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.itemVideoEffect = itemVideoEffect;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if iv and tv exist. The missingId path never covers this view.
      FrameLayout itemVideoEffect = (FrameLayout) rootView;

      // CircularImage comes from the shared base library. A view of another class under R.id.iv
      // makes this assignment throw ClassCastException.
      id = R.id.iv;
      CircularImage iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public itemVideoEffect
      // field.
      return new ItemVideoEffectBinding((FrameLayout) rootView, itemVideoEffect, iv, tv);
    }
    // id names iv or tv, whichever lookup failed first. The root itself is never reported as
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
