/*
 * Binds the fragment_secondary_member layout, a FrameLayout root holding one RecyclerView. The
 * inflate methods inflate the layout and pass the root to bind, which looks up the single child by
 * ID and throws a NullPointerException naming that ID if it is absent, so a returned binding never
 * holds a null reRecycl.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class FragmentSecondaryMemberBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView reRecycl;

  private FragmentSecondaryMemberBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView reRecycl) {
    this.rootView = rootView;
    this.reRecycl = reRecycl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondaryMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondaryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the FrameLayout root that bind
    // casts; attachment, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secondary_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondaryMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks rootView itself, but the cast below requires that root to be a
      // FrameLayout.
      id = R.id.re_recycl;
      RecyclerView reRecycl = rootView.findViewById(id);
      if (reRecycl == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentSecondaryMemberBinding((FrameLayout) rootView, reRecycl);
    }
    // Reached only when re_recycl was not found; the ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
