/*
 * Binds the video_item layout, whose root must be a LinearLayout, to an ImageView and a number
 * TextView. inflate parses the layout, attaches it only when asked, and calls bind. bind looks up
 * iv_video and then tv_number, and throws a NullPointerException naming the first one that is
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvNumber;

    /**
     * Private; only bind constructs it, after both views are found.
     */
    private VideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideo,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.ivVideo = ivVideo;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, shapes layout params only. Adding the root to it happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // If iv_video is missing, the break fires with id set to R.id.iv_video and tv_number is
        // never searched.
        missingId: {
            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root is cast after both lookups, so a root of another type throws
            // ClassCastException.
            return new VideoItemBinding((LinearLayout) rootView, ivVideo, tvNumber);
        }
        // Only a break reaches here, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
