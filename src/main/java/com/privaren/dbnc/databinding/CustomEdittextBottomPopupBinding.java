/*
 * Binds the custom_edittext_bottom_popup layout to its EditText and send TextView under a
 * LinearLayoutCompat root. The inflate overloads build the tree and hand its root to bind, which
 * finds contentEt first and then sendTv, throwing on the first one absent.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class CustomEdittextBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView sendTv;

  private CustomEdittextBottomPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText contentEt, @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; parent, when given, only shapes
    // its layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.custom_edittext_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextBottomPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException rather than the missing-view
      // exception if the root is another type.
      return new CustomEdittextBottomPopupBinding((LinearLayoutCompat) rootView, contentEt, sendTv);
    }
    // Resolves whichever of contentEt or sendTv was last tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
