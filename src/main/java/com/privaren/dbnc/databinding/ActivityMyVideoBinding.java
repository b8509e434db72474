/*
 * Holds typed references to the views of the activity_my_video layout, whose root must be a
 * SmartRefreshLayout with an app bar, a collapsing toolbar, a toolbar, an avatar, three text views
 * and a RecyclerView among its descendants. bind looks up eight ids in order and throws a
 * NullPointerException naming the first absent one. The ninth field is the root itself, reached by
 * a cast rather than a lookup, so it has no id check. inflate creates the tree and ends in bind,
 * the only caller of the private constructor.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

/**
 * 我的视频
 */
public final class ActivityMyVideoBinding implements ViewBinding {
    /**
     * getRoot returns this, the same object as myVideoSmartRefresh.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RoundedImageView myVideoAvatar;

    @NonNull
    public final TextView myVideoName;

    @NonNull
    public final TextView myVideoRecord;

    @NonNull
    public final RecyclerView myVideoRecycle;

    /**
     * This is the same object as rootView, set by casting the passed view rather than by finding
     * an id.
     */
    @NonNull
    public final SmartRefreshLayout myVideoSmartRefresh;

    @NonNull
    public final TextView myVideoTitle;

    @NonNull
    public final CollapsingToolbarLayout toolbarCollapsingLayout;

    @NonNull
    public final Toolbar videoToolbar;

    /**
     * Receives the root twice, once as rootView and once as myVideoSmartRefresh.
     */
    private ActivityMyVideoBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull RoundedImageView myVideoAvatar,
            @NonNull TextView myVideoName, @NonNull TextView myVideoRecord,
            @NonNull RecyclerView myVideoRecycle, @NonNull SmartRefreshLayout myVideoSmartRefresh,
            @NonNull TextView myVideoTitle, @NonNull CollapsingToolbarLayout toolbarCollapsingLayout,
            @NonNull Toolbar videoToolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.myVideoAvatar = myVideoAvatar;
        this.myVideoName = myVideoName;
        this.myVideoRecord = myVideoRecord;
        this.myVideoRecycle = myVideoRecycle;
        this.myVideoSmartRefresh = myVideoSmartRefresh;
        this.myVideoTitle = myVideoTitle;
        this.toolbarCollapsingLayout = toolbarCollapsingLayout;
        this.videoToolbar = videoToolbar;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root, not parent, so the SmartRefreshLayout
        // casts in bind are applied to the right view.
        View root = inflater.inflate(R.layout.activity_my_video, parent, false);
        // Adding comes before bind, so a bind failure leaves the root in parent; attachToParent
        // true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id keeps the last id tried. If my_video_name is absent after appbar and my_video_avatar
        // were found, the break leaves id at R.id.my_video_name for the message.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.my_video_avatar;
            RoundedImageView myVideoAvatar = rootView.findViewById(id);
            if (myVideoAvatar == null) {
                break missingId;
            }

            id = R.id.my_video_name;
            TextView myVideoName = rootView.findViewById(id);
            if (myVideoName == null) {
                break missingId;
            }

            id = R.id.my_video_record;
            TextView myVideoRecord = rootView.findViewById(id);
            if (myVideoRecord == null) {
                break missingId;
            }

            id = R.id.my_video_recycle;
            RecyclerView myVideoRecycle = rootView.findViewById(id);
            if (myVideoRecycle == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a SmartRefreshLayout throws
            // ClassCastException after the first five ids are found and before my_video_title is
            // checked, and it never leads to the missing-view message.
            SmartRefreshLayout myVideoSmartRefresh = (SmartRefreshLayout) rootView;

            id = R.id.my_video_title;
            TextView myVideoTitle = rootView.findViewById(id);
            if (myVideoTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_collapsing_layout;
            CollapsingToolbarLayout toolbarCollapsingLayout = rootView.findViewById(id);
            if (toolbarCollapsingLayout == null) {
                break missingId;
            }

            id = R.id.video_toolbar;
            Toolbar videoToolbar = rootView.findViewById(id);
            if (videoToolbar == null) {
                break missingId;
            }

            // Casts rootView again; the earlier cast has already proved the type, so this one
            // cannot fail.
            return new ActivityMyVideoBinding((SmartRefreshLayout) rootView, appbar, myVideoAvatar,
                    myVideoName, myVideoRecord, myVideoRecycle, myVideoSmartRefresh, myVideoTitle,
                    toolbarCollapsingLayout, videoToolbar);
        }
        // For example, a missing toolbar reads "Missing required view with ID:
        // com.privaren.dbnc:id/video_toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
