/*
 * Binds the adapter_welfare_card layout, a LinearLayout root with four text views that are exposed
 * as final fields. Both inflate overloads end in bind, which finds each text view by ID in a fixed
 * order. The binding is created only when all four are present; otherwise bind throws a
 * NullPointerException naming the first ID it could not find. Instances exist only through these
 * static methods, because the constructor is private.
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

/**
 * A view binding for an XML layout resource.
 */
public final class AdapterWelfareCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete LinearLayout type; the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView welfareCardFromItem;

  @NonNull
  public final TextView welfareCardMoneyItem;

  @NonNull
  public final TextView welfareCardNumberItem;

  @NonNull
  public final TextView welfareCardTimeItem;

  private AdapterWelfareCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView welfareCardFromItem, @NonNull TextView welfareCardMoneyItem,
      @NonNull TextView welfareCardNumberItem, @NonNull TextView welfareCardTimeItem) {
    this.rootView = rootView;
    this.welfareCardFromItem = welfareCardFromItem;
    this.welfareCardMoneyItem = welfareCardMoneyItem;
    this.welfareCardNumberItem = welfareCardNumberItem;
    this.welfareCardTimeItem = welfareCardTimeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWelfareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWelfareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so it hands back the layout root. The parent, when
    // present, only provides LayoutParams.
    View root = inflater.inflate(R.layout.adapter_welfare_card, parent, false);
    // Attaching is done here rather than by the inflater, which keeps root pointing at the layout
    // root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWelfareCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored before it is searched for. The first null result exits the block with id
    // naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.welfare_card_from_item;
      TextView welfareCardFromItem = rootView.findViewById(id);
      if (welfareCardFromItem == null) {
        break missingId;
      }

      id = R.id.welfare_card_money_item;
      TextView welfareCardMoneyItem = rootView.findViewById(id);
      if (welfareCardMoneyItem == null) {
        break missingId;
      }

      id = R.id.welfare_card_number_item;
      TextView welfareCardNumberItem = rootView.findViewById(id);
      if (welfareCardNumberItem == null) {
        break missingId;
      }

      id = R.id.welfare_card_time_item;
      TextView welfareCardTimeItem = rootView.findViewById(id);
      if (welfareCardTimeItem == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the layout root to be a LinearLayout.
      return new AdapterWelfareCardBinding((LinearLayout) rootView, welfareCardFromItem,
          welfareCardMoneyItem, welfareCardNumberItem, welfareCardTimeItem);
    }
    // Converts the failed ID into its resource name, so the message identifies the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
