/*
 * Lets the user pick two photos, one for each image view, and submit them. Each view's click
 * listener opens a single-image gallery picker and stores the chosen file path in path1 or path2.
 * Submit succeeds only when both paths are non-empty. It then saves a boolean flag in the
 * "db_info" preferences and shows a confirm dialog whose button returns RESULT_OK to the caller.
 */
package com.privaren.dbnc.personal;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.GlideEngine;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityCertificationBinding;

import java.util.List;

public class CertificationActivity extends BaseActivity<ActivityCertificationBinding> {
    /**
     * Key of the boolean saved in the "db_info" SharedPreferences when submission passes the
     * check.
     */
    public static final String CERTIFICATION = "certification";

    @Override
    protected ActivityCertificationBinding getViewBinding() {
        return ActivityCertificationBinding.inflate(getLayoutInflater());
    }

    /**
     * Both paths stay empty until a picture is chosen for that slot; submit checks both for
     * emptiness.
     */
    String path1 = "";
    String path2 = "";

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());

        clickImg(mViewBind.iv1,1);
        clickImg(mViewBind.iv2,2);

        mViewBind.submitBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(path1) ||TextUtils.isEmpty(path2)){
                XToast.showToast("请选择身份证照片");
                return;
            }
            // The flag is written before the dialog appears, so it stays true even if the dialog
            // is left without pressing confirm. In that case RESULT_OK is not set.
            getSharedPreferences("db_info", MODE_PRIVATE).edit().putBoolean(CERTIFICATION, true).apply();
            new XPopup.Builder(this).asConfirm("", "提交成功", "", "确定"
                    , () -> {
                        // Pressing confirm is the only way this screen returns RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }, null, true).show();
        });

    }

    /**
     * An action of 1 fills path1, and any other value fills path2. The ImgC is created once per
     * view and reused on every pick for that view.
     */
    private void clickImg(ImageView imageView,int action) {
        ImgC imgC = ImgC.New(this);
        imageView.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // result.get(0) assumes the single-selection picker delivers at least one
                        // item whenever onResult is called.
                        if (action==1) {
                            path1 = result.get(0).getPath();
                            mViewBind.iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // The scale type is set through mViewBind.iv1 while loading goes to
                            // the imageView parameter; both refer to the same view only because
                            // action 1 is always paired with iv1.
                            IHelper.ob().load(imgC.url(path1).view(imageView));
                        }else {
                            path2 = result.get(0).getPath();
                            mViewBind.iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            IHelper.ob().load(imgC.url(path2).view(imageView));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }
}
