/*
 * Binds LiveBean items to a shared item layout. Each cell shows a shortened like count and the
 * author's avatar. A tap reports the item and its current adapter position to the one registered
 * listener.
 */
package com.privaren.dbnc.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.MyVideoItemBinding;
import com.privaren.dbnc.video.bean.LiveBean;

import java.text.DecimalFormat;
import java.util.List;

public class LiveOtherAdapter extends CRecycleAdapter<MyVideoItemBinding, LiveBean> {

    /**
     * Holds at most one listener. It is null until set, and taps then do nothing.
     */
    private onVideoSelectClickListener onVideoSelectClickListener;

    public LiveOtherAdapter(Context mContext) {
        super(mContext);
    }

    public LiveOtherAdapter(Context mContext, List<LiveBean> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected MyVideoItemBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return MyVideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<MyVideoItemBinding> holder, int position, LiveBean item) {

        String shortNumber;

        // Counts above 10000 are divided by 10000 to one decimal and get "w" appended: 25000 shows
        // "2.5w" and 99999 shows "10.0w". Exactly 10000 is not above the limit and shows "10000".
        if (item.getLikeCount() > 10000) {
            shortNumber = division(item.getLikeCount(), 10000) + "w";
        } else {
            shortNumber = item.getLikeCount() + "";
        }

        holder.binding.myVideoLikeNumberItem.setText(shortNumber);
        //头像
        IHelper.ob().load(ImgC.New(mContext).url(item.getAuthorImgUrl())
                .fit().view(holder.binding.myVideoCircularItem));

        // The position is read at tap time, not at bind time, so it follows later inserts and
        // removals, and it is -1 once the item is gone. Any exception from the listener is caught
        // and only printed.
        holder.itemView.setOnClickListener(view -> {
            try {
                if (onVideoSelectClickListener != null) {
                    onVideoSelectClickListener.onItemClick(item, holder.getAbsoluteAdapterPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    /**
     * 除法，保留一位小数
     */
    public static String division(int num1, int num2) {
        // This is float division, so a zero divisor gives infinity or NaN rather than an
        // exception. DecimalFormat rounds half-even to one decimal.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format((float) num1 / num2);
    }

    public void setOnVideoSelectClickListener(onVideoSelectClickListener onVideoSelectClickListener) {
        this.onVideoSelectClickListener = onVideoSelectClickListener;
    }

    public interface onVideoSelectClickListener {
        void onItemClick(LiveBean bean, int position);
    }
}
