/*
 * Holds the member row's root RelativeLayout, its RoundedImageView and three TextViews for name,
 * phone and time. Both inflate overloads inflate the layout and pass the result to bind, which
 * resolves every child by ID, failing on the first one absent, and builds the instance.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

public final class AdapterFirstMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView firstMemberImage;

  @NonNull
  public final TextView firstMemberName;

  @NonNull
  public final TextView firstMemberPhone;

  @NonNull
  public final TextView firstMemberTime;

  private AdapterFirstMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView firstMemberImage, @NonNull TextView firstMemberName,
      @NonNull TextView firstMemberPhone, @NonNull TextView firstMemberTime) {
    this.rootView = rootView;
    this.firstMemberImage = firstMemberImage;
    this.firstMemberName = firstMemberName;
    this.firstMemberPhone = firstMemberPhone;
    this.firstMemberTime = firstMemberTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFirstMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root that bind expects; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_first_member, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstMemberBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants; id is updated before each search so the
    // error path reports the view that failed, e.g. a layout without first_member_phone stops at
    // that check and never searches for first_member_time.
    missingId: {
      id = R.id.first_member_image;
      RoundedImageView firstMemberImage = rootView.findViewById(id);
      if (firstMemberImage == null) {
        break missingId;
      }

      id = R.id.first_member_name;
      TextView firstMemberName = rootView.findViewById(id);
      if (firstMemberName == null) {
        break missingId;
      }

      id = R.id.first_member_phone;
      TextView firstMemberPhone = rootView.findViewById(id);
      if (firstMemberPhone == null) {
        break missingId;
      }

      id = R.id.first_member_time;
      TextView firstMemberTime = rootView.findViewById(id);
      if (firstMemberTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new AdapterFirstMemberBinding((RelativeLayout) rootView, firstMemberImage,
          firstMemberName, firstMemberPhone, firstMemberTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
