/*
 * Holds direct references to the ten child views of the new-address layout and to its LinearLayout
 * root, so callers look each view up only once. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every view by id in a fixed order and throws on the first one it cannot
 * find, so a constructed object has no null fields. The private constructor is called only from
 * bind, and all fields are final, so the references cannot change after binding.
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

public final class ActivityNewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressAddCity;

  @NonNull
  public final EditText addressAddDetailAddress;

  @NonNull
  public final EditText addressAddName;

  @NonNull
  public final EditText addressAddPhone;

  @NonNull
  public final EditText addressAddPostcode;

  @NonNull
  public final RelativeLayout addressAddSelectCity;

  @NonNull
  public final TextView addressAddSubmit;

  @NonNull
  public final SwitchCompat addressAddSwitch;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * Private so that the only way to get an instance is through bind, which checks every argument
   * for null first.
   */
  private ActivityNewAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressAddCity,
      @NonNull EditText addressAddDetailAddress, @NonNull EditText addressAddName,
      @NonNull EditText addressAddPhone, @NonNull EditText addressAddPostcode,
      @NonNull RelativeLayout addressAddSelectCity, @NonNull TextView addressAddSubmit,
      @NonNull SwitchCompat addressAddSwitch, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar) {
    this.rootView = rootView;
    this.addressAddCity = addressAddCity;
    this.addressAddDetailAddress = addressAddDetailAddress;
    this.addressAddName = addressAddName;
    this.addressAddPhone = addressAddPhone;
    this.addressAddPostcode = addressAddPostcode;
    this.addressAddSelectCity = addressAddSelectCity;
    this.addressAddSubmit = addressAddSubmit;
    this.addressAddSwitch = addressAddSwitch;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, but a non-null parent still supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_new_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both address_add_city and
      // address_add_name are missing, the message names address_add_city because it is checked
      // first.
      id = R.id.address_add_city;
      // findViewById is generic, so if a view with this id exists but is not a TextView, a
      // ClassCastException is thrown here instead of the missing-view error below.
      TextView addressAddCity = rootView.findViewById(id);
      if (addressAddCity == null) {
        break missingId;
      }

      id = R.id.address_add_detail_address;
      EditText addressAddDetailAddress = rootView.findViewById(id);
      if (addressAddDetailAddress == null) {
        break missingId;
      }

      id = R.id.address_add_name;
      EditText addressAddName = rootView.findViewById(id);
      if (addressAddName == null) {
        break missingId;
      }

      id = R.id.address_add_phone;
      EditText addressAddPhone = rootView.findViewById(id);
      if (addressAddPhone == null) {
        break missingId;
      }

      id = R.id.address_add_postcode;
      EditText addressAddPostcode = rootView.findViewById(id);
      if (addressAddPostcode == null) {
        break missingId;
      }

      id = R.id.address_add_select_city;
      RelativeLayout addressAddSelectCity = rootView.findViewById(id);
      if (addressAddSelectCity == null) {
        break missingId;
      }

      id = R.id.address_add_submit;
      TextView addressAddSubmit = rootView.findViewById(id);
      if (addressAddSubmit == null) {
        break missingId;
      }

      id = R.id.address_add_switch;
      // The layout must declare this view as the AppCompat SwitchCompat; a plain platform switch
      // with the same id fails the cast on assignment.
      SwitchCompat addressAddSwitch = rootView.findViewById(id);
      if (addressAddSwitch == null) {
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

      // The root itself is cast, so the layout's top element must be a LinearLayout or a
      // ClassCastException is thrown.
      return new ActivityNewAddressBinding((LinearLayout) rootView, addressAddCity,
          addressAddDetailAddress, addressAddName, addressAddPhone, addressAddPostcode,
          addressAddSelectCity, addressAddSubmit, addressAddSwitch, appTitle, appToolbar);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the first
    // view found missing; getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
