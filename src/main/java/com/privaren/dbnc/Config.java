package com.privaren.dbnc;

public class Config {

    public static final String BUGLY_APP_ID = "";
    public static final String PLAYING_URL = "";

    public static final String BASE_URL = "https://www.shop-api.example:8091/api/";
    public static final int JG_PUSH_SEQUENCE_SERVER = 1;
    public static final int JG_PUSH_SEQUENCE_LIVE = 2;

    //保存用户数据
    public static final String SHARE_PREFERENCES_NAME = "db_info";
    public static final String SHARE_PREFERENCES_TOKEN = "db_token";

    public static final String STREAMING_URL = "streamingUrl";

    //app id
    public static final String APP_ID = "AppId";
    public static final String VERSION = "Version";
    public static final String DOWNLOAD_URL = "DownloadURL";
    public static final String DESCRIPTION = "Description";
    public static final String CREATE_TIME = "CreateAt";
    public static final String SHARED_CQFPJ = "Shared_CQFPJ";

    //验证码
    public static final String LOGIN_CODES = BASE_URL + "adb/login/codes";
    // 验证码 （验证码+邀请码）
    public static final String LOGIN_CODES_2 = BASE_URL + "adb/login/codes2";
    //验证码登录
    public static final String LOGIN_BY_CODE = BASE_URL + "adb/login/loginByCode";
    //用户注册
    public static final String USER_REGISTER = BASE_URL + "adb/login/register";
    //用户登录
    public static final String LOGIN_LOGIN = BASE_URL + "adb/login/login";
    public static final String VALICODE = BASE_URL + "adb/login/valicodes";

    //品牌首页轮播接口
    public static final String BRAND_HOME_ROTATION = BASE_URL + "adb/brandhome/brandHomeRotation";
    //品牌首页分区接口
    public static final String BRAND_HOME_AREA = BASE_URL + "adb/brandhome/brandHomeArea";
    //品牌首页品牌详情接口
    // 实际上是品牌首页品牌详情id，根据品牌详情id获取品牌详情信息(接口3)品牌首页ReviewAt当前时间，根据当前时间获取对应品牌详情id(接口5)品牌首页商品列表
    public static final String BRAND_SHOW = BASE_URL + "adb/brandhome/brandShow";
    // 品牌首页获取品牌下所有分类商品 根据当前时间获取对应品牌详情id，获取分类(接口2),然后根据分类id获取列表(接口6)
    public static final String BRAND_PRODUCT_CATEGORY_LIST = BASE_URL + "adb/order/productListByCategory2";
    //品牌首页品牌商品列表接口
    public static final String BRAND_SHOW_PRODUCT_LIST = BASE_URL + "adb/brandhome/brandShowProductList";

    //获取首页商品分类接口
    public static final String HOME_CATEGORY = BASE_URL + "adb/foodhome/homeCategory";
    //获取首页分类商品列表接口
    public static final String HOME_ALL_FOOD = BASE_URL + "adb/foodhome/homeAllFood";
    //搜索商品
    public static final String SEARCH_PRODUCT = BASE_URL + "adb/foodhome/query";
    //商品详情图文评价（商品首页详情评价）
    // productId 商品id pageSize 页大小 pageNum 第几页
    public static final String FOOD_HOME_COMMENT_LIST = BASE_URL + "adb/foodhome/foodCommentList";
    //新增商品详情评论接口（商品首页评论功能）
    // productId 商品id "CommentAt": "2020-07-30T11:49:22.399Z", 评论时间 "Content": "商品好评", 评论内容
    // "Picture": "abc.png" 评论图片 "Video": "123.mp4", 评论视频
    public static final String FOOD_HOME_COMMENT_ADD = BASE_URL + "adb/foodhome/foodComment";
    // 图文评论回复列表 productCommentId 商品评价id pageNum 第几页 pageSize 页大小
    public static final String FOOD_HOME_COMMENT_REPLY_LIST = BASE_URL + "adb/foodhome/foodReplyList";
    // 功能首页产品分类以及列表接口 currentPage：当前页 pageSize:页大小(默认首页传0) categoryId :商品分类id
    public static final String PRODUCT_LIST_BY_CATEGORY = BASE_URL + "adb/functionhome/productListByCategory";
    //商品首页轮播图接口
    public static final String FOOT_HOME_ROTATION = BASE_URL + "adb/foodhome/foodHomeRotation";
    //功能首页轮播图接口
    public static final String FUNCTION_HOME_ROTATION = BASE_URL + "adb/functionhome/functionHomeRotation";
    // 商品购物车列表接口
    public static final String SHOP_CART_LIST = BASE_URL + "adb/cart/cartList";
    // 商品购物车数量修改接口 id购物车id字段 quantity商品购物车总数量
    public static final String EDIT_CART_SHOP = BASE_URL + "adb/cart/editCart";
    // 取消售后服务
    public static final String CANCEL_SERVER = BASE_URL + "adb/order/cancelService";
    // 商品购物车商品删除接口
    public static final String DELETE_CART_SHOP = BASE_URL + "adb/cart/deleCart";
    // 添加到购物车的接口 productId 商品id  "Quantity": 0, 商品数量
    public static final String SAVE_SHOP_CART = BASE_URL + "adb/cart/saveCart";
    //产品详情
    public static final String PRODUCT_SHOW = BASE_URL + "adb/order/productShow";

    // 视频审核新增接口 Video 视频名字
    public static final String ADD_VIDEO = BASE_URL + "adb/videoAudit/intVideo";
    //视频审核所有列表接口 Satus审核状态分类（0 等待审核 1审核成功 2审核失败  对应“精选” “审核中” “审核不通过”） page 第几页 pageSize 页大小
    public static final String ALL_VIDEO = BASE_URL + "adb/videoAudit/allVideo";
    // 视频评论新增接口 对某条视频进行评论   VideoProjectId 视频id  Picture 图片 Content 评论内容
    public static final String VIDEO_COMMENT_ADD = BASE_URL + "adb/videoAudit/videoComment";
    //我的视频列表接口
    public static final String MY_VIDEO_LIST = BASE_URL + "adb/videoAudit/myVideo";
    //我的视频删除接口
    public static final String DELETE_VIDEO = BASE_URL + "adb/videoAudit/deleVideo";
    //视频首页评论接口
    public static final String VIDEO_COMMENT_LIST = BASE_URL + "adb/videoAudit/videoCommentList";
    //视频某条评论回复列表接口
    public static final String VIDEO_COMMENT_REPLY_LIST = BASE_URL + "adb/videoAudit/videoReplyList";
    // 视频审核新增接口 Video 视频名字
    public static final String VIDEO_AUDIT_INT = BASE_URL + "adb/videoAudit/intVideo";
    //其他用户我的视频列表
    public static final String OTHER_USER_VIDEO_LIST = BASE_URL + "adb/videoAudit/otherVideo";

    //个人信息修改
    public static final String UPDATE_USER_INFO = BASE_URL + "adb/personal/editMember";
    // 子账号管理 subName: 子账号名称 subPhone: 子账号手机号 编辑子账号姓名-id,电话号码
    public static final String PERSONAL_MEMBER = BASE_URL + "adb/personal/subMember";
    //获取个人信息
    public static final String MEMBER_SHOW = BASE_URL + "adb/personal/memberShow";
    //添加地址
    public static final String ADD_ADDRESS = BASE_URL + "adb/personal/addAddress";
    //添加地址
    public static final String PERSION_ADDRESS = BASE_URL + "adb/personal/addAddress";
    //地址列表
    public static final String PERSION_ADDRESSLIST = BASE_URL + "adb/personal/addressList";
    //文件上传接口
    public static final String FILE_UPLOAD = BASE_URL + "adb/upload/fileUpload";
    //创建直播
    public static final String ALI_LIVE_ADD_LIVE = BASE_URL + "adb/aliyunLive/addLive";
    //直播列表
    public static final String ALI_LIVE_LIST = BASE_URL + "adb/aliyunLive/liveList";
    //关闭直播间
    public static final String ALI_LIVE_CLOSE = BASE_URL + "adb/aliyunLive/closeLive";
    //发送直播间推送消息
    public static final String LIVE_MSG = BASE_URL + "jpush/liveMsg ";
    //商店管理列表
    public static final String LIVE_SHOP_LIST = BASE_URL + "adb/aliyunLive/shopList";
    //修改地址
    public static final String EDIT_ADDRESS = BASE_URL + "adb/personal/editAddress";
    //余额列表
    public static final String PERSION_COUNT_BALANCE = BASE_URL + "adb/personal/countBlance";
    //余额详情
    public static final String PERSONAL_BALANCE_SHOW = BASE_URL + "adb/personal/blanceShow";
    // 发起提现申请
    public static final String TOCASH_REQUST = BASE_URL + "adb/personal/tocashRequst";
    // 个人余额消费列表接口 userName 用户名 pageSize 页大小 pageNum 第几页
    public static final String PERSION_COUNT_CURRENTY = BASE_URL + "adb/personal/countCurrenty";
    // 个人余额消费详情接口 userName 用户名 time 日期 Sex 1消费 0收益 2 会员积分 3兑换积分
    public static final String PERSONAL_CURRENT_SHOW = BASE_URL + "adb/personal/currentyShow";
    //公告列表
    public static final String MESSAGE_LIST = BASE_URL + "adb/personal/noticeList";
    //系统公告详情
    public static final String SYSTEM_MESSAGE_DETAILS = BASE_URL + "adb/personal/noticeDetails";
    //服务中心　留言　详情
    public static final String MESSAGE_DETAILS = BASE_URL + "adb/personal/customerServiceList";
    // 服务中心  留言  新增
    // "Description": "不是这个 ",
    // "Experience": 1,
    // "KindId": 1, 类型 1 留言反馈
    // "MemberId": 0,
    // "Title": "问题反馈",
    // "VideoCover": "aaa.png", 上传图片名字
    // "VideoName": "qwe.mp4", 视频名字
    // "VideoUri": "" 阿里云返回的地址
    public static final String SEND_MESSAGE = BASE_URL + "adb/personal/newsSend";
    //关于我们
    public static final String ABOUT_US = BASE_URL + "adb/personal/aboutUs";
    //注销账号
    public static final String CANCEL_LATION = BASE_URL + "adb/personal/cancellation";
    //注销账号信息
    public static final String CANCEL_LATION_SHOW = BASE_URL + "adb/personal/cancellationShow";
    //隐私政策 adb/personal/privacyPolicy
    public static final String PRIVACY_POLICY = BASE_URL + "adb/personal/privacyPolicy";
    // 直播间隐私政策 LivePrivacyPolicy
    public static final String LIVE_PRIVACY_POLICY = BASE_URL + "adb/personal/LivePrivacyPolicy";

    // 提交订单接口 goodsCartId 提交订单商品购物车id列表
    public static final String ORDER_PREVIEW = BASE_URL + "adb/order/orderPreview";
    // 生成订单接口 goodsCartId 提交订单商品购物车id列表 addressoId 提交订单收货地址id freight 运费 total 商品总金额
    public static final String GENERATE_ORDER = BASE_URL + "adb/order/generateOrder";
    /**
     * 订单管理列表  status 0为全部，1待付款，2待发货,3待收货,4已完成
     */
    public static final String ORDER_LIST = BASE_URL + "adb/order/orderList";
    //申请售后原因列表
    public static final String AFTER_MARKET_REASON = BASE_URL + "adb/order/aftermarketReason";
    //售后详情
    public static final String AFTER_MARKET_SHOW = BASE_URL + "adb/order/aftermarketShow";
    // 订单商品评价接口 "ProductId": "" 商品id "Reviews": 0, 评论内容 "ImgSrc": 0, 评论照片 "Content": 0 评论文案
    public static final String ORDER_PRODUCT_COMMENT = BASE_URL + "adb/order/orderProductComment";
    //评论列表接口  type等于0全部，1待评价，2所有评论
    public static final String ORDER_PRODUCT_COMMENT_LIST = BASE_URL + "adb/order/orderProductCommentList";
    //详情接口
    public static final String ORDER_SHOW = BASE_URL + "adb/order/orderShow";
    //取消订单
    public static final String CANCEL_ORDER = BASE_URL + "adb/order/cancelOrder";
    //确定收货
    public static final String CONFIRM_ORDER = BASE_URL + "adb/order/confirmOrder";
    //售后申请
    public static final String AFTER_MARKET = BASE_URL + "adb/order/aftermarket";
    //福利卡片支付  orderId:订单ID   FuNumber:福利卡号  HashCode:福利卡密码  Amount:支付的金额   After:福利卡所对应的余额
    public static final String WELFARE_CARD_PAY = BASE_URL + "adb/order/cardPay";

    // 更新物流信息
    public static final String UPDATE_LOGISTICS = BASE_URL + "adb/order/updateLogistics";
    // 点赞 memberId: 传就是点赞，新评论不传,产品id
    public static final String PRAISE_LOG_LIKE = BASE_URL + "adb/personal/praiseLog";

    // 支付宝支付接口 OrderId:订单id
    public static final String ALIPAY_PAY = BASE_URL + "aliPay/appPay";
    // 微信支付接口OrderId:订单id
    public static final String WX_PAY_PAY = BASE_URL + "wxPay/appPay";
    //知识一级分类
    public static final String KNOWLEDGE_CATEGORY = BASE_URL + "adb/knowledge/knowledgeOneCategory";
    //知识首页轮播文章
    public static final String KNOWLEDGE_ROTATION_ARTICLE = BASE_URL + "adb/knowledge/knowledgeRotationArticle";
    //知识推荐文章
    public static final String KNOWLEDGE_RECOMMEND_ARTICLE = BASE_URL + "adb/knowledge/knowledgeRecommendArticle";
    //知识文章
    public static final String KNOWLEDGE_ARTICLE = BASE_URL + "adb/knowledge/knowledgeArticle";
    //文章详情展示
    public static final String KNOWLEDGE_ARTICLE_SHOW = BASE_URL + "adb/knowledge/knowledgeArticleShow";
    //二级评论列表
    public static final String ARTICLE_COMMENT_REPLY_LIST = BASE_URL + "adb/knowledge/articleReplyList";
    //文章一级评论
    public static final String KNOWLEDGE_ARTICLE_COMMENT = BASE_URL + "adb/knowledge/knowledgeArticleComment";
    //文章评论列表
    public static final String KNOWLEDGE_ARTICLE_COMMENT_LIST = BASE_URL + "adb/knowledge/knowledgeArticleCommentList";
}
