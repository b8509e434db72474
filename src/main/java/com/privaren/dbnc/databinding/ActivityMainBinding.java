/*
 * Holds typed references to the six required views of the activity_main layout: a FrameLayout, a
 * RadioGroup and four RadioButtons, under a LinearLayout root. bind looks each id up across the
 * whole tree, so the buttons are found whether or not they sit inside the group. It throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads end in bind, and
 * the private constructor is reached only from there.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

/**
 * 主页面
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts to LinearLayout only after all six lookups succeed, so a
     * wrong root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind only finds this container; it puts nothing inside it.
     */
    @NonNull
    public final FrameLayout mainFrameLayout;

    @NonNull
    public final RadioButton navHomeMenuItem;

    @NonNull
    public final RadioGroup navHomeRadioGroup;

    @NonNull
    public final RadioButton navServerMenuItem;

    @NonNull
    public final RadioButton navUserMenuItem;

    @NonNull
    public final RadioButton navVideoMenuItem;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout mainFrameLayout, @NonNull RadioButton navHomeMenuItem,
            @NonNull RadioGroup navHomeRadioGroup, @NonNull RadioButton navServerMenuItem,
            @NonNull RadioButton navUserMenuItem, @NonNull RadioButton navVideoMenuItem) {
        this.rootView = rootView;
        this.mainFrameLayout = mainFrameLayout;
        this.navHomeMenuItem = navHomeMenuItem;
        this.navHomeRadioGroup = navHomeRadioGroup;
        this.navServerMenuItem = navServerMenuItem;
        this.navUserMenuItem = navUserMenuItem;
        this.navVideoMenuItem = navVideoMenuItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes produce no layout params at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent; attaching, if
        // asked, follows by hand.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching comes before bind, so a throw from bind leaves the root in parent;
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups follow field order, not tree order. If nav_home_radio_group is absent after
        // main_frame_layout and nav_home_menu_item were found, id stays at
        // R.id.nav_home_radio_group when the break jumps below.
        missingId: {
            id = R.id.main_frame_layout;
            FrameLayout mainFrameLayout = rootView.findViewById(id);
            if (mainFrameLayout == null) {
                break missingId;
            }

            id = R.id.nav_home_menu_item;
            RadioButton navHomeMenuItem = rootView.findViewById(id);
            if (navHomeMenuItem == null) {
                break missingId;
            }

            id = R.id.nav_home_radio_group;
            RadioGroup navHomeRadioGroup = rootView.findViewById(id);
            if (navHomeRadioGroup == null) {
                break missingId;
            }

            id = R.id.nav_server_menu_item;
            RadioButton navServerMenuItem = rootView.findViewById(id);
            if (navServerMenuItem == null) {
                break missingId;
            }

            id = R.id.nav_user_menu_item;
            RadioButton navUserMenuItem = rootView.findViewById(id);
            if (navUserMenuItem == null) {
                break missingId;
            }

            id = R.id.nav_video_menu_item;
            RadioButton navVideoMenuItem = rootView.findViewById(id);
            if (navVideoMenuItem == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, mainFrameLayout,
                    navHomeMenuItem, navHomeRadioGroup, navServerMenuItem, navUserMenuItem,
                    navVideoMenuItem);
        }
        // For example, a missing frame reads "Missing required view with ID:
        // com.privaren.dbnc:id/main_frame_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
