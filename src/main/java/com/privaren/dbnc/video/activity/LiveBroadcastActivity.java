/*
 * Lets the user pick a cover image for a live broadcast, upload it, and then create a live room
 * and open the streaming screen. The title comes from the launching intent, and tapping the cover
 * image opens a CameraPopWindow whose camera and gallery choices both return through
 * onActivityResult with PictureConfig.CHOOSE_REQUEST. That result is uploaded by uploadCover,
 * which stores the returned URL in albumImage. Submit requires the privacy checkbox and both audio
 * and camera permissions before submitInfo posts mTitle and albumImage. A reply with code 200
 * hands the room's url and id to LivePushActivity. albumImage is null until an upload reply with
 * code 200 arrives, and submitInfo reads it as it stands at that moment.
 */
package com.privaren.dbnc.video.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.GlideEngine;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityLiveBroadcastBinding;
import com.privaren.dbnc.personal.PrivacyPolicyActivity;
import com.privaren.dbnc.popwindow.CameraPopWindow;
import com.privaren.dbnc.video.bean.LiveAddBean;
import com.privaren.dbnc.video.live.LivePushActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveBroadcastActivity extends BaseActivity<ActivityLiveBroadcastBinding> {
    /**
     * Extras key the caller must use to pass the broadcast title; initActivity reads it once.
     */
    public final static String LIVE_BROAD_CAST_TITLE = "title";
    /**
     * mTitle is shown and later submitted unchanged; albumImage holds the URL returned by the
     * upload service, not a local file path.
     */
    private String mTitle, albumImage;
    private PopupWindow popupWindow;

    @Override
    protected ActivityLiveBroadcastBinding getViewBinding() {
        return ActivityLiveBroadcastBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        mTitle = getIntent().getStringExtra(LIVE_BROAD_CAST_TITLE);
        mViewBind.liveBroadCastTitle.setText(mTitle);
        // Tapping the cover image opens the camera/gallery chooser anchored to that same image
        // view.
        mViewBind.liveBroadCastAlbumImage.setOnClickListener(view -> {
            popupWindow = new PopupWindow();
            bottomWindow(mViewBind.liveBroadCastAlbumImage);
        });
        mViewBind.liveBroadCastSubmit.setOnClickListener(view -> {
            // The privacy checkbox gates everything: when it is unchecked, no permission request
            // or network call is made, only an error toast.
            if (mViewBind.checkBox.isChecked()) {
                // Audio and camera are requested together, and submitInfo runs only when
                // allGranted is true, so a partial grant shows the failure toast instead.
                XXPermissions.with(this)
                        .permission(Permission.RECORD_AUDIO)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    submitInfo();
                                } else {
                                    XToast.error("权限获取失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // Only a permanent denial sends the user to the system permission
                                // settings; an ordinary denial ends silently.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(LiveBroadcastActivity.this, permissions);
                                }
                            }
                        });
            } else {
                XToast.error("请勾选直播隐私政策！");
            }
        });

        mViewBind.tvLiveAgreement.setOnClickListener(view -> {
            // Opens the policy screen with the extra is_live set to true.
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("is_live", true);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both chooser buttons use CHOOSE_REQUEST, so this one branch handles camera shots and
        // gallery picks alike; cancelled results are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used; the gallery is limited to exactly one image and the
            // camera returns one.
            LocalMedia media = result.get(0);
            String path = media.getRealPath();
            // Later checks override earlier ones: a cropped image uses the cut path, and if it was
            // also compressed the compressed path wins, so the order of these checks sets the
            // precedence.
            if (media.isCut()) {
                path = media.getCutPath();
            }
            if (media.isCompressed()) {
                path = media.getCompressPath();
            }
            // A null or empty path logs the raw result and skips the upload, leaving albumImage
            // unchanged.
            if (path != null && !path.isEmpty()) {
                // 异步上传文件
                uploadCover(path);
            } else {
                Log.e("=========", "onActivityResult: " + result.toString());
            }
        }
    }

    /**
     * Builds the chooser from the popwindos_item layout, anchored to the given view; it returns
     * early only if the window currently held in popupWindow is showing.
     */
    private void bottomWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindos_item, null);
        popupWindow = new CameraPopWindow(contentView, view);
        ((CameraPopWindow) popupWindow).setOnViewClickListener(new CameraPopWindow.OnViewClickListener() {
            @Override
            public void camera() {
                // Camera capture of a single image with cropping disabled, delivered back under
                // CHOOSE_REQUEST.
                PictureSelector.create(LiveBroadcastActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .scaleEnabled(true)
                        .isEnableCrop(false)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void select() {
                // Gallery pick restricted to exactly one image (min and max both 1) in a
                // four-column grid, cropping disabled.
                PictureSelector.create(LiveBroadcastActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isEnableCrop(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     * Sends the file as a one-element list under the multipart field "files" with no other
     * parameters. On code 200 the returned string becomes albumImage and is loaded into the cover
     * view, replacing the preview; other codes and network failures leave albumImage as it was and
     * show nothing.
     */
    private void uploadCover(String path) {
        File file = new File(path);
        List<File> files = new ArrayList<>();
        files.add(file);
        HashMap<String, Object> params = new HashMap<>();
        HttpHelper.ob().postFiles(Config.FILE_UPLOAD, params, "files", files, new HttpCallback<ResultBean>() {

            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    albumImage = bean.getData();
                    IHelper.ob().load(ImgC.New(LiveBroadcastActivity.this).url(albumImage).fit().view(mViewBind.liveBroadCastAlbumImage));
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Posts title and cover URL to the live-add endpoint. Code 200 starts streaming with the room
     * data from the reply, other codes show the server message, and a network failure is silent.
     */
    final void submitInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", mTitle);
        params.put("url", albumImage);
        HttpHelper.ob().post(Config.ALI_LIVE_ADD_LIVE, params, new HttpCallback<LiveAddBean>() {

            @Override
            public void onSuccess(LiveAddBean bean) {
                if (bean.getCode() == 200) {
                    startLive(bean.getData().getUrl(), bean.getData().getId());
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * Passes the push URL and room id from the live-add reply to LivePushActivity along with the
     * flag true.
     */
    private void startLive(String liveUrl, String liveRoom) {
        LivePushActivity.newInstance(this, liveUrl, liveRoom, true);
    }

}
