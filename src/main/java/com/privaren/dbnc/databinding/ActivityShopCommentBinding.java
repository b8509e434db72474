/*
 * Binds the activity_shop_comment layout (a LinearLayout root with a comment RecyclerView, a
 * SmartRefreshLayout, a title TextView and a Toolbar) to typed fields. inflate creates the tree
 * and hands it to bind. bind resolves the four children by ID and returns a binding only when all
 * are present; otherwise it throws with the name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityShopCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView allCommentRecyclerView;
    @NonNull
    public final SmartRefreshLayout allCommentSmartRefresh;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final Toolbar appToolbar;

    private ActivityShopCommentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView allCommentRecyclerView,
            @NonNull SmartRefreshLayout allCommentSmartRefresh, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar) {
        this.rootView = rootView;
        this.allCommentRecyclerView = allCommentRecyclerView;
        this.allCommentSmartRefresh = allCommentSmartRefresh;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToParent false, so the inflated root, not the parent, comes back
     * for bind; the root is added to parent afterwards only on request.
     */
    @NonNull
    public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The IDs mix naming styles (allCommentRecyclerView and all_comment_smart_refresh);
            // each R.id constant must match the layout's android:id exactly, or that lookup
            // returns null.
            id = R.id.allCommentRecyclerView;
            RecyclerView allCommentRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (allCommentRecyclerView == null) {
                break missingId;
            }

            id = R.id.all_comment_smart_refresh;
            SmartRefreshLayout allCommentSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (allCommentSmartRefresh == null) {
                break missingId;
            }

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

            // Built only after all four lookups succeed; rootView is cast to LinearLayout here, so
            // a root of another type fails with ClassCastException.
            return new ActivityShopCommentBinding((LinearLayout) rootView, allCommentRecyclerView,
                    allCommentSmartRefresh, appTitle, appToolbar);
        }
        // Throwing here, rather than returning a partial binding, keeps every public field
        // non-null as annotated.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
