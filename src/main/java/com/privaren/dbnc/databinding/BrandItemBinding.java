/*
 * Binds the brand_item layout: a ConstraintLayout root holding a CircularImage, an ImageView and
 * two text views, each exposed as a final field. inflate creates the view tree and hands it to
 * bind. bind searches the root for the four children by ID and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

/**
 * A view binding for an XML layout resource.
 */
public final class BrandItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the project's CircularImage class, so the view in the layout must be that class or
   * a subclass.
   */
  @NonNull
  public final CircularImage homeBrandCircularImageItem;

  @NonNull
  public final ImageView homeBrandGradientItem;

  @NonNull
  public final TextView homeBrandSubtitleItem;

  @NonNull
  public final TextView homeBrandTitleItem;

  private BrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImage homeBrandCircularImageItem,
      @NonNull ImageView homeBrandGradientItem, @NonNull TextView homeBrandSubtitleItem,
      @NonNull TextView homeBrandTitleItem) {
    this.rootView = rootView;
    this.homeBrandCircularImageItem = homeBrandCircularImageItem;
    this.homeBrandGradientItem = homeBrandGradientItem;
    this.homeBrandSubtitleItem = homeBrandSubtitleItem;
    this.homeBrandTitleItem = homeBrandTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    // A null parent with attachToParent set to true would reach addView on null, so the two
    // arguments go together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow a fixed order. The first that returns null leaves the block with its ID still
    // in id, and the rest are skipped.
    missingId: {
      id = R.id.home_brand_circular_image_item;
      CircularImage homeBrandCircularImageItem = rootView.findViewById(id);
      if (homeBrandCircularImageItem == null) {
        break missingId;
      }

      id = R.id.home_brand_gradient_item;
      ImageView homeBrandGradientItem = rootView.findViewById(id);
      if (homeBrandGradientItem == null) {
        break missingId;
      }

      id = R.id.home_brand_subtitle_item;
      TextView homeBrandSubtitleItem = rootView.findViewById(id);
      if (homeBrandSubtitleItem == null) {
        break missingId;
      }

      id = R.id.home_brand_title_item;
      TextView homeBrandTitleItem = rootView.findViewById(id);
      if (homeBrandTitleItem == null) {
        break missingId;
      }

      // All four children were found. The cast requires the root to be a ConstraintLayout.
      return new BrandItemBinding((ConstraintLayout) rootView, homeBrandCircularImageItem,
          homeBrandGradientItem, homeBrandSubtitleItem, homeBrandTitleItem);
    }
    // The failing ID is turned into its resource name, for example
    // package:id/home_brand_title_item, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
