/*
 * Lets the user file an after-sale request for an order. Intent extras supply the order's items as
 * JSON, the amount and ids. The activity fetches the list of reasons into a spinner and lets the
 * user add photos through a camera/gallery popup. Each chosen image is uploaded, and the value the
 * server returns goes into an image grid. Submitting posts the chosen reason, the description, the
 * joined image values and parentId. The fetched reason bean is kept so that a spinner position can
 * be mapped back to a reason name.
 */
package com.privaren.dbnc.personal.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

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
import com.privaren.dbnc.databinding.ActivityRefundApplicationBinding;
import com.privaren.dbnc.personal.adapter.ShopShelfAdapter;
import com.privaren.dbnc.personal.bean.RefundApplicationBean;
import com.privaren.dbnc.personal.bean.ShopShelfBean;
import com.privaren.dbnc.popwindow.CameraPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundApplicationActivity extends BaseActivity<ActivityRefundApplicationBinding> {
    /**
     * Set only when the reason request returns 200; spinner positions index its data list.
     */
    private RefundApplicationBean mRefundApplication;
    /**
     * Grid of images, seeded with a single add cell; uploaded images are inserted just before that
     * cell.
     */
    private MaterialSelectAdapter materialSelectAdapter;
    /**
     * Sent to the server as "id" when submitting.
     */
    private String parentId;
    /**
     * Used only to show the amount.
     */
    private String money;
    private String orderId;
    /**
     * Name of the chosen spinner reason; remains null until the spinner reports a selection.
     */
    private String reason;
    /**
     * Shared by the add-cell click and bottomWindow, which skips building a new popup while this
     * one is showing.
     */
    private PopupWindow popupWindow;
    private List<ShopShelfBean> shopShelfBeans;


    @Override
    protected ActivityRefundApplicationBinding getViewBinding() {
        return ActivityRefundApplicationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        String itemData = getIntent().getStringExtra("itemData");
        parentId = getIntent().getStringExtra("parentId");
        money = getIntent().getStringExtra("money");
        orderId = getIntent().getStringExtra("orderId");
        // The TypeToken carries the generic List<ShopShelfBean> type that Gson needs to parse the
        // item JSON.
        shopShelfBeans = new Gson().fromJson(itemData, new TypeToken<List<ShopShelfBean>>() {
        }.getType());
        mViewBind.refundApplicationRecycle.setLayoutManager(new LinearNeverLayoutManager(this));
        mViewBind.refundApplicationRecycle.setAdapter(new ShopShelfAdapter(this, shopShelfBeans));
        mViewBind.refundApplicationMoney.setText("¥" + money);
        mViewBind.refundApplicationSubmit.setOnClickListener(v -> afterMarketSubmit());
        mViewBind.refundApplicationImageRecycle.setLayoutManager(new GridNeverLayoutManager(this, 3));
        materialSelectAdapter = new MaterialSelectAdapter(this);
        // The seed bean is the add cell; afterMarketSubmit skips cells whose path is empty.
        materialSelectAdapter.addDataNotifyItem(new MaterialSelectAdapter.MaterialSelectBean(false));
        mViewBind.refundApplicationImageRecycle.setAdapter(materialSelectAdapter);
        materialSelectAdapter.setOnMaterialClickListener(new MaterialSelectAdapter.onMaterialClickListener() {
            @Override
            public void onAddClickListener(int position, MaterialSelectAdapter.MaterialSelectBean itemData) {
                popupWindow = new PopupWindow();
                // Opens the camera/gallery popup anchored to the image grid.
                bottomWindow(mViewBind.refundApplicationImageRecycle);
            }

            @Override
            public void onSelectClickListener(int position, MaterialSelectAdapter.MaterialSelectBean selectBean) {

            }
        });
        mViewBind.refundApplicationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Works because the spinner's labels were built from this same data list in the
                // same order.
                RefundApplicationBean.Data data = mRefundApplication.getData().get(position);
                reason = data.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Requested after the spinner listener is set, so the loaded reasons feed into reason when
        // one is selected.
        afterMarketList();
    }

    //退款原因
    private void afterMarketList() {
        Map<String, Object> map = new HashMap<>();
        HttpHelper.ob().post(Config.AFTER_MARKET_REASON, map, new HttpCallback<RefundApplicationBean>() {
            @Override
            public void onSuccess(RefundApplicationBean bean) {
                if (bean.getCode() == 200) {
                    mRefundApplication = bean;
                    int size = bean.getData().size();
                    // Builds a labels array parallel to the bean's data list, so label index i
                    // matches data index i.
                    String[] datas = new String[size];
                    for (int i = 0; i < size; i++) {
                        datas[i] = bean.getData().get(i).getName();
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(RefundApplicationActivity.this, R.layout.array_adapter_item, datas);
                    mViewBind.refundApplicationSpinner.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //提交
    private void afterMarketSubmit() {
        // Trimmed so a description made only of whitespace is sent as an empty string.
        String content = mViewBind.refundApplicationContent.getText().toString().trim();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins every non-empty path with a comma after each one, so two uploads a and b give
        // "a,b," with a trailing comma, and no uploads give "".
        for (int i = 0; i < materialSelectAdapter.getItemCount(); i++) {
            String path = materialSelectAdapter.getDataItem(i).getPath();
            if (path.isEmpty()) continue; //"添加"格没有图片
            stringBuilder.append(path);
            stringBuilder.append(",");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("proofPics", stringBuilder.toString());
        map.put("description", content);
        map.put("reason", reason);
        map.put("id", parentId);
        HttpHelper.ob().post(Config.AFTER_MARKET, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // On 200 the returned data is shown as a toast and the screen closes; any other
                // code and onFailed leave the screen as it is, with no message.
                if (bean.getCode() == 200) {
                    XToast.success(bean.getData());
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Returns early if the current popup is showing; otherwise it inflates the popup layout and
     * builds a CameraPopWindow anchored to view. Both choices start PictureSelector with
     * CHOOSE_REQUEST, so onActivityResult treats a camera photo and a gallery pick the same way.
     */
    private void bottomWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindos_item, null);
        popupWindow = new CameraPopWindow(linearLayout, view);
        ((CameraPopWindow) popupWindow).setOnViewClickListener(new CameraPopWindow.OnViewClickListener() {
            @Override
            public void camera() {
                // Takes one photo with the camera, with no crop.
                PictureSelector.create(RefundApplicationActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .scaleEnabled(true)
                        .isEnableCrop(false)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void select() {
                // Picks exactly one gallery image, with no crop.
                PictureSelector.create(RefundApplicationActivity.this)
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
     * Uploads one file as the multipart field "files" with no other parameters. On 200 it inserts
     * the returned value at itemCount - 1, just before the trailing add cell: a grid [add] of size
     * 1 gets an insert at 0 giving [img, add], and the next upload goes in at 1. Math.max keeps
     * the index at 0 if the grid is empty.
     */
    private void submitImage(String path) {
        File imageFile = new File(path);
        List<File> fileList = new ArrayList<>();
        fileList.add(imageFile);
        Map<String, Object> mapData = new HashMap<>();
        HttpHelper.ob().postFiles(Config.FILE_UPLOAD, mapData, "files", fileList, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    int itemCount = materialSelectAdapter.getItemCount();
                    // The stored path is the server's returned value rather than the local file
                    // path, and afterMarketSubmit sends these values.
                    materialSelectAdapter.addDataNotifyItem(Math.max(itemCount - 1, 0), new MaterialSelectAdapter.MaterialSelectBean(bean.getData(), true));
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and any other request code.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            // media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
            // media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            String imageFilePath;
            // Only the first result is used; both pickers return a single image.
            LocalMedia localMedia = resultList.get(0);
            imageFilePath = localMedia.getRealPath();
            if (localMedia.isCut()) {
                imageFilePath = localMedia.getCutPath();
            }
            if (localMedia.isCompressed()) {
                imageFilePath = localMedia.getCompressPath();
            }
            // When no usable path was found, the result is logged and nothing is uploaded.
            if (imageFilePath == null || imageFilePath.isEmpty()) {
                Log.e("=========", "onActivityResult: " + resultList.toString());
                return;
            }
            // 图片地址
            submitImage(imageFilePath);
        }

    }
}
