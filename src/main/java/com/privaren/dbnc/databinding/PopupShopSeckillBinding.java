/*
 * Binds popup_shop_seckill, a LinearLayout holding three TextViews and a CircularImage, into typed
 * final fields. Both inflate overloads create the tree and then call bind. bind resolves the four
 * children by id in the order button, image, price, title, and stops at the first one missing. The
 * resulting binding never changes and refers to the same views the inflated tree contains.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

public final class PopupShopSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a TextView rather than a Button; any click behaviour is set on it by the
   * caller.
   */
  @NonNull
  public final TextView popupShopSecKillBtn;

  @NonNull
  public final CircularImage popupShopSecKillImage;

  @NonNull
  public final TextView popupShopSecKillPrice;

  @NonNull
  public final TextView popupShopSecKillTitle;

  private PopupShopSeckillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupShopSecKillBtn, @NonNull CircularImage popupShopSecKillImage,
      @NonNull TextView popupShopSecKillPrice, @NonNull TextView popupShopSecKillTitle) {
    this.rootView = rootView;
    this.popupShopSecKillBtn = popupShopSecKillBtn;
    this.popupShopSecKillImage = popupShopSecKillImage;
    this.popupShopSecKillPrice = popupShopSecKillPrice;
    this.popupShopSecKillTitle = popupShopSecKillTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShopSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShopSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_shop_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShopSeckillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, a layout lacking popup_shop_sec_kill_price but containing the other three
      // finds the button and image, then breaks with id on the price id, and the message names
      // that id.
      id = R.id.popup_shop_sec_kill_btn;
      TextView popupShopSecKillBtn = rootView.findViewById(id);
      if (popupShopSecKillBtn == null) {
        break missingId;
      }

      id = R.id.popup_shop_sec_kill_image;
      CircularImage popupShopSecKillImage = rootView.findViewById(id);
      if (popupShopSecKillImage == null) {
        break missingId;
      }

      id = R.id.popup_shop_sec_kill_price;
      TextView popupShopSecKillPrice = rootView.findViewById(id);
      if (popupShopSecKillPrice == null) {
        break missingId;
      }

      id = R.id.popup_shop_sec_kill_title;
      TextView popupShopSecKillTitle = rootView.findViewById(id);
      if (popupShopSecKillTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of the wrong type surfaces only
      // after all four children were found.
      return new PopupShopSeckillBinding((LinearLayout) rootView, popupShopSecKillBtn,
          popupShopSecKillImage, popupShopSecKillPrice, popupShopSecKillTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
