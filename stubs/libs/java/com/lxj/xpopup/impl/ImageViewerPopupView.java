// Stand-in for the XPopup library (not served by the registry): full-screen viewer that first shows
// the source ImageView's picture, then loads the url through the image loader; a tap closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final ImageView srcView;
    private final Object url;
    private final XPopupImageLoader loader;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, Object url, XPopupImageLoader loader) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.loader = loader;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable shown = srcView == null ? null : srcView.getDrawable();
        if (shown != null) {
            Drawable.ConstantState state = shown.getConstantState();
            image.setImageDrawable(state != null ? state.newDrawable() : shown);
        }
        image.setOnClickListener(v -> dismiss());
        getPopupContentView().addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This always passes position 0 because the stub shows one picture, while the library's
        // viewer pages through a list and passes the page shown.
        if (loader != null && url != null) loader.loadImage(0, url, image);
    }
}
