/*
 * Holds typed references to the four required views of the activity_my_member layout, a title, a
 * toolbar, a TabLayout and a ViewPager2, under a LinearLayout root. inflate hands the inflated
 * root to bind, which finds each id in order and throws a NullPointerException naming the first
 * one absent. The private constructor runs only once all four are found.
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
 * 我的会员
 */
public final class ActivityMyMemberBinding implements ViewBinding {
    /**
     * getRoot returns this. The cast in bind happens after the lookups, so a root that is not a
     * LinearLayout fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final Toolbar appToolbar;

    /**
     * bind finds the tabs and the pager but links neither to the other.
     */
    @NonNull
    public final TabLayout memberTab;

    @NonNull
    public final ViewPager2 vpViewpager;

    private ActivityMyMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar, @NonNull TabLayout memberTab,
            @NonNull ViewPager2 vpViewpager) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
        this.memberTab = memberTab;
        this.vpViewpager = vpViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root instead of parent. Attaching happens by hand
        // next, before bind, so a failing bind still leaves the root in parent.
        View root = inflater.inflate(R.layout.activity_my_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMemberBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id holds the last id tried. With vp_viewpager absent, the first three lookups pass and
        // the break leaves id at R.id.vp_viewpager.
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

            id = R.id.member_tab;
            TabLayout memberTab = rootView.findViewById(id);
            if (memberTab == null) {
                break missingId;
            }

            id = R.id.vp_viewpager;
            ViewPager2 vpViewpager = rootView.findViewById(id);
            if (vpViewpager == null) {
                break missingId;
            }

            return new ActivityMyMemberBinding((LinearLayout) rootView, appTitle, appToolbar,
                    memberTab, vpViewpager);
        }
        // The message names the id, for example "Missing required view with ID:
        // com.privaren.dbnc:id/member_tab".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
