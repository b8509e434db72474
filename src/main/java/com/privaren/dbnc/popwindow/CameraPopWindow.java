/*
 * A popup that slides in at the bottom of the screen with camera, gallery and cancel buttons. The
 * constructor builds it and shows it at once. Camera and gallery clicks call the optional listener
 * and then close the popup; cancel only closes it. The listener and the button labels can be set
 * after the popup is showing.
 */
package com.privaren.dbnc.popwindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privaren.dbnc.R;

public class CameraPopWindow extends PopupWindow {

    private OnViewClickListener mListener;
    private Button camera, gallery, cancel;

    /**
     * contentView must contain buttons with the camera, gallery and cancel ids; if one is missing,
     * findViewById gives null and the setOnClickListener call below throws. The popup is already
     * on screen before the listeners are attached.
     */
    public CameraPopWindow(LinearLayout contentView, View parent) {
        super(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // With bottom gravity, the y offset is the negative of the parent's top position on
        // screen.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);

        camera = contentView.findViewById(R.id.camera);
        gallery = contentView.findViewById(R.id.gallery);
        cancel = contentView.findViewById(R.id.cancel);

        camera.setOnClickListener((v) -> {
            // Clicks that arrive after dismissal are ignored. With no listener set, the popup
            // still closes, so a missing listener fails quietly.
            if (isShowing()) {
                if (mListener != null) {
                    mListener.camera();
                }
                dismiss();
            }
        });

        gallery.setOnClickListener((v) -> {
            if (isShowing()) {
                if (mListener != null) {
                    mListener.select();
                }
                dismiss();
            }
        });

        cancel.setOnClickListener((v) -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mListener = listener;
    }

    public void setCameraTxt(String text) {
        if (null != camera) {
            camera.setText(text);
        }
    }

    public void setGalleryTxt(String text) {
        if (null != gallery) {
            gallery.setText(text);
        }
    }

    public interface OnViewClickListener {

        void camera();

        void select();
    }
}
