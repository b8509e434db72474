/*
 * Typed holder for item_comment_single_child_new, the reply row with avatar, name, time, content
 * and a like icon, count and tap area. inflate creates the tree, and bind resolves the seven
 * looked-up children in order, throwing with the resource name of the first one missing. The group
 * field is never looked up because it is the root view. Field names mirror those of
 * ItemCommentNewBinding with a Child infix, so binding a reply row reads like binding a top-level
 * row.
 */
package com.example.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.comment.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommentSingleChildNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentChildContentItem;

  /**
   * Same object as rootView. Exposing it under this name lets a whole-row listener be attached
   * through a field, as with the other rows.
   */
  @NonNull
  public final RelativeLayout commentChildGroup;

  @NonNull
  public final RoundedImageView commentChildImageItem;

  @NonNull
  public final ImageView commentChildLikeImageItem;

  @NonNull
  public final LinearLayout commentChildLikeLinearItem;

  @NonNull
  public final TextView commentChildLikeNumberItem;

  @NonNull
  public final TextView commentChildNameItem;

  @NonNull
  public final TextView commentChildTimeItem;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check.
   */
  private ItemCommentSingleChildNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentChildContentItem, @NonNull RelativeLayout commentChildGroup,
      @NonNull RoundedImageView commentChildImageItem, @NonNull ImageView commentChildLikeImageItem,
      @NonNull LinearLayout commentChildLikeLinearItem,
      @NonNull TextView commentChildLikeNumberItem, @NonNull TextView commentChildNameItem,
      @NonNull TextView commentChildTimeItem) {
    this.rootView = rootView;
    this.commentChildContentItem = commentChildContentItem;
    this.commentChildGroup = commentChildGroup;
    this.commentChildImageItem = commentChildImageItem;
    this.commentChildLikeImageItem = commentChildLikeImageItem;
    this.commentChildLikeLinearItem = commentChildLikeLinearItem;
    this.commentChildLikeNumberItem = commentChildLikeNumberItem;
    this.commentChildNameItem = commentChildNameItem;
    this.commentChildTimeItem = commentChildTimeItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSingleChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSingleChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_comment_single_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSingleChildNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup leaves id at the missing view's id and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.comment_child_content_item;
      TextView commentChildContentItem = rootView.findViewById(id);
      if (commentChildContentItem == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout commentChildGroup = (RelativeLayout) rootView;

      id = R.id.comment_child_image_item;
      RoundedImageView commentChildImageItem = rootView.findViewById(id);
      if (commentChildImageItem == null) {
        break missingId;
      }

      id = R.id.comment_child_like_image_item;
      ImageView commentChildLikeImageItem = rootView.findViewById(id);
      if (commentChildLikeImageItem == null) {
        break missingId;
      }

      id = R.id.comment_child_like_linear_item;
      LinearLayout commentChildLikeLinearItem = rootView.findViewById(id);
      if (commentChildLikeLinearItem == null) {
        break missingId;
      }

      id = R.id.comment_child_like_number_item;
      TextView commentChildLikeNumberItem = rootView.findViewById(id);
      if (commentChildLikeNumberItem == null) {
        break missingId;
      }

      id = R.id.comment_child_name_item;
      TextView commentChildNameItem = rootView.findViewById(id);
      if (commentChildNameItem == null) {
        break missingId;
      }

      id = R.id.comment_child_time_item;
      TextView commentChildTimeItem = rootView.findViewById(id);
      if (commentChildTimeItem == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object already assigned to
      // commentChildGroup.
      return new ItemCommentSingleChildNewBinding((RelativeLayout) rootView, commentChildContentItem,
          commentChildGroup, commentChildImageItem, commentChildLikeImageItem,
          commentChildLikeLinearItem, commentChildLikeNumberItem, commentChildNameItem,
          commentChildTimeItem);
    }
    // The numeric id is turned into its package:type/name resource name so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
