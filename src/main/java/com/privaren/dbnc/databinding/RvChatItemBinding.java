/*
 * Binds the rv_chat_item layout, whose root must be a RelativeLayout, to a RoundedImageView avatar
 * and two TextViews for content and time. inflate parses the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves ivAvatar, tvContent and tvTime in that order
 * and either returns a binding with every field non-null or throws a NullPointerException naming
 * the missing id.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

public final class RvChatItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind is the only caller, after checking all three views.
     */
    private RvChatItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
            @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only shapes the root's layout params. addView below
        // does the attaching, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.rv_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvChatItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // The first null lookup breaks out to the throw; any later ids are not searched.
        missingId: {
            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast runs last, so a root that is not a RelativeLayout throws ClassCastException
            // only when all three children exist.
            return new RvChatItemBinding((RelativeLayout) rootView, ivAvatar, tvContent, tvTime);
        }
        // id still holds the lookup that failed, because no assignment runs after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
