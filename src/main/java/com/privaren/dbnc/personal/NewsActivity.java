/*
 * Shows a list fetched from the server's message-list endpoint in a RecyclerView. The list is
 * reloaded on every onResume, including the first one, so returning to this screen refreshes it.
 * load writes into mNewsAdapter, which initActivity sets up with its layout manager.
 */
package com.privaren.dbnc.personal;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityNewsBinding;
import com.privaren.dbnc.personal.adapter.NewsAdapter;
import com.privaren.dbnc.personal.bean.NewsEntity;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    private NewsAdapter mNewsAdapter;

    @Override
    protected ActivityNewsBinding getViewBinding() {
        return ActivityNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        // The adapter is given the activity, which it receives as its context.
        mNewsAdapter = new NewsAdapter(this);
        mViewBind.reRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mViewBind.reRecyclerview.setAdapter(mNewsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initActivity keeps the list current each time the
        // screen becomes visible again.
        load();
    }

    /**
     * Posts with no parameters. On code 200 the returned data goes to the adapter in one call;
     * other codes show the server's message, and a failed request leaves the current list in
     * place.
     */
    private void load() {
        HttpHelper.ob().post(Config.MESSAGE_LIST, new HttpCallback<NewsEntity>() {
            @Override
            public void onSuccess(NewsEntity bean) {
                if (bean.getCode() == 200) {
                    mNewsAdapter.upDataNotifyAll(bean.getData());
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
