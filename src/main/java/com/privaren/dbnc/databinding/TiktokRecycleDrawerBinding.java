/*
 * Binds the tiktok_recycle_drawer layout, whose root must be a LinearLayout, to a RecyclerView, a
 * SmartRefreshLayout and a title TextView. inflate parses the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves video_recycle, video_smart_refresh and
 * video_title in that order. It returns only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class TiktokRecycleDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView videoRecycle;

    @NonNull
    public final SmartRefreshLayout videoSmartRefresh;

    @NonNull
    public final TextView videoTitle;

    /**
     * Private; instances come only from bind, once every lookup has returned a view.
     */
    private TiktokRecycleDrawerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView videoRecycle,
            @NonNull SmartRefreshLayout videoSmartRefresh, @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.videoRecycle = videoRecycle;
        this.videoSmartRefresh = videoSmartRefresh;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TiktokRecycleDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TiktokRecycleDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment is explicit below. So attachToParent
        // true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.tiktok_recycle_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TiktokRecycleDrawerBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // The lookups search the root's subtree in field order. The first null result breaks out
        // to the throw, leaving id on that lookup; for example, a missing video_smart_refresh is
        // reported even if video_title is also absent.
        missingId: {
            id = R.id.video_recycle;
            RecyclerView videoRecycle = rootView.findViewById(id);
            if (videoRecycle == null) {
                break missingId;
            }

            id = R.id.video_smart_refresh;
            // SmartRefreshLayout is fetched like any other view; bind only requires that a view
            // with this id exists and has this type.
            SmartRefreshLayout videoSmartRefresh = rootView.findViewById(id);
            if (videoSmartRefresh == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = rootView.findViewById(id);
            if (videoTitle == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            return new TiktokRecycleDrawerBinding((LinearLayout) rootView, videoRecycle, videoSmartRefresh,
                    videoTitle);
        }
        // id is the failed lookup, since nothing reassigns it after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
