/*
 * Edits an existing address. The launching intent supplies the record id and every current value,
 * which prefill the form and the region fields. The picker can replace the province, city and
 * county, and the switch rewrites defaultstatus. saveAddress validates the form in the same order
 * as the add screen and posts the changes together with the id. A 200 response only shows the
 * server message, and the screen stays open.
 */
package com.privaren.dbnc.personal.address;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityAddressEditBinding;
import com.privaren.dbnc.personal.bean.AddressModifyBean;

import java.util.HashMap;

public class AddressModifyActivity extends BaseActivity<ActivityAddressEditBinding> {

    private CityPickerView mPicker;
    /**
     * These start from the intent extras. The picker callback overwrites the three region names,
     * and the switch listener overwrites defaultstatus.
     */
    private String defaultstatus, provinceName, cityName, countyName;
    /**
     * Read from the intent once. Only id goes into the request unchanged; the other values are
     * sent back from the edited text fields.
     */
    private String id, name, phone, detailaddress, postcode;

    @Override
    protected ActivityAddressEditBinding getViewBinding() {
        return ActivityAddressEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        // Extra keys must match the caller's exactly, including "porvince".
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        provinceName = getIntent().getStringExtra("porvince");
        cityName = getIntent().getStringExtra("city");
        countyName = getIntent().getStringExtra("county");
        detailaddress = getIntent().getStringExtra("detailaddress");
        postcode = getIntent().getStringExtra("postcode");
        defaultstatus = getIntent().getStringExtra("defaultstatus");
        // The intent must carry defaultstatus, because equals is called on it. The switch is set
        // here before its listener is attached below, so this call does not overwrite the value
        // read from the intent.
        if (defaultstatus.equals("0")) {
            mViewBind.addressModifySwitch.setChecked(true);
        } else {
            mViewBind.addressModifySwitch.setChecked(false);
        }
        mViewBind.addressModifyName.setText(name);
        mViewBind.addressModifyPhone.setText(phone);
        // The names are joined without separators, matching the text the picker callback writes.
        mViewBind.addressModifyCity.setText(provinceName + cityName + countyName);
        mViewBind.addressModifyDetailAddress.setText(detailaddress);
        mViewBind.addressModifyPostcode.setText(postcode);
        mPicker = new CityPickerView();
        mPicker.init(this);
        mViewBind.addressModifySelectCity.setOnClickListener(v -> selectAddress());
        mViewBind.addressModifySubmit.setOnClickListener(v -> saveAddress());
        mViewBind.addressModifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                defaultstatus = "0";
            } else {
                defaultstatus = "1";
            }
        });
    }

    /**
     * 选择城市
     */
    private void selectAddress() {
        hideInput(mViewBind.addressModifyName);

        // The picker setup is the same as on the add screen, so the wheels open at the fixed
        // starting position in the config, not at the address being edited.
        CityConfig config = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province("山西省")
                .city("太原市")
                .district("小店区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawShadows(false)
                .setLineColor("#03a9f4")
                .setLineHeigh(5)
                .setShowGAT(false)
                .build();
        mPicker.setConfig(config);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                mViewBind.addressModifyCity.setText(province.getName() + city.getName() + district.getName());
                // These replace the values loaded from the intent; cancelling the picker keeps the
                // old ones.
                provinceName = province.getName();
                cityName = city.getName();
                countyName = district.getName();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Validation stops at the first failing field with an error toast, so nothing is sent until
     * every field passes. The phone must be exactly 11 characters after trimming.
     */
    private void saveAddress() {
        String newNameData = mViewBind.addressModifyName.getText().toString().trim();
        if (newNameData.isEmpty()) {
            XToast.error("收件人不可以为空！");
            return;
        }
        String newPhoneData = mViewBind.addressModifyPhone.getText().toString().trim();
        if (newPhoneData.isEmpty()) {
            XToast.error("手机号不可以为空！");
            return;
        }
        if (newPhoneData.length() != 11) {
            XToast.error("手机号格式错误！");
            return;
        }
        // This tests only for empty names. Unless a new region was picked, these are the strings
        // taken from the intent.
        if (provinceName.isEmpty() || cityName.isEmpty() || countyName.isEmpty()) {
            XToast.error("详细地址不可以为空！");
            return;
        }
        String newDetailData = mViewBind.addressModifyDetailAddress.getText().toString().trim();
        if (newDetailData.isEmpty()) {
            XToast.error("详细地址不可以为空！");
            return;
        }
        String newPostData = mViewBind.addressModifyPostcode.getText().toString().trim();
        if (newPostData.isEmpty()) {
            XToast.error("邮编不可以为空！");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("username", newNameData);
        hashMap.put("phone", newPhoneData);
        hashMap.put("porvince", provinceName);
        hashMap.put("city", cityName);
        hashMap.put("county", countyName);
        hashMap.put("details", newDetailData);
        hashMap.put("code", newPostData);
        // id tells the server which address record to update; the other keys match the add
        // request.
        hashMap.put("id", id);
        hashMap.put("defaultStatus", defaultstatus);
        HttpHelper.ob().post(Config.EDIT_ADDRESS, hashMap, new HttpCallback<AddressModifyBean>() {
            @Override
            public void onSuccess(AddressModifyBean addressModifyBean) {
                // Other codes, and onFailed, show nothing.
                if (addressModifyBean.getCode() == 200) {
                    XToast.success(addressModifyBean.getMsg());
                }
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }
}
