/*
 * Shows and edits the signed-in user's profile. The starting values come from Intent extras, and
 * an invitation QR code is drawn locally with ZXing. Every edit (nickname, gender, signature, or
 * avatar) goes through update(), which posts a single field named by the shared action field.
 * After a success reply, all cached fields are replaced and redrawn by setData(). Avatar changes
 * take two network calls: the image file is uploaded first, and the returned data string is then
 * passed to update() with action set to "icon".
 */
package com.privaren.dbnc.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DisplayUtils;
import com.example.base.tools.GlideEngine;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityPersonalBinding;
import com.privaren.dbnc.personal.bean.UpdateUserInfoBean;
import com.privaren.dbnc.popwindow.CameraPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding> {
    /**
     * Cached profile values, first filled from the launching Intent. After each successful
     * update() they are overwritten from the server reply, so the screen always shows the last
     * values the server confirmed.
     */
    private String nickName;
    private String headImg;
    private String gender;
    private String personalizedSignature;
    /**
     * Server-side field name for the next update() call. Callers must assign it just before
     * calling update(), because update() reads it when the request is built.
     */
    private String action = "";

    @Override
    protected ActivityPersonalBinding getViewBinding() {
        return ActivityPersonalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        String invitationCode = intent.getStringExtra("invitationCode");
        mViewBind.personalInvitationCode.setText(invitationCode);
        nickName = intent.getStringExtra("nickName");
        headImg = intent.getStringExtra("headImg");
        gender = intent.getStringExtra("gender");
        personalizedSignature = intent.getStringExtra("personalizedSignature");
        setData();

        // 150 dp converted to pixels, so the QR bitmap has the same physical size on every screen
        // density; the same value is used for width and height to keep it square.
        int qrSize = DisplayUtils.dp2px(PersonalActivity.this, 150);
        Bitmap bitmap = createQRImage("http://www.shop.example/reg?zinviteCode=" + invitationCode, qrSize, qrSize);
        // createQRImage returns null for an empty code or an encoding failure; in that case the
        // image view keeps its layout default.
        if (bitmap != null) {
            mViewBind.qrcodeIv.setImageBitmap(bitmap);
        }
        // This snapshot of the certification flag only sets the initial label. The certification
        // row's listener reads the same preference again at click time.
        SharedPreferences db_info = getSharedPreferences("db_info", Context.MODE_PRIVATE);
        boolean certification = db_info.getBoolean("certification", false);
        if (certification) {
            mViewBind.certificationTv.setText("实名认证审核中");
        }
        mViewBind.personalRounded.setOnClickListener(v -> {
            // The image viewer opens only when an avatar URL is known, since it needs a URL to
            // load.
            if (!TextUtils.isEmpty(headImg)) {
                new XPopup.Builder(PersonalActivity.this).asImageViewer(mViewBind.personalRounded, headImg, new SmartGlideImageLoader()).show();
            }
        });
        mViewBind.nickNameLl.setOnClickListener(v -> {
            new XPopup.Builder(PersonalActivity.this).asInputConfirm("", "输入昵称", s -> {
                // Empty input is ignored, so a blank confirm never sends a request.
                if (!TextUtils.isEmpty(s)) {
                    action = "nickname";
                    update(s);
                }
            }).show();
        });
        mViewBind.roundedLl.setOnClickListener(this::bottomWindow);
        mViewBind.certificationLl.setOnClickListener(v -> {
            // Opens CertificationActivity with request code 109 only while the flag is still
            // false. Its OK result is handled by the else branch in onActivityResult.
            if (!db_info.getBoolean("certification", false)) {
                startActivityForResult(new Intent(PersonalActivity.this, CertificationActivity.class), 109);
            }
        });
        mViewBind.genderLl.setOnClickListener(v -> new XPopup.Builder(PersonalActivity.this).asCenterList("选择性别", new String[]{"男", "女"},
                (position, text) -> {
                    action = "gender";
                    // The first option is sent as "1" and the second as "2". setData() uses the
                    // same codes when it turns gender back into text.
                    update(text.equals("男") ? "1" : "2");
                }).show());
        mViewBind.introductionLl.setOnClickListener(v -> new XPopup.Builder(PersonalActivity.this).asInputConfirm("", "输入简介", s -> {
            if (!TextUtils.isEmpty(s)) {
                action = "personalizedSignature";
                update(s);
            }
        }).show());
    }

    /**
     * Renders the cached fields. The avatar uses the default head image both as the placeholder
     * and on load error. Any gender value other than "1" shows the second option.
     */
    private void setData() {
        IHelper.ob().load(ImgC.New(this)
                .error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait)
                .url(headImg).view(mViewBind.personalRounded));
        mViewBind.personalNickName.setText(nickName);
        mViewBind.personalGender.setText(gender.equals("1") ? "男" : "女");
        mViewBind.personalIntroduction.setText(personalizedSignature);
    }

    /**
     * Encodes the string as a QR code in a widthPix × heightPix ARGB_8888 bitmap, with black
     * modules on white. Returns null when the string is null or empty, or when ZXing throws
     * WriterException.
     */
    public static Bitmap createQRImage(String url, final int widthPix, final int heightPix) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code still be read with about 30% of it damaged or covered, at the
            // cost of a denser pattern.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            int width = widthPix;
            int height = heightPix;
            // 二维矩阵转为一维像素数组
            int[] pixels = new int[width * height];
            // Flattens the matrix row by row into index y * width + x. For example, with width 150
            // the module at x=3, y=2 lands at pixels[303].
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the pixel array has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a popup with gallery and camera choices. Both paths use request code CHOOSE_REQUEST,
     * so onActivityResult handles both the same way, and each allows a single image with cropping
     * turned off.
     */
    private void bottomWindow(View view) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindos_item, null);
        CameraPopWindow cameraPopWindow = new CameraPopWindow(linearLayout, view);
        cameraPopWindow.setOnViewClickListener(new CameraPopWindow.OnViewClickListener() {
            @Override
            public void select() {

                PictureSelector.create(PersonalActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void camera() {
                PictureSelector.create(PersonalActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .scaleEnabled(true)
                        .isEnableCrop(false)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     * 图片选择和实名认证的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK (for example a cancelled picker) are ignored in both branches.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, which matches the single-selection mode.
                LocalMedia media = result.get(0);
                String path = media.getRealPath();
                // Later checks override earlier ones, so the compressed path is preferred, then
                // the cropped path, then the real path.
                if (media.isCut()) path = media.getCutPath();
                if (media.isCompressed()) path = media.getCompressPath();
                // With no usable path, the result list is logged and nothing is uploaded.
                if (path == null || path.isEmpty()) {
                    Log.e("=========", "onActivityResult: " + result.toString());
                    return;
                }
                submitImage(path);
            } else {
                // Every OK result other than the picker's, which in this class means request 109
                // from CertificationActivity, switches the label to the pending-review text.
                mViewBind.certificationTv.setText("实名认证审核中");
            }
        }
    }

    /**
     * Uploads one file as the multipart part "files" with no other parameters. On code 200 the
     * data string from the response becomes the new "icon" value through update().
     */
    private void submitImage(String filePath) {
        File file = new File(filePath);
        List<File> files = new ArrayList<>();
        files.add(file);
        HashMap<String, Object> param = new HashMap<>();
        HttpHelper.ob().postFiles(Config.FILE_UPLOAD, param, "files", files, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean.getCode() == 200) {
                    action = "icon";
                    update(resultBean.getData());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void update(String content) {
        // The request body holds exactly one key, the current action, mapped to the new value.
        HashMap<String, Object> param = new HashMap<>();
        param.put(action, content);
        HttpHelper.ob().post(Config.UPDATE_USER_INFO, param, new HttpCallback<UpdateUserInfoBean>() {
            @Override
            public void onSuccess(UpdateUserInfoBean userInfoBean) {
                // A successful reply carries the whole profile, so all four cached fields are
                // replaced from it rather than only the field that was edited.
                if (userInfoBean.getCode() == 200) {
                    XToast.success("修改成功");
                    nickName = userInfoBean.getData().getNickname();
                    headImg = userInfoBean.getData().getIcon();
                    gender = userInfoBean.getData().getGender();
                    personalizedSignature = userInfoBean.getData().getPersonalizedSignature();
                    setData();
                } else {
                    // A non-200 code shows the server's message, and the cached values stay as
                    // they were.
                    XToast.error(userInfoBean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
