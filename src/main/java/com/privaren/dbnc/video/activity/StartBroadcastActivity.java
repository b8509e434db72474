/*
 * Inflates a bound layout and sets up only its toolbar, whose back icon finishes the activity; it
 * holds no data and makes no requests.
 */
package com.privaren.dbnc.video.activity;

import com.example.base.ui.BaseActivity;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityStartBroadcastBinding;

public class StartBroadcastActivity extends BaseActivity<ActivityStartBroadcastBinding> {

    @Override
    protected ActivityStartBroadcastBinding getViewBinding() {
        return ActivityStartBroadcastBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        // finish() closes only this activity and returns nothing to the caller.
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
    }
}
