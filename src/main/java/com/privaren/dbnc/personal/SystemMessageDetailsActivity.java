/*
 * Loads one system notice, identified by the "id" intent extra, and shows its title and content.
 * The id is posted as "noticeId"; a 200 response fills both text views, while any other code shows
 * the server message as an error toast and a network failure shows nothing.
 */
package com.privaren.dbnc.personal;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityNewDetailsBinding;
import com.privaren.dbnc.personal.bean.SystemMsgBean;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageDetailsActivity extends BaseActivity<ActivityNewDetailsBinding> {

    @Override
    protected ActivityNewDetailsBinding getViewBinding() {
        return ActivityNewDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        String id = getIntent().getStringExtra("id");
        Map<String, Object> params = new HashMap<>();
        // The intent extra is named "id" but the server parameter is "noticeId"; callers must
        // supply the extra under "id".
        params.put("noticeId", id);
        HttpHelper.ob().post(Config.SYSTEM_MESSAGE_DETAILS, params, new HttpCallback<SystemMsgBean>() {
            @Override
            public void onSuccess(SystemMsgBean result) {
                if (result.getCode() == 200) {
                    mViewBind.titleTv.setText(result.getData().getNoticeTitle());
                    mViewBind.contentTv.setText(result.getData().getNoticeContent());
                } else {
                    XToast.error(result.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
