/*
 * Holds the landmark shop row's root ConstraintLayout, a CircularImage, money and title TextViews,
 * and a FlowLayout for tags. Both inflate overloads inflate the layout and hand the root to bind,
 * which finds the four children by ID in order and builds the instance; any child not found ends
 * binding with a NullPointerException that names its resource.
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

public final class AdapterLandmarkShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImage homeFunctionCategoryImageItem;

  @NonNull
  public final TextView homeFunctionCategoryMoneyItem;

  @NonNull
  public final FlowLayout homeFunctionCategoryTagsItem;

  @NonNull
  public final TextView homeFunctionCategoryTitleItem;

  private AdapterLandmarkShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImage homeFunctionCategoryImageItem,
      @NonNull TextView homeFunctionCategoryMoneyItem,
      @NonNull FlowLayout homeFunctionCategoryTagsItem,
      @NonNull TextView homeFunctionCategoryTitleItem) {
    this.rootView = rootView;
    this.homeFunctionCategoryImageItem = homeFunctionCategoryImageItem;
    this.homeFunctionCategoryMoneyItem = homeFunctionCategoryMoneyItem;
    this.homeFunctionCategoryTagsItem = homeFunctionCategoryTagsItem;
    this.homeFunctionCategoryTitleItem = homeFunctionCategoryTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLandmarkShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLandmarkShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root that bind needs, instead of the
    // parent; attachToParent true requires a non-null parent, else addView throws.
    View root = inflater.inflate(R.layout.adapter_landmark_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLandmarkShopBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its search, so breaking out leaves id on the view that failed,
    // and later lookups are skipped.
    missingId: {
      id = R.id.home_function_category_image_item;
      CircularImage homeFunctionCategoryImageItem = rootView.findViewById(id);
      if (homeFunctionCategoryImageItem == null) {
        break missingId;
      }

      id = R.id.home_function_category_money_item;
      TextView homeFunctionCategoryMoneyItem = rootView.findViewById(id);
      if (homeFunctionCategoryMoneyItem == null) {
        break missingId;
      }

      // The tags container is taken as a FlowLayout; a view with this ID of another type would
      // fail the implicit cast with ClassCastException.
      id = R.id.home_function_category_tags_item;
      FlowLayout homeFunctionCategoryTagsItem = rootView.findViewById(id);
      if (homeFunctionCategoryTagsItem == null) {
        break missingId;
      }

      id = R.id.home_function_category_title_item;
      TextView homeFunctionCategoryTitleItem = rootView.findViewById(id);
      if (homeFunctionCategoryTitleItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AdapterLandmarkShopBinding((ConstraintLayout) rootView,
          homeFunctionCategoryImageItem, homeFunctionCategoryMoneyItem,
          homeFunctionCategoryTagsItem, homeFunctionCategoryTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
