/*
 * Binds the secondary info row layout, whose ConstraintLayout root holds a CircularImage, a
 * FlowLayout and three TextViews. inflate builds the tree from R.layout.adapter_secondary_info,
 * attaches it to the parent only when asked, and then calls bind. bind resolves the five ids in a
 * fixed order, and the first absent one ends the lookup with its resource name in a
 * NullPointerException. Only when all five are present does it call the private constructor. The
 * fields are thus never null and all point into the tree that getRoot returns.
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
import com.privaren.dbnc.view.FlowLayout;

public final class AdapterSecondaryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImage homeFunctionCategoryImageItem;

  @NonNull
  public final TextView homeSecondaryCategoryMoneyItem;

  /**
   * bind only locates this FlowLayout and adds nothing to it.
   */
  @NonNull
  public final FlowLayout homeSecondaryCategoryTagsItem;

  @NonNull
  public final TextView homeSecondaryCategoryTitleItem;

  @NonNull
  public final TextView homeSecondaryCategoryYItem;

  /**
   * The constructor is private, so bind is the only caller, and it passes views it has already
   * checked for null.
   */
  private AdapterSecondaryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImage homeFunctionCategoryImageItem,
      @NonNull TextView homeSecondaryCategoryMoneyItem,
      @NonNull FlowLayout homeSecondaryCategoryTagsItem,
      @NonNull TextView homeSecondaryCategoryTitleItem,
      @NonNull TextView homeSecondaryCategoryYItem) {
    this.rootView = rootView;
    this.homeFunctionCategoryImageItem = homeFunctionCategoryImageItem;
    this.homeSecondaryCategoryMoneyItem = homeSecondaryCategoryMoneyItem;
    this.homeSecondaryCategoryTagsItem = homeSecondaryCategoryTagsItem;
    this.homeSecondaryCategoryTitleItem = homeSecondaryCategoryTitleItem;
    this.homeSecondaryCategoryYItem = homeSecondaryCategoryYItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecondaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecondaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here. The addView below is the single attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_secondary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecondaryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind. If the
    // tags FlowLayout is absent, the image and money views resolve first and the error names
    // home_secondary_category_tags_item.
    missingId: {
      id = R.id.home_function_category_image_item;
      CircularImage homeFunctionCategoryImageItem = rootView.findViewById(id);
      if (homeFunctionCategoryImageItem == null) {
        break missingId;
      }

      id = R.id.home_secondary_category_money_item;
      TextView homeSecondaryCategoryMoneyItem = rootView.findViewById(id);
      if (homeSecondaryCategoryMoneyItem == null) {
        break missingId;
      }

      id = R.id.home_secondary_category_tags_item;
      FlowLayout homeSecondaryCategoryTagsItem = rootView.findViewById(id);
      if (homeSecondaryCategoryTagsItem == null) {
        break missingId;
      }

      id = R.id.home_secondary_category_title_item;
      TextView homeSecondaryCategoryTitleItem = rootView.findViewById(id);
      if (homeSecondaryCategoryTitleItem == null) {
        break missingId;
      }

      id = R.id.home_secondary_category_y_item;
      TextView homeSecondaryCategoryYItem = rootView.findViewById(id);
      if (homeSecondaryCategoryYItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException.
      return new AdapterSecondaryInfoBinding((ConstraintLayout) rootView,
          homeFunctionCategoryImageItem, homeSecondaryCategoryMoneyItem,
          homeSecondaryCategoryTagsItem, homeSecondaryCategoryTitleItem, homeSecondaryCategoryYItem);
    }
    // The message names the resource, for example
    // "com.privaren.dbnc:id/home_secondary_category_y_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
