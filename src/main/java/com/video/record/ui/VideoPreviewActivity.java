/*
 * Plays a recorded video whose file path and first-frame image arrive as intent extras, which
 * newInstance packs and initActivity reads back. The thumb and the play button together form a
 * cover that marks the stopped state. play() sets the video source only while the thumb shows,
 * then hides the cover and starts. Completion brings the whole cover back. A pause, by tapping the
 * video or through onPause, shows only the play button, so the next play() resumes where playback
 * stopped instead of reloading the file.
 */
package com.video.record.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.BaseActivity;
import com.video.record.R;
import com.video.record.databinding.ActivityVideoPreviewBinding;

/**
 * Plays a recorded video. The first frame is shown over the video with a play button until play
 * is pressed, and again when playback ends.
 */
public class VideoPreviewActivity extends BaseActivity<ActivityVideoPreviewBinding> {

    private static final String VIDEO_PATH = "videoPath";
    private static final String FIRST_FRAME = "firstFrame";

    private String videoPath;

    public static void newInstance(Activity activity, String videoPath, String firstFrame) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        intent.putExtra(FIRST_FRAME, firstFrame);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityVideoPreviewBinding getViewBinding() {
        return ActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        // A missing extra leaves videoPath null, and play() then does nothing, so the cover stays
        // up.
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        String firstFrame = getIntent().getStringExtra(FIRST_FRAME);
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        IHelper.ob().load(ImgC.New(this).url(firstFrame).fit().view(mViewBind.videoPreviewThumb));
        mViewBind.videoPreviewVideoView.setOnCompletionListener(mp -> showCover(true));
        mViewBind.videoPreviewPlay.setOnClickListener(view -> play());
        mViewBind.videoPreviewThumb.setOnClickListener(view -> play());
        // Tapping the video can only pause it; resuming goes through the play button, which this
        // branch makes visible again.
        mViewBind.videoPreviewVideoView.setOnClickListener(view -> {
            if (mViewBind.videoPreviewVideoView.isPlaying()) {
                mViewBind.videoPreviewVideoView.pause();
                mViewBind.videoPreviewPlay.setVisibility(View.VISIBLE);
            }
        });
        // Starts in the stopped state, so the first tap on the thumb or the button takes the
        // setVideoPath branch in play().
        showCover(true);
    }

    private void play() {
        if (videoPath == null) {
            return;
        }
        // The thumb is visible only before the first start or after completion, so the source is
        // set only then. After a pause the thumb is GONE, and start() continues from the paused
        // position.
        if (mViewBind.videoPreviewThumb.getVisibility() == View.VISIBLE) {
            mViewBind.videoPreviewVideoView.setVideoPath(videoPath);
        }
        showCover(false);
        mViewBind.videoPreviewVideoView.start();
    }

    private void showCover(boolean show) {
        mViewBind.videoPreviewThumb.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewBind.videoPreviewPlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBind.videoPreviewVideoView.isPlaying()) {
            mViewBind.videoPreviewVideoView.pause();
            // Only the play button returns, not the thumb, so play() later resumes rather than
            // restarting the file.
            mViewBind.videoPreviewPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class handles destruction.
        mViewBind.videoPreviewVideoView.stopPlayback();
        super.onDestroy();
    }
}
