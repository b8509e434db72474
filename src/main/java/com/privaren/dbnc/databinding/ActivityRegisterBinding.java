/*
 * Binds the registration screen's layout to typed views. These are five EditText inputs, three
 * TextViews (title plus two others), two LinearLayout containers and a Toolbar. inflate loads
 * activity_register and passes the root to bind, which resolves the ids one after another. The
 * object is built only when every id is found, so callers can read the inputs without null checks.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * Plain LinearLayout, unlike the LinearLayoutCompat used elsewhere; since LinearLayoutCompat
   * does not extend LinearLayout, using it in this layout would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout loginLine;

  /**
   * Typed as TextView, so a Button in the layout also binds here, because Button extends TextView.
   */
  @NonNull
  public final TextView registerCodeBtn;

  @NonNull
  public final EditText registerCodeEdit;

  @NonNull
  public final LinearLayout registerInfoCommit;

  @NonNull
  public final EditText registerInviteCodeEdit;

  @NonNull
  public final TextView registerLoginBtn;

  @NonNull
  public final EditText registerNameEdit;

  @NonNull
  public final EditText registerPswEdit;

  @NonNull
  public final EditText registerSecondPswEdit;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull LinearLayout loginLine,
      @NonNull TextView registerCodeBtn, @NonNull EditText registerCodeEdit,
      @NonNull LinearLayout registerInfoCommit, @NonNull EditText registerInviteCodeEdit,
      @NonNull TextView registerLoginBtn, @NonNull EditText registerNameEdit,
      @NonNull EditText registerPswEdit, @NonNull EditText registerSecondPswEdit) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.loginLine = loginLine;
    this.registerCodeBtn = registerCodeBtn;
    this.registerCodeEdit = registerCodeEdit;
    this.registerInfoCommit = registerInfoCommit;
    this.registerInviteCodeEdit = registerInviteCodeEdit;
    this.registerLoginBtn = registerLoginBtn;
    this.registerNameEdit = registerNameEdit;
    this.registerPswEdit = registerPswEdit;
    this.registerSecondPswEdit = registerSecondPswEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params; the caller adds getRoot where needed.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind searches the right tree even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Fixed lookup order decides which id is reported when more than one is missing; app_title
      // is checked first.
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

      id = R.id.login_line;
      LinearLayout loginLine = rootView.findViewById(id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.register_code_btn;
      TextView registerCodeBtn = rootView.findViewById(id);
      if (registerCodeBtn == null) {
        break missingId;
      }

      id = R.id.register_code_edit;
      EditText registerCodeEdit = rootView.findViewById(id);
      if (registerCodeEdit == null) {
        break missingId;
      }

      id = R.id.register_info_commit;
      LinearLayout registerInfoCommit = rootView.findViewById(id);
      if (registerInfoCommit == null) {
        break missingId;
      }

      id = R.id.register_invite_code_edit;
      EditText registerInviteCodeEdit = rootView.findViewById(id);
      if (registerInviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.register_login_btn;
      TextView registerLoginBtn = rootView.findViewById(id);
      if (registerLoginBtn == null) {
        break missingId;
      }

      id = R.id.register_name_edit;
      EditText registerNameEdit = rootView.findViewById(id);
      if (registerNameEdit == null) {
        break missingId;
      }

      id = R.id.register_psw_edit;
      EditText registerPswEdit = rootView.findViewById(id);
      if (registerPswEdit == null) {
        break missingId;
      }

      id = R.id.register_second_psw_edit;
      EditText registerSecondPswEdit = rootView.findViewById(id);
      if (registerSecondPswEdit == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, appTitle, appToolbar, loginLine,
          registerCodeBtn, registerCodeEdit, registerInfoCommit, registerInviteCodeEdit,
          registerLoginBtn, registerNameEdit, registerPswEdit, registerSecondPswEdit);
    }
    // id still holds the failed lookup here; its resource name makes the message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
