/*
 * Hosts JCameraView full screen and ties it to the activity. The camera follows onResume and
 * onPause, back finishes the screen, errors become toasts, and each saved recording opens the
 * submit screen.
 */
package com.video.record.ui;

import android.content.Intent;

import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.video.record.databinding.ActivityVideoCameraBinding;
import com.video.record.record.JCameraView;

/**
 * Full-screen recorder. A finished recording goes on to the app's submit screen with the extras
 * "videoPath" and "firstFrame"; this screen stays below it, and the submit screen closes it through
 * XActivityStack once the video is posted. The submit screen is named by a string because this
 * module cannot depend on the app.
 */
public class VideoCameraActivity extends BaseActivity<ActivityVideoCameraBinding> {

    /**
     * Resolved only at startActivity. A wrong name surfaces there as ActivityNotFoundException.
     */
    private static final String SUBMIT_ACTIVITY = "com.privaren.dbnc.video.activity.SortVideoSubmitActivity";

    @Override
    protected ActivityVideoCameraBinding getViewBinding() {
        return ActivityVideoCameraBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    protected void initActivity() {
        mViewBind.jCameraView.setJCameraListener((videoPath, firstFrame) -> {
            Intent intent = new Intent();
            // setClassName with this activity as the context uses this app's package for the given
            // class.
            intent.setClassName(this, SUBMIT_ACTIVITY);
            intent.putExtra("videoPath", videoPath);
            intent.putExtra("firstFrame", firstFrame);
            // This activity is not finished here, so it stays under the submit screen.
            startActivity(intent);
        });
        mViewBind.jCameraView.setActionListener(new JCameraView.ActionListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onError(String message) {
                XToast.error(message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super, so the base activity's onResume comes first.
        mViewBind.jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while this screen is not in front and discards any recording in
        // progress.
        mViewBind.jCameraView.onPause();
    }
}
