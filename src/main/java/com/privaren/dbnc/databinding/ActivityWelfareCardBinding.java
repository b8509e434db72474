/*
 * Binds the activity_welfare_card layout, rooted in a LinearLayout, to seven typed child views
 * that callers use in place of findViewById. inflate builds the view tree and delegates to bind.
 * bind checks the children in field order and throws a NullPointerException naming the first
 * missing ID, so a binding it returns has every field non-null. The binding holds only references
 * to views and no other state.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityWelfareCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView welfareCardMoney;

  @NonNull
  public final RecyclerView welfareCardRecycle;

  @NonNull
  public final SmartRefreshLayout welfareCardSmartRefresh;

  @NonNull
  public final TextView welfareCardSurplus;

  @NonNull
  public final TextView welfareCardUsed;

  /**
   * Private, so a binding can only be produced by bind once all seven lookups have passed.
   */
  private ActivityWelfareCardBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull TextView welfareCardMoney,
      @NonNull RecyclerView welfareCardRecycle,
      @NonNull SmartRefreshLayout welfareCardSmartRefresh, @NonNull TextView welfareCardSurplus,
      @NonNull TextView welfareCardUsed) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.welfareCardMoney = welfareCardMoney;
    this.welfareCardRecycle = welfareCardRecycle;
    this.welfareCardSmartRefresh = welfareCardSmartRefresh;
    this.welfareCardSurplus = welfareCardSurplus;
    this.welfareCardUsed = welfareCardUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent, which bind needs;
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_welfare_card, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first failure ends the search; e.g. if welfare_card_money
    // is missing, the first two lookups pass, the break leaves id at R.id.welfare_card_money, and
    // the message carries that name.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.welfare_card_money;
      TextView welfareCardMoney = rootView.findViewById(id);
      if (welfareCardMoney == null) {
        break missingId;
      }

      id = R.id.welfare_card_recycle;
      RecyclerView welfareCardRecycle = rootView.findViewById(id);
      if (welfareCardRecycle == null) {
        break missingId;
      }

      id = R.id.welfare_card_smart_refresh;
      // The refresh layout is looked up as a descendant of the root, so its absence aborts the
      // bind like any other child.
      SmartRefreshLayout welfareCardSmartRefresh = rootView.findViewById(id);
      if (welfareCardSmartRefresh == null) {
        break missingId;
      }

      id = R.id.welfare_card_surplus;
      TextView welfareCardSurplus = rootView.findViewById(id);
      if (welfareCardSurplus == null) {
        break missingId;
      }

      id = R.id.welfare_card_used;
      TextView welfareCardUsed = rootView.findViewById(id);
      if (welfareCardUsed == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root class throws ClassCastException here even
      // after every child was found.
      return new ActivityWelfareCardBinding((LinearLayout) rootView, appTitle, appToolbar,
          welfareCardMoney, welfareCardRecycle, welfareCardSmartRefresh, welfareCardSurplus,
          welfareCardUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
