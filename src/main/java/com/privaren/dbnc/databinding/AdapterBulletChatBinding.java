/*
 * Holds the bullet chat row's root LinearLayout and its two TextViews, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind, which
 * finds each child by ID and builds the instance; bind can also be called on a view already
 * inflated from the same layout.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterBulletChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bulletChatContent;

  @NonNull
  public final TextView bulletChatName;

  private AdapterBulletChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bulletChatContent, @NonNull TextView bulletChatName) {
    this.rootView = rootView;
    this.bulletChatContent = bulletChatContent;
    this.bulletChatName = bulletChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBulletChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBulletChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row root, not the parent; the parent only
    // supplies layout params. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_bullet_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBulletChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the ID
    // of the view that was not found.
    missingId: {
      id = R.id.bullet_chat_content;
      TextView bulletChatContent = rootView.findViewById(id);
      if (bulletChatContent == null) {
        break missingId;
      }

      id = R.id.bullet_chat_name;
      TextView bulletChatName = rootView.findViewById(id);
      if (bulletChatName == null) {
        break missingId;
      }

      return new AdapterBulletChatBinding((LinearLayout) rootView, bulletChatContent,
          bulletChatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
