/*
 * Binds the 21 child views of the activity_start_broadcast layout, under a LinearLayout root, to
 * typed public fields. Callers inflate through either inflate method or pass an existing tree to
 * bind; either way bind performs every lookup before creating the binding. A binding therefore
 * exists only when every id was found, and each field keeps the view it was given. When a view is
 * missing, bind throws with the name of the first absent id in lookup order, instead of returning
 * a binding with gaps.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityStartBroadcastBinding implements ViewBinding {
  /**
   * The outermost view, reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView ivAd3;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd4;

  @NonNull
  public final ImageView ivAdd5;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivForward1;

  @NonNull
  public final ImageView ivForward2;

  @NonNull
  public final ImageView ivForward3;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final TextView tvCondition1;

  @NonNull
  public final TextView tvCondition2;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFirm;

  @NonNull
  public final TextView tvShopClass;

  @NonNull
  public final TextView tvShopFood;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSpecific1;

  /**
   * Private, so bind is the sole caller and the argument order must match its lookup order and the
   * field list.
   */
  private ActivityStartBroadcastBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull ImageView ivAd3, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAdd1, @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd4,
      @NonNull ImageView ivAdd5, @NonNull ImageView ivForward, @NonNull ImageView ivForward1,
      @NonNull ImageView ivForward2, @NonNull ImageView ivForward3, @NonNull LinearLayout llCommit,
      @NonNull TextView tvCondition1, @NonNull TextView tvCondition2, @NonNull TextView tvDescribe,
      @NonNull TextView tvFirm, @NonNull TextView tvShopClass, @NonNull TextView tvShopFood,
      @NonNull TextView tvShopName, @NonNull TextView tvSpecific1) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.ivAd3 = ivAd3;
    this.ivAdd = ivAdd;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd4 = ivAdd4;
    this.ivAdd5 = ivAdd5;
    this.ivForward = ivForward;
    this.ivForward1 = ivForward1;
    this.ivForward2 = ivForward2;
    this.ivForward3 = ivForward3;
    this.llCommit = llCommit;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvDescribe = tvDescribe;
    this.tvFirm = tvFirm;
    this.tvShopClass = tvShopClass;
    this.tvShopFood = tvShopFood;
    this.tvShopName = tvShopName;
    this.tvSpecific1 = tvSpecific1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the inflated root rather than parent.
    // The parent, if given, still supplies LayoutParams from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_start_broadcast, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and whose descendants carry all 21 ids. If an
   * id occurs more than once, the first view found is used.
   */
  @NonNull
  public static ActivityStartBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Every failed lookup breaks to the throw after this block, with id still set to the value
    // that failed.
    missingId: {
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

      id = R.id.iv_ad3;
      ImageView ivAd3 = rootView.findViewById(id);
      if (ivAd3 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add1;
      ImageView ivAdd1 = rootView.findViewById(id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = rootView.findViewById(id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_add4;
      ImageView ivAdd4 = rootView.findViewById(id);
      if (ivAdd4 == null) {
        break missingId;
      }

      id = R.id.iv_add5;
      ImageView ivAdd5 = rootView.findViewById(id);
      if (ivAdd5 == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_forward1;
      ImageView ivForward1 = rootView.findViewById(id);
      if (ivForward1 == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView ivForward2 = rootView.findViewById(id);
      if (ivForward2 == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView ivForward3 = rootView.findViewById(id);
      if (ivForward3 == null) {
        break missingId;
      }

      id = R.id.ll_commit;
      LinearLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.tv_condition1;
      TextView tvCondition1 = rootView.findViewById(id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tv_condition2;
      TextView tvCondition2 = rootView.findViewById(id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_firm;
      TextView tvFirm = rootView.findViewById(id);
      if (tvFirm == null) {
        break missingId;
      }

      // These ids mix cases (tv_ShopClass, tv_shopFood, tv_shopName, tv_Specific1), while the
      // fields use camel case. Renaming an id in the layout must match exactly here, or the lookup
      // returns null.
      id = R.id.tv_ShopClass;
      TextView tvShopClass = rootView.findViewById(id);
      if (tvShopClass == null) {
        break missingId;
      }

      id = R.id.tv_shopFood;
      TextView tvShopFood = rootView.findViewById(id);
      if (tvShopFood == null) {
        break missingId;
      }

      id = R.id.tv_shopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_Specific1;
      TextView tvSpecific1 = rootView.findViewById(id);
      if (tvSpecific1 == null) {
        break missingId;
      }

      // Reached only when all 21 views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityStartBroadcastBinding((LinearLayout) rootView, appTitle, appToolbar, ivAd3,
          ivAdd, ivAdd1, ivAdd2, ivAdd4, ivAdd5, ivForward, ivForward1, ivForward2, ivForward3,
          llCommit, tvCondition1, tvCondition2, tvDescribe, tvFirm, tvShopClass, tvShopFood,
          tvShopName, tvSpecific1);
    }
    // The integer id becomes a readable package:type/entry name. For example, if only tv_Specific1
    // is absent, twenty lookups pass, the twenty-first breaks, and the message ends in
    // id/tv_Specific1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
