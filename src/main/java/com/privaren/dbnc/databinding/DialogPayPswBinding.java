/*
 * Holds typed references to the close TextView and the InputCodeLineView of the dialog_pay_psw
 * layout, under a LinearLayout root. inflate builds the tree and bind looks up the close view
 * before the code view, so when both are missing only dialog_pay_psw_close is reported.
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

import com.example.base.view.InputCodeLineView;
import com.privaren.dbnc.R;

public final class DialogPayPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPayPswClose;

  @NonNull
  public final InputCodeLineView dialogPayPswCode;

  private DialogPayPswBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPayPswClose, @NonNull InputCodeLineView dialogPayPswCode) {
    this.rootView = rootView;
    this.dialogPayPswClose = dialogPayPswClose;
    this.dialogPayPswCode = dialogPayPswCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPswBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout parameters and is
    // returned detached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPswBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_pay_psw_close;
      TextView dialogPayPswClose = rootView.findViewById(id);
      if (dialogPayPswClose == null) {
        break missingId;
      }

      id = R.id.dialog_pay_psw_code;
      InputCodeLineView dialogPayPswCode = rootView.findViewById(id);
      if (dialogPayPswCode == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new DialogPayPswBinding((LinearLayout) rootView, dialogPayPswClose, dialogPayPswCode);
    }
    // id is dialog_pay_psw_close or dialog_pay_psw_code, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
