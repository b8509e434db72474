/*
 * Shows one article, fetched by the id passed in the intent, and lets a logged-in user like it,
 * share it and comment on it. The article's HTML body is loaded into a WebView, and the header
 * views are filled with its title, source, creation time, like count and comment count. Top-level
 * comments load five per page into a RecyclerView adapter, and replies load ten per page under the
 * comment they belong to. The comment list, the reply list and posting a comment all share one
 * flag, isSynchronized, so only one of those requests runs at a time, and each callback clears the
 * flag. initActivity sets up the WebView and the adapter before it requests anything, so the
 * responses always have views to fill.
 */
package com.privaren.dbnc.server;

import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.DateUtils;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.example.comment.CommentSingleAdapter;
import com.example.comment.SoftKeyBoardListener;
import com.example.comment.bean.FirstLevelBean;
import com.example.comment.bean.SecondLevelBean;
import com.example.comment.view.InputTextMsgDialog;
import com.example.payment.wx.ShareBean;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityArticleDetailBinding;
import com.privaren.dbnc.server.adapter.ArticleCommentAdapter;
import com.privaren.dbnc.server.bean.ArticleCommentListBean;
import com.privaren.dbnc.server.bean.CommentAddBean;
import com.privaren.dbnc.server.bean.ServerArticleDetailBean;
import com.privaren.dbnc.view.ShareBottomPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding> {

    /**
     * 文章id
     */
    public static final String ARTICLE_ID = "articleId";
    /**
     * 文章id，获取的
     */
    private String articleId;

    /**
     * Holds the first-level comments, each with its own list of replies. sort() keeps every item's
     * stored position equal to its index in this adapter.
     */
    private ArticleCommentAdapter articleCommentAdapter;
    /**
     * 记录评论页
     */
    private int mCommentPageNum = 1;

    /**
     * 等待新的内容加载
     */
    private boolean isSynchronized = false;

    /**
     * 键盘监听工具
     */
    private SoftKeyBoardListener mKeyBoardListener;

    /**
     * Supplies the inflated binding that every other method reaches through mViewBind.
     */
    @Override
    protected ActivityArticleDetailBinding getViewBinding() {
        return ActivityArticleDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * The order matters. articleId is read before both requests that send it, and commentView
     * creates the adapter before articleCommentList's callback adds rows to it. The flag and the
     * page number are reset so that the first comment request is not skipped and asks for page 1.
     */
    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        // If the extra is absent, this is null, and null is put into every request map as the id.
        articleId = getIntent().getStringExtra(ARTICLE_ID);
        initWebView();
        getDetailData();
        commentView();
        isSynchronized = false;
        mCommentPageNum = 1;
        articleCommentList();
    }

    /**
     *  初始化web，有一些内容，包括js和css
     */
    private void initWebView() {
        // Settings are applied before any content is loaded, so the article HTML and the
        // image-resizing script both run with JavaScript enabled.
        WebSettings settings = mViewBind.articleWebView.getSettings();
        //开启js的支持,受限于安全性的问题,默认状态下是禁止的,直接附上开启的方法
        settings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //设置内置的缩放控件。设置默认的为true，若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        //先加载文字，图片再加载
        settings.setBlockNetworkImage(true);
        //设置WebView是否支持访问文件
        settings.setAllowFileAccess(true);
        //是否保存表单数据
        settings.setSaveFormData(true);
        //开启地理位置支持,默认关闭
        settings.setGeolocationEnabled(true);
        //开启DOM存储支持,默认关闭
        settings.setDomStorageEnabled(true);
        //设置JavaScript是否可以打开窗口，默认为false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置布局的计算方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call replaces NARROW_COLUMNS, so SINGLE_COLUMN is the layout in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mViewBind.articleWebView.setWebViewClient(new MyWebViewClient());
        mViewBind.articleWebView.setWebChromeClient(new WebChromeClient());
        // The check is strictly greater than LOLLIPOP, so it only applies from API 22 up, while
        // the cookie check below also covers API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//适配5.0不允许http和https混合使用情况
            mViewBind.articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // This undoes the image blocking set earlier in the method before any page is loaded, so
        // images load together with the text.
        mViewBind.articleWebView.getSettings().setBlockNetworkImage(false);
        //设置cookie跨域
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are set per WebView instance, which is why the view itself is
            // passed.
            cookieManager.setAcceptThirdPartyCookies(mViewBind.articleWebView, true);
        }
    }

    /**
     * Resizes images once each page finishes loading, cancels any load that hits an SSL error, and
     * opens clicked links inside the same WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after the article HTML from getDetailData has loaded, and again after any link
            // followed inside the view.
            super.onPageFinished(view, url);
            //加载js方法
            imgReset();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.i("znl", "------" + error.getPrimaryError());
            Log.i("znl", "------" + error.getUrl());
            // Cancelling stops the load on every SSL error, whatever its primary error code, after
            // logging that code and the URL.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app handled the URL itself, and loading it here
            // keeps navigation inside this view rather than an external browser.
            view.loadUrl(url);//点击html内容的连接用webview去加载该url
            return true;
        }
    }

    /**
     * Filled by the detail response and read by the share button, so it stays null if the user
     * shares before the detail request succeeds.
     */
    private String articleTitle;

    /**
     * 请求文章内容
     */
    private void getDetailData() {
        // Sends only the article id. Every view in the header is filled from the single response.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", articleId);
        HttpHelper.ob().post(Config.KNOWLEDGE_ARTICLE_SHOW, hashMap, new HttpCallback<ServerArticleDetailBean>() {
            @Override
            public void onSuccess(ServerArticleDetailBean bean) {
                if (bean.getCode() == 200) {
                    // The content string is loaded as HTML with no base URL. When it finishes,
                    // onPageFinished injects the image-width script.
                    mViewBind.articleWebView.loadDataWithBaseURL(null, bean.getData().getJsCmsArticleData().getContent(), "text/html", "UTF-8", null);
                    articleTitle = bean.getData().getTitle();
                    mViewBind.articleTitle.setText(articleTitle);
                    mViewBind.articleFrom.setText(bean.getData().getCopyfrom());
                    //是否点赞，0为未点赞
                    isGive = bean.getData().getIsParise();
                    // Any nonzero value shows the red liked icon. Only 0 shows the hollow one.
                    mViewBind.articleLikeImage.setImageResource(isGive == 0 ? R.drawable.hollow : R.mipmap.tiktok_like_red);
                    mViewBind.articleCreateTime.setText(DateUtils.formatDate(bean.getData().getCreateDate()));
                    gives = bean.getData().getGives();
                    String giveContent = "";
                    // Counts above ten thousand are shown in units of ten thousand. For example,
                    // 12345 becomes division(12345, 10000) = "1.2", shown as "1.2w", while exactly
                    // 10000 stays "10000".
                    if (gives > 10000) {
                        giveContent = division(gives, 10000) + "w";
                    } else {
                        giveContent = gives + "";
                    }
                    mViewBind.articleLikeRemarks.setText(giveContent);
                    mViewBind.articleCommentNumber.setText(bean.getData().getComments() + "");
                    // With no comments the whole comment section is hidden. A later comment posted
                    // on this screen does not show it again.
                    if (bean.getData().getComments() < 1) {
                        mViewBind.articleCommentLinear.setVisibility(View.GONE);
                    }
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            // A failed request leaves the header views empty and shows no message.
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * The article's like count. It is set from the detail response and then changed locally by the
     * like button, not re-fetched.
     */
    private int gives;

    /**
     * Divides as float and formats to one decimal place with DecimalFormat's default half-even
     * rounding. Because the division is float, a zero denominator does not throw.
     */
    public static String division(int numerator, int denominator) {
        float result = (float) numerator / denominator;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(result);
    }

    /**
     * The liked state from the detail response, where 0 means not liked. The like toggle maps any
     * nonzero value back to 0.
     */
    private int isGive;

    /**
     * 重置img样式,在onPageFinished里面调用
     */
    private void imgReset() {
        // Runs as a javascript: URL, so it needs the JavaScript setting turned on in initWebView.
        // It caps every img at the page width and keeps its aspect ratio, so wide article images
        // do not overflow the WebView.
        mViewBind.articleWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * 评论相关的开始
     */
    private void commentView() {
        // Builds the comment list, the share and like handlers, and the load-more footer. It runs
        // before the first comment page is requested.
        articleCommentAdapter = new ArticleCommentAdapter(this);
        mViewBind.articleCommentRecycle.setHasFixedSize(true);
        mViewBind.articleCommentRecycle.setLayoutManager(new LinearNeverLayoutManager(this));
        mViewBind.articleCommentRecycle.setItemAnimator(new DefaultItemAnimator());
        // Both the reply box and the submit button open a top-level comment dialog. They pass no
        // anchor view, so the list does not scroll, and they pass parentId "0", bmemberId "0",
        // status "1" and position -1.
        mViewBind.articleCommentReturn.setOnClickListener(view -> {
            if (isLoginCode()) {
                initInputTextMsgDialog(null, "0", "0", "1", -1);
            }
        });
        mViewBind.articleCommentSubmit.setOnClickListener(view -> {
            if (isLoginCode()) {
                initInputTextMsgDialog(null, "0", "0", "1", -1);
            }
        });
        mViewBind.articleShare.setOnClickListener(view -> {
            // The share content comes from the article's title and id. The title is null until the
            // detail request has succeeded.
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(articleTitle);
            shareBean.setId(articleId);
            shareBean.setType("web");
            shareBean.setArticleUrl("http://www.server.example/article/?id="+articleId);
            shareBean.setImgUrl("");
            shareBean.setContent("");
            new XPopup.Builder(this).asCustom(new ShareBottomPopup(this,shareBean)).show();
        });

        //文章点赞事件
        mViewBind.articleLikeLinear.setOnClickListener(view -> {
            if (isLoginCode()) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // Type "2" with the article id as target is the article-like request. The local
                // state changes only when the reply's code is 200.
                hashMap.put("type", "2");
                hashMap.put("target", articleId);
                HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, hashMap, new HttpCallback<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        if (bean.getCode() == 200) {
                            // Flips the liked state and moves the count with it. The decrement
                            // stops at zero, so 0 never becomes -1 even if the two values
                            // disagree.
                            isGive = isGive == 0 ? 1 : 0;
                            gives = isGive == 0 ? Math.max(0, gives - 1) : gives + 1;
                            String giveContent = "";
                            if (gives > 10000) {
                                giveContent = division(gives, 10000) + "w";
                            } else {
                                giveContent = gives + "";
                            }
                            mViewBind.articleLikeImage.setImageResource(isGive == 0 ? R.drawable.hollow : R.mipmap.tiktok_like_red);
                            mViewBind.articleLikeRemarks.setText(giveContent);
                        } else {
                            XToast.error(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
        // The adapter is attached before initListener sets its callbacks and before any comment
        // page arrives.
        mViewBind.articleCommentRecycle.setAdapter(articleCommentAdapter);
        initListener();
        // Pull-to-refresh is disabled. The only gesture is load-more, which asks for the next page
        // of five comments using mCommentPageNum.
        mViewBind.articleDetailSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        mViewBind.articleDetailSmartRefresh.setEnableRefresh(false);
        mViewBind.articleDetailSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.articleDetailSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            articleCommentList();
        });
        ((SimpleItemAnimator) Objects.requireNonNull(mViewBind.articleCommentRecycle.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        // The status sent with a comment depends on where the user tapped. Status "1" is a
        // top-level comment with parentId "0". Status "2" is a reply to a first-level comment,
        // with parentId set to that comment's id. Status "3" is a reply to a reply, with parentId
        // set to the owning first-level comment and bmemberId set to the replied user's id.
        articleCommentAdapter.setOnCommentCallback(new CommentSingleAdapter.onCommentCallback() {
            /**
             * 一级评论习惯点击事件
             * @param view  item布局
             * @param position  评论当前所在的位置
             */
            @Override
            public void onClick(View view, int position) {
                if (isLoginCode()) {
                    // The item's parent view is used as the anchor, and its top offset decides how
                    // far the list scrolls while the dialog is open.
                    initInputTextMsgDialog((View) view.getParent(), articleCommentAdapter.getDataItem(position).getId(), "0", "2", position);
                }
            }

            /**
             * 二级评论点击事件
             * @param view 二级评论得item布局对象
             * @param entity 显示数据实体
             * @param position 评论所在的位置
             */
            @Override
            public void onItemClick(View view, SecondLevelBean entity, int position) {
                if (isLoginCode()) {
                    initInputTextMsgDialog((View) view.getParent(), entity.getParentId(), entity.getUserId(), "3", position);
                }
            }

            /**
             * 二级评论更多点击事件
             */
            @Override
            public void onMoreClick(View layout, int position) {
                // Loads the next page of replies for the comment at this position. It is skipped
                // while another comment request is in flight.
                articleCommentReplyList(position);
            }
        });
        // Hiding the soft keyboard also dismisses the comment dialog, which in turn scrolls the
        // list back by offsetY.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }

    // 评论页面可见高度，打开弹窗时候会用到
    private int offsetY;

    /**
     * 初始化 评论点击事件
     */
    private void initInputTextMsgDialog(View view, final String parentId, final String bmemberId, final String commentStatus, final int position) {
        //若之前的inputTextMsgDialog会话框已存在则先进行移除
        dismissInputDialog();
        // Scrolling by the anchor's top offset brings the tapped item to the top of the list. The
        // offset is kept in a field so the dismiss callback can scroll back by the same amount. A
        // null anchor leaves offsetY at its previous value.
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        // dismissInputDialog has just set the dialog to null, so this branch always runs. Every
        // tap gets a fresh dialog whose listener holds the current parentId, status and position.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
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

    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * 移除输入会话框
     */
    private void dismissInputDialog() {
        // Dismisses the dialog if it is visible, then cancels it and drops the reference so the
        // next tap creates a new one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示输入会话框
     */
    private void showInputTextMsgDialog() {
        // Requires a non-null dialog. It is only called right after initInputTextMsgDialog has
        // created one.
        inputTextMsgDialog.show();
    }


    /**
     * Exceptions from the scroll are caught and printed, so a failed scroll never breaks opening
     * or closing the dialog.
     */
    public void scrollLocation(int offsetY) {
        try {
            mViewBind.articleCommentRecycle.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 排序 当评论列表有增删时同步保证position的正确性
     */
    private void sort() {
        // Rewrites every first-level item's position to its index. Each reply gets the same parent
        // index and its own index within the parent's list. This is needed after an insert at the
        // top, which shifts every later item by one.
        FirstLevelBean entity;
        int count = articleCommentAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            entity = articleCommentAdapter.getDataItem(i);
            entity.setPosition(i);
            if (entity.getSecondLevelBeans() != null) {
                if (!entity.getSecondLevelBeans().isEmpty()) {
                    List<SecondLevelBean> secondItemEntities = entity.getSecondLevelBeans();
                    int size = secondItemEntities.size();
                    for (int j = 0; j < size; j++) {
                        SecondLevelBean itemEntity = secondItemEntities.get(j);
                        itemEntity.setPosition(i);
                        itemEntity.setChildPosition(j);
                    }
                }
            }
        }
        // Rebinds every row so the views pick up the renumbered positions.
        articleCommentAdapter.notifyItemRangeChanged(0, count);
    }

    /**
     * 发布评论
     *
     * @param msg 评论内容
     */
    private synchronized void addComment(String parentId, String bmemberId, String commentStatus, String msg, int position) {
        // Shares the flag with both list requests, so a post is dropped, not queued, while a page
        // is loading. Both callbacks clear the flag.
        if (isSynchronized) {
            return;
        }
        isSynchronized = true;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("articleId", articleId);
        hashMap.put("parentId", parentId);
        hashMap.put("bmemberId", bmemberId);
        hashMap.put("commentStatus", commentStatus);
        hashMap.put("content", msg);
        HttpHelper.ob().post(Config.KNOWLEDGE_ARTICLE_COMMENT, hashMap, new HttpCallback<CommentAddBean>() {
            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
            }

            @Override
            public void onSuccess(CommentAddBean bean) {
                isSynchronized = false;
                if (bean.getCode() == 200) {
                    // A top-level comment goes in at index 0. sort() then shifts every other
                    // item's stored position up by one.
                    if (commentStatus.equals("1")) {
                        FirstLevelBean commentsBean = new FirstLevelBean();
                        commentsBean.setUserName(bean.getData().getMemberNickname());
                        commentsBean.setId(bean.getData().getId());
                        commentsBean.setCreateTime(bean.getData().getCreateDate());
                        commentsBean.setContent(bean.getData().getContent());
                        commentsBean.setLikeCount(0L);
                        commentsBean.setHeadUrl(bean.getData().getMemberIcon());
                        commentsBean.setSecondLevelBeans(new ArrayList<>());
                        articleCommentAdapter.addDataNotifyItem(0, commentsBean);
                        sort();
                        mViewBind.articleCommentRecycle.scrollToPosition(0);
                    } else {

                        // A reply is appended to the first-level item at the position captured
                        // when the dialog opened. The code relies on that item still sitting at
                        // the same index.
                        FirstLevelBean firstLevelBean = articleCommentAdapter.getDataItem(position);
                        SecondLevelBean itemEntity = new SecondLevelBean();
                        itemEntity.setContent(bean.getData().getContent());
                        itemEntity.setCreateTime(bean.getData().getCreateDate());
                        itemEntity.setId(bean.getData().getId());
                        itemEntity.setIsLike(0);
                        itemEntity.setLikeCount(0L);
                        // The reply is marked as a reply-to-reply only when the server echoes
                        // status "3".
                        itemEntity.setIsReply(bean.getData().getCommentStatus().equals("3") ? 1 : 0);
                        itemEntity.setHeadUrl(bean.getData().getMemberIcon());
                        itemEntity.setUserName(bean.getData().getMemberNickname());
                        itemEntity.setReplyUserId(bean.getData().getReplayMemberId());
                        itemEntity.setReplyUserName(bean.getData().getReplayMemberNickname());
                        itemEntity.setParentId(articleCommentAdapter.getDataItem(position).getId());
                        firstLevelBean.getSecondLevelBeans().add(itemEntity);
                        // After the earlier sort, firstLevelBean.getPosition() matches position,
                        // so the same row is the one refreshed.
                        articleCommentAdapter.setDataNotifyItem(firstLevelBean.getPosition(), firstLevelBean);
                        //数据重新排序
                        sort();
                        // The scroll waits 100 ms for the list to lay out. If the item is the last
                        // one, it scrolls to that item with Integer.MIN_VALUE,
                        // LinearLayoutManager's invalid-offset value. Otherwise it places the next
                        // item halfway down the list. For example, with 5 items and position 2,
                        // item 3 goes to half height, and position 4 scrolls to item 4.
                        mViewBind.articleCommentRecycle.postDelayed(() -> {
                            int count = articleCommentAdapter.getItemCount();
                            LinearLayoutManager layoutManager = (LinearLayoutManager) Objects.requireNonNull(mViewBind.articleCommentRecycle.getLayoutManager());
                            layoutManager.scrollToPositionWithOffset(position == (count - 1) ? position : position + 1, position == (count - 1) ? Integer.MIN_VALUE : mViewBind.articleCommentRecycle.getHeight() / 2);

                        }, 100);
                    }
                } else {
                    XToast.error(bean.getMsg());
                }
            }
        });
    }

    /**
     * 获取评论列表
     */
    private synchronized void articleCommentList() {
        // The page number goes up only on success, so after a failure the next load-more asks for
        // the same page again. A load-more that arrives while another comment request runs is
        // skipped without calling finishLoadMore.
        if (isSynchronized) {
            return;
        }
        isSynchronized = true;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("articleId", articleId);
        hashMap.put("pageNum", mCommentPageNum);
        hashMap.put("pageSize", 5);
        HttpHelper.ob().post(Config.KNOWLEDGE_ARTICLE_COMMENT_LIST, hashMap, new HttpCallback<ArticleCommentListBean>() {
            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
                mViewBind.articleDetailSmartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(ArticleCommentListBean bean) {
                isSynchronized = false;
                if (bean.getCode() == 200) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        ArticleCommentListBean.Data data = bean.getData().get(i);
                        FirstLevelBean commentItem = new FirstLevelBean();
                        commentItem.setContent(data.getContent());
                        commentItem.setCreateTime(data.getCreateDate());
                        commentItem.setId(data.getId());
                        commentItem.setUserId(data.getMemberId());
                        commentItem.setIsLike(data.getIsParise());
                        commentItem.setLikeCount(data.getPariseCount());
                        commentItem.setHeadUrl(data.getMemberIcon());
                        // Set before the add, so each appended item records the index it is about
                        // to take. Page 2's first item, for example, gets 5.
                        commentItem.setPosition(articleCommentAdapter.getItemCount());
                        commentItem.setUserName(data.getMemberNickname());
                        commentItem.setSecondLevelBeans(new ArrayList<>());
                        // A remarks value of exactly "1" is the only one that turns on
                        // displayMore. Any other value leaves the bean's default.
                        if (data.getRemarks().equals("1")) {
                            commentItem.setDisplayMore(true);
                        }
                        articleCommentAdapter.addDataNotifyItem(commentItem);
                    }
                    // Scrolls back to the top after every page, including pages added by
                    // load-more.
                    mViewBind.articleCommentRecycle.scrollToPosition(0);
                    mCommentPageNum++;
                } else {
                    XToast.error(bean.getMsg());
                }
                // Runs in both the success and the error branch, so the footer animation always
                // stops once a response arrives.
                mViewBind.articleDetailSmartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * 获取二级评论列表
     */
    private synchronized void articleCommentReplyList(int position) {
        // The reply page number is kept on each first-level bean, so every comment pages its
        // replies independently, ten at a time.
        if (isSynchronized) {
            return;
        }
        isSynchronized = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", articleCommentAdapter.getDataItem(position).getId());
        map.put("pageNum", articleCommentAdapter.getDataItem(position).getPageNum());
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.ARTICLE_COMMENT_REPLY_LIST, map, new HttpCallback<ArticleCommentListBean>() {
            @Override
            public void onFailed(String msg) {
                isSynchronized = false;
            }

            @Override
            public void onSuccess(ArticleCommentListBean bean) {
                isSynchronized = false;
                if (bean.getCode() == 200) {
                    // The page counter goes up only after a successful response, so after a
                    // failure the same page is requested again.
                    articleCommentAdapter.getDataItem(position).increasePageNum();
                    List<SecondLevelBean> list = articleCommentAdapter.getDataItem(position).getSecondLevelBeans();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        ArticleCommentListBean.Data data = bean.getData().get(i);
                        SecondLevelBean itemEntity = new SecondLevelBean();
                        itemEntity.setContent(data.getContent());
                        itemEntity.setCreateTime(data.getCreateDate());
                        itemEntity.setId(data.getId());
                        itemEntity.setIsLike(data.getIsParise());
                        itemEntity.setLikeCount(data.getPariseCount());
                        // This is the index within the page just loaded, 0 to 9, not within the
                        // comment's whole reply list. sort() sets the child position over the
                        // whole list.
                        itemEntity.setPositionCount(i);
                        itemEntity.setHeadUrl(data.getMemberIcon());
                        itemEntity.setUserId(data.getMemberId());
                        itemEntity.setUserName(data.getMemberNickname());
                        itemEntity.setIsReply(data.getCommentStatus().equals("3") ? 1 : 0);
                        itemEntity.setParentId(articleCommentAdapter.getDataItem(position).getId());
                        itemEntity.setReplyUserId(data.getReplayMemberId());
                        itemEntity.setReplyUserName(data.getReplayMemberNickname());
                        list.add(itemEntity);
                    }
                    // Renumbers positions and rebinds all rows so the new replies appear under
                    // their parent.
                    sort();
                    // Uses the same delayed scroll as after posting a reply. It brings the item
                    // after the expanded comment to half height, or the expanded comment itself
                    // when it is the last one.
                    mViewBind.articleCommentRecycle.postDelayed(() -> {
                        int count = articleCommentAdapter.getItemCount();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) Objects.requireNonNull(mViewBind.articleCommentRecycle.getLayoutManager());
                        layoutManager.scrollToPositionWithOffset(position == (count - 1) ? position : position + 1, position == (count - 1) ? Integer.MIN_VALUE : mViewBind.articleCommentRecycle.getHeight() / 2);

                    }, 100);

                } else {
                    XToast.error(bean.getMsg());
                }

            }
        });
    }


}
