/*
 * Binds each landmark card in the home feed. The card shows an image, a name and an address, a
 * nested two-column grid of up to four products, a rating, the content text, and like and comment
 * counts. Tapping like requires a login: isLoginCode either lets the click through or opens the
 * login screen. toggleLike then posts the change and flips the item's local like state when the
 * server accepts it. Taps on comments are passed to a listener the host registers with
 * setOnCommentClickListener.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.BaseConfig;
import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.HorizontalItemDecoration;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.HomeLandmarkLoadItemBinding;
import com.privaren.dbnc.home.bean.HomeLandmarkBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class HomeLandmarkAdapter extends CRecycleAdapter<HomeLandmarkLoadItemBinding, HomeLandmarkBean.Data> {
    /**
     * Stays null until setOnCommentClickListener is called, and comment taps do nothing while it
     * is null.
     */
    private onCommentClickListener onCommentClickListener;


    public HomeLandmarkAdapter(Context mContext) {
        super(mContext);
    }

    public HomeLandmarkAdapter(Context mContext, List<HomeLandmarkBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected HomeLandmarkLoadItemBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isHoder) {
        return HomeLandmarkLoadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isHoder);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<HomeLandmarkLoadItemBinding> holder, int position, HomeLandmarkBean.Data item) {
        //地标图片
        IHelper.ob().load(ImgC.New(mContext).url(item.getPmsLandmarkFood().getIcon()).fit().view(holder.binding.rivImg));
        //地标名称
        holder.binding.tvAllcityName.setText(item.getPmsLandmarkFood().getName());
        //地址
        holder.binding.tvAllcityAddress.setText(item.getPmsLandmarkFood().getSecondLevelName());
        //店铺列表适配器
        GridNeverLayoutManager homeLandmarkShopLayoutManager = new GridNeverLayoutManager(mContext, 2);
        // Nested scrolling is turned off on the inner product grid, so scrolling is left to the
        // outer list rather than the nested one.
        holder.binding.homeLandmarkShopRecycleItem.setNestedScrollingEnabled(false);
        // Holders are recycled, so the 10-unit spacing decoration is added only on the first bind.
        // Without the count check, every rebind would stack one more gap.
        if (holder.binding.homeLandmarkShopRecycleItem.getItemDecorationCount() == 0) {
            holder.binding.homeLandmarkShopRecycleItem.addItemDecoration(new HorizontalItemDecoration(10));
        }
        holder.binding.homeLandmarkShopRecycleItem.setLayoutManager(homeLandmarkShopLayoutManager);
        // Shows at most the first four products through subList(0, min(size, 4)). Six products
        // show 4 and two show 2, and the list must not be null. A new layout manager and adapter
        // are set on every bind.
        holder.binding.homeLandmarkShopRecycleItem.setAdapter(new HomeLandMarkShopAdapter(mContext, item.getProductList().subList(0, Math.min(item.getProductList().size(), 4))));
        //满意度
        holder.binding.rbHappiness.setRating(Float.parseFloat(item.getHeat()));
        //内容
        holder.binding.homeLandmarkLoadContentItem.setContent(item.getContent());
        //点赞数
        String thumbsUp = "";
        // Counts above 10000 are shortened with division. For example, 12345 becomes "1.2w", while
        // exactly 10000 is not above the limit and shows as "10000".
        if (item.getGive() > 10000) {
            thumbsUp += division(item.getGive(), 10000) + "w";
        } else {
            thumbsUp += item.getGive();
        }
        holder.binding.homeLandmarkLikeNumberItem.setText(thumbsUp);
        // The row position is read when the tap happens, not when the row was bound, because rows
        // can move in between. Only a logged-in user reaches toggleLike.
        holder.binding.homeLandmarkLikeLinearItem.setOnClickListener(v -> {
            if (isLoginCode(mContext)) {
                toggleLike(item, holder.getAbsoluteAdapterPosition());
            }
        });
        // The text colour and the heart icon both depend on isParise == 1. Any other value is
        // shown as not liked.
        holder.binding.homeLandmarkLikeNumberItem.setTextColor(Color.parseColor(item.getIsParise() == 1 ? "#D8BD8A" : "#999999"));
        holder.binding.homeLandmarkLikeImageItem.setImageResource(item.getIsParise() == 1 ? R.drawable.heart : R.drawable.hollow);

        //评论数
        String evaluate = "";
        if (item.getComments() > 10000) {
            evaluate += division(item.getComments(), 10000) + "w";
        } else {
            evaluate += item.getComments();
        }
        holder.binding.homeLandmarkCommentNumberItem.setText(evaluate);
        // Passes the item and its current adapter position to the registered listener.
        holder.binding.homeLandmarkCommentLinearItem.setOnClickListener(v -> {
            if (onCommentClickListener != null) {
                onCommentClickListener.onClickListener(item, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    /**
     * Returns true when BaseConfig.LOGIN_STATUS is set. Otherwise it starts the login activity by
     * class name and returns false, so the caller skips its action.
     */
    public boolean isLoginCode(Context mContext) {
        if (!BaseConfig.LOGIN_STATUS) {
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.privaren.dbnc.ui.LoginActivity");
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Divides as floats and formats to one decimal with DecimalFormat's default half-even
     * rounding. (15000, 10000) gives "1.5", and 1.25 rounds to "1.2".
     */
    public static String division(int numerator, int denominator) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format((float) numerator / denominator);
    }

    /**
     * The request sends only type "1" and the landmark id, with no like or unlike direction. The
     * local state is flipped only after a 200 response, and the row at the position captured at
     * tap time is then rebound.
     */
    private void toggleLike(HomeLandmarkBean.Data item, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("target", item.getId());
        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                if (data.getCode() == 200) {
                    // Flips the flag and moves the count with it. For example, isParise 1 with
                    // give 5 becomes 0 with 4.
                    if (item.getIsParise() == 1) {
                        item.setIsParise(0);
                        item.setGive(item.getGive() - 1);
                    } else {
                        item.setIsParise(1);
                        item.setGive(item.getGive() + 1);
                    }
                    notifyItemChanged(position);
                } else {
                    // Any other code shows the server message as an error toast and leaves the
                    // item unchanged.
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }


    /**
     * Implemented by the host to handle comment taps. The position it receives is the adapter
     * position at tap time.
     */
    public interface onCommentClickListener {
        void onClickListener(HomeLandmarkBean.Data item, int position);
    }

    public void setOnCommentClickListener(HomeLandmarkAdapter.onCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }
}
