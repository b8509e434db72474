/*
 * Binds the views of the activity_shop_detail layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate methods end in bind, and code that already holds
 * an inflated tree can call bind directly. bind looks up all 21 child views by id and only then
 * calls the private constructor. As a result, a binding exists only when every lookup succeeded,
 * and each field stays fixed for the life of the object. A layout that lacks any of those ids
 * makes bind throw instead of returning a partial binding.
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
import com.privaren.dbnc.R;
import com.youth.banner.Banner;

public final class ActivityShopDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advance;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final LinearLayout shopDetailAddCart;

  /**
   * The view with this id in the layout must be a Banner or a subclass; otherwise the implicit
   * cast when bind assigns the lookup result throws ClassCastException. The same holds for every
   * typed field here.
   */
  @NonNull
  public final Banner shopDetailBanner;

  @NonNull
  public final LinearLayout shopDetailBuy;

  @NonNull
  public final TextView shopDetailCommentAllBtn;

  @NonNull
  public final TextView shopDetailCommentNumber;

  @NonNull
  public final RecyclerView shopDetailCommentRecycle;

  @NonNull
  public final RelativeLayout shopDetailCommentRelative;

  @NonNull
  public final LinearLayout shopDetailCustomer;

  @NonNull
  public final TextView shopDetailOldPrice;

  @NonNull
  public final TextView shopDetailPrice;

  @NonNull
  public final RecyclerView shopDetailRecommendRecycle;

  @NonNull
  public final TextView shopDetailServerText;

  @NonNull
  public final LinearLayout shopDetailShare;

  @NonNull
  public final RelativeLayout shopDetailSpecifications;

  @NonNull
  public final TextView shopDetailSpecificationsTxt;

  @NonNull
  public final TextView shopDetailTitle;

  @NonNull
  public final MyWebView shopDetailWeb;

  /**
   * Private, so bind is the only way to build an instance, which is why every argument can be
   * taken as non-null.
   */
  private ActivityShopDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView advance,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar, @NonNull LinearLayout commentLl,
      @NonNull LinearLayout shopDetailAddCart, @NonNull Banner shopDetailBanner,
      @NonNull LinearLayout shopDetailBuy, @NonNull TextView shopDetailCommentAllBtn,
      @NonNull TextView shopDetailCommentNumber, @NonNull RecyclerView shopDetailCommentRecycle,
      @NonNull RelativeLayout shopDetailCommentRelative, @NonNull LinearLayout shopDetailCustomer,
      @NonNull TextView shopDetailOldPrice, @NonNull TextView shopDetailPrice,
      @NonNull RecyclerView shopDetailRecommendRecycle, @NonNull TextView shopDetailServerText,
      @NonNull LinearLayout shopDetailShare, @NonNull RelativeLayout shopDetailSpecifications,
      @NonNull TextView shopDetailSpecificationsTxt, @NonNull TextView shopDetailTitle,
      @NonNull MyWebView shopDetailWeb) {
    this.rootView = rootView;
    this.advance = advance;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.commentLl = commentLl;
    this.shopDetailAddCart = shopDetailAddCart;
    this.shopDetailBanner = shopDetailBanner;
    this.shopDetailBuy = shopDetailBuy;
    this.shopDetailCommentAllBtn = shopDetailCommentAllBtn;
    this.shopDetailCommentNumber = shopDetailCommentNumber;
    this.shopDetailCommentRecycle = shopDetailCommentRecycle;
    this.shopDetailCommentRelative = shopDetailCommentRelative;
    this.shopDetailCustomer = shopDetailCustomer;
    this.shopDetailOldPrice = shopDetailOldPrice;
    this.shopDetailPrice = shopDetailPrice;
    this.shopDetailRecommendRecycle = shopDetailRecommendRecycle;
    this.shopDetailServerText = shopDetailServerText;
    this.shopDetailShare = shopDetailShare;
    this.shopDetailSpecifications = shopDetailSpecifications;
    this.shopDetailSpecificationsTxt = shopDetailSpecificationsTxt;
    this.shopDetailTitle = shopDetailTitle;
    this.shopDetailWeb = shopDetailWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to turn them into
   * LayoutParams, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because it receives addView. If it is
   * false, parent may be null and only serves to build layout parameters.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because asking LayoutInflater to attach would make it return the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // root's layout_ attributes become LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so how deeply a view is nested does
   * not matter. If an id appears twice, the first view reached is used. The root itself must be a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // The labeled block gives every failed lookup one exit. Break skips the return and lands on
    // the throw below, with id still holding the value that failed.
    missingId: {
      // Lookup order decides which id is reported when several are absent: only the first missing
      // one in this sequence is named.
      id = R.id.advance;
      ImageView advance = rootView.findViewById(id);
      if (advance == null) {
        break missingId;
      }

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

      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.shop_detail_add_cart;
      LinearLayout shopDetailAddCart = rootView.findViewById(id);
      if (shopDetailAddCart == null) {
        break missingId;
      }

      id = R.id.shop_detail_banner;
      Banner shopDetailBanner = rootView.findViewById(id);
      if (shopDetailBanner == null) {
        break missingId;
      }

      id = R.id.shop_detail_buy;
      LinearLayout shopDetailBuy = rootView.findViewById(id);
      if (shopDetailBuy == null) {
        break missingId;
      }

      id = R.id.shop_detail_comment_all_btn;
      TextView shopDetailCommentAllBtn = rootView.findViewById(id);
      if (shopDetailCommentAllBtn == null) {
        break missingId;
      }

      id = R.id.shop_detail_comment_number;
      TextView shopDetailCommentNumber = rootView.findViewById(id);
      if (shopDetailCommentNumber == null) {
        break missingId;
      }

      id = R.id.shop_detail_comment_recycle;
      RecyclerView shopDetailCommentRecycle = rootView.findViewById(id);
      if (shopDetailCommentRecycle == null) {
        break missingId;
      }

      id = R.id.shop_detail_comment_relative;
      RelativeLayout shopDetailCommentRelative = rootView.findViewById(id);
      if (shopDetailCommentRelative == null) {
        break missingId;
      }

      id = R.id.shop_detail_customer;
      LinearLayout shopDetailCustomer = rootView.findViewById(id);
      if (shopDetailCustomer == null) {
        break missingId;
      }

      id = R.id.shop_detail_old_price;
      TextView shopDetailOldPrice = rootView.findViewById(id);
      if (shopDetailOldPrice == null) {
        break missingId;
      }

      id = R.id.shop_detail_price;
      TextView shopDetailPrice = rootView.findViewById(id);
      if (shopDetailPrice == null) {
        break missingId;
      }

      id = R.id.shop_detail_recommend_recycle;
      RecyclerView shopDetailRecommendRecycle = rootView.findViewById(id);
      if (shopDetailRecommendRecycle == null) {
        break missingId;
      }

      id = R.id.shop_detail_server_text;
      TextView shopDetailServerText = rootView.findViewById(id);
      if (shopDetailServerText == null) {
        break missingId;
      }

      id = R.id.shop_detail_share;
      LinearLayout shopDetailShare = rootView.findViewById(id);
      if (shopDetailShare == null) {
        break missingId;
      }

      id = R.id.shop_detail_specifications;
      RelativeLayout shopDetailSpecifications = rootView.findViewById(id);
      if (shopDetailSpecifications == null) {
        break missingId;
      }

      id = R.id.shop_detail_specifications_txt;
      TextView shopDetailSpecificationsTxt = rootView.findViewById(id);
      if (shopDetailSpecificationsTxt == null) {
        break missingId;
      }

      id = R.id.shop_detail_title;
      TextView shopDetailTitle = rootView.findViewById(id);
      if (shopDetailTitle == null) {
        break missingId;
      }

      id = R.id.shop_detail_web;
      MyWebView shopDetailWeb = rootView.findViewById(id);
      if (shopDetailWeb == null) {
        break missingId;
      }

      // Reached only after all 21 lookups found a view. If the root is not a RelativeLayout, the
      // cast fails here with ClassCastException.
      return new ActivityShopDetailBinding((RelativeLayout) rootView, advance, appTitle,
          appToolbar, commentLl, shopDetailAddCart, shopDetailBanner, shopDetailBuy,
          shopDetailCommentAllBtn, shopDetailCommentNumber, shopDetailCommentRecycle,
          shopDetailCommentRelative, shopDetailCustomer, shopDetailOldPrice, shopDetailPrice,
          shopDetailRecommendRecycle, shopDetailServerText, shopDetailShare, shopDetailSpecifications,
          shopDetailSpecificationsTxt, shopDetailTitle, shopDetailWeb);
    }
    // getResourceName turns the integer id into a name of the form package:type/entry. For
    // example, if shop_detail_price is absent, the first thirteen lookups pass, the fourteenth
    // breaks, and the message ends in id/shop_detail_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
