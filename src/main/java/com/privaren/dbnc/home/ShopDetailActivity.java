/*
 * Shows one product's detail page: it reads the product id from the launching Intent, fetches the
 * product, and fills in the price, title, services, HTML description and a banner of an optional
 * video plus pictures. It also shows up to two comments and a two-column recommendation grid,
 * which is fetched only after the detail request succeeds. The SKU list from that response becomes
 * one "规格" group in classifies, which a bottom PopupWindow shows when the user taps the
 * specification row, add-to-cart or buy. isCarOrBuy records which of these opened the popup, so
 * its confirm button knows whether to post to the cart, open ConfirmOrderActivity or just close.
 * The banner's VideoView is found after layout, then paused, resumed and released with the
 * activity, and its play state turns the banner's auto loop off and on.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.BaseActivity;
import com.example.base.view.AmountView;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.HorizontalItemDecoration;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.example.payment.wx.ShareBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.bean.BannerBean;
import com.privaren.dbnc.databinding.ActivityShopDetailBinding;
import com.privaren.dbnc.home.adapter.BaseBannerAdapter;
import com.privaren.dbnc.home.adapter.ProductAdapter;
import com.privaren.dbnc.home.adapter.RecommendAdapter;
import com.privaren.dbnc.home.adapter.ShopCommentAdapter;
import com.privaren.dbnc.home.bean.HomeSecondaryBean;
import com.privaren.dbnc.home.bean.Product;
import com.privaren.dbnc.home.bean.ShopDetailBean;
import com.privaren.dbnc.personal.ChatActivity;
import com.privaren.dbnc.personal.order.ConfirmOrderActivity;
import com.privaren.dbnc.view.NumIndicator;
import com.privaren.dbnc.view.ShareBottomPopup;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * 商品详情
 */
public class ShopDetailActivity extends BaseActivity<ActivityShopDetailBinding> {

    /**
     * Intent extra key under which callers pass the product id read in initActivity.
     */
    public static final String SHOP_ID = "shopId";
    private String id;  //商品ID
    private List<BannerBean> mBanners;
    private BaseBannerAdapter baseBannerAdapter;   //加载多个布局的适配器
    /**
     * Both are set only by the detail response; shopName is also the share title and the
     * popup-independent page title.
     */
    private String videoUrl, shopName;
    /**
     * Player taken from the banner's video page by findVideoView; it stays null when the banner
     * has no video slide, which is why every lifecycle hook checks it.
     */
    private VideoView mVideoView;
    /**
     * Popup view and window are recreated on every showPopup call; these fields point at the
     * latest ones so listeners and the cart callback can dismiss it.
     */
    private View mPopupView;
    private PopupWindow mPopupWindow;
    /**
     * Category id from the detail response, sent as the filter for recommendations; it is empty
     * until the detail request succeeds.
     */
    private String productCategoryId = "";  //推荐的商品列表ID
    /**
     * SKU chosen when the popup's confirm button is pressed; its id goes to the cart request or
     * the order screen.
     */
    private Product.Classify classify;
    /**
     * Copy of the response's SKU list; null until the detail request succeeds, and showPopup
     * refuses to open while it is null or empty.
     */
    private List<ShopDetailBean.Data.SkuList> mSkuList;  //商品规格
    private RecommendAdapter recommendAdapter;   //猜你喜欢适配器
    /**
     * Quantity from the popup's AmountView, reset to 1 each time the popup is built.
     */
    private int mOrderTotal = 1;
    /**
     * Shared by reference with the popup's ProductAdapter, which sets the isSelect flags that the
     * confirm button scans.
     */
    protected List<Product> classifies = new ArrayList<>(); //规格参数需要传递的数据
    private int isCarOrBuy = 0; //0查看规格，1加入购物车，2点击购买

    @Override
    protected ActivityShopDetailBinding getViewBinding() {
        return ActivityShopDetailBinding.inflate(getLayoutInflater());
    }


    /**
     * Wires the toolbar and button listeners, then builds the WebView, recommendation grid and
     * banner before any request starts.
     */
    @Override
    protected void initActivity() {
        id = getIntent().getStringExtra(SHOP_ID);
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        mViewBind.appToolbar.inflateMenu(R.menu.shop_cart_menu);
        // Returns true for every menu item, so all clicks count as handled; the cart opens only
        // when isLoginCode() returns true.
        mViewBind.appToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.home_shop_cart) {
                if (isLoginCode()) {
                    Intent intent = new Intent();
                    intent.setClass(ShopDetailActivity.this, ShopCarActivity.class);
                    startActivity(intent);
                }
            }
            return true;
        });

        // Customer service chat opens only when isLoginCode() returns true.
        mViewBind.shopDetailCustomer.setOnClickListener(view -> {
            if (isLoginCode()) {
                startActivity(new Intent(ShopDetailActivity.this, ChatActivity.class));
            }
        });

        // setFlags replaces the paint's flags with strike-through rather than adding it to them.
        mViewBind.shopDetailOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        //分享
        mViewBind.shopDetailShare.setOnClickListener(view -> {
            // The share bean is built at click time, so it carries whatever id and shopName hold
            // at that moment.
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(shopName);
            shareBean.setId(id);
            shareBean.setType("web");
            // The share link is the product page address with the product id appended as the
            // productId query parameter.
            shareBean.setArticleUrl("http://www.shop.example/product/?productId=" + id);
            shareBean.setImgUrl("");
            shareBean.setContent("");

            new XPopup.Builder(ShopDetailActivity.this)
                    .asCustom(new ShareBottomPopup(ShopDetailActivity.this, shareBean))
                    .show();

        });


        //加入购物车
        mViewBind.shopDetailAddCart.setOnClickListener(view -> {
            // The popup height is 80% of the full display height, e.g. a 2400 px display gives
            // (int)(2400 * 0.8) = 1920 px.
            if (isLoginCode()) {
                // Set before showPopup because the popup's confirm button reads it to decide
                // between cart, buy or close.
                isCarOrBuy = 1;
                showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getWidthAndHeight(getWindow())[1] * 0.8), R.style.BottomAnimation);
            }

        });

        //点击购买
        mViewBind.shopDetailBuy.setOnClickListener(view -> {
            if (isLoginCode()) {
                isCarOrBuy = 2;
                showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getWidthAndHeight(getWindow())[1] * 0.8), R.style.BottomAnimation);
            }
        });

        // The banner list, recommendation adapter and WebView must exist before getLandmarkData,
        // whose callback writes into all three.
        initWebView();
        recommendView();
        bannerView();
        getLandmarkData();
        // Only installs the specification row's click listener; nothing is fetched here.
        getSpecificationData();
    }


    //获取地标商品详情数据
    private void getLandmarkData() {
        // Posts productId to PRODUCT_SHOW. On code 200 it fills the page and rebuilds the banner,
        // then chains getRecommendationsData, because productCategoryId is first known here. Other
        // codes show the server message.
        final Map<String, Object> params = new HashMap<>();
        params.put("productId", id);
        HttpHelper.ob().post(Config.PRODUCT_SHOW, params, new HttpCallback<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean bean) {
                if (bean.getCode() == 200) {
                    productCategoryId = bean.getData().getProductCategoryId();
                    Log.d("=====", "productCategoryId=====:" + productCategoryId);
                    shopName = bean.getData().getName();

                    //商品价格
                    mViewBind.shopDetailPrice.setText(bean.getData().getPrice());
                    //市场价格
                    mViewBind.shopDetailOldPrice.setText(bean.getData().getOriginalPrice());

                    mViewBind.shopDetailTitle.setText(shopName);

                    // Must run before the popup can open, since showPopup checks mSkuList and the
                    // popup lists classifies.
                    initSkuData(bean); //初始化SKU数据

                    //服务列表
                    List<ShopDetailBean.Data.ServiceList> mServiceList = bean.getData().getServiceList();
                    // Joins service labels with newlines and none after the last, e.g. labels A,
                    // B, C give "A\nB\nC".
                    StringBuilder builder = new StringBuilder();
                    int size = mServiceList.size();
                    for (int i = 0; i < size; i++) {
                        builder.append(mServiceList.get(i).getDictLabel());
                        if (size - 1 != i) {
                            builder.append("\n");
                        }
                    }
                    mViewBind.shopDetailServerText.setText(builder);

                    //加载Html格式详情
                    mViewBind.shopDetailWeb.loadDataWithBaseURL(null, bean.getData().getDetailHtml(), "text/html", "UTF-8", null);
                    // The adapter holds this same list object, so it is cleared and refilled in
                    // place and then announced with notifyDataSetChanged.
                    mBanners.clear();

                    //加载视频
                    videoUrl = bean.getData().getVideoUrl();
                    // When the video url is exactly "1" no video slide is added; otherwise a
                    // type-2 slide is inserted at index 0 so the video is the first page, ahead of
                    // the type-1 pictures.
                    if (!videoUrl.equals("1")) {
                        Log.i("============", "videoUrl: " + videoUrl);
                        mBanners.add(0, new BannerBean(2, videoUrl));
                    }

                    //加载图片
                    for (int i = 0; i < bean.getData().getPicsList().size(); i++) {
                        mBanners.add(new BannerBean(1, bean.getData().getPicsList().get(i)));
                    }
                    //刷新banner
                    baseBannerAdapter.notifyDataSetChanged();
                    // Posted so the lookup runs after the banner has bound the new pages; the
                    // VideoHolder only exists once the RecyclerView has created it, and the
                    // earlier call in bannerView ran on an empty list.
                    mViewBind.shopDetailBanner.post(() -> findVideoView());

                    //商品评论
                    List<ShopDetailBean.Data.CommentList> commentList = bean.getData().getCommentList();
                    // Without comments the section is never made visible and the "all comments"
                    // button gets no listener.
                    if (commentList != null && commentList.size() > 0) {
                        mViewBind.commentLl.setVisibility(View.VISIBLE);
                        mViewBind.shopDetailCommentRelative.setVisibility(View.VISIBLE);
                        mViewBind.shopDetailCommentNumber.setText("评价(" + commentList.size() + ")");

                        mViewBind.shopDetailCommentRecycle.setLayoutManager(new LinearNeverLayoutManager(ShopDetailActivity.this));
                        // Shows at most the first two comments, e.g. 5 comments give the header
                        // "评价(5)" and rows for comments 0 and 1.
                        ShopCommentAdapter commentAdapter = new ShopCommentAdapter(ShopDetailActivity.this, commentList.size() > 2 ? commentList.subList(0, 2) : commentList);
                        mViewBind.shopDetailCommentRecycle.setAdapter(commentAdapter);

                        mViewBind.shopDetailCommentAllBtn.setOnClickListener(view -> {
                            Intent intent = new Intent(ShopDetailActivity.this, ShopCommentActivity.class);
                            intent.putExtra("productId", id);
                            startActivity(intent);
                        });
                    }

                    //猜你喜欢
                    getRecommendationsData();
                } else XToast.error(bean.getMsg());
            }

            // Network failure is ignored, leaving the page with its layout defaults.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    //初始化SKU数据
    private void initSkuData(ShopDetailBean bean) {
        // Builds one Product group titled "规格" with one Classify per SKU (sp1 as title, SKU id,
        // price). Its first option is preselected, so the popup opens with a selection that
        // matches the first-SKU price and image that initPopupView shows.
        mSkuList = new ArrayList<>();
        mSkuList.addAll(bean.getData().getSkuList());
        //具体规格参数
        Product product = new Product("规格");
        List<Product.Classify> classifies1 = new ArrayList<>();
        // Option positions match mSkuList indexes; the popup's option callback relies on this when
        // it uses pos to fetch that SKU's picture.
        for (int i = 0; i < mSkuList.size(); i++) {
            ShopDetailBean.Data.SkuList model = mSkuList.get(i);
            Product.Classify classify = new Product.Classify(model.getSp1(), model.getId(), model.getPrice());
            if (i == 0) {
                classify.setSelect(true);
            }
            classifies1.add(classify);
        }
        product.setClassifies(classifies1);
        // Appends to classifies rather than replacing it, so each successful detail response adds
        // another group.
        classifies.add(product);
    }

    //initWebView
    private void initWebView() {
        // JavaScript must be enabled for imgReset's injected script to run after each page load.
        WebSettings mWebSettings = mViewBind.shopDetailWeb.getSettings();
        mWebSettings.setJavaScriptEnabled(true); //支持js
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setSupportZoom(false);  //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(false);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        // Network images are blocked here and unblocked again at the end of this method.
        mWebSettings.setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染
        mWebSettings.setAllowFileAccess(true);  //设置可以访问文件
        mWebSettings.setSaveFormData(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDomStorageEnabled(true); //设置适应Html5的一些方法
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//打开支持多窗口。
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        // This second call overrides the previous one, so SINGLE_COLUMN is the layout in effect.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mViewBind.shopDetailWeb.setWebViewClient(new MyWebViewClient());
        mViewBind.shopDetailWeb.setWebChromeClient(new WebChromeClient());

        // Mixed content is allowed only above API 21, while third-party cookies below are enabled
        // from API 21 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {// > Android 5.0
            mViewBind.shopDetailWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//混合模式
        }

        mViewBind.shopDetailWeb.getSettings().setBlockNetworkImage(false);//解决图片不显示
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//true表示支持第三方cookies跨域
            cookieManager.setAcceptThirdPartyCookies(mViewBind.shopDetailWeb, true);
        }
    }

    //规范h5图片大小，避免加载后超宽
    private void imgReset() {
        // Runs a javascript: URL that caps every img at 100% of the page width and sets its height
        // to auto to keep the aspect ratio; it is called from onPageFinished so the images are
        // already in the DOM.
        mViewBind.shopDetailWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    //猜你喜欢
    private void recommendView() {
        // The adapter starts empty and is filled later by getRecommendationsData through
        // upDataNotifyAll; the grid has 2 columns spaced by HorizontalItemDecoration(20).
        recommendAdapter = new RecommendAdapter(this);
        mViewBind.shopDetailRecommendRecycle.setLayoutManager(new GridNeverLayoutManager(this, 2));
        mViewBind.shopDetailRecommendRecycle.addItemDecoration(new HorizontalItemDecoration(20));
        mViewBind.shopDetailRecommendRecycle.setAdapter(recommendAdapter);
    }

    //加载Banner
    private void bannerView() {
        // This list object is shared with BaseBannerAdapter and mutated in place by
        // getLandmarkData, so it must not be reassigned afterwards.
        mBanners = new ArrayList<>();
        baseBannerAdapter = new BaseBannerAdapter(mBanners);
        // Auto loop advances every 3000 ms with an 800 ms page scroll, and NumIndicator sits on
        // the right.
        mViewBind.shopDetailBanner.setStartPosition(0);
        //banner设置方法全部调用完毕时最后调用
        mViewBind.shopDetailBanner.addBannerLifecycleObserver(this)
                .setAdapter(baseBannerAdapter, false)
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .isAutoLoop(true)
                .setLoopTime(3000)
                .setScrollTime(800);


        //获取播放器
        findVideoView();
        // Hands the listener below to the adapter; its play-state callbacks switch the banner's
        // auto loop.
        baseBannerAdapter.setSimpleOnStateChangeListener(simpleOnStateChangeListener);
    }

    //获取播放器
    private void findVideoView() {
        // ViewPager2's first child is its RecyclerView. This scans only the pages currently
        // attached and reads each page's tag as a ViewHolder, taking the player from a
        // VideoHolder. If the video page is not attached yet, mVideoView stays null and a later
        // call retries; once found it is never replaced.
        if (mVideoView == null) {
            RecyclerView recyclerView = (RecyclerView) mViewBind.shopDetailBanner.getViewPager2().getChildAt(0);
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) recyclerView.getChildAt(i).getTag();
                if (tag instanceof BaseBannerAdapter.VideoHolder) {
                    BaseBannerAdapter.VideoHolder baseHolder = (BaseBannerAdapter.VideoHolder) tag;
                    mVideoView = baseHolder.mVideoView;
                }
            }
        }
    }

    /**
     * Playing stops the banner's auto loop so the page does not slide away mid-video, and
     * completion turns the loop back on and restarts it.
     */
    private VideoView.OnStateChangeListener simpleOnStateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            L.i("onPlayerStateChanged: " + playerState);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            L.i("onPlayStateChanged: " + playState);
            switch (playState) {
                // 调用release方法会回到此状态
                case VideoView.STATE_IDLE:
                    break;
                case VideoView.STATE_PLAYING:
                    // Banner禁止滚动
                    mViewBind.shopDetailBanner.isAutoLoop(false);
                    break;
                // Paused, buffering and error states leave the loop as it was, so a paused video
                // keeps the banner still.
                case VideoView.STATE_PAUSED:
                case VideoView.STATE_BUFFERING:
                case VideoView.STATE_BUFFERED:
                case VideoView.STATE_ERROR:
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    // Banner恢复滚动
                    mViewBind.shopDetailBanner.isAutoLoop(true);
                    mViewBind.shopDetailBanner.start();
                    break;
            }
        }
    };

    //规格参数
    private void getSpecificationData() {
        // isCarOrBuy 0 makes the popup's confirm button only record the selection and close.
        mViewBind.shopDetailSpecifications.setOnClickListener(view -> {
            isCarOrBuy = 0;//没有点击加入购物车和购买
            showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getWidthAndHeight(getWindow())[1] * 0.8), R.style.BottomAnimation);
        });
    }

    /**
     * 获取PopupWindow设置的宽高
     * 0 宽 1高
     */
    private Integer[] getWidthAndHeight(Window window) {
        // Returns [width, height] in pixels. From API 19 getRealMetrics includes the status and
        // navigation bars; a null window returns null.
        if (window == null) return null;
        Integer[] widthAndHeight = new Integer[2];
        DisplayMetrics outMetrics = new DisplayMetrics();
        //Display.getRealMetrics() 包含状态栏和导航栏尺寸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        } else {
            window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }
        widthAndHeight[0] = outMetrics.widthPixels;
        widthAndHeight[1] = outMetrics.heightPixels;
        return widthAndHeight;
    }

    /**
     * 自定义WebViewClient
     */
    private class MyWebViewClient extends WebViewClient {
        //页面加载完成会回调的方法
        @Override
        public void onPageFinished(WebView view, String url) {
            // Resizes the description's images after every finished page load.
            super.onPageFinished(view, url);
            imgReset();//重置webView中img的大小
        }

        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Logs the SSL error's primary code and URL, then cancels, which stops that page load.
            Log.i("znl", "------" + error.getPrimaryError());
            Log.i("znl", "------" + error.getUrl());
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this same WebView, and returning true tells the WebView
            // the app has handled the navigation.
            view.loadUrl(url);
            return true;
        }
    }

    //加入购物车
    private void addShopCartItem() {
        // Sends the confirmed SKU id with the product id. The popup closes only on code 200; other
        // codes show the server message and leave it open.
        final Map<String, Object> params = new HashMap<>();
        params.put("skuId", classify.getId());
        params.put("productId", id);
        //加入购物车
        HttpHelper.ob().post(Config.SAVE_SHOP_CART, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                if (result.getCode() == 200) {
                    XToast.success(result.getMsg());
                    mPopupWindow.dismiss();
                } else XToast.error(result.getMsg());
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    //根据分类获取商品数据
    private void getRecommendationsData() {
        // Requests the first page of 12 products in the detail's category; a non-200 code or a
        // failure leaves the grid unchanged.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("productCategoryId", productCategoryId);
        params.put("pageNum", 1);
        params.put("pageSize", 12);
        HttpHelper.ob().post(Config.BRAND_PRODUCT_CATEGORY_LIST, params, new HttpCallback<HomeSecondaryBean>() {
            @Override
            public void onSuccess(HomeSecondaryBean result) {
                if (result.getCode() == 200) {
                    recommendAdapter.upDataNotifyAll(result.getData());
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });

    }


    /**
     * 显示PopupWindow
     *
     * @param gravity        显示的位置
     * @param width          控件的宽度
     * @param height         控件的高度
     * @param animationStyle 进出的动画
     */
    private void showPopup(int gravity, int width, int height, int animationStyle) {
        // Without SKUs the popup never opens, whichever button was tapped.
        if (mSkuList == null || mSkuList.size() < 1) {
            XToast.error("规格未添加");
            return;
        }

        //获取PopupWindow布局
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_shop_sku, null);

        //创建PopupWindow
        mPopupWindow = new PopupWindow(mPopupView, width, height);
        // Outside touch, focus and a background drawable together let a touch outside the popup or
        // the back key dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //软键盘不会挡着popupwindow
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clipping is off so the popup may extend past the screen bounds; updatePopupView then
        // pads its content above the navigation bar.
        mPopupWindow.setClippingEnabled(false);

        //设置进出动画
        mPopupWindow.setAnimationStyle(animationStyle);

        //弹出PopupWindow
        mPopupWindow.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);

        //此处需要去修改窗口的透明度
        backgroundAlpha(0.5f); //背景绘制0.0~1.0

        //关闭时恢复窗口透明度
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        // Content is filled first, then the bottom margin is adjusted.
        initPopupView();
        updatePopupView();
    }

    /**
     * The header starts with the first SKU's picture and price. Tapping an option calls back with
     * its position and Classify: the price comes from the Classify and the picture from mSkuList
     * at the same position.
     */
    private void initPopupView() {
        if (mPopupView != null) {
            ShopDetailBean.Data.SkuList model = mSkuList.get(0);
            ImageView popup_shop_image = mPopupView.findViewById(R.id.popup_shop_image);
            TextView popup_shop_price = mPopupView.findViewById(R.id.popup_shop_price);

            RecyclerView sku_flow = mPopupView.findViewById(R.id.popup_shop_sku_flow);
            sku_flow.setLayoutManager(new LinearNeverLayoutManager(this));
            ProductAdapter productAdapter = new ProductAdapter(this, classifies);
            sku_flow.setAdapter(productAdapter);

            //点击传出规格参数
            productAdapter.setCarCallback((pos, classify1) -> {
                popup_shop_price.setText("￥" + classify1.getPrice());
                IHelper.ob().load(ImgC.New(ShopDetailActivity.this).url(mSkuList.get(pos).getPic()).fit().view(popup_shop_image));
            });

            IHelper.ob().load(ImgC.New(ShopDetailActivity.this).url(model.getPic()).fit().view(popup_shop_image));
            popup_shop_price.setText("￥" + model.getPrice());

            mOrderTotal = 1; //新弹窗的数量从1开始
            AmountView amountItem = mPopupView.findViewById(R.id.popup_shop_number_amount_item);
            // The quantity picker's upper limit is fixed at 999.
            amountItem.setGoods_storage(999);
            amountItem.setOnAmountChangeListener((view, amount) -> {
                mOrderTotal = amount;
            });

            // Scans every group and option and keeps the last selected one; with the single group
            // from initSkuData that is the chosen SKU.
            mPopupView.findViewById(R.id.popup_shop_sure).setOnClickListener(view -> {
                for (int i = 0; i < classifies.size(); i++) {
                    List<Product.Classify> classifies11 = classifies.get(i).getClassifies();
                    for (int k = 0; k < classifies11.size(); k++) {
                        if (classifies11.get(k).isSelect()) {
                            classify = classifies11.get(k);
                        }
                    }
                }
                mViewBind.shopDetailSpecificationsTxt.setText("已选:" + classify.getTitle());

                // 1 posts to the cart and closes on success; 2 opens ConfirmOrderActivity with the
                // quantity as a string, e.g. amount 3 gives "3"; any other value just closes.
                if (isCarOrBuy == 1) {
                    addShopCartItem();
                } else if (isCarOrBuy == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("order_type", "3");
                    intent.putExtra("order_good_id", id);
                    intent.putExtra("order_sku_id", classify.getId());
                    intent.putExtra("order_order_type", "1");
                    intent.putExtra("order_total", "" + mOrderTotal);
                    intent.setClass(ShopDetailActivity.this, ConfirmOrderActivity.class);
                    startActivity(intent);
                    mPopupWindow.dismiss();
                } else mPopupWindow.dismiss();
            });
        }
    }

    //底部popupWindow处理底部效果问题
    private void updatePopupView() {
        // After the popup is laid out, gives popup_shop_relative a bottom margin equal to the
        // navigation bar height so its content sits above that bar. The cast requires that view's
        // parent to be a FrameLayout.
        int barHeight = ImmersionBar.getNavigationBarHeight(this);
        if (mPopupView != null) {
            ImmersionBar.setTitleBar(this, mPopupView.findViewById(R.id.toolbar));
            View view = mPopupView.findViewById(R.id.popup_shop_relative);
            mPopupView.post(() -> {
                FrameLayout.LayoutParams params;
                params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.setMargins(0, 0, 0, barHeight);
                view.setLayoutParams(params);
            });
        }
    }

    /**
     * 解决弹出框背景置黑问题
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets alpha on the activity window's attributes: 0.5 while the popup is shown, 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers pages with no video slide, or a player not found yet.
        if (mVideoView != null)
            mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Frees the player when the activity is destroyed; it is never used again after this.
            mVideoView.release();
        }
    }

}
