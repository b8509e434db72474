/*
 * Binds the vp_banner layout, whose root must be a LinearLayout, to its single ImageView, iv_icon.
 * inflate parses the layout, attaches it to a parent only on request, and passes the root to bind.
 * bind either returns a binding holding both views or throws a NullPointerException naming
 * iv_icon.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

/**
 * banner 的布局
 **/
public final class VpBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Private; reached only from bind once iv_icon has been found.
     */
    private VpBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VpBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VpBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's root. The optional addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.vp_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VpBannerBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so that the throw after the block can name it.
        int id;
        // With one lookup, the only break is for iv_icon, so that is the only id this method ever
        // reports.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new VpBannerBinding((LinearLayout) rootView, ivIcon);
        }
        // Only reached when iv_icon was not found; the resource name comes from the root view's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
