/*
 * Gives typed, non-null references to the views of the popup_shop_sku layout, whose root must be a
 * LinearLayout. Both inflate overloads parse the layout and hand its root to bind. bind looks up
 * six children by id and, if one is absent, throws a NullPointerException that names the first
 * missing id; otherwise it builds a binding whose fields are all final. popupShopRelative is the
 * root view itself, so it and getRoot() return the same object.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.AmountView;
import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

/**
 * 规格弹框的binding popup_shop_sku
 */
public final class PopupShopSkuBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot() returns it, and the same object is stored in
     * popupShopRelative.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularImage popupShopImage;

    @NonNull
    public final LinearLayout popupShopLinear;

    @NonNull
    public final AmountView popupShopNumberAmountItem;

    @NonNull
    public final TextView popupShopPrice;

    @NonNull
    public final LinearLayout popupShopRelative;

    @NonNull
    public final RecyclerView popupShopSkuFlow;

    @NonNull
    public final TextView popupShopSure;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private PopupShopSkuBinding(@NonNull LinearLayout rootView, @NonNull CircularImage popupShopImage,
            @NonNull LinearLayout popupShopLinear, @NonNull AmountView popupShopNumberAmountItem,
            @NonNull TextView popupShopPrice, @NonNull LinearLayout popupShopRelative,
            @NonNull RecyclerView popupShopSkuFlow, @NonNull TextView popupShopSure) {
        this.rootView = rootView;
        this.popupShopImage = popupShopImage;
        this.popupShopLinear = popupShopLinear;
        this.popupShopNumberAmountItem = popupShopNumberAmountItem;
        this.popupShopPrice = popupShopPrice;
        this.popupShopRelative = popupShopRelative;
        this.popupShopSkuFlow = popupShopSkuFlow;
        this.popupShopSure = popupShopSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupShopSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupShopSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params and the call
        // returns the layout's own root rather than the parent. Attaching is done by hand below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_shop_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupShopSkuBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // A break leaves this block at the first failed lookup and falls through to the throw,
        // with id still holding the failing id. For example, if popup_shop_price is absent, the
        // image, linear and amount views are found, id becomes R.id.popup_shop_price, and the
        // error names that id.
        missingId: {
            id = R.id.popup_shop_image;
            CircularImage popupShopImage = rootView.findViewById(id);
            if (popupShopImage == null) {
                break missingId;
            }

            id = R.id.popup_shop_linear;
            LinearLayout popupShopLinear = rootView.findViewById(id);
            if (popupShopLinear == null) {
                break missingId;
            }

            id = R.id.popup_shop_number_amount_item;
            AmountView popupShopNumberAmountItem = rootView.findViewById(id);
            if (popupShopNumberAmountItem == null) {
                break missingId;
            }

            id = R.id.popup_shop_price;
            TextView popupShopPrice = rootView.findViewById(id);
            if (popupShopPrice == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so no id check applies. It throws ClassCastException
            // if the root is not a LinearLayout, and does so before the last two lookups run.
            LinearLayout popupShopRelative = (LinearLayout) rootView;

            id = R.id.popup_shop_sku_flow;
            RecyclerView popupShopSkuFlow = rootView.findViewById(id);
            if (popupShopSkuFlow == null) {
                break missingId;
            }

            id = R.id.popup_shop_sure;
            TextView popupShopSure = rootView.findViewById(id);
            if (popupShopSure == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; it is the same object as
            // popupShopRelative.
            return new PopupShopSkuBinding((LinearLayout) rootView, popupShopImage, popupShopLinear,
                    popupShopNumberAmountItem, popupShopPrice, popupShopRelative, popupShopSkuFlow, popupShopSure);
        }
        // Reached only through a break, so id is the first missing view; the name comes from the
        // root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
