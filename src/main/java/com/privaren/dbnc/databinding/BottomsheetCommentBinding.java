/*
 * Binds the bottomsheet_comment layout: a LinearLayout root holding a close ImageView, a
 * ProgressBar, a RecyclerView and two RelativeLayouts. inflate creates the tree and passes it to
 * bind, which finds all five children by ID in one pass. bind returns the binding only if every
 * child exists, and otherwise throws with the resource name of the first missing one. Because the
 * constructor is private, every instance has passed through this check.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

/**
 * A view binding for an XML layout resource.
 */
public final class BottomsheetCommentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogBottomSheetIvClose;

  @NonNull
  public final ProgressBar dialogBottomSheetProgress;

  /**
   * Typed as the AndroidX RecyclerView, so the layout must use that class or a subclass for the
   * assignment in bind to work.
   */
  @NonNull
  public final RecyclerView dialogBottomSheetRecycle;

  @NonNull
  public final RelativeLayout dialogBottomSheetRlTitle;

  @NonNull
  public final RelativeLayout rlComment;

  private BottomsheetCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBottomSheetIvClose,
      @NonNull ProgressBar dialogBottomSheetProgress,
      @NonNull RecyclerView dialogBottomSheetRecycle,
      @NonNull RelativeLayout dialogBottomSheetRlTitle, @NonNull RelativeLayout rlComment) {
    this.rootView = rootView;
    this.dialogBottomSheetIvClose = dialogBottomSheetIvClose;
    this.dialogBottomSheetProgress = dialogBottomSheetProgress;
    this.dialogBottomSheetRecycle = dialogBottomSheetRecycle;
    this.dialogBottomSheetRlTitle = dialogBottomSheetRlTitle;
    this.rlComment = rlComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root. Any attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.bottomsheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups run in order and share id. Leaving the block early leaves id set to the
    // first ID with no matching view, and the views after it go unchecked.
    missingId: {
      id = R.id.dialog_bottom_sheet_iv_close;
      ImageView dialogBottomSheetIvClose = rootView.findViewById(id);
      if (dialogBottomSheetIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_progress;
      ProgressBar dialogBottomSheetProgress = rootView.findViewById(id);
      if (dialogBottomSheetProgress == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_recycle;
      RecyclerView dialogBottomSheetRecycle = rootView.findViewById(id);
      if (dialogBottomSheetRecycle == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_rl_title;
      RelativeLayout dialogBottomSheetRlTitle = rootView.findViewById(id);
      if (dialogBottomSheetRlTitle == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a LinearLayout or this cast
      // throws.
      return new BottomsheetCommentBinding((LinearLayout) rootView, dialogBottomSheetIvClose,
          dialogBottomSheetProgress, dialogBottomSheetRecycle, dialogBottomSheetRlTitle,
          rlComment);
    }
    // Resolves the missing ID into its resource name, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
