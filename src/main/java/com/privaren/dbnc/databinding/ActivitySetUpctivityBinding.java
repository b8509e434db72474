/*
 * Binds the activity_set_upctivity layout to typed fields: a LinearLayout root holding a title
 * TextView, a Toolbar and eight more TextViews. The inflate overloads create the tree and call
 * bind. bind resolves all ten children by ID, in the order the fields are declared, and only then
 * builds the binding through the private constructor, so a returned binding has no null field.
 * bind can also wrap a tree created elsewhere, as long as its root is a LinearLayout.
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

import com.privaren.dbnc.R;

/**
 * Field order matches both the constructor parameters and the lookup order in bind; keep all three
 * in step when the layout changes, since arguments are passed by position.
 */
public final class ActivitySetUpctivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final Toolbar appToolbar;
    @NonNull
    public final TextView payPwdTv;
    @NonNull
    public final TextView removeAccountTv;
    @NonNull
    public final TextView removeCache;
    @NonNull
    public final TextView revocationTv;
    @NonNull
    public final TextView setUpQuit;
    @NonNull
    public final TextView tvQqNumber;
    @NonNull
    public final TextView tvShopClass;
    @NonNull
    public final TextView tvShopFood;

    /**
     * Every parameter after appToolbar is a TextView, so a wrong argument order in bind would
     * still compile and bind the wrong rows.
     */
    private ActivitySetUpctivityBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar, @NonNull TextView payPwdTv,
            @NonNull TextView removeAccountTv, @NonNull TextView removeCache,
            @NonNull TextView revocationTv, @NonNull TextView setUpQuit,
            @NonNull TextView tvQqNumber, @NonNull TextView tvShopClass,
            @NonNull TextView tvShopFood) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
        this.payPwdTv = payPwdTv;
        this.removeAccountTv = removeAccountTv;
        this.removeCache = removeCache;
        this.revocationTv = revocationTv;
        this.setUpQuit = setUpQuit;
        this.tvQqNumber = tvQqNumber;
        this.tvShopClass = tvShopClass;
        this.tvShopFood = tvShopFood;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent; attaching getRoot is left to the caller.
     */
    @NonNull
    public static ActivitySetUpctivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUpctivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout root itself, which
        // bind requires; attaching happens below instead.
        View root = inflater.inflate(R.layout.activity_set_upctivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUpctivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failed lookups: a break skips the return and
        // falls through to the throw, with id still holding the failed lookup.
        missingId: {
            // Lookups run top to bottom, so if both app_title and payPwdTv were absent, the
            // message would name only app_title.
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

            id = R.id.payPwdTv;
            TextView payPwdTv = (TextView) rootView.findViewById(id);
            if (payPwdTv == null) {
                break missingId;
            }

            id = R.id.removeAccountTv;
            TextView removeAccountTv = (TextView) rootView.findViewById(id);
            if (removeAccountTv == null) {
                break missingId;
            }

            id = R.id.remove_cache;
            TextView removeCache = (TextView) rootView.findViewById(id);
            if (removeCache == null) {
                break missingId;
            }

            id = R.id.revocationTv;
            TextView revocationTv = (TextView) rootView.findViewById(id);
            if (revocationTv == null) {
                break missingId;
            }

            id = R.id.set_up_quit;
            TextView setUpQuit = (TextView) rootView.findViewById(id);
            if (setUpQuit == null) {
                break missingId;
            }

            id = R.id.tv_qqNumber;
            TextView tvQqNumber = (TextView) rootView.findViewById(id);
            if (tvQqNumber == null) {
                break missingId;
            }

            id = R.id.tv_ShopClass;
            TextView tvShopClass = (TextView) rootView.findViewById(id);
            if (tvShopClass == null) {
                break missingId;
            }

            id = R.id.tv_shopFood;
            TextView tvShopFood = (TextView) rootView.findViewById(id);
            if (tvShopFood == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout here means a root of another type fails with
            // ClassCastException, and only after all ten lookups have passed.
            return new ActivitySetUpctivityBinding((LinearLayout) rootView, appTitle, appToolbar,
                    payPwdTv, removeAccountTv, removeCache, revocationTv, setUpQuit, tvQqNumber,
                    tvShopClass, tvShopFood);
        }
        // getResourceName gives the full package:type/entry name for id, so the exception
        // identifies the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
