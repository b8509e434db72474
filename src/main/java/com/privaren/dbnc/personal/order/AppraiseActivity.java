/*
 * Lets the user rate an order's items, write a review, attach uploaded images and submit the
 * comment. initActivity reads the items' JSON plus parentId and orderId from the Intent, lists the
 * items, records the rating bar's value and sets up an image grid that starts with one "add" cell.
 * Tapping that cell opens a CameraPopWindow whose camera or gallery choice launches
 * PictureSelector with CHOOSE_REQUEST. onActivityResult picks the usable file path and passes it
 * to submitImage. submitImage uploads the file and puts the returned data into the grid at the
 * front. submit joins every non-empty grid path with commas and posts them along with the star
 * value and the text.
 */
package com.privaren.dbnc.personal.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.base.ResultBean;
import com.example.base.adapter.MaterialSelectAdapter;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.GlideEngine;
import com.example.base.ui.BaseActivity;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityAppraiseBinding;
import com.privaren.dbnc.personal.adapter.ShopShelfAdapter;
import com.privaren.dbnc.personal.bean.AppraiseCommentBean;
import com.privaren.dbnc.personal.bean.ShopShelfBean;
import com.privaren.dbnc.popwindow.CameraPopWindow;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppraiseActivity extends BaseActivity<ActivityAppraiseBinding> {

    /**
     * Raw JSON of the items being reviewed; it is parsed once and only displayed.
     */
    private String mItemData;
    private String parentId;
    private List<ShopShelfBean> shopShelfBeans;
    private MaterialSelectAdapter materialSelectAdapter;
    /**
     * Stays null until the user moves the rating bar; submit sends whatever value is held at click
     * time.
     */
    private String ratingText;
    /**
     * Held so that bottomWindow can skip opening while a window is showing, and so that onDestroy
     * can dismiss it.
     */
    private PopupWindow popupWindow;
    private String orderId;

    @Override
    protected ActivityAppraiseBinding getViewBinding() {
        return ActivityAppraiseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        mItemData = intent.getStringExtra("itemData");
        parentId = intent.getStringExtra("parentId");
        orderId = intent.getStringExtra("orderId");
        Gson gson = new Gson();
        Type type = new TypeToken<List<ShopShelfBean>>() {
        }.getType();
        shopShelfBeans = gson.fromJson(mItemData, type);
        mViewBind.appraiseRecycle.setLayoutManager(new LinearNeverLayoutManager(this));
        mViewBind.appraiseRecycle.setAdapter(new ShopShelfAdapter(this, shopShelfBeans));
        mViewBind.rbHappiness.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            ratingText = String.valueOf(rating);
        });
        // 选择图片适配器
        mViewBind.appraiseSelectImageRecycle.setLayoutManager(new GridNeverLayoutManager(this, 3));
        materialSelectAdapter = new MaterialSelectAdapter(this);
        // Seeds the grid with its "add" cell. Uploads insert at index 0, so this cell stays last.
        materialSelectAdapter.addDataNotifyItem(new MaterialSelectAdapter.MaterialSelectBean(false));
        mViewBind.appraiseSelectImageRecycle.setAdapter(materialSelectAdapter);
        materialSelectAdapter.setOnMaterialClickListener(new MaterialSelectAdapter.onMaterialClickListener() {
            @Override
            public void onAddClickListener(int pos, MaterialSelectAdapter.MaterialSelectBean item) {
                // The field is replaced with a new, unshown PopupWindow here, so the isShowing
                // check in bottomWindow passes and a fresh CameraPopWindow is built on each tap.
                popupWindow = new PopupWindow();
                bottomWindow(mViewBind.appraiseSelectImageRecycle);
            }

            @Override
            public void onSelectClickListener(int pos, MaterialSelectAdapter.MaterialSelectBean item) {

            }
        });

        // ratingText is read when the button is clicked, not when the listener is set, so the
        // latest rating is sent.
        mViewBind.appraiseInfoSubmit.setOnClickListener(v -> submit(ratingText));
    }

    private void submit(String star) {
        String content = mViewBind.appraiseEdit.getText().toString().trim();
        StringBuilder sb_image = new StringBuilder();
        // Newest uploads come first and each path is followed by a comma. For example, the grid
        // [p2, p1, add] gives "p2,p1,".
        for (int i = 0; i < materialSelectAdapter.getItemCount(); i++) {
            MaterialSelectAdapter.MaterialSelectBean dataItem = materialSelectAdapter.getDataItem(i);
            if (dataItem.getPath().isEmpty()) continue; //"添加"格没有图片
            sb_image.append(dataItem.getPath());
            sb_image.append(",");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("orderId", orderId);
        // commentStatus is always 0 in this request.
        map.put("commentStatus", 0);
        map.put("star", star);
        map.put("pics", sb_image.toString());
        map.put("content", content);
        // On 200 the screen closes and the server's msg is shown. Other codes and failures leave
        // the form open.
        HttpHelper.ob().post(Config.ORDER_PRODUCT_COMMENT, map, new HttpCallback<AppraiseCommentBean>() {
            @Override
            public void onSuccess(AppraiseCommentBean appraiseCommentBean) {
                if (appraiseCommentBean.getCode() == 200) {
                    AppraiseActivity.this.finish();
                    XToast.success(appraiseCommentBean.getMsg());
                }
            }

            @Override
            public void onFailed(String err) {
            }
        });
    }

    private void bottomWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindos_item, null);
        // The popup is built from the inflated layout and anchored to the image grid; its two
        // callbacks start PictureSelector.
        popupWindow = new CameraPopWindow(itemView, view);
        ((CameraPopWindow) popupWindow).setOnViewClickListener(new CameraPopWindow.OnViewClickListener() {
            // The camera and the gallery both use CHOOSE_REQUEST, so onActivityResult handles
            // their results the same way; cropping is off in both.
            @Override
            public void camera() {
                // 直接拍照
                PictureSelector.create(AppraiseActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .scaleEnabled(true)
                        .isEnableCrop(false)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void select() {
                // Selection is limited to exactly one image, which is why onActivityResult reads
                // only index 0.
                PictureSelector.create(AppraiseActivity.this)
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
     * Sends a single file under the multipart field "files"; the server's data string becomes that
     * grid item's path and later goes into "pics".
     */
    private void submitImage(String cutPath) {
        File file = new File(cutPath);
        List<File> files = new ArrayList<>();
        files.add(file);
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.ob().postFiles(Config.FILE_UPLOAD, map, "files", files, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean.getCode() == 200) {
                    materialSelectAdapter.getItemCount();
                    // Inserting at position 0 keeps the "add" cell at the end of the grid.
                    materialSelectAdapter.addDataNotifyItem(0, new MaterialSelectAdapter.MaterialSelectBean(resultBean.getData(), true));
                    mViewBind.appraiseSelectImageRecycle.requestLayout();
                }
            }

            @Override
            public void onFailed(String err) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return other result codes and are ignored.
        if (resultCode == RESULT_OK) {
            //图片选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                //是否裁剪
                String imagePath = "";
                // A cropped image uses the cut path, otherwise the real path. A compressed path
                // then overrides either one; for example, a cropped and compressed image uploads
                // the compress path.
                if (media.isCut()) {
                    imagePath = media.getCutPath();
                } else {
                    imagePath = media.getRealPath();
                }
                //是否压缩
                if (media.isCompressed()) {
                    imagePath = media.getCompressPath();
                }
                // With no usable path the selection is only logged and nothing is uploaded.
                if (imagePath != null && !imagePath.isEmpty()) {
                    submitImage(imagePath);
                } else {
                    Log.e("=========", "onActivityResult: " + selectList.toString());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup before the activity goes away keeps a window from being left
        // attached to a destroyed activity, and clearing the field drops the reference.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}
