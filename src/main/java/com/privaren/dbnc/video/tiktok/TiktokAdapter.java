/*
 * Binds each video of a shared list to a full-screen page with a thumbnail, author name and
 * avatar, title, and like and comment counts. Binding also queues the video URL for preloading at
 * its position. Each holder records the position it was bound to and tags itself on its item view,
 * which is how the activity finds the page to place its player in. Avatar and like taps first
 * require login, and a like posts a toggle and updates the item in place. Comment taps go to a
 * listener the activity sets.
 */
package com.privaren.dbnc.video.tiktok;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.BaseConfig;
import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.XActivityStack;
import com.example.base.view.XToast;
import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.video.activity.VideoProfileActivity;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.tiktok.cache.PreloadManager;
import com.privaren.dbnc.video.tiktok.view.TikTokView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class TiktokAdapter extends RecyclerView.Adapter<TiktokAdapter.ViewHolder> {
    private List<TiktokBean> mVideoBeans;
    /**
     * Optional. Comment taps do nothing while it is null.
     */
    private onCommentTiktok onCommentTiktok;

    public interface onCommentTiktok {
        void tiktokComment(TiktokBean albumItem, int position);
    }

    public void setOnCommentTiktok(TiktokAdapter.onCommentTiktok onCommentTiktok) {
        this.onCommentTiktok = onCommentTiktok;
    }

    public TiktokAdapter(List<TiktokBean> mVideoBeans) {
        // The list is kept by reference, so the activity's later additions show once notified.
        this.mVideoBeans = mVideoBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tik_tok, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Context context = viewHolder.itemView.getContext();
        // The item and its preload slot both come from the holder's absolute adapter position.
        TiktokBean tiktokBean = mVideoBeans.get(viewHolder.getAbsoluteAdapterPosition());
        // Queued on every bind, so pages the pager keeps built off screen begin preloading early.
        PreloadManager.getInstance(viewHolder.itemView.getContext()).addPreloadTask(tiktokBean.getVideoPlayUrl(), viewHolder.getAbsoluteAdapterPosition());
        IHelper.ob().load(ImgC.New(context).url(tiktokBean.getVideoDownloadUrl()).fit().view(viewHolder.mThumb));
        viewHolder.mName.setText("@" + tiktokBean.getAuthorName());
        viewHolder.mTitle.setText(tiktokBean.getTitle());
        IHelper.ob().load(ImgC.New(context).url(tiktokBean.getAuthorImgUrl()).fit().view(viewHolder.mRoundedImage));
        viewHolder.mRoundedImage.setOnClickListener(v -> {
            // Without login, the login screen opens and the tap does nothing else.
            if (isLoginCode(context)) {
                // When the feed itself is on top, the tap closes it instead of opening a profile
                // screen over it.
                if (XActivityStack.getInstance().topActivity() instanceof TiktokActivity) {
                    XActivityStack.getInstance().finishActivity(TiktokActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("user_id", tiktokBean.getMemberId());
                    intent.setClass(context, VideoProfileActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.mLikes.setOnClickListener(v -> {
            if (isLoginCode(context)) {
                onLikeChange(viewHolder, tiktokBean);
            }
        });
        // 0 shows the white icon, and any other value shows the red one.
        viewHolder.mLikes.setImageResource(tiktokBean.isLike() == 0 ? R.mipmap.tiktok_like_white : R.mipmap.tiktok_like_red);
        // Counts above 10000 are divided by 10000 to one decimal, so 12345 shows "1.2w". Exactly
        // 10000 shows "10000".
        String numberLike = tiktokBean.getLikeCount() > 10000 ? division(tiktokBean.getLikeCount(), 10000) + "w" : tiktokBean.getLikeCount() + "";
        viewHolder.mLikeNumber.setText(numberLike);
        viewHolder.mComment.setOnClickListener(v -> {
            if (onCommentTiktok != null) {
                // The position is read at tap time, so it reflects any move since binding.
                onCommentTiktok.tiktokComment(tiktokBean, viewHolder.getAbsoluteAdapterPosition());
            }
        });
        String number = tiktokBean.getCommentCount() > 10000 ? division(tiktokBean.getCommentCount(), 10000) + "w" : tiktokBean.getCommentCount() + "";
        viewHolder.mCommentNumber.setText(number);
        // Stored last, and startPlay compares it with the page it wants to play.
        viewHolder.mPosition = viewHolder.getAbsoluteAdapterPosition();
    }

    public boolean isLoginCode(Context mContext) {
        // Reads the shared login flag. When the flag is false, this starts the login activity by
        // class name and returns false.
        if (!BaseConfig.LOGIN_STATUS) {
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.privaren.dbnc.ui.LoginActivity");
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView mTikTokView;
        public TextView mName;
        public TextView mTitle;
        public ImageView mThumb;
        public ImageView mLikes;
        public RoundedImageView mRoundedImage;
        public TextView mLikeNumber;
        public ImageView mComment;
        public TextView mCommentNumber;
        public FrameLayout mPlayerContainer;
        /**
         * Position from the latest bind, which is 0 until the first bind.
         */
        public int mPosition;

        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // Text and button views are looked up inside the TikTokView, while the player
            // container comes from the item view.
            mName = mTikTokView.findViewById(R.id.tiktok_name_item);
            mTitle = mTikTokView.findViewById(R.id.tiktok_title_item);
            mThumb = mTikTokView.findViewById(R.id.tiktok_thumb_item);
            mLikes = mTikTokView.findViewById(R.id.tiktok_like_item);
            mRoundedImage = mTikTokView.findViewById(R.id.tiktok_head_portrait_item);
            mLikeNumber = mTikTokView.findViewById(R.id.tiktok_like_number_item);
            mComment = mTikTokView.findViewById(R.id.tiktok_comment_item);
            mCommentNumber = mTikTokView.findViewById(R.id.tiktok_comment_number_item);
            mPlayerContainer = itemView.findViewById(R.id.tiktok_container);
            // The tag lets the activity get from a RecyclerView child back to its holder.
            itemView.setTag(this);
        }
    }

    private void onLikeChange(TiktokAdapter.ViewHolder viewHolder, TiktokBean items) {
        HashMap<String, Object> map = new HashMap<>();
        // The same request, type "4" plus the item id, serves both like and unlike. The new state
        // comes from flipping the local flag on success.
        map.put("type", "4");
        map.put("target", items.getId());
        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, map, new HttpCallback<ResultBean>() {


            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean.getCode() == 200) {
                    // Toggles between 1 and 0, and any value other than 1 becomes 1.
                    items.setIsLike(items.isLike() == 1 ? 0 : 1);
                    // Counts above 10000 keep their value and text. At or below that, liking adds
                    // 1 and unliking subtracts 1 without going under 0, so 10000 liked becomes
                    // 10001.
                    if (items.getLikeCount() <= 10000) {
                        items.setLikeCount(items.isLike() == 1 ? items.getLikeCount() + 1 : Math.max(0, items.getLikeCount() - 1));
                        viewHolder.mLikeNumber.setText(items.getLikeCount() + "");
                    }
                    viewHolder.mLikes.setImageResource(items.isLike() == 0 ? R.mipmap.tiktok_like_white : R.mipmap.tiktok_like_red);

                } else {
                    XToast.error(resultBean.getMsg());
                }

            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });
    }

    public static String division(int m, int n) {
        // The "0.0" pattern gives exactly one decimal in the default locale's format, so
        // division(25000, 10000) is "2.5".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format((float) m / n);
    }
}
