/*
 * Binds the adapter_shop_comment layout: a ConstraintLayout root with three text views and a
 * RoundedImageView, each exposed as a final field. inflate creates the tree and then delegates to
 * bind. bind searches the root for each child by ID in turn and builds the binding only when every
 * search succeeds; otherwise it throws with the name of the first missing ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

/**
 * A view binding for an XML layout resource.
 */
public final class AdapterShopCommentBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so getRoot returns that type and the layout's root element
   * must match it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundedImageView shopCommentRoundItem;

  @NonNull
  public final TextView timeTv;

  private AdapterShopCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView nameTv,
      @NonNull RoundedImageView shopCommentRoundItem, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.shopCommentRoundItem = shopCommentRoundItem;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the root is returned. The optional parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.adapter_shop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups share one id variable. When the labelled block is left early, id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.shop_comment_round_item;
      RoundedImageView shopCommentRoundItem = rootView.findViewById(id);
      if (shopCommentRoundItem == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached when every child was found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AdapterShopCommentBinding((ConstraintLayout) rootView, contentTv, nameTv,
          shopCommentRoundItem, timeTv);
    }
    // The numeric ID is resolved to its resource name, so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
