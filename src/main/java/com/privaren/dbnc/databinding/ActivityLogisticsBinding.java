/*
 * Holds typed references to the eight required views of the activity_logistics layout: a title and
 * a toolbar, a RecyclerView, and five text and image views under a LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind looks up each id in order and builds the
 * binding once all are found; otherwise it throws a NullPointerException naming the first absent
 * id. The fields are final, so a binding stays tied to one inflated tree.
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

import com.privaren.dbnc.R;

/**
 * 物流信息
 */
public final class ActivityLogisticsBinding implements ViewBinding {
    /**
     * getRoot returns this. The cast to LinearLayout in bind runs after all eight lookups, so a
     * root of another type raises ClassCastException, not the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final TextView logisticsNumberCopy;

    /**
     * bind only finds this list; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView logisticsRecycle;

    @NonNull
    public final TextView logisticsShopCompany;

    @NonNull
    public final ImageView logisticsShopImage;

    @NonNull
    public final TextView logisticsShopNumber;

    @NonNull
    public final TextView logisticsShopStatus;

    /**
     * Private and called only from bind, once no lookup has returned null.
     */
    private ActivityLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar, @NonNull TextView logisticsNumberCopy,
            @NonNull RecyclerView logisticsRecycle, @NonNull TextView logisticsShopCompany,
            @NonNull ImageView logisticsShopImage, @NonNull TextView logisticsShopNumber,
            @NonNull TextView logisticsShopStatus) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
        this.logisticsNumberCopy = logisticsNumberCopy;
        this.logisticsRecycle = logisticsRecycle;
        this.logisticsShopCompany = logisticsShopCompany;
        this.logisticsShopImage = logisticsShopImage;
        this.logisticsShopNumber = logisticsShopNumber;
        this.logisticsShopStatus = logisticsShopStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are built from the root's layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, not parent, which is what bind
        // needs; attaching, when asked, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_logistics, parent, false);
        // addView runs before bind, so a failing bind leaves the root inside parent; with a null
        // parent this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id tracks the lookup in progress. If logistics_shop_company is absent after the first
        // four were found, the break leaves id at R.id.logistics_shop_company for the message
        // built below.
        missingId: {
            id = R.id.app_title;
            // findViewById searches the root and every descendant and casts the match, so a view
            // of the wrong class under an id throws ClassCastException instead of breaking out.
            TextView appTitle = rootView.findViewById(id);
            if (appTitle == null) {
                break missingId;
            }

            id = R.id.app_toolbar;
            Toolbar appToolbar = rootView.findViewById(id);
            if (appToolbar == null) {
                break missingId;
            }

            id = R.id.logistics_number_copy;
            TextView logisticsNumberCopy = rootView.findViewById(id);
            if (logisticsNumberCopy == null) {
                break missingId;
            }

            id = R.id.logistics_recycle;
            RecyclerView logisticsRecycle = rootView.findViewById(id);
            if (logisticsRecycle == null) {
                break missingId;
            }

            id = R.id.logistics_shop_company;
            TextView logisticsShopCompany = rootView.findViewById(id);
            if (logisticsShopCompany == null) {
                break missingId;
            }

            id = R.id.logistics_shop_image;
            ImageView logisticsShopImage = rootView.findViewById(id);
            if (logisticsShopImage == null) {
                break missingId;
            }

            id = R.id.logistics_shop_number;
            TextView logisticsShopNumber = rootView.findViewById(id);
            if (logisticsShopNumber == null) {
                break missingId;
            }

            id = R.id.logistics_shop_status;
            TextView logisticsShopStatus = rootView.findViewById(id);
            if (logisticsShopStatus == null) {
                break missingId;
            }

            return new ActivityLogisticsBinding((LinearLayout) rootView, appTitle, appToolbar,
                    logisticsNumberCopy, logisticsRecycle, logisticsShopCompany, logisticsShopImage,
                    logisticsShopNumber, logisticsShopStatus);
        }
        // For example, a missing list reads "Missing required view with ID:
        // com.privaren.dbnc:id/logistics_recycle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
