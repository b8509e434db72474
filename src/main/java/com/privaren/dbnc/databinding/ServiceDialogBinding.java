/*
 * Binds the service_dialog layout, whose root must be a CardView, to three TextViews: cancel,
 * content and ok. The inflate overloads parse the layout with an optional parent for layout
 * params, attach it only on request, and hand the root to bind. bind checks cancel_tv, content_tv
 * and ok_tv in order, and throws a NullPointerException naming the first one absent.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ServiceDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView okTv;

    /**
     * Private; bind calls it only after each TextView has been found.
     */
    private ServiceDialogBinding(@NonNull CardView rootView, @NonNull TextView cancelTv,
            @NonNull TextView contentTv, @NonNull TextView okTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.contentTv = contentTv;
        this.okTv = okTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the CardView root is what comes back. Attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.service_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDialogBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // A break skips the return and lands on the throw with id set to the failed lookup. If
        // content_tv is missing, cancel_tv is found first and ok_tv is never looked up.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            // Casting last means a non-CardView root fails with ClassCastException, and only after
            // all children exist.
            return new ServiceDialogBinding((CardView) rootView, cancelTv, contentTv, okTv);
        }
        // Reached only by break, so id identifies the first missing TextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
