/*
 * Binds the popwindos_item layout, whose root must be a LinearLayout, to three Button fields:
 * camera, cancel and gallery. The inflate overloads parse the layout, attach it to a parent only
 * on request, and pass its root to bind. bind looks the buttons up by id in that order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class PopwindosItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button camera;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button gallery;

    /**
     * Private; reached only from bind once all three lookups have succeeded.
     */
    private PopwindosItemBinding(@NonNull LinearLayout rootView, @NonNull Button camera, @NonNull Button cancel,
            @NonNull Button gallery) {
        this.rootView = rootView;
        this.camera = camera;
        this.cancel = cancel;
        this.gallery = gallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindosItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindosItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here. Attaching happens explicitly below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popwindos_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindosItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // Leaving this block by break skips the return. If cancel is absent, camera is found, id
        // becomes R.id.cancel, the break fires and gallery is never searched.
        missingId: {
            id = R.id.camera;
            Button camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.gallery;
            Button gallery = rootView.findViewById(id);
            if (gallery == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a wrong root type shows up as
            // ClassCastException rather than as the missing-view error.
            return new PopwindosItemBinding((LinearLayout) rootView, camera, cancel, gallery);
        }
        // Only a break reaches this point, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
