/*
 * Holds typed references to the four required views of the activity_my_order layout: a title, a
 * toolbar, a TabLayout and a ViewPager2 under a LinearLayout root. inflate passes bind the view
 * the inflater returns, and bind finds each id in turn, throwing a NullPointerException that names
 * the first id it misses. Only a fully found set reaches the private constructor, so no field is
 * null.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privaren.dbnc.R;

/**
 * 我的订单
 */
public final class ActivityMyOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts to LinearLayout after all four lookups, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final TabLayout orderTab;

    @NonNull
    public final ViewPager2 orderViewpager;

    private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar, @NonNull TabLayout orderTab,
            @NonNull ViewPager2 orderViewpager) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
        this.orderTab = orderTab;
        this.orderViewpager = orderViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout attributes yield no layout params during
        // inflate.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        // attachToParent with a null parent throws NullPointerException here. Because adding comes
        // before bind, a bind failure leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The order of lookups decides which id is reported. With both order_tab and
        // order_viewpager absent, the break happens at order_tab, so only that id is named.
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

            id = R.id.order_tab;
            TabLayout orderTab = rootView.findViewById(id);
            if (orderTab == null) {
                break missingId;
            }

            id = R.id.order_viewpager;
            ViewPager2 orderViewpager = rootView.findViewById(id);
            if (orderViewpager == null) {
                break missingId;
            }

            return new ActivityMyOrderBinding((LinearLayout) rootView, appTitle, appToolbar,
                    orderTab, orderViewpager);
        }
        // For example, a missing pager reads "Missing required view with ID:
        // com.privaren.dbnc:id/order_viewpager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
