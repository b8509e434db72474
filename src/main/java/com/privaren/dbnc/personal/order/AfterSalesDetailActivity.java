/*
 * Shows the detail of one after-sales application and, when the server allows it, collects the
 * return's logistics details. initActivity reads the application id and the items' JSON from the
 * Intent, lists the items, then afterSalesShow fetches the record. That response sets the status
 * and type labels, shows the logistics section only for status "1", and fills both mDictDataList
 * and the spinner from the same dictionary list. The spinner listener copies the picked entry's
 * value into logisticsCompany, which afterSalesSubmit checks and posts together with the typed
 * tracking number.
 */
package com.privaren.dbnc.personal.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityAfterSalesDetailBinding;
import com.privaren.dbnc.personal.adapter.ShopShelfAdapter;
import com.privaren.dbnc.personal.bean.AfterSalesShowBean;
import com.privaren.dbnc.personal.bean.ShopShelfBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AfterSalesDetailActivity extends BaseActivity<ActivityAfterSalesDetailBinding> {
    /**
     * Intent extra key under which the caller passes the application id; it is a public, non-final
     * static field.
     */
    public static String AFTER_SALES_DETAIL_ID = "after_sales_id";
    private String applyId;
    private List<ShopShelfBean> shopShelfBeans;
    /**
     * Kept index-aligned with the spinner's labels, so a spinner position can be used directly as
     * an index here.
     */
    private List<AfterSalesShowBean.Data.DictDataList> mDictDataList;
    /**
     * Empty means no company has been picked yet; afterSalesSubmit refuses to post while it stays
     * empty.
     */
    private String logisticsCompany = "";

    @Override
    protected ActivityAfterSalesDetailBinding getViewBinding() {
        return ActivityAfterSalesDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        // Used as the "id" field in both the detail request and the logistics update.
        applyId = getIntent().getStringExtra(AFTER_SALES_DETAIL_ID);
        String itemData = getIntent().getStringExtra("itemData");
        Gson gson = new Gson();
        Type type = new TypeToken<List<ShopShelfBean>>() {
        }.getType();
        // The items arrive as a JSON array of ShopShelfBean; they are only displayed and are not
        // sent back.
        shopShelfBeans = gson.fromJson(itemData, type);
        mViewBind.afterSalesRecycle.setLayoutManager(new LinearNeverLayoutManager(this));
        mViewBind.afterSalesRecycle.setAdapter(new ShopShelfAdapter(this, shopShelfBeans));
        // Created before the listener is attached and before the request is sent, so the
        // listener's size check never runs on a null list.
        mDictDataList = new ArrayList<>();
        afterSalesShow();
        mViewBind.afterSalesCommit.setOnClickListener(v -> afterSalesSubmit());

        mViewBind.afterSalesLogisticsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Guards get(position) against an empty list; when the adapter is set, the spinner
                // normally reports position 0, which preselects the first company's value.
                if (mDictDataList.size() > 0) {
                    AfterSalesShowBean.Data.DictDataList dataList = mDictDataList.get(position);
                    logisticsCompany = dataList.getDictValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void afterSalesShow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", applyId);
        // Only a code of 200 is handled; any other code or a failure leaves the layout's defaults
        // in place.
        HttpHelper.ob().post(Config.AFTER_MARKET_SHOW, map, new HttpCallback<AfterSalesShowBean>() {
            @Override
            public void onSuccess(AfterSalesShowBean afterSalesShowBean) {
                if (afterSalesShowBean.getCode() == 200) {

                    mViewBind.afterSalesPhone.setText(afterSalesShowBean.getData().getReturnPhone());
                    mViewBind.afterSalesCause.setText(afterSalesShowBean.getData().getReason());
                    mViewBind.afterSalesRemark.setText(afterSalesShowBean.getData().getRemarks());
                    mViewBind.afterSalesMoney.setText("￥ " + afterSalesShowBean.getData().getReturnAmount());

                    // Only status "1" shows the logistics section and commit button. Statuses "0",
                    // "2", "3" and "4" hide both, and any other value leaves their visibility and
                    // the status text as they were.
                    if (afterSalesShowBean.getData().getReturnStatus().equals("0")) {
                        mViewBind.afterSalesStatus.setText("商家待审核");
                        mViewBind.afterSalesLogisticsLinear.setVisibility(View.GONE);
                        mViewBind.afterSalesCommit.setVisibility(View.GONE);
                    } else if (afterSalesShowBean.getData().getReturnStatus().equals("1")) {
                        mViewBind.afterSalesStatus.setText("审核通过，完善物流信息");
                        mViewBind.afterSalesLogisticsLinear.setVisibility(View.VISIBLE);
                        mViewBind.afterSalesCommit.setVisibility(View.VISIBLE);
                    } else if (afterSalesShowBean.getData().getReturnStatus().equals("2")) {
                        mViewBind.afterSalesStatus.setText("退款已完成");
                        mViewBind.afterSalesLogisticsLinear.setVisibility(View.GONE);
                        mViewBind.afterSalesCommit.setVisibility(View.GONE);
                    } else if (afterSalesShowBean.getData().getReturnStatus().equals("3")) {
                        mViewBind.afterSalesStatus.setText("卖家已拒绝");
                        mViewBind.afterSalesLogisticsLinear.setVisibility(View.GONE);
                        mViewBind.afterSalesCommit.setVisibility(View.GONE);
                    } else if (afterSalesShowBean.getData().getReturnStatus().equals("4")) {
                        mViewBind.afterSalesStatus.setText("退货中");
                        mViewBind.afterSalesLogisticsLinear.setVisibility(View.GONE);
                        mViewBind.afterSalesCommit.setVisibility(View.GONE);
                    }

                    // Only types "1" and "2" set a label; any other value leaves the field
                    // unchanged.
                    if (afterSalesShowBean.getData().getReturnType().equals("1")) {
                        mViewBind.afterSalesReturn.setText("仅退款");
                    } else if (afterSalesShowBean.getData().getReturnType().equals("2")) {
                        mViewBind.afterSalesReturn.setText("退货退款");
                    }

                    // Clear then refill so that a repeated load cannot shift the indices away from
                    // the new labels.
                    mDictDataList.clear();
                    mDictDataList.addAll(afterSalesShowBean.getData().getDictDataList());
                    int size = afterSalesShowBean.getData().getDictDataList().size();
                    String[] str = new String[size];
                    for (int i = 0; i < size; i++) {
                        // The label is what the user sees, while the listener submits
                        // getDictValue. For example, for entries [A, B, C], choosing the second
                        // row sends B's dictValue.
                        str[i] = mDictDataList.get(i).getDictLabel();
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AfterSalesDetailActivity.this, R.layout.array_adapter_item1, str);
                    mViewBind.afterSalesLogisticsSpinner.setAdapter(adapter);

                }
            }

            @Override
            public void onFailed(String err) {

            }
        });
    }

    private void afterSalesSubmit() {
        // The tracking number is checked before the company; each check shows its own toast and
        // stops.
        String number = mViewBind.afterSalesLogisticsNumber.getText().toString().trim();
        if (number.isEmpty()) {
            XToast.error("请输入物流单号");
            return;
        }

        if (logisticsCompany.isEmpty()) {
            XToast.error("请选择物流公司");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", applyId);
        map.put("logisticsNum", number);
        map.put("logisticsCompany", logisticsCompany);
        // On 200 the page closes and the response's data is shown as the toast text. Other codes
        // and failures are silent, so the user can edit and retry.
        HttpHelper.ob().post(Config.UPDATE_LOGISTICS, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean.getCode() == 200) {
                    AfterSalesDetailActivity.this.finish();
                    XToast.success(resultBean.getData());
                }
            }

            @Override
            public void onFailed(String err) {

            }
        });
    }
}
