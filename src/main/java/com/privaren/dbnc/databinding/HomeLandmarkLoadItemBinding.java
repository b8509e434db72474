/*
 * Binds the home_landmark_load_item row, a LinearLayout with fourteen id-bound children of text,
 * image, rating, expandable-text and nested-list types. inflate builds the row tree, optionally
 * attaches it, and passes it to bind. bind resolves all fourteen children in sequence and
 * constructs the binding only when every one exists; the first missing id becomes the message of a
 * NullPointerException. The fields are public and final, so a holder can keep one binding and
 * reuse the same view references every time it fills the row.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

public final class HomeLandmarkLoadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeLandmarkCommentLinearItem;

  @NonNull
  public final TextView homeLandmarkCommentNumberItem;

  @NonNull
  public final ImageView homeLandmarkLikeImageItem;

  @NonNull
  public final LinearLayout homeLandmarkLikeLinearItem;

  @NonNull
  public final TextView homeLandmarkLikeNumberItem;

  @NonNull
  public final LinearLayout homeLandmarkLiveLinearItem;

  @NonNull
  public final TextView homeLandmarkLiveTxtItem;

  /**
   * bind finds this library view by id like any other, so the layout must declare this exact class
   * or a subclass at that id; otherwise the typed assignment from findViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView homeLandmarkLoadContentItem;

  @NonNull
  public final ImageView homeLandmarkShareImageItem;

  /**
   * This is a RecyclerView nested inside the row; the binding only holds the reference, so its
   * adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView homeLandmarkShopRecycleItem;

  @NonNull
  public final RatingBar rbHappiness;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvAllcityAddress;

  @NonNull
  public final TextView tvAllcityName;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * a non-null view found in the same tree.
   */
  private HomeLandmarkLoadItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeLandmarkCommentLinearItem,
      @NonNull TextView homeLandmarkCommentNumberItem, @NonNull ImageView homeLandmarkLikeImageItem,
      @NonNull LinearLayout homeLandmarkLikeLinearItem,
      @NonNull TextView homeLandmarkLikeNumberItem,
      @NonNull LinearLayout homeLandmarkLiveLinearItem, @NonNull TextView homeLandmarkLiveTxtItem,
      @NonNull ExpandableTextView homeLandmarkLoadContentItem,
      @NonNull ImageView homeLandmarkShareImageItem,
      @NonNull RecyclerView homeLandmarkShopRecycleItem, @NonNull RatingBar rbHappiness,
      @NonNull RoundedImageView rivImg, @NonNull TextView tvAllcityAddress,
      @NonNull TextView tvAllcityName) {
    this.rootView = rootView;
    this.homeLandmarkCommentLinearItem = homeLandmarkCommentLinearItem;
    this.homeLandmarkCommentNumberItem = homeLandmarkCommentNumberItem;
    this.homeLandmarkLikeImageItem = homeLandmarkLikeImageItem;
    this.homeLandmarkLikeLinearItem = homeLandmarkLikeLinearItem;
    this.homeLandmarkLikeNumberItem = homeLandmarkLikeNumberItem;
    this.homeLandmarkLiveLinearItem = homeLandmarkLiveLinearItem;
    this.homeLandmarkLiveTxtItem = homeLandmarkLiveTxtItem;
    this.homeLandmarkLoadContentItem = homeLandmarkLoadContentItem;
    this.homeLandmarkShareImageItem = homeLandmarkShareImageItem;
    this.homeLandmarkShopRecycleItem = homeLandmarkShopRecycleItem;
    this.rbHappiness = rbHappiness;
    this.rivImg = rivImg;
    this.tvAllcityAddress = tvAllcityAddress;
    this.tvAllcityName = tvAllcityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLandmarkLoadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLandmarkLoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so both overloads
    // share the same bind path; with true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_landmark_load_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLandmarkLoadItemBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen sequential lookups share one id variable, and each break leaves id pointing at the
    // view just searched. For example, if rb_happiness is absent, riv_img and the later ids are
    // never checked and the message names rb_happiness.
    missingId: {
      id = R.id.home_landmark_comment_linear_item;
      LinearLayout homeLandmarkCommentLinearItem = rootView.findViewById(id);
      if (homeLandmarkCommentLinearItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_comment_number_item;
      TextView homeLandmarkCommentNumberItem = rootView.findViewById(id);
      if (homeLandmarkCommentNumberItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_like_image_item;
      ImageView homeLandmarkLikeImageItem = rootView.findViewById(id);
      if (homeLandmarkLikeImageItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_like_linear_item;
      LinearLayout homeLandmarkLikeLinearItem = rootView.findViewById(id);
      if (homeLandmarkLikeLinearItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_like_number_item;
      TextView homeLandmarkLikeNumberItem = rootView.findViewById(id);
      if (homeLandmarkLikeNumberItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_live_linear_item;
      LinearLayout homeLandmarkLiveLinearItem = rootView.findViewById(id);
      if (homeLandmarkLiveLinearItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_live_txt_item;
      TextView homeLandmarkLiveTxtItem = rootView.findViewById(id);
      if (homeLandmarkLiveTxtItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_load_content_item;
      ExpandableTextView homeLandmarkLoadContentItem = rootView.findViewById(id);
      if (homeLandmarkLoadContentItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_share_image_item;
      ImageView homeLandmarkShareImageItem = rootView.findViewById(id);
      if (homeLandmarkShareImageItem == null) {
        break missingId;
      }

      id = R.id.home_landmark_shop_recycle_item;
      RecyclerView homeLandmarkShopRecycleItem = rootView.findViewById(id);
      if (homeLandmarkShopRecycleItem == null) {
        break missingId;
      }

      id = R.id.rb_happiness;
      RatingBar rbHappiness = rootView.findViewById(id);
      if (rbHappiness == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = rootView.findViewById(id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_allcityAddress;
      TextView tvAllcityAddress = rootView.findViewById(id);
      if (tvAllcityAddress == null) {
        break missingId;
      }

      id = R.id.tv_allcityName;
      TextView tvAllcityName = rootView.findViewById(id);
      if (tvAllcityName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown after all child lookups have already succeeded.
      return new HomeLandmarkLoadItemBinding((LinearLayout) rootView, homeLandmarkCommentLinearItem,
          homeLandmarkCommentNumberItem, homeLandmarkLikeImageItem, homeLandmarkLikeLinearItem,
          homeLandmarkLikeNumberItem, homeLandmarkLiveLinearItem, homeLandmarkLiveTxtItem,
          homeLandmarkLoadContentItem, homeLandmarkShareImageItem, homeLandmarkShopRecycleItem,
          rbHappiness, rivImg, tvAllcityAddress, tvAllcityName);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the missing layout id exactly; it throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
