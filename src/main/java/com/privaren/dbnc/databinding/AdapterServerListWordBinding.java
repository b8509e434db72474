/*
 * Wraps the inflated adapter_server_list_word layout, whose root is a LinearLayout holding four
 * text views, a CircularImage and a nested LinearLayout, and exposes each child as a final field.
 * Both inflate overloads end in bind, which finds every child by ID once so callers can reuse the
 * references instead of searching the tree again. The constructor is private, so instances come
 * only from these static methods. A binding that is returned always holds all six children; if any
 * one is absent, bind throws instead.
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

import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

/**
 * A view binding for an XML layout resource.
 */
public final class AdapterServerListWordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete LinearLayout type rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serverListContentItem;

  @NonNull
  public final TextView serverListFromItem;

  @NonNull
  public final CircularImage serverListImageItem;

  @NonNull
  public final LinearLayout serverListLinearItem;

  @NonNull
  public final TextView serverListTimeItem;

  @NonNull
  public final TextView serverListTitleItem;

  private AdapterServerListWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serverListContentItem, @NonNull TextView serverListFromItem,
      @NonNull CircularImage serverListImageItem, @NonNull LinearLayout serverListLinearItem,
      @NonNull TextView serverListTimeItem, @NonNull TextView serverListTitleItem) {
    this.rootView = rootView;
    this.serverListContentItem = serverListContentItem;
    this.serverListFromItem = serverListFromItem;
    this.serverListImageItem = serverListImageItem;
    this.serverListLinearItem = serverListLinearItem;
    this.serverListTimeItem = serverListTimeItem;
    this.serverListTitleItem = serverListTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServerListWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServerListWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout root itself rather than the
    // parent. A non-null parent only supplies LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.adapter_server_list_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServerListWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When a view is missing, the block is left
    // with id naming the first absent view, and the views after it are not checked.
    missingId: {
      id = R.id.server_list_content_item;
      TextView serverListContentItem = rootView.findViewById(id);
      if (serverListContentItem == null) {
        break missingId;
      }

      id = R.id.server_list_from_item;
      TextView serverListFromItem = rootView.findViewById(id);
      if (serverListFromItem == null) {
        break missingId;
      }

      id = R.id.server_list_image_item;
      CircularImage serverListImageItem = rootView.findViewById(id);
      if (serverListImageItem == null) {
        break missingId;
      }

      id = R.id.server_list_linear_item;
      LinearLayout serverListLinearItem = rootView.findViewById(id);
      if (serverListLinearItem == null) {
        break missingId;
      }

      id = R.id.server_list_time_item;
      TextView serverListTimeItem = rootView.findViewById(id);
      if (serverListTimeItem == null) {
        break missingId;
      }

      id = R.id.server_list_title_item;
      TextView serverListTitleItem = rootView.findViewById(id);
      if (serverListTitleItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new AdapterServerListWordBinding((LinearLayout) rootView, serverListContentItem,
          serverListFromItem, serverListImageItem, serverListLinearItem, serverListTimeItem,
          serverListTitleItem);
    }
    // Converts the numeric ID into its package:id/name resource name, so the exception message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
