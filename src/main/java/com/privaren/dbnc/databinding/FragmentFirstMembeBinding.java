/*
 * Wraps the fragment_first_membe layout, a FrameLayout root with a single RecyclerView, reRecycl.
 * inflate builds the tree, and bind finds reRecycl or throws a NullPointerException naming
 * re_recycl.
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

public final class FragmentFirstMembeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView reRecycl;

  private FragmentFirstMembeBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFirstMembeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstMembeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root itself because attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_first_membe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstMembeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.re_recycl;
      RecyclerView reRecycl = rootView.findViewById(id);
      if (reRecycl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentFirstMembeBinding((FrameLayout) rootView, reRecycl);
    }
    // Only re_recycl can be missing here, as it is the single required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
