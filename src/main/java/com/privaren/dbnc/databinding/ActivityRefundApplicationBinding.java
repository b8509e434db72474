/*
 * Binds the refund-application screen's layout to typed fields. These are a toolbar and title, an
 * EditText, a Spinner, two RecyclerViews, an ImageView and several TextViews. inflate loads
 * activity_refund_application and passes its root to bind, which resolves all fourteen ids in a
 * fixed order and builds the object only if none is missing. The lists and Spinner are only
 * located here: adapters, items and listeners must be set by the caller after binding, since none
 * are attached in this class.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityRefundApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView ivForward;

  /**
   * Typed as EditText, so the view with this id must be an EditText or subclass; a plain TextView
   * fails the cast in bind.
   */
  @NonNull
  public final EditText refundApplicationContent;

  /**
   * Both list fields share the RecyclerView type, so swapping their ids in the layout would still
   * bind without error, with each list sitting in the other's position.
   */
  @NonNull
  public final RecyclerView refundApplicationImageRecycle;

  @NonNull
  public final TextView refundApplicationMoney;

  @NonNull
  public final TextView refundApplicationPhone;

  @NonNull
  public final RecyclerView refundApplicationRecycle;

  /**
   * Declared as Spinner; the layout element must be a Spinner or subclass for the implicit cast in
   * bind.
   */
  @NonNull
  public final Spinner refundApplicationSpinner;

  @NonNull
  public final TextView refundApplicationSubmit;

  @NonNull
  public final TextView tvApplicationtype;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReturnrefund;

  /**
   * Private so that only bind creates instances, after all fourteen views are confirmed non-null.
   */
  private ActivityRefundApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar, @NonNull ImageView ivForward,
      @NonNull EditText refundApplicationContent,
      @NonNull RecyclerView refundApplicationImageRecycle, @NonNull TextView refundApplicationMoney,
      @NonNull TextView refundApplicationPhone, @NonNull RecyclerView refundApplicationRecycle,
      @NonNull Spinner refundApplicationSpinner, @NonNull TextView refundApplicationSubmit,
      @NonNull TextView tvApplicationtype, @NonNull TextView tvPhone, @NonNull TextView tvReason,
      @NonNull TextView tvReturnrefund) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.ivForward = ivForward;
    this.refundApplicationContent = refundApplicationContent;
    this.refundApplicationImageRecycle = refundApplicationImageRecycle;
    this.refundApplicationMoney = refundApplicationMoney;
    this.refundApplicationPhone = refundApplicationPhone;
    this.refundApplicationRecycle = refundApplicationRecycle;
    this.refundApplicationSpinner = refundApplicationSpinner;
    this.refundApplicationSubmit = refundApplicationSubmit;
    this.tvApplicationtype = tvApplicationtype;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvReturnrefund = tvReturnrefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is not attached and gets no container layout params until the caller
   * places it.
   */
  @NonNull
  public static ActivityRefundApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root even when a parent is given; the parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_refund_application, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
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

      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.refund_application_content;
      EditText refundApplicationContent = rootView.findViewById(id);
      if (refundApplicationContent == null) {
        break missingId;
      }

      id = R.id.refund_application_image_recycle;
      RecyclerView refundApplicationImageRecycle = rootView.findViewById(id);
      if (refundApplicationImageRecycle == null) {
        break missingId;
      }

      id = R.id.refund_application_money;
      TextView refundApplicationMoney = rootView.findViewById(id);
      if (refundApplicationMoney == null) {
        break missingId;
      }

      id = R.id.refund_application_phone;
      TextView refundApplicationPhone = rootView.findViewById(id);
      if (refundApplicationPhone == null) {
        break missingId;
      }

      id = R.id.refund_application_recycle;
      RecyclerView refundApplicationRecycle = rootView.findViewById(id);
      if (refundApplicationRecycle == null) {
        break missingId;
      }

      id = R.id.refund_application_spinner;
      Spinner refundApplicationSpinner = rootView.findViewById(id);
      if (refundApplicationSpinner == null) {
        break missingId;
      }

      id = R.id.refund_application_submit;
      TextView refundApplicationSubmit = rootView.findViewById(id);
      if (refundApplicationSubmit == null) {
        break missingId;
      }

      // R.id constants are case-sensitive, so this must match the mixed-case id in the layout
      // exactly, or the reference does not resolve when R is built.
      id = R.id.tv_Applicationtype;
      TextView tvApplicationtype = rootView.findViewById(id);
      if (tvApplicationtype == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_Reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_Returnrefund;
      TextView tvReturnrefund = rootView.findViewById(id);
      if (tvReturnrefund == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRefundApplicationBinding((LinearLayout) rootView, appTitle, appToolbar,
          ivForward, refundApplicationContent, refundApplicationImageRecycle,
          refundApplicationMoney, refundApplicationPhone, refundApplicationRecycle,
          refundApplicationSpinner, refundApplicationSubmit, tvApplicationtype, tvPhone, tvReason,
          tvReturnrefund);
    }
    // Turns the id of the first failed lookup into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
