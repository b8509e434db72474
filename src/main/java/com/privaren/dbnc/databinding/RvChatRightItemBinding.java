/*
 * Binds the rv_chat_right_item layout, whose root must be a RelativeLayout, to an avatar
 * RoundedImageView and TextViews for message content and time. inflate always parses the layout
 * detached, attaches it to the parent only when asked, and then calls bind. bind fills the three
 * fields in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException with that id's resource name.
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

/**
 * 用户聊天气泡 rv_chat_right_item
 **/
public final class RvChatRightItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; only bind creates instances, after every lookup has returned a view.
     */
    private RvChatRightItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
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
    public static RvChatRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvChatRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only, and the root is attached manually below.
        // The parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_chat_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvChatRightItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // Each failed lookup breaks here, so at most one missing id is reported, for example
        // tvContent even when tvTime is also absent.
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

            // The root is cast only after the three lookups succeed; a root of another type throws
            // ClassCastException.
            return new RvChatRightItemBinding((RelativeLayout) rootView, ivAvatar, tvContent, tvTime);
        }
        // Only a break reaches this point, so id is the failed lookup and getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
