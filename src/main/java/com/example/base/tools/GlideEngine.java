/*
 * Serves as PictureSelector's image engine by routing every load through Glide. Single previews,
 * long-picture previews, album covers and grid cells each get their own sizing and target. The
 * long-picture path decodes a Bitmap first so it can measure it, then chooses between the plain
 * ImageView and the zoomable SubsamplingScaleImageView, and tells the optional callback when
 * loading starts and ends. Glide.with(context) ties each request to the lifecycle Glide finds for
 * that context.
 */
package com.example.base.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading done with Glide. One shared instance; pass it to
 * PictureSelector's imageEngine().
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {

    }

    private static class GlideEngineHolder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }

    /**
     * The holder class builds the instance on the first call, and every call returns that same
     * object.
     */
    public static GlideEngine createGlideEngine() {
        return GlideEngineHolder.INSTANCE;
    }

    /**
     * The preview of one picture.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide sizes the image to the view and leaves scaling to the view's own scale type.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * The preview of one picture that may be very long. A long picture goes to longImageView,
     * which can pan and zoom it; any other goes to imageView. The view not used is hidden.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed so that setResource receives a Bitmap whose width and height can be
        // measured.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super runs first so the target shows Glide's placeholder, if any, before
                        // the callback shows loading.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The loading indicator is hidden on failure too, so it never stays up
                        // after a url that cannot be loaded.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // This runs before the null check, so every call here ends the loading
                        // indicator, even one without a bitmap.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource == null) {
                            return;
                        }
                        // The long-image test runs only when a long view was given; without one,
                        // every picture goes to imageView.
                        boolean isLongImage = longImageView != null
                                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        if (longImageView != null) {
                            longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                        }
                        // Exactly one of the two views stays visible for this bitmap.
                        imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                        if (isLongImage) {
                            // longImageView is non-null here because isLongImage can be true only
                            // when it is.
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            // The center-crop minimum scale fills the view, so a tall picture
                            // opens at full width and scrolls vertically.
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            // Starts at the top-left corner at scale 0, which the view raises to
                            // its minimum scale.
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * The cover of an album in the album list: a small, center-cropped bitmap with rounded
     * corners.
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // The bitmap is decoded for 180 x 180 pixels and cropped to that square, then
        // sizeMultiplier 0.5 halves the target to about 90 x 90; the placeholder shows until it
        // arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The bitmap is wrapped rather than set directly so its corners can be
                        // rounded; context supplies resources for the screen density.
                        RoundedBitmapDrawable roundedDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, not dp.
                        roundedDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedDrawable);
                    }
                });
    }

    /**
     * A cell of the picture grid: center-cropped at 200 x 200 pixels.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Unlike loadFolderImage, this keeps Glide's default target, loads at the full 200 x 200
        // size and does not round the corners.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
