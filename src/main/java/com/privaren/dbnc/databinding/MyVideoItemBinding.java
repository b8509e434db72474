/*
 * Wraps the my_video_item layout, a ConstraintLayout containing a CircularImage and a like-count
 * TextView, and exposes both through final fields. inflate builds the tree, and bind resolves the
 * two children by id, throwing a NullPointerException that names the first absent id.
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

public final class MyVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircularImage is a custom view class; the layout must use it, or a subclass, at this id for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final CircularImage myVideoCircularItem;

  @NonNull
  public final TextView myVideoLikeNumberItem;

  private MyVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImage myVideoCircularItem, @NonNull TextView myVideoLikeNumberItem) {
    this.rootView = rootView;
    this.myVideoCircularItem = myVideoCircularItem;
    this.myVideoLikeNumberItem = myVideoLikeNumberItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the ConstraintLayout root receive the parent's layout
    // params without being added; it is attached explicitly only when requested.
    View root = inflater.inflate(R.layout.my_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_video_circular_item;
      CircularImage myVideoCircularItem = rootView.findViewById(id);
      if (myVideoCircularItem == null) {
        break missingId;
      }

      id = R.id.my_video_like_number_item;
      TextView myVideoLikeNumberItem = rootView.findViewById(id);
      if (myVideoLikeNumberItem == null) {
        break missingId;
      }

      return new MyVideoItemBinding((ConstraintLayout) rootView, myVideoCircularItem,
          myVideoLikeNumberItem);
    }
    // This point is reached only through a break, so id always holds the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
