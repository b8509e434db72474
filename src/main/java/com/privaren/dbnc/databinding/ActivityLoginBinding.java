/*
 * Holds typed references to the fifteen required child views of the activity_login layout, whose
 * root must be a LinearLayout, so callers reach them through fields instead of repeated lookups.
 * Both inflate overloads create the view tree and end in bind, and bind can also wrap a tree
 * inflated elsewhere. bind searches for each id in a fixed order, stops at the first absent one
 * and throws a NullPointerException that names it, so a returned binding never has a null field.
 * The private constructor leaves bind as the only way to create an instance.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

/**
 * 登录界面
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns. bind casts the passed view to LinearLayout only
     * after every child is found, so a root of another type fails with ClassCastException rather
     * than the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor, so a binding keeps pointing at
     * the views it was built from; inflating the layout again needs a new binding.
     */
    @NonNull
    public final TextView appTitle;

    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final TextView loginCode;

    @NonNull
    public final TextView loginCodeBtn;

    @NonNull
    public final EditText loginCodePswEdit;

    @NonNull
    public final TextView loginInfoCommit;

    @NonNull
    public final LinearLayout loginLine;

    @NonNull
    public final EditText loginNameEdit;

    @NonNull
    public final ImageView loginQq;

    @NonNull
    public final TextView loginRegisterBtn;

    @NonNull
    public final TextView loginSwitchCodePsw;

    @NonNull
    public final ImageView loginWb;

    @NonNull
    public final ImageView loginWx;

    @NonNull
    public final CheckBox rbButton;

    @NonNull
    public final TextView tvAgreement;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
            @NonNull Toolbar appToolbar, @NonNull TextView loginCode, @NonNull TextView loginCodeBtn,
            @NonNull EditText loginCodePswEdit, @NonNull TextView loginInfoCommit,
            @NonNull LinearLayout loginLine, @NonNull EditText loginNameEdit,
            @NonNull ImageView loginQq, @NonNull TextView loginRegisterBtn,
            @NonNull TextView loginSwitchCodePsw, @NonNull ImageView loginWb,
            @NonNull ImageView loginWx, @NonNull CheckBox rbButton, @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appToolbar = appToolbar;
        this.loginCode = loginCode;
        this.loginCodeBtn = loginCodeBtn;
        this.loginCodePswEdit = loginCodePswEdit;
        this.loginInfoCommit = loginInfoCommit;
        this.loginLine = loginLine;
        this.loginNameEdit = loginNameEdit;
        this.loginQq = loginQq;
        this.loginRegisterBtn = loginRegisterBtn;
        this.loginSwitchCodePsw = loginSwitchCodePsw;
        this.loginWb = loginWb;
        this.loginWx = loginWx;
        this.rbButton = rbButton;
        this.tvAgreement = tvAgreement;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the root's own
     * layout attributes are not turned into params until it is added to a container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root instead of parent, which is
        // the view bind expects; a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching happens before bind checks any child, so if bind then throws, the root stays
        // added to parent; attachToParent true with a null parent throws NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run in field order and id always holds the last id tried. If login_code is
        // absent after app_title and app_toolbar were found, the break leaves id at
        // R.id.login_code, and the code after the block reports that id.
        missingId: {
            id = R.id.app_title;
            // findViewById searches the root and all its descendants and casts the match to the
            // declared type, so a view of another class under this id throws ClassCastException
            // instead of breaking out.
            TextView appTitle = rootView.findViewById(id);
            if (appTitle == null) {
                break missingId;
            }

            id = R.id.app_toolbar;
            Toolbar appToolbar = rootView.findViewById(id);
            if (appToolbar == null) {
                break missingId;
            }

            id = R.id.login_code;
            TextView loginCode = rootView.findViewById(id);
            if (loginCode == null) {
                break missingId;
            }

            id = R.id.login_code_btn;
            TextView loginCodeBtn = rootView.findViewById(id);
            if (loginCodeBtn == null) {
                break missingId;
            }

            id = R.id.login_code_psw_edit;
            EditText loginCodePswEdit = rootView.findViewById(id);
            if (loginCodePswEdit == null) {
                break missingId;
            }

            id = R.id.login_info_commit;
            TextView loginInfoCommit = rootView.findViewById(id);
            if (loginInfoCommit == null) {
                break missingId;
            }

            id = R.id.login_line;
            LinearLayout loginLine = rootView.findViewById(id);
            if (loginLine == null) {
                break missingId;
            }

            id = R.id.login_name_edit;
            EditText loginNameEdit = rootView.findViewById(id);
            if (loginNameEdit == null) {
                break missingId;
            }

            id = R.id.login_qq;
            ImageView loginQq = rootView.findViewById(id);
            if (loginQq == null) {
                break missingId;
            }

            id = R.id.login_register_btn;
            TextView loginRegisterBtn = rootView.findViewById(id);
            if (loginRegisterBtn == null) {
                break missingId;
            }

            id = R.id.login_switch_code_psw;
            TextView loginSwitchCodePsw = rootView.findViewById(id);
            if (loginSwitchCodePsw == null) {
                break missingId;
            }

            id = R.id.login_wb;
            ImageView loginWb = rootView.findViewById(id);
            if (loginWb == null) {
                break missingId;
            }

            id = R.id.login_wx;
            ImageView loginWx = rootView.findViewById(id);
            if (loginWx == null) {
                break missingId;
            }

            id = R.id.rb_button;
            CheckBox rbButton = rootView.findViewById(id);
            if (rbButton == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded.
            return new ActivityLoginBinding((LinearLayout) rootView, appTitle, appToolbar, loginCode,
                    loginCodeBtn, loginCodePswEdit, loginInfoCommit, loginLine, loginNameEdit,
                    loginQq, loginRegisterBtn, loginSwitchCodePsw, loginWb, loginWx, rbButton,
                    tvAgreement);
        }
        // getResourceName gives package:type/entry. A missing title therefore reads "Missing
        // required view with ID: com.privaren.dbnc:id/app_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
