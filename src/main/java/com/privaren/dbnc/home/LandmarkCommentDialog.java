/*
 * Shows the comments for one landmark in a bottom sheet, loading top-level comments ten per page
 * and their replies on demand, and lets the user post a comment or reply through a separate input
 * dialog. initView wires the list, the keyboard listener and the click handlers, and initData
 * loads the first page; stopping at the end of the list loads the next one. Every request goes
 * through addComment, commentList or commentReplyList, which share the isSynchronized flag, so
 * only one of them is in flight at a time. After data changes, sort() renumbers the positions
 * stored in the items, which the reply logic uses to find them.
 */
package com.privaren.dbnc.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.privaren.dbnc.home.adapter.LandmarkCommentAdapter;
import com.privaren.dbnc.video.bean.VideoCommentAddBean;
import com.privaren.dbnc.video.bean.VideoCommentListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Adapter events (onClick, onItemClick, onMoreClick) arrive here because initView registers this
 * dialog as the adapter's comment callback.
 */
public class LandmarkCommentDialog extends BaseBSDFragment<BottomsheetCommentBinding> implements CommentSingleAdapter.onCommentCallback {

    /**
     * Key under which newInstance stores the landmark id and onCreate reads it back.
     */
    private static final String ARG_LANDMARK_ID = "mVideoId";
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Pixels scrolled to bring a tapped row into view; the input dialog's dismiss callback scrolls
     * by the negative of this value to undo it.
     */
    private int offsetY;//记录软键盘偏移量
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Latest offset reported by onSlide; onStateChanged reads it to decide whether a settling
     * sheet was dragged far enough down to close.
     */
    private float slideOffset = 0;
    /**
     * Kept only when no arguments are set; sent to the server as foodId in every request.
     */
    private String mLandmarkId = "1";
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A hidden sheet is put back to collapsed, so closing goes through the dialog's
            // dismiss rather than the sheet's hidden state.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                mDialog.dismiss();
            }
        }


        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            LandmarkCommentDialog.this.slideOffset = slideOffset;
        }
    };
    /**
     * Shared busy flag for all three request methods: set before a request is posted and cleared
     * in both onSuccess and onFailed, so any call made meanwhile returns without doing anything.
     */
    private boolean isSynchronized = false;
    /**
     * Next page of top-level comments to request; starts at 1 and advances only after a response
     * with code 200.
     */
    private int mCommentPageNum = 1;
    /**
     * Set to null in onDestroy; every response handler checks for null so replies arriving after
     * destruction change nothing.
     */
    private LandmarkCommentAdapter bottomSheetAdapter;

    /**
     * Passes the landmark id through the arguments bundle so onCreate can read it.
     */
    public static LandmarkCommentDialog newInstance(String landmarkId) {

        LandmarkCommentDialog fragment = new LandmarkCommentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_LANDMARK_ID, landmarkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLandmarkId = getArguments().getString(ARG_LANDMARK_ID);
        }
    }

    @Override
    protected BottomsheetCommentBinding getViewBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return BottomsheetCommentBinding.inflate(inflater, parent, attachToRoot);
    }

    @Override
    protected void initView(View view) {

        bottomSheetAdapter = new LandmarkCommentAdapter(requireContext());
        mViewBind.dialogBottomSheetRecycle.setHasFixedSize(true);
        mViewBind.dialogBottomSheetRecycle.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBind.dialogBottomSheetRecycle.setItemAnimator(new DefaultItemAnimator());
        mViewBind.dialogBottomSheetRecycle.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.setOnCommentCallback(this);

        // Only the hide event is handled: when the keyboard goes away the input dialog is closed
        // with it.
        mKeyBoardListener = new SoftKeyBoardListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();// 隐藏软键盘时关闭输入框
            }
        });
        // The comment bar opens the input for a new top-level comment: parentId "0", bmemberId
        // "0", commentStatus "1", no row to scroll to and position -1.
        mViewBind.rlComment.setOnClickListener(v ->
                initInputTextMsgDialog(null, "0", "0", "1", -1));
        mViewBind.dialogBottomSheetIvClose.setOnClickListener(v -> mDialog.dismiss());
        mViewBind.dialogBottomSheetRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动到底部时加载下一页
                    if (lastItemPosition >= bottomSheetAdapter.getItemCount() - 1) {
                        // Example: with 10 comments loaded, stopping with item 9 visible shows the
                        // progress bar and asks for the next page; commentList hides the bar again
                        // on success or failure.
                        mViewBind.dialogBottomSheetProgress.setVisibility(View.VISIBLE);
                        commentList();
                    }
                }
            }

        });
    }

    @Override
    protected void initData() {
        // Loads the first page, since mCommentPageNum starts at 1.
        commentList();
    }

    @Override
    protected BottomSheetBehavior.BottomSheetCallback getSheetCallback() {
        return bottomSheetCallback;
    }

    @Override
    public void onClick(View view, int position) {
        // Tapping a top-level comment starts a reply to it: commentStatus "2", parentId is that
        // comment's id and bmemberId "0"; the tapped view's parent is measured to decide how far
        // to scroll.
        initInputTextMsgDialog((View) view.getParent(), bottomSheetAdapter.getDataItem(position).getId(), "0", "2", position);
    }

    @Override
    public void onItemClick(View view, SecondLevelBean bean, int position) {
        // Tapping a reply starts an answer to it: commentStatus "3", with the reply's parent id
        // and the id of the user who wrote it.
        initInputTextMsgDialog((View) view.getParent(), bean.getParentId(), bean.getUserId(), "3", position);
    }

    @Override
    public void onMoreClick(View layoutMore, int position) {
        // Loads the next page of replies for the comment at this position.
        commentReplyList(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mKeyBoardListener != null) {
            // Drops the keyboard listener's callback so a later keyboard change cannot reach this
            // destroyed dialog.
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        // Marks the dialog as gone for pending HTTP callbacks, which all return early when the
        // adapter is null.
        bottomSheetAdapter = null;
    }

    private void dismissInputDialog() {
        // Does nothing when no dialog exists; otherwise dismisses it if showing, cancels it and
        // drops the reference so the next open builds a new one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 聊天输入框
     *
     * @param view 被点击条目所在的视图，用于滚动定位，为空时不滚动
     */
    private void initInputTextMsgDialog(View view, String parentId, String bmemberId, String commentStatus, final int position) {
        // Dropping any previous dialog first means a new one is always built below, so its send
        // listener captures the parentId, bmemberId, commentStatus and position of this call
        // rather than of an earlier one.
        dismissInputDialog();
        if (view != null) {
            // Example: a row whose top is 400 px below the list top scrolls the list by 400 px,
            // and the dialog's dismiss scrolls by -400 to restore it.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        // Always true here, because dismissInputDialog has just cleared the field.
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

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    public void scrollLocation(int offsetY) {
        try {
            // Any exception from the scroll is caught and only printed.
            mViewBind.dialogBottomSheetRecycle.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 发表评论或评论的回复*/
    private synchronized void addComment(String parentId, String bmemberId, String commentStatus, String content, final int position) {
        // Returns silently while another request is in flight, in which case the typed text is not
        // sent.
        if (isSynchronized) return;
        isSynchronized = true;
        String url = Config.FOOD_HOME_COMMENT_ADD;
        HashMap<String, Object> map = new HashMap<>();
        // Request body: landmark id as foodId, the parent comment, the member being answered and
        // the status "1", "2" or "3" chosen by the caller.
        map.put("foodId", mLandmarkId);
        map.put("parentId", parentId);
        map.put("bmemberId", bmemberId);
        map.put("commentStatus", commentStatus);
        map.put("content", content);
        HttpHelper.ob().post(url, map, new HttpCallback<VideoCommentAddBean>() {
            @Override
            public void onSuccess(VideoCommentAddBean bean) {
                isSynchronized = false;
                if (bottomSheetAdapter == null) return;
                // Only code 200 changes the list; any other code shows the server's message.
                if (bean.getCode() == 200) {
                    // A top-level comment is built from the response with zero likes and an empty
                    // reply list, inserted at index 0, and sort() then shifts every other stored
                    // position up by one.
                    if (commentStatus.equals("1")) {
                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                        firstLevelBean.setUserName(bean.getData().getMemberNickname());
                        firstLevelBean.setId(bean.getData().getId());
                        firstLevelBean.setCreateTime(bean.getData().getCreateDate());
                        firstLevelBean.setContent(bean.getData().getContent());
                        firstLevelBean.setLikeCount(0L);
                        firstLevelBean.setHeadUrl(bean.getData().getMemberIcon());
                        List<SecondLevelBean> secondLevelBeans = new ArrayList<>();
                        firstLevelBean.setSecondLevelBeans(secondLevelBeans);
                        bottomSheetAdapter.addDataNotifyItem(0, firstLevelBean);
                        sort();
                        //新评论，跳转
                        mViewBind.dialogBottomSheetRecycle.scrollToPosition(0);
                    } else {
                        // A reply is appended to the replies of the comment at the position
                        // captured when the input opened.
                        FirstLevelBean dataItem = bottomSheetAdapter.getDataItem(position);
                        SecondLevelBean secondLevelBeann = new SecondLevelBean();
                        secondLevelBeann.setContent(bean.getData().getContent());
                        secondLevelBeann.setCreateTime(bean.getData().getCreateDate());
                        secondLevelBeann.setId(bean.getData().getId());
                        secondLevelBeann.setIsLike(0);
                        secondLevelBeann.setLikeCount(0L);
                        // The new reply is marked as an answer to another reply only when the
                        // server reports status "3".
                        secondLevelBeann.setIsReply(bean.getData().getCommentStatus().equals("3") ? 1 : 0);
                        secondLevelBeann.setHeadUrl(bean.getData().getMemberIcon());
                        secondLevelBeann.setUserName(bean.getData().getMemberNickname());
                        secondLevelBeann.setReplyUserId(bean.getData().getReplayMemberId());
                        secondLevelBeann.setReplyUserName(bean.getData().getReplayMemberNickname());
                        secondLevelBeann.setParentId(bottomSheetAdapter.getDataItem(position).getId());
                        dataItem.getSecondLevelBeans().add(secondLevelBeann);
                        // The row is refreshed at the position stored in the comment, and sort()
                        // then gives the new reply its position and childPosition.
                        bottomSheetAdapter.setDataNotifyItem(dataItem.getPosition(), dataItem);
                        sort();
                        // After 100 ms the list scrolls to show the new reply. Example: with 5
                        // comments and position 2, comment 3 is placed half the list height from
                        // the top; with position 4, the last one, it scrolls to 4 itself with
                        // Integer.MIN_VALUE in place of an offset.
                        mViewBind.dialogBottomSheetRecycle.postDelayed(() -> {
                            if (bottomSheetAdapter == null) return;
                            int count = bottomSheetAdapter.getItemCount();
                            LinearLayoutManager manager = (LinearLayoutManager) Objects.requireNonNull(mViewBind.dialogBottomSheetRecycle.getLayoutManager());
                            manager.scrollToPositionWithOffset(position == count - 1 ? position : position + 1, position == count - 1 ? Integer.MIN_VALUE : (mViewBind.dialogBottomSheetRecycle.getHeight()) / 2);
                        }, 100);
                    }

                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // Clearing the flag on failure lets later requests go ahead; the list is left
                // unchanged.
                isSynchronized = false;
            }
        });

    }

    /**
     * 获取评论列表
     */
    private synchronized void commentList() {
        if (isSynchronized) return;
        isSynchronized = true;
        String url = Config.FOOD_HOME_COMMENT_LIST;
        HashMap<String, Object> map = new HashMap<>();
        map.put("foodId", mLandmarkId);
        // Requests page mCommentPageNum with 10 comments per page.
        map.put("pageNum", mCommentPageNum);
        map.put("pageSize", 10);
        HttpHelper.ob().post(url, map, new HttpCallback<VideoCommentListBean>() {
            @Override
            public void onSuccess(VideoCommentListBean bean) {
                isSynchronized = false;
                if (bottomSheetAdapter == null) return;
                // Hides the progress bar that the scroll listener showed.
                mViewBind.dialogBottomSheetProgress.setVisibility(View.GONE);
                if (bean.getCode() == 200) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        VideoCommentListBean.Data datum = bean.getData().get(i);
                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                        firstLevelBean.setContent(datum.getContent());
                        firstLevelBean.setCreateTime(datum.getCreateDate());
                        firstLevelBean.setId(datum.getId());
                        firstLevelBean.setUserId(datum.getMemberId());
                        firstLevelBean.setIsLike(datum.getIsParise());
                        firstLevelBean.setLikeCount(datum.getPariseCount());
                        firstLevelBean.setHeadUrl(datum.getMemberIcon());
                        // The position is the adapter's count before this item is added, so a page
                        // of 10 appended to 10 existing items gets positions 10 to 19.
                        firstLevelBean.setPosition(bottomSheetAdapter.getItemCount());
                        firstLevelBean.setUserName(datum.getMemberNickname());
                        List<SecondLevelBean> secondLevelBeans = new ArrayList<>();
                        firstLevelBean.setSecondLevelBeans(secondLevelBeans);
                        // A remarks value of "1" turns on displayMore for this comment.
                        if (datum.getRemarks().equals("1")) {
                            firstLevelBean.setDisplayMore(true);
                        }
                        bottomSheetAdapter.addDataNotifyItem(firstLevelBean);
                    }
                    mViewBind.dialogBottomSheetRecycle.requestLayout();
                    // Advanced only here, so a failed or non-200 response asks for the same page
                    // on the next scroll.
                    mCommentPageNum ++;
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
                mViewBind.dialogBottomSheetProgress.setVisibility(View.GONE);
            }
        });
    }

    /* 获取评论回复列表*/
    private synchronized void commentReplyList(int position) {
        if (isSynchronized) return;
        isSynchronized = true;
        String url = Config.FOOD_HOME_COMMENT_REPLY_LIST;
        HashMap<String, Object> map = new HashMap<>();
        // Replies are paged per comment: the parent's id and its own page number are sent, ten
        // replies at a time.
        map.put("parentId", bottomSheetAdapter.getDataItem(position).getId());
        map.put("pageNum", bottomSheetAdapter.getDataItem(position).getPageNum());
        map.put("pageSize", 10);
        HttpHelper.ob().post(url, map, new HttpCallback<VideoCommentListBean>() {
            @Override
            public void onSuccess(VideoCommentListBean bean) {
                isSynchronized = false;
                if (bottomSheetAdapter == null) return;
                if (bean.getCode() == 200) {
                    // The parent's page number advances only on success, before the new replies
                    // are appended to its existing list.
                    bottomSheetAdapter.getDataItem(position).increasePageNum();
                    List<SecondLevelBean> mList = bottomSheetAdapter.getDataItem(position).getSecondLevelBeans();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        VideoCommentListBean.Data datum = bean.getData().get(i);
                        SecondLevelBean secondLevelBean = new SecondLevelBean();
                        secondLevelBean.setContent(datum.getContent());
                        secondLevelBean.setCreateTime(datum.getCreateDate());
                        secondLevelBean.setId(datum.getId());
                        secondLevelBean.setIsLike(datum.getIsParise());
                        secondLevelBean.setLikeCount(datum.getPariseCount());
                        // positionCount is the index within this page only and starts again at 0
                        // for each page.
                        secondLevelBean.setPositionCount(i);
                        secondLevelBean.setHeadUrl(datum.getMemberIcon());
                        secondLevelBean.setUserId(datum.getMemberId());
                        secondLevelBean.setUserName(datum.getMemberNickname());
                        secondLevelBean.setIsReply(datum.getCommentStatus().equals("3") ? 1 : 0);
                        secondLevelBean.setParentId(bottomSheetAdapter.getDataItem(position).getId());
                        secondLevelBean.setReplyUserId(datum.getReplayMemberId());
                        secondLevelBean.setReplyUserName(datum.getReplayMemberNickname());
                        mList.add(secondLevelBean);
                    }
                    // sort() fills in position and childPosition for the appended replies and
                    // refreshes the whole list.
                    sort();
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
            }
        });

    }

    /**
     * Renumbers every loaded item: each comment's position becomes its index, and each reply gets
     * its parent's index as position and its own index in the parent's list as childPosition.
     * Example: after a new comment is inserted at 0, the comment formerly at 0 becomes 1 and its
     * replies get position 1 with childPosition 0, 1 and so on. notifyDataSetChanged then redraws
     * every row with the new numbers.
     */
    private void sort() {
        int count = bottomSheetAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            FirstLevelBean dataItem = bottomSheetAdapter.getDataItem(i);
            dataItem.setPosition(i);
            List<SecondLevelBean> secondLevelBeans = dataItem.getSecondLevelBeans();
            // Comments without replies get only their own position.
            if (secondLevelBeans == null || secondLevelBeans.isEmpty()) continue;
            int size = secondLevelBeans.size();
            for (int j = 0; j < size; j++) {
                SecondLevelBean secondLevelBean = secondLevelBeans.get(j);
                secondLevelBean.setPosition(i);
                secondLevelBean.setChildPosition(j);
            }
        }
        bottomSheetAdapter.notifyDataSetChanged();
    }
}
