/*
 * Wraps the fragment_personal layout, a LinearLayout root holding a toolbar, sixteen LinearLayout
 * rows, a RoundedImageView and a TextView, in an object with one public field per view. Both
 * inflate methods route into bind, which looks each view up by ID in a fixed order and builds the
 * binding through the private constructor only when all eighteen were found. If any is absent,
 * bind throws a NullPointerException naming the first missing ID, so the fields of a returned
 * binding are all non-null.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

public final class FragmentPersonalBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot with its type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final LinearLayout personalFragmentAbout;

  @NonNull
  public final LinearLayout personalFragmentAddress;

  @NonNull
  public final LinearLayout personalFragmentAgreement;

  @NonNull
  public final LinearLayout personalFragmentArchive;

  @NonNull
  public final LinearLayout personalFragmentComment;

  @NonNull
  public final LinearLayout personalFragmentCoupon;

  @NonNull
  public final LinearLayout personalFragmentLive;

  @NonNull
  public final LinearLayout personalFragmentMember;

  @NonNull
  public final LinearLayout personalFragmentMessage;

  @NonNull
  public final LinearLayout personalFragmentMoney;

  @NonNull
  public final LinearLayout personalFragmentOrder;

  @NonNull
  public final LinearLayout personalFragmentPayment;

  @NonNull
  public final LinearLayout personalFragmentRefund;

  @NonNull
  public final LinearLayout personalFragmentVideo;

  @NonNull
  public final LinearLayout personalInfoLinear;

  @NonNull
  public final RoundedImageView personalInfoRounded;

  @NonNull
  public final TextView personalNikeName;

  private FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull LinearLayout personalFragmentAbout, @NonNull LinearLayout personalFragmentAddress,
      @NonNull LinearLayout personalFragmentAgreement, @NonNull LinearLayout personalFragmentArchive,
      @NonNull LinearLayout personalFragmentComment, @NonNull LinearLayout personalFragmentCoupon,
      @NonNull LinearLayout personalFragmentLive, @NonNull LinearLayout personalFragmentMember,
      @NonNull LinearLayout personalFragmentMessage, @NonNull LinearLayout personalFragmentMoney,
      @NonNull LinearLayout personalFragmentOrder, @NonNull LinearLayout personalFragmentPayment,
      @NonNull LinearLayout personalFragmentRefund, @NonNull LinearLayout personalFragmentVideo,
      @NonNull LinearLayout personalInfoLinear, @NonNull RoundedImageView personalInfoRounded,
      @NonNull TextView personalNikeName) {
    // The constructor only stores the references it is given; all lookups and checks happen in
    // bind.
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.personalFragmentAbout = personalFragmentAbout;
    this.personalFragmentAddress = personalFragmentAddress;
    this.personalFragmentAgreement = personalFragmentAgreement;
    this.personalFragmentArchive = personalFragmentArchive;
    this.personalFragmentComment = personalFragmentComment;
    this.personalFragmentCoupon = personalFragmentCoupon;
    this.personalFragmentLive = personalFragmentLive;
    this.personalFragmentMember = personalFragmentMember;
    this.personalFragmentMessage = personalFragmentMessage;
    this.personalFragmentMoney = personalFragmentMoney;
    this.personalFragmentOrder = personalFragmentOrder;
    this.personalFragmentPayment = personalFragmentPayment;
    this.personalFragmentRefund = personalFragmentRefund;
    this.personalFragmentVideo = personalFragmentVideo;
    this.personalInfoLinear = personalInfoLinear;
    this.personalInfoRounded = personalInfoRounded;
    this.personalNikeName = personalNikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against a container
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: passing false keeps the returned view the layout's
    // own root, which bind needs; parent only helps resolve layout params.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that a break out of the block leaves it holding the
    // ID whose view was missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // local type, so a view with this ID but another class throws ClassCastException here
      // instead of breaking out.
      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      // The rows are checked in this order and the first null stops the search; if about and
      // address exist but agreement does not, id ends as R.id.personal_fragment_agreement and the
      // later fifteen lookups never run.
      id = R.id.personal_fragment_about;
      LinearLayout personalFragmentAbout = rootView.findViewById(id);
      if (personalFragmentAbout == null) {
        break missingId;
      }

      id = R.id.personal_fragment_address;
      LinearLayout personalFragmentAddress = rootView.findViewById(id);
      if (personalFragmentAddress == null) {
        break missingId;
      }

      id = R.id.personal_fragment_agreement;
      LinearLayout personalFragmentAgreement = rootView.findViewById(id);
      if (personalFragmentAgreement == null) {
        break missingId;
      }

      id = R.id.personal_fragment_archive;
      LinearLayout personalFragmentArchive = rootView.findViewById(id);
      if (personalFragmentArchive == null) {
        break missingId;
      }

      id = R.id.personal_fragment_comment;
      LinearLayout personalFragmentComment = rootView.findViewById(id);
      if (personalFragmentComment == null) {
        break missingId;
      }

      id = R.id.personal_fragment_coupon;
      LinearLayout personalFragmentCoupon = rootView.findViewById(id);
      if (personalFragmentCoupon == null) {
        break missingId;
      }

      id = R.id.personal_fragment_live;
      LinearLayout personalFragmentLive = rootView.findViewById(id);
      if (personalFragmentLive == null) {
        break missingId;
      }

      id = R.id.personal_fragment_member;
      LinearLayout personalFragmentMember = rootView.findViewById(id);
      if (personalFragmentMember == null) {
        break missingId;
      }

      id = R.id.personal_fragment_message;
      LinearLayout personalFragmentMessage = rootView.findViewById(id);
      if (personalFragmentMessage == null) {
        break missingId;
      }

      id = R.id.personal_fragment_money;
      LinearLayout personalFragmentMoney = rootView.findViewById(id);
      if (personalFragmentMoney == null) {
        break missingId;
      }

      id = R.id.personal_fragment_order;
      LinearLayout personalFragmentOrder = rootView.findViewById(id);
      if (personalFragmentOrder == null) {
        break missingId;
      }

      id = R.id.personal_fragment_payment;
      LinearLayout personalFragmentPayment = rootView.findViewById(id);
      if (personalFragmentPayment == null) {
        break missingId;
      }

      id = R.id.personal_fragment_refund;
      LinearLayout personalFragmentRefund = rootView.findViewById(id);
      if (personalFragmentRefund == null) {
        break missingId;
      }

      id = R.id.personal_fragment_video;
      LinearLayout personalFragmentVideo = rootView.findViewById(id);
      if (personalFragmentVideo == null) {
        break missingId;
      }

      id = R.id.personal_info_linear;
      LinearLayout personalInfoLinear = rootView.findViewById(id);
      if (personalInfoLinear == null) {
        break missingId;
      }

      // Like the others, this lookup is cast to the declared type, so the view with this ID must
      // be a RoundedImageView or a subclass.
      id = R.id.personal_info_rounded;
      RoundedImageView personalInfoRounded = rootView.findViewById(id);
      if (personalInfoRounded == null) {
        break missingId;
      }

      id = R.id.personal_nike_name;
      TextView personalNikeName = rootView.findViewById(id);
      if (personalNikeName == null) {
        break missingId;
      }

      // Sixteen arguments here are LinearLayouts, so their order must match the constructor's
      // parameter order exactly; swapping two would still compile but bind the wrong rows. The
      // root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new FragmentPersonalBinding((LinearLayout) rootView, appToolbar,
          personalFragmentAbout, personalFragmentAddress, personalFragmentAgreement,
          personalFragmentArchive, personalFragmentComment, personalFragmentCoupon,
          personalFragmentLive, personalFragmentMember, personalFragmentMessage,
          personalFragmentMoney, personalFragmentOrder, personalFragmentPayment,
          personalFragmentRefund, personalFragmentVideo, personalInfoLinear, personalInfoRounded,
          personalNikeName);
    }
    // Converts the numeric ID left in id into its resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
