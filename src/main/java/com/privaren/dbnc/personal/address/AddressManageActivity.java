/*
 * Shows the user's address list and opens AddressAddActivity to add a new entry. The list is
 * fetched in onResume rather than initActivity, so it loads on first display and again every time
 * the user returns, for example after AddressAddActivity saves and finishes. The isSelect flag
 * from the launching intent is only passed on to AddressAdapter.
 */
package com.privaren.dbnc.personal.address;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityAddressManagementBinding;
import com.privaren.dbnc.personal.adapter.AddressAdapter;
import com.privaren.dbnc.personal.bean.AddressEntity;

import java.util.HashMap;

public class AddressManageActivity extends BaseActivity<ActivityAddressManagementBinding> {
    /**
     * Intent extra key read as a boolean; when it is absent the value is false.
     */
    public static final String ADDRESS_IS_SELECT_CHECK = "selectCheck";//标识是否是地址选择
    private AddressAdapter addressAdapter;
    private boolean isSelect = false;

    @Override
    protected ActivityAddressManagementBinding getViewBinding() {
        return ActivityAddressManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        isSelect = getIntent().getBooleanExtra(ADDRESS_IS_SELECT_CHECK, false);
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        addressAdapter = new AddressAdapter(this, isSelect);//初始化地址管理的Adapter
        mViewBind.addressManagementRecycle.setLayoutManager(new LinearLayoutManager(this));
        mViewBind.addressManagementRecycle.setAdapter(addressAdapter);
        mViewBind.addressManagementSubmit.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, AddressAddActivity.class);
            startActivity(intent);
        });
    }

    /**
     * 网络获取地址列表
     */
    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request carries an empty map. A code other than 200 shows the server message.
        // onFailed does nothing, so the adapter keeps its previous contents.
        HttpHelper.ob().post(Config.PERSION_ADDRESSLIST, hashMap, new HttpCallback<AddressEntity>() {

            @Override
            public void onSuccess(AddressEntity data) {
                if (data.getCode() == 200) {
                    addressAdapter.upDataNotifyAll(data.getData());
                } else {
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();

    }
}
