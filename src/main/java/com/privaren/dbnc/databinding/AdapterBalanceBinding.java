/*
 * Binds the adapter_balance layout, a LinearLayout root, to four TextView children. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up the four children by ID
 * in order and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding whose fields are final and non-null.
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

public final class AdapterBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceFromItem;

  @NonNull
  public final TextView balanceMoneyItem;

  @NonNull
  public final TextView balanceNumberItem;

  @NonNull
  public final TextView balanceTimeItem;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private AdapterBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceFromItem,
      @NonNull TextView balanceMoneyItem, @NonNull TextView balanceNumberItem,
      @NonNull TextView balanceTimeItem) {
    this.rootView = rootView;
    this.balanceFromItem = balanceFromItem;
    this.balanceMoneyItem = balanceMoneyItem;
    this.balanceNumberItem = balanceNumberItem;
    this.balanceTimeItem = balanceTimeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root rather than parent, so bind
    // searches the new tree.
    View root = inflater.inflate(R.layout.adapter_balance, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the first missing view is reported; e.g. if balance_number_item and balance_time_item
    // are both absent, the break happens at balance_number_item and the message names only that
    // ID.
    missingId: {
      id = R.id.balance_from_item;
      TextView balanceFromItem = rootView.findViewById(id);
      if (balanceFromItem == null) {
        break missingId;
      }

      id = R.id.balance_money_item;
      TextView balanceMoneyItem = rootView.findViewById(id);
      if (balanceMoneyItem == null) {
        break missingId;
      }

      id = R.id.balance_number_item;
      TextView balanceNumberItem = rootView.findViewById(id);
      if (balanceNumberItem == null) {
        break missingId;
      }

      id = R.id.balance_time_item;
      TextView balanceTimeItem = rootView.findViewById(id);
      if (balanceTimeItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new AdapterBalanceBinding((LinearLayout) rootView, balanceFromItem, balanceMoneyItem,
          balanceNumberItem, balanceTimeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
