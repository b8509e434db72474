/*
 * Binds the activity_shop_car layout, whose root is a RelativeLayout, to typed fields: a title and
 * toolbar, an all-select CheckBox and its container, several TextViews, a RecyclerView and a
 * SmartRefreshLayout. The refresh layout is a child looked up by ID, not the root. inflate creates
 * the tree and calls bind. bind looks up the ten children in order, stops at the first absent one
 * with a NullPointerException naming it, and otherwise builds the binding through the private
 * constructor.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

/**
 * Holds references into one tree, and the fields are final; bind runs only once per instance, so
 * if views are later replaced, the fields still point at the originals.
 */
public final class ActivityShopCarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final Toolbar appToolbar;
    @NonNull
    public final CheckBox shopCarAllSelect;
    @NonNull
    public final LinearLayout shopCarAllSelectLinear;
    @NonNull
    public final TextView shopCarEdit;
    @NonNull
    public final TextView shopCarPayMoney;
    @NonNull
    public final RecyclerView shopCarRecycle;
    /**
     * Found by shop_car_smart_refresh under the root, so it is a separate object from rootView.
     */
    @NonNull
    public final SmartRefreshLayout shopCarSmartRefresh;
    @NonNull
    public final TextView shopCarSubmit;
    @NonNull
    public final TextView shopCarTxtV;

    /**
     * Stores references only; bind has already checked each one for null.
     */
    private ActivityShopCarBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar, @NonNull CheckBox shopCarAllSelect,
            @NonNull LinearLayout shopCarAllSelectLinear, @NonNull TextView shopCarEdit,
            @NonNull TextView shopCarPayMoney, @NonNull RecyclerView shopCarRecycle,
            @NonNull SmartRefreshLayout shopCarSmartRefresh, @NonNull TextView shopCarSubmit,
            @NonNull TextView shopCarTxtV) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
        this.shopCarAllSelect = shopCarAllSelect;
        this.shopCarAllSelectLinear = shopCarAllSelectLinear;
        this.shopCarEdit = shopCarEdit;
        this.shopCarPayMoney = shopCarPayMoney;
        this.shopCarRecycle = shopCarRecycle;
        this.shopCarSmartRefresh = shopCarSmartRefresh;
        this.shopCarSubmit = shopCarSubmit;
        this.shopCarTxtV = shopCarTxtV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is passed to the inflater only to build the root's LayoutParams; addView runs
     * only when attachToParent is true, which therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all ten IDs resolve to views; any absent view ends in the
     * exception below.
     */
    @NonNull
    public static ActivityShopCarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_title;
            TextView appTitle = (TextView) rootView.findViewById(id);
            if (appTitle == null) {
                break missingId;
            }

            id = R.id.app_toolbar;
            Toolbar appToolbar = (Toolbar) rootView.findViewById(id);
            if (appToolbar == null) {
                break missingId;
            }

            // A view with this ID that is not a CheckBox fails the cast with ClassCastException,
            // which is not turned into the missing-view message.
            id = R.id.shop_car_all_select;
            CheckBox shopCarAllSelect = (CheckBox) rootView.findViewById(id);
            if (shopCarAllSelect == null) {
                break missingId;
            }

            id = R.id.shop_car_all_select_linear;
            LinearLayout shopCarAllSelectLinear = (LinearLayout) rootView.findViewById(id);
            if (shopCarAllSelectLinear == null) {
                break missingId;
            }

            id = R.id.shop_car_edit;
            TextView shopCarEdit = (TextView) rootView.findViewById(id);
            if (shopCarEdit == null) {
                break missingId;
            }

            id = R.id.shop_car_pay_money;
            TextView shopCarPayMoney = (TextView) rootView.findViewById(id);
            if (shopCarPayMoney == null) {
                break missingId;
            }

            id = R.id.shop_car_recycle;
            RecyclerView shopCarRecycle = (RecyclerView) rootView.findViewById(id);
            if (shopCarRecycle == null) {
                break missingId;
            }

            // Looked up like any other child; a layout without it fails here, after the first
            // seven views were found.
            id = R.id.shop_car_smart_refresh;
            SmartRefreshLayout shopCarSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (shopCarSmartRefresh == null) {
                break missingId;
            }

            id = R.id.shop_car_submit;
            TextView shopCarSubmit = (TextView) rootView.findViewById(id);
            if (shopCarSubmit == null) {
                break missingId;
            }

            id = R.id.shop_car_txt_v;
            TextView shopCarTxtV = (TextView) rootView.findViewById(id);
            if (shopCarTxtV == null) {
                break missingId;
            }

            // The root cast comes last, so the RelativeLayout requirement is checked only once
            // every child lookup has passed.
            return new ActivityShopCarBinding((RelativeLayout) rootView, appTitle, appToolbar,
                    shopCarAllSelect, shopCarAllSelectLinear, shopCarEdit, shopCarPayMoney,
                    shopCarRecycle, shopCarSmartRefresh, shopCarSubmit, shopCarTxtV);
        }
        // id is updated before each lookup, so this resolves the name of the view whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
