/*
 * Binds the personal screen's layout to typed view references. inflate loads activity_personal,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up fifteen child views
 * by id and stores them in final fields. getRoot supplies the view to show, and the public fields
 * give direct access to each child. An instance exists only when every lookup succeeds, so no
 * field is ever null; a layout lacking any id fails at bind time instead of later at first use.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * Declared as LinearLayoutCompat, which extends ViewGroup and not LinearLayout, so the layout
   * must use LinearLayoutCompat or a subclass for this id; a plain LinearLayout here fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat certificationLl;

  @NonNull
  public final TextView certificationTv;

  @NonNull
  public final LinearLayoutCompat genderLl;

  @NonNull
  public final LinearLayoutCompat introductionLl;

  @NonNull
  public final LinearLayoutCompat invitationCodeLl;

  @NonNull
  public final LinearLayoutCompat nickNameLl;

  @NonNull
  public final TextView personalGender;

  @NonNull
  public final TextView personalIntroduction;

  @NonNull
  public final TextView personalInvitationCode;

  @NonNull
  public final TextView personalNickName;

  /**
   * A RoundedImageView from the roundedimageview library; the view with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView personalRounded;

  @NonNull
  public final AppCompatImageView qrcodeIv;

  @NonNull
  public final LinearLayoutCompat roundedLl;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull LinearLayoutCompat certificationLl,
      @NonNull TextView certificationTv, @NonNull LinearLayoutCompat genderLl,
      @NonNull LinearLayoutCompat introductionLl, @NonNull LinearLayoutCompat invitationCodeLl,
      @NonNull LinearLayoutCompat nickNameLl, @NonNull TextView personalGender,
      @NonNull TextView personalIntroduction, @NonNull TextView personalInvitationCode,
      @NonNull TextView personalNickName, @NonNull RoundedImageView personalRounded,
      @NonNull AppCompatImageView qrcodeIv, @NonNull LinearLayoutCompat roundedLl) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.certificationLl = certificationLl;
    this.certificationTv = certificationTv;
    this.genderLl = genderLl;
    this.introductionLl = introductionLl;
    this.invitationCodeLl = invitationCodeLl;
    this.nickNameLl = nickNameLl;
    this.personalGender = personalGender;
    this.personalIntroduction = personalIntroduction;
    this.personalInvitationCode = personalInvitationCode;
    this.personalNickName = personalNickName;
    this.personalRounded = personalRounded;
    this.qrcodeIv = qrcodeIv;
    this.roundedLl = roundedLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself, for example with setContentView.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // Attaching needs a non-null parent: true with a null parent makes this addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the error names the
      // earliest one; with both app_title and qrcodeIv absent it reports app_title.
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

      id = R.id.certificationLl;
      LinearLayoutCompat certificationLl = rootView.findViewById(id);
      if (certificationLl == null) {
        break missingId;
      }

      id = R.id.certificationTv;
      TextView certificationTv = rootView.findViewById(id);
      if (certificationTv == null) {
        break missingId;
      }

      id = R.id.genderLl;
      LinearLayoutCompat genderLl = rootView.findViewById(id);
      if (genderLl == null) {
        break missingId;
      }

      id = R.id.introductionLl;
      LinearLayoutCompat introductionLl = rootView.findViewById(id);
      if (introductionLl == null) {
        break missingId;
      }

      id = R.id.invitationCodeLl;
      LinearLayoutCompat invitationCodeLl = rootView.findViewById(id);
      if (invitationCodeLl == null) {
        break missingId;
      }

      id = R.id.nickNameLl;
      LinearLayoutCompat nickNameLl = rootView.findViewById(id);
      if (nickNameLl == null) {
        break missingId;
      }

      id = R.id.personal_gender;
      TextView personalGender = rootView.findViewById(id);
      if (personalGender == null) {
        break missingId;
      }

      id = R.id.personal_introduction;
      TextView personalIntroduction = rootView.findViewById(id);
      if (personalIntroduction == null) {
        break missingId;
      }

      id = R.id.personal_invitationCode;
      TextView personalInvitationCode = rootView.findViewById(id);
      if (personalInvitationCode == null) {
        break missingId;
      }

      id = R.id.personal_nickName;
      TextView personalNickName = rootView.findViewById(id);
      if (personalNickName == null) {
        break missingId;
      }

      id = R.id.personal_rounded;
      RoundedImageView personalRounded = rootView.findViewById(id);
      if (personalRounded == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      AppCompatImageView qrcodeIv = rootView.findViewById(id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.roundedLl;
      LinearLayoutCompat roundedLl = rootView.findViewById(id);
      if (roundedLl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException even after all fifteen children were found.
      return new ActivityPersonalBinding((LinearLayout) rootView, appTitle, appToolbar,
          certificationLl, certificationTv, genderLl, introductionLl, invitationCodeLl, nickNameLl,
          personalGender, personalIntroduction, personalInvitationCode, personalNickName,
          personalRounded, qrcodeIv, roundedLl);
    }
    // Reached only through a break, with id still holding the failed lookup; the number is turned
    // into its resource name so the message names the missing view, e.g. qrcodeIv rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
