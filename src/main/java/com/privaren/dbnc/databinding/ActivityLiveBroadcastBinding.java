/*
 * Binds eight named views of the activity_live_broadcast layout, under a LinearLayout root, to
 * public final fields. Both inflate methods inflate the layout and pass its root to bind, which
 * can also be called directly on a view inflated elsewhere. bind checks the views one by one and
 * builds the object only when none is missing. Otherwise it throws with the resource name of the
 * first missing view.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityLiveBroadcastBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView liveBroadCastAlbumImage;

  @NonNull
  public final TextView liveBroadCastSubmit;

  @NonNull
  public final TextView liveBroadCastTitle;

  /**
   * Typed as the platform Switch. The view with sw_Switch must be a Switch or a subclass, or the
   * lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView tvLiveAgreement;

  /**
   * Private and called only by bind, after every argument has been checked to be non-null.
   */
  private ActivityLiveBroadcastBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull CheckBox checkBox,
      @NonNull ImageView liveBroadCastAlbumImage, @NonNull TextView liveBroadCastSubmit,
      @NonNull TextView liveBroadCastTitle, @NonNull Switch swSwitch,
      @NonNull TextView tvLiveAgreement) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.checkBox = checkBox;
    this.liveBroadCastAlbumImage = liveBroadCastAlbumImage;
    this.liveBroadCastSubmit = liveBroadCastSubmit;
    this.liveBroadCastTitle = liveBroadCastTitle;
    this.swSwitch = swSwitch;
    this.tvLiveAgreement = tvLiveAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root, which
    // bind needs. A parent, if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_live_broadcast, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks to the code after the block, with id still naming that view.
    // Later views are not checked.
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

      // For example, if checkBox is missing, id holds R.id.checkBox when the break runs. The
      // message names that entry, and the five lookups after it are skipped.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.live_broad_cast_album_image;
      ImageView liveBroadCastAlbumImage = rootView.findViewById(id);
      if (liveBroadCastAlbumImage == null) {
        break missingId;
      }

      id = R.id.live_broad_cast_submit;
      TextView liveBroadCastSubmit = rootView.findViewById(id);
      if (liveBroadCastSubmit == null) {
        break missingId;
      }

      id = R.id.live_broad_cast_title;
      TextView liveBroadCastTitle = rootView.findViewById(id);
      if (liveBroadCastTitle == null) {
        break missingId;
      }

      id = R.id.sw_Switch;
      Switch swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_live_agreement;
      TextView tvLiveAgreement = rootView.findViewById(id);
      if (tvLiveAgreement == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout root is not a LinearLayout.
      return new ActivityLiveBroadcastBinding((LinearLayout) rootView, appTitle, appToolbar,
          checkBox, liveBroadCastAlbumImage, liveBroadCastSubmit, liveBroadCastTitle, swSwitch,
          tvLiveAgreement);
    }
    // Turns the int id into its package:type/entry name for the message. The NullPointerException
    // that follows means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
