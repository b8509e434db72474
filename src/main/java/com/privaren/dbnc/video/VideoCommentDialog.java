/*
 * Bottom sheet that shows a video's comments in two levels, loads them page by page from the
 * server and posts new comments and replies. commentList loads top-level comments ten per page.
 * commentReplyList loads replies to one comment using a page number kept on that comment.
 * addComment posts text typed into an InputTextMsgDialog. All three share the isSynchronized flag,
 * so while any request is in flight the others return without doing anything. After each change,
 * sort() renumbers every comment so the indices stored in the beans match adapter positions.
 */
package com.privaren.dbnc.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseBSDFragment;
import com.example.base.view.XToast;
import com.example.comment.CommentSingleAdapter;
import com.example.comment.SoftKeyBoardListener;
import com.example.comment.bean.FirstLevelBean;
import com.example.comment.bean.SecondLevelBean;
import com.example.comment.view.InputTextMsgDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.BottomsheetCommentBinding;
import com.privaren.dbnc.video.adapter.VideoCommentAdapter;
import com.privaren.dbnc.video.bean.VideoCommentAddBean;
import com.privaren.dbnc.video.bean.VideoCommentListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoCommentDialog extends BaseBSDFragment<BottomsheetCommentBinding> implements CommentSingleAdapter.onCommentCallback {

    /**
     * Bundle key for the video id that onCreate reads back.
     */
    private static final String ARG_VIDEO_ID = "mVideoId";

    /**
     * 与顶部距离
     */
    private float slideOffset = 0F;
    /**
     * 适配器
     */
    private VideoCommentAdapter bottomSheetAdapter;
    /**
     * 专门用于监听软键盘
     */
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * 输入弹框
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * 记录了评论位置偏移量
     */
    private int offsetY;

    /**
     * 视频id
     */
    private String mVideoId = "1";

    /**
     * 创建带视频id参数的实例
     */
    public static VideoCommentDialog newInstance(String videoId) {
        // The video id travels in the fragment arguments, so it is read again when the system
        // recreates the fragment.
        VideoCommentDialog dialog = new VideoCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_VIDEO_ID, videoId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 创建fragment时读取视频id
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mVideoId keeps its field default.
            mVideoId = getArguments().getString(ARG_VIDEO_ID);
        }
    }

    @Override
    protected BottomsheetCommentBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return BottomsheetCommentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView(View view) {
        bottomSheetAdapter = new VideoCommentAdapter(requireContext());
        mViewBind.dialogBottomSheetRecycle.setHasFixedSize(true);
        mViewBind.dialogBottomSheetRecycle.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBind.dialogBottomSheetRecycle.setItemAnimator(new DefaultItemAnimator());
        mViewBind.dialogBottomSheetRecycle.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.setOnCommentCallback(this);
        // When the soft keyboard closes, dismissInputDialog also drops the input dialog.
        mKeyBoardListener = new SoftKeyBoardListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });

        // The comment bar opens input for a new top-level comment: no row to scroll to, parentId
        // and bmemberId "0", status "1", position -1.
        mViewBind.rlComment.setOnClickListener(view1 -> initInputTextMsgDialog(null, "0", "0", "1", -1));

        mViewBind.dialogBottomSheetIvClose.setOnClickListener(v -> mDialog.dismiss());
        mViewBind.dialogBottomSheetRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition >= bottomSheetAdapter.getItemCount() - 1) {
                    mViewBind.dialogBottomSheetProgress.setVisibility(View.VISIBLE);
                    commentList();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the first page; the scroll listener loads later pages.
        commentList();
    }

    @Override
    protected BottomSheetBehavior.BottomSheetCallback getSheetCallback() {
        // bottomSheetCallback is set by a field initialiser, so it is non-null once construction
        // has finished.
        return bottomSheetCallback;
    }

    @Override
    public void onClick(View layout, int position) {
        // Reply to a first-level comment: the list scrolls to the row's parent view, the comment's
        // id becomes parentId, bmemberId is "0" and the status is "2".
        initInputTextMsgDialog((View) layout.getParent(), bottomSheetAdapter.getDataItem(position).getId(), "0", "2", position);
    }

    @Override
    public void onItemClick(View layout, SecondLevelBean bean, int position) {
        // Reply to a second-level comment: it keeps that reply's parent and passes the replied-to
        // user's id as bmemberId, with status "3".
        initInputTextMsgDialog((View) layout.getParent(), bean.getParentId(), bean.getUserId(), "3", position);
    }

    @Override
    public void onMoreClick(View layout, int position) {
        // Loads the next page of replies for the first-level comment at this position.
        commentReplyList(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        // Network callbacks check bottomSheetAdapter for null, so clearing it here makes responses
        // that arrive after destruction do nothing.
        bottomSheetAdapter = null;
    }

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // cancel() runs even when the dialog was not showing, and the reference is cleared so
            // the next open builds a fresh dialog.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void initInputTextMsgDialog(View view, final String parentId, final String bmemberId, final String commentStatus, final int position) {
        // Because any previous dialog is dropped first, the null check below always passes. Each
        // open therefore builds a new dialog whose listener captures this call's parentId,
        // bmemberId, commentStatus and position.
        dismissInputDialog();
        if (view != null) {
            // Scrolls by the row's top offset, bringing the row to the top of the list; dismiss()
            // later scrolls back by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(parentId, bmemberId, commentStatus, msg, position);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 显示文本对话框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 平滑滚动评论列表
     */
    public void scrollLocation(int offsetY) {
        try {
            // smoothScrollBy takes a relative pixel distance; any exception is printed and
            // ignored.
            mViewBind.dialogBottomSheetRecycle.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A hidden sheet is pushed back to collapsed, so hiding alone never closes the dialog.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                // slideOffset runs from 0 at collapsed to -1 at hidden. If the last drag reached
                // -0.28 or lower, more than 28% of the way to hidden, settling closes the dialog.
                if (slideOffset <= -0.28) {
                    mDialog.dismiss();
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Keeps the latest offset for the settling check in onStateChanged.
            VideoCommentDialog.this.slideOffset = slideOffset;
        }
    };

    /**
     * 是否同步
     */
    private boolean isSynchronized = false;

    /**
     * 添加评论
     *
     * @param parentId
     * @param bmemberId
     * @param commentStatus
     * @param conent
     * @param position
     */
    private synchronized void addComment(String parentId, String bmemberId, String commentStatus, String conent, final int position) {
        // Both callbacks reset the flag; a send made while another request is in flight is dropped
        // without a request.
        if (isSynchronized) return;
        isSynchronized = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", mVideoId);
        map.put("parentId", parentId);
        map.put("bmemberId", bmemberId);
        map.put("commentStatus", commentStatus);
        map.put("content", conent);
        HttpHelper.ob().post(Config.VIDEO_COMMENT_ADD, map, new HttpCallback<VideoCommentAddBean>() {
            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
            }

            @Override
            public void onSuccess(VideoCommentAddBean addBean) {
                isSynchronized = false;
                if (bottomSheetAdapter == null) return;
                // Only code 200 changes the list; any other code shows the server message as an
                // error toast.
                if (addBean.getCode() == 200) {
                    // Status "1" is a new top-level comment. It is inserted at index 0 with no
                    // replies and zero likes, then sort() renumbers every row because all existing
                    // rows moved down by one.
                    if (commentStatus.equals("1")) {
                        FirstLevelBean bean = new FirstLevelBean();
                        bean.setUserName(addBean.getData().getMemberNickname());
                        bean.setId(addBean.getData().getId());
                        bean.setCreateTime(addBean.getData().getCreateDate());
                        bean.setContent(addBean.getData().getContent());
                        bean.setLikeCount(0L);
                        bean.setHeadUrl(addBean.getData().getMemberIcon());
                        bean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());
                        bottomSheetAdapter.addDataNotifyItem(0, bean);
                        sort();
                        mViewBind.dialogBottomSheetRecycle.scrollToPosition(0);
                    } else {
                        // Any other status appends a reply to the first-level comment at the
                        // position captured when the dialog opened.
                        FirstLevelBean bean = bottomSheetAdapter.getDataItem(position);
                        SecondLevelBean reply = new SecondLevelBean();
                        reply.setContent(addBean.getData().getContent());
                        reply.setCreateTime(addBean.getData().getCreateDate());
                        reply.setId(addBean.getData().getId());
                        reply.setIsLike(0);
                        reply.setLikeCount(0L);
                        // isReply is 1 only for status "3", a reply aimed at another reply.
                        reply.setIsReply(addBean.getData().getCommentStatus().equals("3") ? 1 : 0);
                        reply.setHeadUrl(addBean.getData().getMemberIcon());
                        reply.setUserName(addBean.getData().getMemberNickname());
                        reply.setReplyUserId(addBean.getData().getReplayMemberId());
                        reply.setReplyUserName(addBean.getData().getReplayMemberNickname());
                        reply.setParentId(bottomSheetAdapter.getDataItem(position).getId());
                        bean.getSecondLevelBeans().add(reply);
                        // Refreshes the row at the index sort() last stored on this bean.
                        bottomSheetAdapter.setDataNotifyItem(bean.getPosition(), bean);
                        sort();
                        // After 100 ms, the list scrolls: the last row uses Integer.MIN_VALUE as
                        // its offset, and any other row brings the next row to half the list
                        // height from the top.
                        mViewBind.dialogBottomSheetRecycle.postDelayed(() -> {
                            //滚动到这一条
                            if (bottomSheetAdapter == null) return;
                            int itemCount = bottomSheetAdapter.getItemCount();
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.dialogBottomSheetRecycle.getLayoutManager();
                            if (position == (itemCount - 1)) {
                                layoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
                            } else {
                                layoutManager.scrollToPositionWithOffset(position + 1, mViewBind.dialogBottomSheetRecycle.getHeight() / 2);
                            }
                        }, 100);
                    }
                } else {
                    XToast.error(addBean.getMsg());
                }
            }
        });
    }


    /**
     * 评论列表页码
     */
    private int mCommentPageNum = 1;

    /**
     * 获取视频评论列表
     */
    private synchronized void commentList() {
        if (isSynchronized) return;
        isSynchronized = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", mVideoId);
        map.put("pageNum", mCommentPageNum);
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.VIDEO_COMMENT_LIST, map, new HttpCallback<VideoCommentListBean>() {
            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
                mViewBind.dialogBottomSheetProgress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(VideoCommentListBean listBean) {
                isSynchronized = false;
                if (bottomSheetAdapter == null) return;
                mViewBind.dialogBottomSheetProgress.setVisibility(View.GONE);
                if (listBean.getCode() == 200) {
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        VideoCommentListBean.Data data = listBean.getData().get(i);
                        FirstLevelBean bean = new FirstLevelBean();
                        bean.setContent(data.getContent());
                        bean.setCreateTime(data.getCreateDate());
                        bean.setId(data.getId());
                        bean.setUserId(data.getMemberId());
                        bean.setIsLike(data.getIsParise());
                        bean.setLikeCount(data.getPariseCount());
                        bean.setHeadUrl(data.getMemberIcon());
                        // The position is set to the item count before the add, so it equals the
                        // row's index; the first item of page 2 after 10 rows gets 10.
                        bean.setPosition(bottomSheetAdapter.getItemCount());
                        bean.setUserName(data.getMemberNickname());
                        bean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());
                        // A remarks value of "1" turns on displayMore for this comment.
                        if (data.getRemarks().equals("1"))
                            bean.setDisplayMore(true);
                        bottomSheetAdapter.addDataNotifyItem(bean);
                    }
                    mViewBind.dialogBottomSheetRecycle.requestLayout();
                    // The page number advances only on success, so a failed page is requested
                    // again on the next load.
                    mCommentPageNum++;
                } else {
                    XToast.error(listBean.getMsg());
                }
            }
        });
    }

    /**
     * 评论回复列表
     *
     * @param position
     */
    private synchronized void commentReplyList(final int position) {
        if (isSynchronized) return;
        isSynchronized = true;
        HashMap<String, Object> map = new HashMap<>();
        // Reply paging is per comment: the page number is read from the first-level bean and
        // advanced there on success.
        map.put("parentId", bottomSheetAdapter.getDataItem(position).getId());
        map.put("pageNum", bottomSheetAdapter.getDataItem(position).getPageNum());
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.VIDEO_COMMENT_REPLY_LIST, map, new HttpCallback<VideoCommentListBean>() {
            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
            }

            @Override
            public void onSuccess(VideoCommentListBean listBean) {
                isSynchronized = false;
                if (bottomSheetAdapter == null) return;
                if (listBean.getCode() == 200) {
                    bottomSheetAdapter.getDataItem(position).increasePageNum();
                    List<SecondLevelBean> secondLevelBeans = bottomSheetAdapter.getDataItem(position).getSecondLevelBeans();
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        VideoCommentListBean.Data data = listBean.getData().get(i);
                        SecondLevelBean bean = new SecondLevelBean();
                        bean.setContent(data.getContent());
                        bean.setCreateTime(data.getCreateDate());
                        bean.setId(data.getId());
                        bean.setIsLike(data.getIsParise());
                        bean.setLikeCount(data.getPariseCount());
                        // positionCount is the index within this page only and starts at 0 on
                        // every page; sort() later sets childPosition across all replies.
                        bean.setPositionCount(i);
                        bean.setHeadUrl(data.getMemberIcon());
                        bean.setUserId(data.getMemberId());
                        bean.setUserName(data.getMemberNickname());
                        bean.setIsReply(data.getCommentStatus().equals("3") ? 1 : 0);
                        bean.setParentId(bottomSheetAdapter.getDataItem(position).getId());
                        bean.setReplyUserId(data.getReplayMemberId());
                        bean.setReplyUserName(data.getReplayMemberNickname());
                        secondLevelBeans.add(bean);
                    }
                    // The appended replies appear through the notifyDataSetChanged call inside
                    // sort().
                    sort();
                } else {
                    XToast.error(listBean.getMsg());
                }
            }
        });
    }


    /**
     * 重新编号一级和二级评论的位置并刷新列表
     */
    private void sort() {
        // Walks every first-level comment and stores its index as position. Each reply gets the
        // parent's index plus its own index in the reply list, so the third reply under row 4 gets
        // position 4 and childPosition 2.
        int itemCount = bottomSheetAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            FirstLevelBean firstLevel = bottomSheetAdapter.getDataItem(i);
            firstLevel.setPosition(i);
            List<SecondLevelBean> secondLevelBeans = firstLevel.getSecondLevelBeans();
            if (secondLevelBeans == null || secondLevelBeans.isEmpty())
                continue;
            int secondLevelBeanSize = secondLevelBeans.size();
            for (int childIndex = 0; childIndex < secondLevelBeanSize; childIndex++) {
                SecondLevelBean secondLevel = secondLevelBeans.get(childIndex);
                secondLevel.setPosition(i);
                secondLevel.setChildPosition(childIndex);
            }
        }
        // Refreshes the whole list, since the position of any row may have changed.
        bottomSheetAdapter.notifyDataSetChanged();
    }
}
