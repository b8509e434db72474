/*
 * Binds the server grid cell layout, whose ConstraintLayout root holds a CircularImage and a title
 * TextView. inflate builds the tree from R.layout.adapter_server_grid, attaches it to the parent
 * only when asked, and hands it to bind. bind looks up the image id and then the title id. It
 * throws NullPointerException with the resource name of the first one missing, and otherwise wraps
 * both views and the root in a new binding.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

public final class AdapterServerGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImage serverGridImageItem;

  @NonNull
  public final TextView serverGridTitleItem;

  private AdapterServerGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImage serverGridImageItem, @NonNull TextView serverGridTitleItem) {
    this.rootView = rootView;
    this.serverGridImageItem = serverGridImageItem;
    this.serverGridTitleItem = serverGridTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServerGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes get no params from a container until one
    // is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_server_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServerGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is missing, the title is never looked up, so the message names
      // server_grid_image_item.
      id = R.id.server_grid_image_item;
      CircularImage serverGridImageItem = rootView.findViewById(id);
      if (serverGridImageItem == null) {
        break missingId;
      }

      id = R.id.server_grid_title_item;
      TextView serverGridTitleItem = rootView.findViewById(id);
      if (serverGridTitleItem == null) {
        break missingId;
      }

      return new AdapterServerGridBinding((ConstraintLayout) rootView, serverGridImageItem,
          serverGridTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
