/*
 * Binds the activity_address_edit layout: a LinearLayout root holding EditTexts for name, phone,
 * postcode and detail address, a city TextView, the address_modify_select_city RelativeLayout, a
 * switch, a submit TextView and the shared title and toolbar. Inflation goes through inflate,
 * which defers to bind. bind looks up the ten children in a fixed order, stops at the first
 * missing one and names it in a NullPointerException. A returned instance therefore has all ten
 * fields non-null.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressModifyCity;

  @NonNull
  public final EditText addressModifyDetailAddress;

  @NonNull
  public final EditText addressModifyName;

  @NonNull
  public final EditText addressModifyPhone;

  @NonNull
  public final EditText addressModifyPostcode;

  /**
   * Typed as RelativeLayout, so if the layout puts address_modify_select_city on another view
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout addressModifySelectCity;

  @NonNull
  public final TextView addressModifySubmit;

  /**
   * An appcompat SwitchCompat, which is a CompoundButton, so its state is read through isChecked.
   */
  @NonNull
  public final SwitchCompat addressModifySwitch;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  private ActivityAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressModifyCity, @NonNull EditText addressModifyDetailAddress,
      @NonNull EditText addressModifyName, @NonNull EditText addressModifyPhone,
      @NonNull EditText addressModifyPostcode, @NonNull RelativeLayout addressModifySelectCity,
      @NonNull TextView addressModifySubmit, @NonNull SwitchCompat addressModifySwitch,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar) {
    this.rootView = rootView;
    this.addressModifyCity = addressModifyCity;
    this.addressModifyDetailAddress = addressModifyDetailAddress;
    this.addressModifyName = addressModifyName;
    this.addressModifyPhone = addressModifyPhone;
    this.addressModifyPostcode = addressModifyPostcode;
    this.addressModifySelectCity = addressModifySelectCity;
    this.addressModifySubmit = addressModifySubmit;
    this.addressModifySwitch = addressModifySwitch;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, and a given parent only provides layout
    // params. The manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first is
      // reported; address_modify_city is reported whenever it is absent.
      id = R.id.address_modify_city;
      TextView addressModifyCity = rootView.findViewById(id);
      if (addressModifyCity == null) {
        break missingId;
      }

      id = R.id.address_modify_detail_address;
      EditText addressModifyDetailAddress = rootView.findViewById(id);
      if (addressModifyDetailAddress == null) {
        break missingId;
      }

      id = R.id.address_modify_name;
      EditText addressModifyName = rootView.findViewById(id);
      if (addressModifyName == null) {
        break missingId;
      }

      id = R.id.address_modify_phone;
      EditText addressModifyPhone = rootView.findViewById(id);
      if (addressModifyPhone == null) {
        break missingId;
      }

      id = R.id.address_modify_postcode;
      EditText addressModifyPostcode = rootView.findViewById(id);
      if (addressModifyPostcode == null) {
        break missingId;
      }

      id = R.id.address_modify_select_city;
      RelativeLayout addressModifySelectCity = rootView.findViewById(id);
      if (addressModifySelectCity == null) {
        break missingId;
      }

      id = R.id.address_modify_submit;
      TextView addressModifySubmit = rootView.findViewById(id);
      if (addressModifySubmit == null) {
        break missingId;
      }

      id = R.id.address_modify_switch;
      SwitchCompat addressModifySwitch = rootView.findViewById(id);
      if (addressModifySwitch == null) {
        break missingId;
      }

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

      // Only reached when all ten lookups found a view; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityAddressEditBinding((LinearLayout) rootView, addressModifyCity,
          addressModifyDetailAddress, addressModifyName, addressModifyPhone, addressModifyPostcode,
          addressModifySelectCity, addressModifySubmit, addressModifySwitch, appTitle, appToolbar);
    }
    // Example: if address_modify_phone is absent, id still holds R.id.address_modify_phone from
    // the failed step, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
