/*
 * Wraps the fragment_live_push layout in an object whose public fields give typed access to ten of
 * its views. Both inflate methods end in bind, which can also be called on a tree that is already
 * inflated. bind looks up each child by ID and hands the results to the private constructor, so a
 * binding exists only once every lookup has succeeded and all its fields are non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class FragmentLivePushBinding implements ViewBinding {

  /**
   * Root of the bound tree, exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView flash;

  @NonNull
  public final ImageButton livePushBackBtn;

  @NonNull
  public final TextView livePushComment;

  @NonNull
  public final LinearLayout livePushPositionLinear;

  @NonNull
  public final RecyclerView livePushRecycle;

  @NonNull
  public final RelativeLayout livePushRelative;

  @NonNull
  public final ImageButton livePushShop;

  @NonNull
  public final TextView snapshot;

  private FragmentLivePushBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTitle,
      @NonNull TextView camera, @NonNull TextView flash, @NonNull ImageButton livePushBackBtn,
      @NonNull TextView livePushComment, @NonNull LinearLayout livePushPositionLinear,
      @NonNull RecyclerView livePushRecycle, @NonNull RelativeLayout livePushRelative,
      @NonNull ImageButton livePushShop, @NonNull TextView snapshot) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.camera = camera;
    this.flash = flash;
    this.livePushBackBtn = livePushBackBtn;
    this.livePushComment = livePushComment;
    this.livePushPositionLinear = livePushPositionLinear;
    this.livePushRecycle = livePushRecycle;
    this.livePushRelative = livePushRelative;
    this.livePushShop = livePushShop;
    this.snapshot = snapshot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so the caller must add
   * getRoot() to one itself.
   */
  @NonNull
  public static FragmentLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies the root's layout params and the
    // inflater returns the layout's own root rather than parent; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_live_push, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the block is left, it still holds the ID that
    // failed.
    int id;
    // Lookups run in a fixed order and the first null ends the block: if app_title and camera are
    // found but flash is not, id is left as R.id.flash and the later seven IDs are never searched.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.flash;
      TextView flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.live_push_back_btn;
      ImageButton livePushBackBtn = rootView.findViewById(id);
      if (livePushBackBtn == null) {
        break missingId;
      }

      id = R.id.live_push_comment;
      TextView livePushComment = rootView.findViewById(id);
      if (livePushComment == null) {
        break missingId;
      }

      id = R.id.live_push_position_linear;
      LinearLayout livePushPositionLinear = rootView.findViewById(id);
      if (livePushPositionLinear == null) {
        break missingId;
      }

      id = R.id.live_push_recycle;
      RecyclerView livePushRecycle = rootView.findViewById(id);
      if (livePushRecycle == null) {
        break missingId;
      }

      id = R.id.live_push_relative;
      RelativeLayout livePushRelative = rootView.findViewById(id);
      if (livePushRelative == null) {
        break missingId;
      }

      id = R.id.live_push_shop;
      ImageButton livePushShop = rootView.findViewById(id);
      if (livePushShop == null) {
        break missingId;
      }

      id = R.id.snapshot;
      TextView snapshot = rootView.findViewById(id);
      if (snapshot == null) {
        break missingId;
      }

      // Reached only after all ten lookups found views; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new FragmentLivePushBinding((RelativeLayout) rootView, appTitle, camera, flash,
          livePushBackBtn, livePushComment, livePushPositionLinear, livePushRecycle,
          livePushRelative, livePushShop, snapshot);
    }
    // Turns the failing numeric ID into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
