/*
 * Binds the camera view layout, a FrameLayout root holding back, flash and switch buttons, a
 * capture control, a focus indicator, a photo image and a video preview, to typed fields. inflate
 * builds the tree from camera_view and passes it to bind. bind finds the eight children by id and,
 * if any is missing, throws instead of building the binding. The constructor only stores the
 * references, so all work happens once, at bind time.
 */
package com.video.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.record.R;
import com.video.record.record.CaptureLayout;
import com.video.record.record.FoucsView;

/**
 * View Binding
 */
public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is an ImageButton, unlike the flash and switch controls, which are plain ImageViews. A
   * type change in the layout must be mirrored here and in bind.
   */
  @NonNull
  public final ImageButton cameraViewBackBtn;

  @NonNull
  public final ImageView cameraViewFlashBtn;

  /**
   * Despite its name, this is typed as a FrameLayout, and the layout must declare that class or
   * the assignment in bind fails.
   */
  @NonNull
  public final FrameLayout cameraViewRelative;

  @NonNull
  public final ImageView cameraViewSwitchBtn;

  /**
   * CaptureLayout and FoucsView are custom views from the record package. Their exact class must
   * sit under these ids, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the eight fields is null.
   */
  private CameraViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cameraViewBackBtn,
      @NonNull ImageView cameraViewFlashBtn, @NonNull FrameLayout cameraViewRelative,
      @NonNull ImageView cameraViewSwitchBtn, @NonNull CaptureLayout captureLayout,
      @NonNull FoucsView fouceView, @NonNull ImageView imagePhoto,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.cameraViewBackBtn = cameraViewBackBtn;
    this.cameraViewFlashBtn = cameraViewFlashBtn;
    this.cameraViewRelative = cameraViewRelative;
    this.cameraViewSwitchBtn = cameraViewSwitchBtn;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imagePhoto = imagePhoto;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent argument only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.camera_view, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from camera_view_back_btn to video_preview, and a break leaves id holding the
    // first one that returned null.
    missingId: {
      id = R.id.camera_view_back_btn;
      ImageButton cameraViewBackBtn = rootView.findViewById(id);
      if (cameraViewBackBtn == null) {
        break missingId;
      }

      id = R.id.camera_view_flash_btn;
      ImageView cameraViewFlashBtn = rootView.findViewById(id);
      if (cameraViewFlashBtn == null) {
        break missingId;
      }

      id = R.id.camera_view_relative;
      FrameLayout cameraViewRelative = rootView.findViewById(id);
      if (cameraViewRelative == null) {
        break missingId;
      }

      id = R.id.camera_view_switch_btn;
      ImageView cameraViewSwitchBtn = rootView.findViewById(id);
      if (cameraViewSwitchBtn == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      CaptureLayout captureLayout = rootView.findViewById(id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.fouce_view;
      FoucsView fouceView = rootView.findViewById(id);
      if (fouceView == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException after all
      // children were found.
      return new CameraViewBinding((FrameLayout) rootView, cameraViewBackBtn, cameraViewFlashBtn,
          cameraViewRelative, cameraViewSwitchBtn, captureLayout, fouceView, imagePhoto,
          videoPreview);
    }
    // Converts the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
