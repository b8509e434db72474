/*
 * Final step after recording: shows the video's first frame, lets the user replace the cover from
 * the camera or gallery, and then uploads the video and registers it. videoPath and firstFrame
 * arrive as intent extras, and the first frame is uploaded at once as the default cover. A picked
 * image is uploaded the same way and replaces albumImage when its reply arrives. Submit uploads
 * the video under a loading popup, and the URL that comes back goes to submitInfo together with
 * the title and albumImage. Success posts a TiktokBean on "sort_video_submit", then closes
 * VideoCameraActivity and this screen.
 */
package com.privaren.dbnc.video.activity;

import android.content.Intent;
import android.util.Log;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.GlideEngine;
import com.example.base.tools.XActivityStack;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivitySortVideoSubmitBinding;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.video.record.ui.VideoCameraActivity;
import com.video.record.ui.VideoPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SortVideoSubmitActivity extends BaseActivity<ActivitySortVideoSubmitBinding> {
    /**
     * videoPath and firstFrame are local paths from the intent; albumImage is the server URL from
     * the latest cover upload that returned code 200.
     */
    private String videoPath, firstFrame, albumImage;
    /**
     * Created only for video uploads, and dismissed on an upload error or when submitInfo's reply
     * arrives.
     */
    private BasePopupView loadPopup;
    // 0 上传封面图片，1 上传视频
    private int fileType = 0;

    @Override
    protected ActivitySortVideoSubmitBinding getViewBinding() {
        return ActivitySortVideoSubmitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        videoPath = getIntent().getStringExtra("videoPath");
        firstFrame = getIntent().getStringExtra("firstFrame");
        Log.i("==============", "firstFrame: " + firstFrame);
        Log.i("==============", "videoPath: " + videoPath);
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        IHelper.ob().load(ImgC.New(this).url(firstFrame).fit().view(mViewBind.sortVideoImage));
        // Tapping the thumbnail opens a preview of the recorded video.
        mViewBind.sortVideoImage.setOnClickListener(view -> VideoPreviewActivity.newInstance(SortVideoSubmitActivity.this, videoPath, firstFrame));
        // Camera and gallery both return through onActivityResult under CHOOSE_REQUEST, where the
        // new image is uploaded as the cover.
        mViewBind.sortVideoCamera.setOnClickListener(view -> PictureSelector.create(SortVideoSubmitActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .scaleEnabled(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        mViewBind.sortVideoSelect.setOnClickListener(view -> PictureSelector.create(SortVideoSubmitActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isEnableCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        // fileType is set to 1 before upload so that the loading popup is shown and the reply is
        // routed to submitInfo.
        mViewBind.sortVideoInfoSubmit.setOnClickListener(view -> {
            fileType = 1;
            upload(videoPath);
        });
        // The first frame is uploaded immediately, so a cover URL normally exists before the user
        // submits.
        fileType = 0;
        upload(firstFrame);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compressed beats cropped, and cropped beats the real path, because later checks
        // overwrite path. fileType is reset to 0 so the reply replaces albumImage.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = result.get(0);
            String path = media.getRealPath();
            if (media.isCut()) {
                path = media.getCutPath();
            }
            if (media.isCompressed()) {
                path = media.getCompressPath();
            }
            if (path != null && !path.isEmpty()) {
                // 异步上传文件
                fileType = 0;
                upload(path);
            } else {
                Log.e("=========", "onActivityResult: " + result.toString());
            }
        }
    }

    private void upload(String path) {
        // fileType is a shared field, so its value is captured when the call is made and the
        // response is handled by the type of the call that sent it.
        if (fileType == 1) {
            // The popup cannot be dismissed with back, so the screen stays blocked until an upload
            // or submit reply dismisses it.
            loadPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading("正在上传");
            loadPopup.show();
        }

        File file = new File(path);
        List<File> files = new ArrayList<>();
        files.add(file);
        HashMap<String, Object> params = new HashMap<>();
        final int type = fileType;
        HttpHelper.ob().postFiles(Config.FILE_UPLOAD, params, "files", files, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // For a cover the URL is simply stored. For a video it goes to submitInfo, which
                // keeps the popup up until its own reply. A non-200 code shows the server message
                // and dismisses any popup.
                if (bean.getCode() == 200) {
                    if (type == 0) {
                        albumImage = bean.getData();
                    } else if (type == 1) {
                        submitInfo(bean.getData());
                    }
                } else {
                    XToast.error(bean.getMsg());
                    if (loadPopup != null) {
                        loadPopup.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (loadPopup != null) {
                    loadPopup.dismiss();
                }
            }
        });
    }

    /**
     * The parameter shadows the videoPath field and is the uploaded video's URL, not the local
     * file. The title is the trimmed text of the edit field and may be empty, and albumImage is
     * sent as videoDowmloadUrl.
     */
    private void submitInfo(String videoPath) {
        String title = mViewBind.sortVideoContentEdit.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("videoPlayUrl", videoPath);
        params.put("videoDowmloadUrl", albumImage);
        HttpHelper.ob().post(Config.ADD_VIDEO, params, new HttpCallback<ResultBean>() {

            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success(bean.getData());
                    // loadPopup is non-null here, because submitInfo is only reached from a type 1
                    // upload, which created it.
                    loadPopup.dismiss();
                    // The posted bean carries the uploaded play URL and uses the cover URL as both
                    // cover and download URL; the author name is empty.
                    TiktokBean tiktokBean = new TiktokBean();
                    tiktokBean.setAuthorName("");
                    tiktokBean.setCoverImgUrl(albumImage);
                    tiktokBean.setVideoPlayUrl(videoPath);
                    tiktokBean.setVideoDownloadUrl(albumImage);
                    // MyVideoActivity observes this key and inserts the bean at the top of its
                    // grid.
                    LiveEventBus.get("sort_video_submit").post(tiktokBean);
                    // Closes the recorder screen through the activity stack, then this screen.
                    XActivityStack.getInstance().finishActivity(VideoCameraActivity.class);
                    finish();
                } else {
                    XToast.error(bean.getMsg());
                    loadPopup.dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                loadPopup.dismiss();
            }
        });

    }
}
