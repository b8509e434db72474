/*
 * Binds the picture-grid cell layout. inflate builds the cell and passes its root to bind, which
 * finds the "+" text and the image by id and keeps them in final fields for MaterialSelectAdapter
 * to toggle. A layout missing either view fails in bind with a NullPointerException naming that
 * id.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.base.R;

/**
 * Binding for adapter_material_select: an ImageView and the "+" TextView stacked in a FrameLayout.
 */
public final class AdapterMaterialSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView materialSelectAdd;

  @NonNull
  public final ImageView materialSelectImage;

  private AdapterMaterialSelectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView materialSelectAdd, @NonNull ImageView materialSelectImage) {
    this.rootView = rootView;
    this.materialSelectAdd = materialSelectAdd;
    this.materialSelectImage = materialSelectImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams unless attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_material_select, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException;
    // RecyclerView callers pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before its null check, so the failure path knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.material_select_add;
      TextView materialSelectAdd = rootView.findViewById(id);
      if (materialSelectAdd == null) {
        break missingId;
      }

      id = R.id.material_select_image;
      ImageView materialSelectImage = rootView.findViewById(id);
      if (materialSelectImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AdapterMaterialSelectBinding((FrameLayout) rootView, materialSelectAdd,
          materialSelectImage);
    }
    // The message is built from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
