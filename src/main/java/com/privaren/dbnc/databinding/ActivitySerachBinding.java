/*
 * Binds the activity_serach layout (a LinearLayout root with two ImageViews, an EditText and a
 * RecyclerView) to typed fields. inflate creates the tree and delegates to bind, which looks up
 * the four children in order and throws on the first one missing.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivitySerachBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final RecyclerView searchRecyclerView;

    private ActivitySerachBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull EditText searchEt, @NonNull ImageView searchIv,
            @NonNull RecyclerView searchRecyclerView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
        this.searchRecyclerView = searchRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySerachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the layout root, not the parent, and attaches it
     * here when attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static ActivitySerachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_serach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySerachBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the return, so control reaches the
        // throw with id set to the view that was not found.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = (ImageView) rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = (EditText) rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.searchIv;
            ImageView searchIv = (ImageView) rootView.findViewById(id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all four lookups, so a root of
            // another type surfaces as ClassCastException.
            return new ActivitySerachBinding((LinearLayout) rootView, backIv, searchEt, searchIv,
                    searchRecyclerView);
        }
        // For a missing searchEt, the message carries the resource name of R.id.searchEt, because
        // id was set just before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
