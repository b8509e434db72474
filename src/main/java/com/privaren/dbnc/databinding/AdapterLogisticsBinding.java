/*
 * Binds the logistics row layout, whose RelativeLayout root holds two TextViews, an ImageView and
 * three plain Views. The inflate overloads build the view tree from R.layout.adapter_logistics and
 * pass it to bind. bind looks up each child by id and calls the private constructor only after
 * every lookup succeeds. A caller therefore gets either a binding with every field set or an
 * exception. Each instance only holds references into the one tree it was built from.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterLogisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logisticsAcceptStationItem;

  @NonNull
  public final TextView logisticsAcceptTimeItem;

  @NonNull
  public final View logisticsDividerLineItem;

  @NonNull
  public final View logisticsEmptyViewItem;

  @NonNull
  public final ImageView logisticsTagIconItem;

  @NonNull
  public final View logisticsTimeLineItem;

  /**
   * The constructor is private, so bind is its only caller, and bind passes only views it has
   * already checked for null.
   */
  private AdapterLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView logisticsAcceptStationItem, @NonNull TextView logisticsAcceptTimeItem,
      @NonNull View logisticsDividerLineItem, @NonNull View logisticsEmptyViewItem,
      @NonNull ImageView logisticsTagIconItem, @NonNull View logisticsTimeLineItem) {
    this.rootView = rootView;
    this.logisticsAcceptStationItem = logisticsAcceptStationItem;
    this.logisticsAcceptTimeItem = logisticsAcceptTimeItem;
    this.logisticsDividerLineItem = logisticsDividerLineItem;
    this.logisticsEmptyViewItem = logisticsEmptyViewItem;
    this.logisticsTagIconItem = logisticsTagIconItem;
    this.logisticsTimeLineItem = logisticsTimeLineItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent, while the attach is left to the step below. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the id that failed. For example, if the station view is found but the accept time
    // view is not, id is R.id.logistics_accept_time_item when the block is left.
    missingId: {
      id = R.id.logistics_accept_station_item;
      TextView logisticsAcceptStationItem = rootView.findViewById(id);
      if (logisticsAcceptStationItem == null) {
        break missingId;
      }

      id = R.id.logistics_accept_time_item;
      TextView logisticsAcceptTimeItem = rootView.findViewById(id);
      if (logisticsAcceptTimeItem == null) {
        break missingId;
      }

      id = R.id.logistics_divider_line_item;
      View logisticsDividerLineItem = rootView.findViewById(id);
      if (logisticsDividerLineItem == null) {
        break missingId;
      }

      id = R.id.logistics_empty_view_item;
      View logisticsEmptyViewItem = rootView.findViewById(id);
      if (logisticsEmptyViewItem == null) {
        break missingId;
      }

      id = R.id.logistics_tag_icon_item;
      ImageView logisticsTagIconItem = rootView.findViewById(id);
      if (logisticsTagIconItem == null) {
        break missingId;
      }

      id = R.id.logistics_time_line_item;
      View logisticsTimeLineItem = rootView.findViewById(id);
      if (logisticsTimeLineItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type throws
      // ClassCastException here even when all six children were found.
      return new AdapterLogisticsBinding((RelativeLayout) rootView, logisticsAcceptStationItem,
          logisticsAcceptTimeItem, logisticsDividerLineItem, logisticsEmptyViewItem,
          logisticsTagIconItem, logisticsTimeLineItem);
    }
    // The message uses the full resource name, e.g.
    // "com.privaren.dbnc:id/logistics_time_line_item", rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
