/*
 * Maps the views of the activity_article_detail layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind, and a caller that already has the root can call bind directly. bind looks
 * up the sixteen required ids in a fixed order. It either returns a binding holding every one of
 * them or throws on the first id it cannot find. The fields point at the live views inside the
 * tree and never change after construction.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.MyWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, so the inflated root must be
   * a RelativeLayout or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final LinearLayout articleCommentLinear;

  @NonNull
  public final TextView articleCommentNumber;

  @NonNull
  public final RecyclerView articleCommentRecycle;

  @NonNull
  public final TextView articleCommentReturn;

  @NonNull
  public final TextView articleCommentSubmit;

  @NonNull
  public final TextView articleCreateTime;

  @NonNull
  public final SmartRefreshLayout articleDetailSmartRefresh;

  @NonNull
  public final TextView articleFrom;

  @NonNull
  public final ImageView articleLikeImage;

  @NonNull
  public final LinearLayout articleLikeLinear;

  @NonNull
  public final TextView articleLikeRemarks;

  @NonNull
  public final LinearLayout articleShare;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final MyWebView articleWebView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null before it is stored.
   */
  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull LinearLayout articleCommentLinear,
      @NonNull TextView articleCommentNumber, @NonNull RecyclerView articleCommentRecycle,
      @NonNull TextView articleCommentReturn, @NonNull TextView articleCommentSubmit,
      @NonNull TextView articleCreateTime, @NonNull SmartRefreshLayout articleDetailSmartRefresh,
      @NonNull TextView articleFrom, @NonNull ImageView articleLikeImage,
      @NonNull LinearLayout articleLikeLinear, @NonNull TextView articleLikeRemarks,
      @NonNull LinearLayout articleShare, @NonNull TextView articleTitle,
      @NonNull MyWebView articleWebView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.articleCommentLinear = articleCommentLinear;
    this.articleCommentNumber = articleCommentNumber;
    this.articleCommentRecycle = articleCommentRecycle;
    this.articleCommentReturn = articleCommentReturn;
    this.articleCommentSubmit = articleCommentSubmit;
    this.articleCreateTime = articleCreateTime;
    this.articleDetailSmartRefresh = articleDetailSmartRefresh;
    this.articleFrom = articleFrom;
    this.articleLikeImage = articleLikeImage;
    this.articleLikeLinear = articleLikeLinear;
    this.articleLikeRemarks = articleLikeRemarks;
    this.articleShare = articleShare;
    this.articleTitle = articleTitle;
    this.articleWebView = articleWebView;
  }

  /**
   * Returns the root already narrowed to RelativeLayout, so callers can use layout-specific
   * methods without casting it themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
   * layout_* attributes are not applied until a caller adds it somewhere with params.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent is then used
    // only to build layout params, and inflate returns the root itself rather than the parent. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. The labeled block gives every failure one shared exit to the exception.
    int id;
    missingId: {
      id = R.id.app_title;
      // findViewById searches rootView itself and its descendants. A view that has this id but a
      // different type throws ClassCastException here, not the missing-view exception.
      TextView appTitle = (TextView) rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = (Toolbar) rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.article_comment_linear;
      LinearLayout articleCommentLinear = (LinearLayout) rootView.findViewById(id);
      if (articleCommentLinear == null) {
        break missingId;
      }

      id = R.id.article_comment_number;
      TextView articleCommentNumber = (TextView) rootView.findViewById(id);
      if (articleCommentNumber == null) {
        break missingId;
      }

      id = R.id.article_comment_recycle;
      RecyclerView articleCommentRecycle = (RecyclerView) rootView.findViewById(id);
      if (articleCommentRecycle == null) {
        break missingId;
      }

      id = R.id.article_comment_return;
      TextView articleCommentReturn = (TextView) rootView.findViewById(id);
      if (articleCommentReturn == null) {
        break missingId;
      }

      id = R.id.article_comment_submit;
      TextView articleCommentSubmit = (TextView) rootView.findViewById(id);
      if (articleCommentSubmit == null) {
        break missingId;
      }

      id = R.id.article_create_time;
      TextView articleCreateTime = (TextView) rootView.findViewById(id);
      if (articleCreateTime == null) {
        break missingId;
      }

      id = R.id.article_detail_smart_refresh;
      SmartRefreshLayout articleDetailSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (articleDetailSmartRefresh == null) {
        break missingId;
      }

      id = R.id.article_from;
      TextView articleFrom = (TextView) rootView.findViewById(id);
      if (articleFrom == null) {
        break missingId;
      }

      // Trace: if every id is present except article_like_image, the first ten lookups succeed and
      // this one returns null. The block is left with id equal to R.id.article_like_image, and the
      // later ids are never checked.
      id = R.id.article_like_image;
      ImageView articleLikeImage = (ImageView) rootView.findViewById(id);
      if (articleLikeImage == null) {
        break missingId;
      }

      id = R.id.article_like_linear;
      LinearLayout articleLikeLinear = (LinearLayout) rootView.findViewById(id);
      if (articleLikeLinear == null) {
        break missingId;
      }

      id = R.id.article_like_remarks;
      TextView articleLikeRemarks = (TextView) rootView.findViewById(id);
      if (articleLikeRemarks == null) {
        break missingId;
      }

      id = R.id.article_share;
      LinearLayout articleShare = (LinearLayout) rootView.findViewById(id);
      if (articleShare == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = (TextView) rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_web_view;
      MyWebView articleWebView = (MyWebView) rootView.findViewById(id);
      if (articleWebView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast of rootView is not covered by the
      // block, so a root of another type throws ClassCastException here even though every id was
      // found.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView, appTitle, appToolbar,
          articleCommentLinear, articleCommentNumber, articleCommentRecycle, articleCommentReturn,
          articleCommentSubmit, articleCreateTime, articleDetailSmartRefresh, articleFrom,
          articleLikeImage, articleLikeLinear, articleLikeRemarks, articleShare, articleTitle,
          articleWebView);
    }
    // The name has the form package:type/entry, for example "com.privaren.dbnc:id/app_title", so
    // the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout edit that drops or renames an id shows up immediately,
    // instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
