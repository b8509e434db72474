/*
 * Binds the view tree of the activity_secondary_brand layout to typed fields, so callers can reach
 * its app bar, toolbars, shop detail views, list, tabs and collapsing layout without repeated
 * lookups. Either inflate overload creates the tree and hands it to bind. bind resolves each
 * required child by ID and passes them all to the private constructor, and it can also wrap a tree
 * inflated elsewhere. The root must itself be a SmartRefreshLayout, and it fills both rootView and
 * secondaryBrandDetailSmartRefresh. Fields are final and set once, so a binding holds exactly the
 * views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

/**
 * Instances come only from bind, because the constructor is private; each field refers to a view
 * inside the bound tree.
 */
public final class ActivitySecondaryBrandBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as secondaryBrandDetailSmartRefresh, because bind
     * casts the root for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Toolbar brandToolbar;
    @NonNull
    public final TextView secondaryBrandDetailShopContent;
    @NonNull
    public final ImageView secondaryBrandDetailShopImage;
    @NonNull
    public final LinearLayout secondaryBrandDetailShopLinear;
    @NonNull
    public final TextView secondaryBrandDetailShopMoney;
    @NonNull
    public final TextView secondaryBrandDetailShopName;
    @NonNull
    public final TextView secondaryBrandDetailShopTitle;
    /**
     * Not looked up by ID: bind fills it with the root view cast to SmartRefreshLayout, so it is
     * identical to rootView.
     */
    @NonNull
    public final SmartRefreshLayout secondaryBrandDetailSmartRefresh;
    @NonNull
    public final RecyclerView secondaryBrandRecycle;
    @NonNull
    public final TextView secondaryBrandToolbarDetailContent;
    @NonNull
    public final TextView secondaryBrandToolbarDetailLabel;
    @NonNull
    public final TextView secondaryBrandToolbarDetailOther;
    @NonNull
    public final TextView secondaryBrandToolbarDetailTitle;
    @NonNull
    public final ImageView secondaryBrandToolbarImage;
    @NonNull
    public final TabLayout secondaryTab;
    @NonNull
    public final CollapsingToolbarLayout toolbarCollapsingLayout;

    /**
     * Only stores references; bind has already null-checked every looked-up view before calling
     * this, so each parameter is non-null as annotated.
     */
    private ActivitySecondaryBrandBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull Toolbar brandToolbar,
            @NonNull TextView secondaryBrandDetailShopContent,
            @NonNull ImageView secondaryBrandDetailShopImage,
            @NonNull LinearLayout secondaryBrandDetailShopLinear,
            @NonNull TextView secondaryBrandDetailShopMoney,
            @NonNull TextView secondaryBrandDetailShopName,
            @NonNull TextView secondaryBrandDetailShopTitle,
            @NonNull SmartRefreshLayout secondaryBrandDetailSmartRefresh,
            @NonNull RecyclerView secondaryBrandRecycle,
            @NonNull TextView secondaryBrandToolbarDetailContent,
            @NonNull TextView secondaryBrandToolbarDetailLabel,
            @NonNull TextView secondaryBrandToolbarDetailOther,
            @NonNull TextView secondaryBrandToolbarDetailTitle,
            @NonNull ImageView secondaryBrandToolbarImage, @NonNull TabLayout secondaryTab,
            @NonNull CollapsingToolbarLayout toolbarCollapsingLayout) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.brandToolbar = brandToolbar;
        this.secondaryBrandDetailShopContent = secondaryBrandDetailShopContent;
        this.secondaryBrandDetailShopImage = secondaryBrandDetailShopImage;
        this.secondaryBrandDetailShopLinear = secondaryBrandDetailShopLinear;
        this.secondaryBrandDetailShopMoney = secondaryBrandDetailShopMoney;
        this.secondaryBrandDetailShopName = secondaryBrandDetailShopName;
        this.secondaryBrandDetailShopTitle = secondaryBrandDetailShopTitle;
        this.secondaryBrandDetailSmartRefresh = secondaryBrandDetailSmartRefresh;
        this.secondaryBrandRecycle = secondaryBrandRecycle;
        this.secondaryBrandToolbarDetailContent = secondaryBrandToolbarDetailContent;
        this.secondaryBrandToolbarDetailLabel = secondaryBrandToolbarDetailLabel;
        this.secondaryBrandToolbarDetailOther = secondaryBrandToolbarDetailOther;
        this.secondaryBrandToolbarDetailTitle = secondaryBrandToolbarDetailTitle;
        this.secondaryBrandToolbarImage = secondaryBrandToolbarImage;
        this.secondaryTab = secondaryTab;
        this.toolbarCollapsingLayout = toolbarCollapsingLayout;
    }

    /**
     * Narrows the return type from View to SmartRefreshLayout, so callers get the refresh
     * container without a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so the root's layout attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static ActivitySecondaryBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the inflater returns the layout root rather
     * than the parent, which is what bind needs; the parent is still used to build the root's
     * LayoutParams.
     */
    @NonNull
    public static ActivitySecondaryBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_secondary_brand, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view under rootView in a fixed order; a null result leaves the
     * missingId block and reaches the throw, otherwise the block returns a fully populated
     * binding.
     */
    @NonNull
    public static ActivitySecondaryBrandBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view, in
        // lookup order, that was not found.
        int id;
        missingId: {
            id = R.id.appbar;
            // findViewById searches rootView and its descendants; if a view with this ID has
            // another type, the cast throws ClassCastException instead of the missing-view error.
            AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.brand_toolbar;
            Toolbar brandToolbar = (Toolbar) rootView.findViewById(id);
            if (brandToolbar == null) {
                break missingId;
            }

            id = R.id.secondary_brand_detail_shop_content;
            TextView secondaryBrandDetailShopContent = (TextView) rootView.findViewById(id);
            if (secondaryBrandDetailShopContent == null) {
                break missingId;
            }

            id = R.id.secondary_brand_detail_shop_image;
            ImageView secondaryBrandDetailShopImage = (ImageView) rootView.findViewById(id);
            if (secondaryBrandDetailShopImage == null) {
                break missingId;
            }

            id = R.id.secondary_brand_detail_shop_linear;
            LinearLayout secondaryBrandDetailShopLinear = (LinearLayout) rootView.findViewById(id);
            if (secondaryBrandDetailShopLinear == null) {
                break missingId;
            }

            id = R.id.secondary_brand_detail_shop_money;
            TextView secondaryBrandDetailShopMoney = (TextView) rootView.findViewById(id);
            if (secondaryBrandDetailShopMoney == null) {
                break missingId;
            }

            id = R.id.secondary_brand_detail_shop_name;
            TextView secondaryBrandDetailShopName = (TextView) rootView.findViewById(id);
            if (secondaryBrandDetailShopName == null) {
                break missingId;
            }

            id = R.id.secondary_brand_detail_shop_title;
            TextView secondaryBrandDetailShopTitle = (TextView) rootView.findViewById(id);
            if (secondaryBrandDetailShopTitle == null) {
                break missingId;
            }

            // A cast of the root, not a lookup: a root of any other type throws ClassCastException
            // here, after the first eight views were found.
            SmartRefreshLayout secondaryBrandDetailSmartRefresh = (SmartRefreshLayout) rootView;

            id = R.id.secondary_brand_recycle;
            RecyclerView secondaryBrandRecycle = (RecyclerView) rootView.findViewById(id);
            if (secondaryBrandRecycle == null) {
                break missingId;
            }

            id = R.id.secondary_brand_toolbar_detail_content;
            TextView secondaryBrandToolbarDetailContent = (TextView) rootView.findViewById(id);
            if (secondaryBrandToolbarDetailContent == null) {
                break missingId;
            }

            id = R.id.secondary_brand_toolbar_detail_label;
            TextView secondaryBrandToolbarDetailLabel = (TextView) rootView.findViewById(id);
            if (secondaryBrandToolbarDetailLabel == null) {
                break missingId;
            }

            id = R.id.secondary_brand_toolbar_detail_other;
            TextView secondaryBrandToolbarDetailOther = (TextView) rootView.findViewById(id);
            if (secondaryBrandToolbarDetailOther == null) {
                break missingId;
            }

            id = R.id.secondary_brand_toolbar_detail_title;
            TextView secondaryBrandToolbarDetailTitle = (TextView) rootView.findViewById(id);
            if (secondaryBrandToolbarDetailTitle == null) {
                break missingId;
            }

            id = R.id.secondary_brand_toolbar_image;
            ImageView secondaryBrandToolbarImage = (ImageView) rootView.findViewById(id);
            if (secondaryBrandToolbarImage == null) {
                break missingId;
            }

            id = R.id.secondary_tab;
            TabLayout secondaryTab = (TabLayout) rootView.findViewById(id);
            if (secondaryTab == null) {
                break missingId;
            }

            id = R.id.toolbar_collapsing_layout;
            CollapsingToolbarLayout toolbarCollapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (toolbarCollapsingLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root is cast again for rootView,
            // so both root fields share one reference.
            return new ActivitySecondaryBrandBinding((SmartRefreshLayout) rootView, appbar,
                    brandToolbar, secondaryBrandDetailShopContent, secondaryBrandDetailShopImage,
                    secondaryBrandDetailShopLinear, secondaryBrandDetailShopMoney,
                    secondaryBrandDetailShopName, secondaryBrandDetailShopTitle,
                    secondaryBrandDetailSmartRefresh, secondaryBrandRecycle,
                    secondaryBrandToolbarDetailContent, secondaryBrandToolbarDetailLabel,
                    secondaryBrandToolbarDetailOther, secondaryBrandToolbarDetailTitle,
                    secondaryBrandToolbarImage, secondaryTab, toolbarCollapsingLayout);
        }
        // Turns the numeric ID into its package:type/entry name, e.g. a missing secondary_tab
        // yields a name ending in id/secondary_tab.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, instead of returning a partial binding, keeps every public field non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
