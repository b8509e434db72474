/*
 * Binds the news row layout, whose LinearLayout root holds a badge TextView, a RoundedImageView
 * and three TextViews for content, name and time. inflate builds the tree from
 * R.layout.adapter_news and delegates to bind. bind resolves each id in a fixed order and
 * constructs the binding only once all five views are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;

public final class AdapterNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewsName;

  @NonNull
  public final TextView tvNewsTime;

  private AdapterNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeTv,
      @NonNull RoundedImageView rivImg, @NonNull TextView tvContent, @NonNull TextView tvNewsName,
      @NonNull TextView tvNewsTime) {
    this.rootView = rootView;
    this.badgeTv = badgeTv;
    this.rivImg = rivImg;
    this.tvContent = tvContent;
    this.tvNewsName = tvNewsName;
    this.tvNewsTime = tvNewsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML take no effect until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing the exception
      // names the earliest one, badgeTv before riv_img, and so on.
      id = R.id.badgeTv;
      TextView badgeTv = rootView.findViewById(id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = rootView.findViewById(id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_newsName;
      TextView tvNewsName = rootView.findViewById(id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.tv_newsTime;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      return new AdapterNewsBinding((LinearLayout) rootView, badgeTv, rivImg, tvContent, tvNewsName,
          tvNewsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
