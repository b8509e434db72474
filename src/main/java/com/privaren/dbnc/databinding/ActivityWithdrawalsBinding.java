/*
 * Binds the activity_withdrawals layout, rooted in a LinearLayout, to nine typed child views.
 * Three of these are EditText fields, so callers read typed input from them directly. Either
 * inflate overload inflates the layout and calls bind, which looks up each child by ID in field
 * order. If a child is absent, bind throws a NullPointerException naming the first missing one;
 * otherwise the private constructor stores all references. Nothing but view references is kept.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityWithdrawalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final LinearLayout cashierAlipayLinear;

  @NonNull
  public final EditText withdrawalsAlipayName;

  @NonNull
  public final EditText withdrawalsAlipayNumber;

  /**
   * 余额全提
   */
  @NonNull
  public final TextView withdrawalsAllBtn;

  @NonNull
  public final TextView withdrawalsBalance;

  @NonNull
  public final EditText withdrawalsBalanceEdit;

  @NonNull
  public final TextView withdrawalsCommit;

  /**
   * Private, so instances exist only once bind has found all nine children.
   */
  private ActivityWithdrawalsBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull LinearLayout cashierAlipayLinear,
      @NonNull EditText withdrawalsAlipayName, @NonNull EditText withdrawalsAlipayNumber,
      @NonNull TextView withdrawalsAllBtn, @NonNull TextView withdrawalsBalance,
      @NonNull EditText withdrawalsBalanceEdit, @NonNull TextView withdrawalsCommit) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.cashierAlipayLinear = cashierAlipayLinear;
    this.withdrawalsAlipayName = withdrawalsAlipayName;
    this.withdrawalsAlipayNumber = withdrawalsAlipayNumber;
    this.withdrawalsAllBtn = withdrawalsAllBtn;
    this.withdrawalsBalance = withdrawalsBalance;
    this.withdrawalsBalanceEdit = withdrawalsBalanceEdit;
    this.withdrawalsCommit = withdrawalsCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new LinearLayout rather than parent, so
    // bind searches the inflated tree; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_withdrawals, parent, false);
    // parent must be non-null here; with attachToParent true and no parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed; e.g.
    // with withdrawals_balance_edit missing, the first seven lookups pass and the message ends
    // with that ID's resource name.
    missingId: {
      id = R.id.app_title;
      // The generic findViewById result is cast on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of reaching the break.
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.cashier_alipay_linear;
      LinearLayout cashierAlipayLinear = rootView.findViewById(id);
      if (cashierAlipayLinear == null) {
        break missingId;
      }

      id = R.id.withdrawals_alipay_name;
      EditText withdrawalsAlipayName = rootView.findViewById(id);
      if (withdrawalsAlipayName == null) {
        break missingId;
      }

      id = R.id.withdrawals_alipay_number;
      EditText withdrawalsAlipayNumber = rootView.findViewById(id);
      if (withdrawalsAlipayNumber == null) {
        break missingId;
      }

      id = R.id.withdrawals_all_btn;
      TextView withdrawalsAllBtn = rootView.findViewById(id);
      if (withdrawalsAllBtn == null) {
        break missingId;
      }

      id = R.id.withdrawals_balance;
      TextView withdrawalsBalance = rootView.findViewById(id);
      if (withdrawalsBalance == null) {
        break missingId;
      }

      id = R.id.withdrawals_balance_edit;
      EditText withdrawalsBalanceEdit = rootView.findViewById(id);
      if (withdrawalsBalanceEdit == null) {
        break missingId;
      }

      id = R.id.withdrawals_commit;
      TextView withdrawalsCommit = rootView.findViewById(id);
      if (withdrawalsCommit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups have succeeded.
      return new ActivityWithdrawalsBinding((LinearLayout) rootView, appTitle, appToolbar,
          cashierAlipayLinear, withdrawalsAlipayName, withdrawalsAlipayNumber, withdrawalsAllBtn,
          withdrawalsBalance, withdrawalsBalanceEdit, withdrawalsCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
