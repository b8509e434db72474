/*
 * Drives a list of live-stream pages, where each row shows the stream thumbnail, a bullet-chat
 * list and buttons for comments and the stream's shop. The comment button passes the item and its
 * current position to a listener that the owner sets through setOnCommentLive. The shop button
 * first checks the login state and opens the login screen when logged out; otherwise it requests
 * the stream's product list and shows it in a popup. Each bind creates a fresh bullet-chat adapter
 * and records the position on the holder, and the holder is stored as the row view's tag so it can
 * be read back from the view.
 */
package com.privaren.dbnc.video.live;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.BaseConfig;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.view.XToast;
import com.lxj.xpopup.XPopup;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.bean.LiveShopListBean;
import com.privaren.dbnc.video.LiveCartPopup;
import com.privaren.dbnc.video.bean.LiveBean;
import com.privaren.dbnc.video.live.view.LiveView;

import java.util.HashMap;
import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {
    /**
     * Kept by reference rather than copied, so outside changes to this list show up only after the
     * usual notify calls.
     */
    private List<LiveBean> mVideoBeans;
    /**
     * Optional; while it is null, tapping the comment button does nothing.
     */
    private onCommentLive onCommentLive;

    /**
     * 直播
     * @param videoBeans
     */
    public LiveAdapter(List<LiveBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        // Visibility is reset on each bind because holders are recycled and would otherwise keep
        // whatever state their last use left behind.
        holder.mShop.setVisibility(View.VISIBLE);
        holder.mComment.setVisibility(View.VISIBLE);
        holder.mThumb.setVisibility(View.VISIBLE);
        holder.mRecycle.setVisibility(View.VISIBLE);
        // The item is read by the holder's absolute adapter position rather than by the position
        // parameter.
        LiveBean liveBean = mVideoBeans.get(holder.getAbsoluteAdapterPosition());
        IHelper.ob().load(ImgC.New(context).url(liveBean.getLiveThumbUrl()).fit().view(holder.mThumb));

        // The position is read again at click time, so it reflects where the row is now, while
        // liveBean stays the item captured at bind.
        holder.mComment.setOnClickListener(v -> {
            if (onCommentLive != null) {
                onCommentLive.liveComment(liveBean, holder.getAbsoluteAdapterPosition());
            }
        });
        holder.mShop.setOnClickListener(v -> {
            // When logged out, a tap only opens the login screen; the product request runs on a
            // later tap made after logging in.
            if (isLoginCode(context)) {
                shopListData(liveBean,context);
            }
        });
        // A new layout manager and BulletChatAdapter replace those from the holder's previous
        // item. Code that adds chat messages must therefore use holder.mBulletChatAdapter as it
        // stands after this bind, because an older reference no longer drives this row.
        holder.mRecycle.setLayoutManager(new LinearLayoutManager(context));
        holder.mBulletChatAdapter=new BulletChatAdapter(context);
        holder.mRecycle.setAdapter(holder.mBulletChatAdapter);
        // Records the position at bind time; it is not updated if the item moves later.
        holder.mPosition = holder.getAbsoluteAdapterPosition();
    }

    public boolean isLoginCode(Context mContext) {
        // Reads the global login flag. When it is false, the login activity is started by class
        // name with the given context, and false is returned so the caller skips its action.
        if (!BaseConfig.LOGIN_STATUS) {
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.privaren.dbnc.ui.LoginActivity");
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    public void setOnCommentLive(LiveAdapter.onCommentLive onCommentLive) {
        this.onCommentLive = onCommentLive;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    /**
     * Callback for comment taps, receiving the bound item and the holder's position at the moment
     * of the click.
     */
    public interface onCommentLive {
        void liveComment(LiveBean liveBean, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiveView mLiveView;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public BulletChatAdapter mBulletChatAdapter;
        public ImageButton mShop;
        public TextView mComment;
        public RecyclerView mRecycle;
        public int mPosition;

        ViewHolder(View itemView) {
            super(itemView);
            mLiveView = itemView.findViewById(R.id.live_View);
            mPlayerContainer = itemView.findViewById(R.id.live_container);
            // mThumb, mRecycle, mShop and mComment are looked up inside mLiveView, so the layout
            // must place them under live_View; mLiveView and mPlayerContainer are found on the row
            // itself.
            mThumb = mLiveView.findViewById(R.id.live_thumb_item);
            mRecycle = mLiveView.findViewById(R.id.live_recycle_item);
            mShop = mLiveView.findViewById(R.id.live_shop_item);
            mComment = mLiveView.findViewById(R.id.live_comment_item);
            // Tags the row view with its holder, so code that has only the view can read these
            // fields back.
            itemView.setTag(this);
        }
    }
    /**
     * Asks for the first page with a page size of 99 for the given stream's id, so up to 99
     * products come back in one request.
     */
    public  void shopListData(LiveBean liveBean,Context mContext) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", liveBean.getId());
        maps.put("pageNum", "1");
        maps.put("pageSize", "99");
        HttpHelper.ob().post(Config.LIVE_SHOP_LIST,
                maps, new HttpCallback<LiveShopListBean>() {
                    @Override
                    public void onSuccess(LiveShopListBean liveDataBean) {
                        // Only code 200 counts as success; any other code shows the server message
                        // as an error toast.
                        if (liveDataBean.getCode() == 200) {
                            // A null data object shows a toast instead of the popup. A non-null
                            // one passes its records list to LiveCartPopup as is, so an empty list
                            // still opens the popup.
                            if (liveDataBean.getData()!=null){
                                new XPopup.Builder(mContext)
                                        .asCustom(new LiveCartPopup(mContext,liveDataBean.getData().getRecords()))
                                        .show();
                            }else{
                                XToast.showToast("暂无商品");
                            }
                        } else {
                            XToast.error(liveDataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }
}
