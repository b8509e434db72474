/*
 * Binds the activity_balance layout, whose root must be a CoordinatorLayout, to seven typed final
 * fields: an app bar, a collapsing toolbar layout, a toolbar, two TextViews, and a RecyclerView
 * with its SmartRefreshLayout. Both inflate overloads end in bind. bind resolves each id in order
 * and throws on the first absent one, so a returned binding never has a null field.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Same object bind received, cast to CoordinatorLayout; a root of any other layout type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView balanceMoney;

  @NonNull
  public final RecyclerView balanceRecycle;

  @NonNull
  public final SmartRefreshLayout balanceSmartRefresh;

  @NonNull
  public final Toolbar balanceToolbar;

  @NonNull
  public final TextView balanceWithdrawalBtn;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapsingLayout;

  private ActivityBalanceBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView balanceMoney, @NonNull RecyclerView balanceRecycle,
      @NonNull SmartRefreshLayout balanceSmartRefresh, @NonNull Toolbar balanceToolbar,
      @NonNull TextView balanceWithdrawalBtn,
      @NonNull CollapsingToolbarLayout toolbarCollapsingLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.balanceMoney = balanceMoney;
    this.balanceRecycle = balanceRecycle;
    this.balanceSmartRefresh = balanceSmartRefresh;
    this.balanceToolbar = balanceToolbar;
    this.balanceWithdrawalBtn = balanceWithdrawalBtn;
    this.toolbarCollapsingLayout = toolbarCollapsingLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply layout params but makes
    // inflate return the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pass a parent whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, which the
    // code after the block turns into the exception message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.balance_money;
      TextView balanceMoney = (TextView) rootView.findViewById(id);
      if (balanceMoney == null) {
        break missingId;
      }

      id = R.id.balance_recycle;
      RecyclerView balanceRecycle = (RecyclerView) rootView.findViewById(id);
      if (balanceRecycle == null) {
        break missingId;
      }

      id = R.id.balance_smart_refresh;
      SmartRefreshLayout balanceSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (balanceSmartRefresh == null) {
        break missingId;
      }

      id = R.id.balance_toolbar;
      Toolbar balanceToolbar = (Toolbar) rootView.findViewById(id);
      if (balanceToolbar == null) {
        break missingId;
      }

      id = R.id.balance_withdrawal_btn;
      TextView balanceWithdrawalBtn = (TextView) rootView.findViewById(id);
      if (balanceWithdrawalBtn == null) {
        break missingId;
      }

      // Checked last, so a layout missing only toolbar_collapsing_layout runs six successful
      // lookups before this break reports it.
      id = R.id.toolbar_collapsing_layout;
      CollapsingToolbarLayout toolbarCollapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarCollapsingLayout == null) {
        break missingId;
      }

      // Built only after all seven views were found, which keeps the NonNull promise on every
      // field.
      return new ActivityBalanceBinding((CoordinatorLayout) rootView, appbar, balanceMoney,
          balanceRecycle, balanceSmartRefresh, balanceToolbar, balanceWithdrawalBtn,
          toolbarCollapsingLayout);
    }
    // Example message: "Missing required view with ID: com.privaren.dbnc:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
