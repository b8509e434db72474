/*
 * Typed holder for the item_comment_new row that CommentSingleAdapter binds for each top-level
 * comment. It holds the avatar, name, time, content, like icon, count and tap area, plus the
 * nested VerticalCommentLayout for replies. Both inflate forms build the tree and pass it to bind.
 * bind resolves all nine children by id in a fixed order and throws on the first one the layout
 * lacks, so a holder never carries a null view.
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
import com.example.comment.view.VerticalCommentLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContentItem;

  @NonNull
  public final RelativeLayout commentGroup;

  @NonNull
  public final RoundedImageView commentImageItem;

  @NonNull
  public final ImageView commentLikeImageItem;

  @NonNull
  public final LinearLayout commentLikeLinearItem;

  @NonNull
  public final TextView commentLikeNumberItem;

  @NonNull
  public final TextView commentNameItem;

  @NonNull
  public final TextView commentTimeItem;

  @NonNull
  public final VerticalCommentLayout commentVerticalCommentLayout;

  private ItemCommentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContentItem, @NonNull RelativeLayout commentGroup,
      @NonNull RoundedImageView commentImageItem, @NonNull ImageView commentLikeImageItem,
      @NonNull LinearLayout commentLikeLinearItem, @NonNull TextView commentLikeNumberItem,
      @NonNull TextView commentNameItem, @NonNull TextView commentTimeItem,
      @NonNull VerticalCommentLayout commentVerticalCommentLayout) {
    this.rootView = rootView;
    this.commentContentItem = commentContentItem;
    this.commentGroup = commentGroup;
    this.commentImageItem = commentImageItem;
    this.commentLikeImageItem = commentLikeImageItem;
    this.commentLikeLinearItem = commentLikeLinearItem;
    this.commentLikeNumberItem = commentLikeNumberItem;
    this.commentNameItem = commentNameItem;
    this.commentTimeItem = commentTimeItem;
    this.commentVerticalCommentLayout = commentVerticalCommentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. The manual addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id left at the missing view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.comment_content_item;
      TextView commentContentItem = rootView.findViewById(id);
      if (commentContentItem == null) {
        break missingId;
      }

      id = R.id.comment_group;
      // comment_group is looked up as a child here, not taken from the root as the reply row's
      // group is.
      RelativeLayout commentGroup = rootView.findViewById(id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.comment_image_item;
      RoundedImageView commentImageItem = rootView.findViewById(id);
      if (commentImageItem == null) {
        break missingId;
      }

      id = R.id.comment_like_image_item;
      ImageView commentLikeImageItem = rootView.findViewById(id);
      if (commentLikeImageItem == null) {
        break missingId;
      }

      id = R.id.comment_like_linear_item;
      LinearLayout commentLikeLinearItem = rootView.findViewById(id);
      if (commentLikeLinearItem == null) {
        break missingId;
      }

      id = R.id.comment_like_number_item;
      TextView commentLikeNumberItem = rootView.findViewById(id);
      if (commentLikeNumberItem == null) {
        break missingId;
      }

      id = R.id.comment_name_item;
      TextView commentNameItem = rootView.findViewById(id);
      if (commentNameItem == null) {
        break missingId;
      }

      id = R.id.comment_time_item;
      TextView commentTimeItem = rootView.findViewById(id);
      if (commentTimeItem == null) {
        break missingId;
      }

      id = R.id.comment_verticalCommentLayout;
      // The reply container must be declared in the layout with this id. findViewById's generic
      // result is cast to VerticalCommentLayout on assignment, so a different view class under
      // this id fails with ClassCastException.
      VerticalCommentLayout commentVerticalCommentLayout = rootView.findViewById(id);
      if (commentVerticalCommentLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the layout's root type breaks this cast.
      return new ItemCommentNewBinding((RelativeLayout) rootView, commentContentItem, commentGroup,
          commentImageItem, commentLikeImageItem, commentLikeLinearItem, commentLikeNumberItem,
          commentNameItem, commentTimeItem, commentVerticalCommentLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
