/*
 * Binds the pay-password layout: a LinearLayout root holding a title, a toolbar, an
 * InputCodeLineView, two password fields, two action text views and two container layouts. The two
 * inflate methods inflate the layout and hand it to bind, and bind can also be called on a view
 * inflated elsewhere. bind checks nine ids in order and throws a NullPointerException naming the
 * first one not found, so every field of a returned binding is set. The private constructor is
 * only called from bind, after those checks.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.InputCodeLineView;
import com.privaren.dbnc.R;

public final class ActivityPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * InputCodeLineView is a custom view class imported from another package, so the layout must
   * declare that exact class under this id.
   */
  @NonNull
  public final InputCodeLineView codeTv;

  @NonNull
  public final EditText newPwd2Et;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView sendVerificationCodeTv;

  @NonNull
  public final LinearLayoutCompat setPayPwdLl;

  @NonNull
  public final LinearLayout verificationCodeLl;

  /**
   * newPwd2Et and newPwdEt share the EditText type, so swapping them in the call from bind would
   * compile but bind each field to the other view.
   */
  private ActivityPayPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull InputCodeLineView codeTv, @NonNull EditText newPwd2Et,
      @NonNull EditText newPwdEt, @NonNull TextView nextTv,
      @NonNull TextView sendVerificationCodeTv, @NonNull LinearLayoutCompat setPayPwdLl,
      @NonNull LinearLayout verificationCodeLl) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.codeTv = codeTv;
    this.newPwd2Et = newPwd2Et;
    this.newPwdEt = newPwdEt;
    this.nextTv = nextTv;
    this.sendVerificationCodeTv = sendVerificationCodeTv;
    this.setPayPwdLl = setPayPwdLl;
    this.verificationCodeLl = verificationCodeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the addView below does, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // findViewById is generic: a view under this id that is not an InputCodeLineView fails the
      // cast on assignment instead of taking the missing path.
      id = R.id.codeTv;
      InputCodeLineView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.newPwd2Et;
      EditText newPwd2Et = rootView.findViewById(id);
      if (newPwd2Et == null) {
        break missingId;
      }

      id = R.id.newPwdEt;
      EditText newPwdEt = rootView.findViewById(id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.sendVerificationCodeTv;
      TextView sendVerificationCodeTv = rootView.findViewById(id);
      if (sendVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.setPayPwdLl;
      // setPayPwdLl must be a LinearLayoutCompat while verificationCodeLl below must be a
      // LinearLayout; the layout must keep each id on a matching class.
      LinearLayoutCompat setPayPwdLl = rootView.findViewById(id);
      if (setPayPwdLl == null) {
        break missingId;
      }

      id = R.id.verificationCodeLl;
      LinearLayout verificationCodeLl = rootView.findViewById(id);
      if (verificationCodeLl == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityPayPwdBinding((LinearLayout) rootView, appTitle, appToolbar, codeTv,
          newPwd2Et, newPwdEt, nextTv, sendVerificationCodeTv, setPayPwdLl, verificationCodeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view in lookup order; for example, if both codeTv and
    // nextTv are absent, codeTv is reported because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
