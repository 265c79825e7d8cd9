/*
 * Holds network addresses as compile-time string constants. Because they are fields of an
 * interface, they are implicitly public, static and final. A few base URLs are declared once, and
 * each endpoint appends a relative path to one of them, so every base must end in "/" and no path
 * may start with one. Each initializer is a constant expression built from literals and other
 * constants, so the compiler folds every concatenation into one string and copies it into the
 * classes that use it. As a result, declaration order never changes a value, and code that reads a
 * constant must be recompiled to see an edit. Several differently named endpoints resolve to
 * identical strings.
 */
package com.dradetix.android.http;

/**
 * Declares no methods and serves only as a holder of constants; other code reads a value by name,
 * e.g. OceanApi.URL_USER_LOGIN, without implementing anything.
 */
public interface OceanApi {
    String API_OCEAN_VERSION = "";

    String API_OCEAN_DOMAIN = "http://app.example/api/";
    /**
     * Page bases end in "#/", so anything appended lands in the URL fragment, which browsers keep
     * on the client and do not send to the server.
     */
    String H5_OCEAN_DOMAIN = "http://app.example/h5/#/";
    /**
     * Same host and hash-route shape as H5_OCEAN_DOMAIN; the two differ only in the "shop/"
     * segment.
     */
    String H5_OCEAN_SHOP_DOMAIN = "http://app.example/shop/#/";
    String API_OCEAN_NSHOP = "http://store.example/api.php/";
    /**
     * Hash-route page base on the store host instead of the main host; appended paths sit after
     * "#/" and stay in the fragment.
     */
    String H5_OCEAN_NSHOP_DOMAIN = "http://store.example/goods/#/";
    /**
     * Root of the store host, without the "api.php/" segment that API_OCEAN_NSHOP adds.
     */
    String DOMAIN_OCEAN_SHOP = "http://store.example/";

    /**
     * Kept as text rather than as an int, so it only matches a String value compared with equals;
     * the number 200 will not compare equal to it.
     */
    String RequestSuccess = "200";

    String DOMAIN_OCEAN = "http://app.example/";

    // Wechat URL
    String URL_PAYMENT_QR_CODE = OceanApi.URL_JAVA_BASE + "api/payment/getPayment";//微信支付二维码
    String URL_TRANSFER_TO_WECHAT = OceanApi.URL_JAVA_BASE + "api/phone/initiateTransfer";//转账到微信
    String URL_TRANSFER_TO_BANK = OceanApi.URL_JAVA_BASE + "api/bankcard/transfer";//转账到银行卡
    String URL_SCAN_RESULT_LIST = OceanApi.URL_JAVA_BASE + "api/scan/initiateTransfer";//扫码列表

    /**
     * Another hash-route page base; it sits on the main host under "mall/", the same prefix the
     * mall API paths add to DOMAIN_OCEAN.
     */
    String H5_OCEAN_DD_SHOP_DOMAIN = "http://app.example/mall/#/";
    String URL_DD_API_TAG = "ddshop";

    //首页商品列表
    String URL_NODE_GOODS_LIST = OceanApi.API_OCEAN_NSHOP + "node/list";
    //底部分类列表
    String URL_NSHOP_CLASSIFY_LIST = OceanApi.API_OCEAN_NSHOP + "index/catList";
    //首页分类列表
    String URL_NSHOP_INDEX = OceanApi.API_OCEAN_NSHOP + "Goods/goodsTypeList";
    //商品列表
    String URL_DD_SHOP_GOODS_LIST = OceanApi.DOMAIN_OCEAN + "mall/Goods/goodsList";
    //商品分类
    String URL_DD_SHOP_CLASSIFY_LIST = OceanApi.DOMAIN_OCEAN + "mall/Goods/GoodsCategory";
    //加入购物车查看购物车列表
    String URL_DD_SHOP_CART_LIST = OceanApi.DOMAIN_OCEAN + "mall/Order/listCart";
    //去结算
    String URL_NSHOP_CART = OceanApi.API_OCEAN_NSHOP + "goods/cart";
    //删除购物车
    String URL_NSHOP_CART_REMOVE = OceanApi.API_OCEAN_NSHOP + "goods/cart";
    //添加购物车到
    String URL_NSHOP_CART_ADD = OceanApi.API_OCEAN_NSHOP + "goods/cart";
    //编辑购物车(修改数量)
    String URL_DD_SHOP_UPDATE_CART_NUM = OceanApi.DOMAIN_OCEAN + "mall/Order/updateCart";
    //删除购物车列表
    String URL_DD_SHOP_DELETE_CART = OceanApi.DOMAIN_OCEAN + "mall/Order/delCart";
    //获取默认地址
    String URL_GET_DEFAULT_ADDRESS = OceanApi.API_OCEAN_NSHOP + "member/address/default";
    //获取支付方式
    String URL_NSHOP_ORDER_PAY = OceanApi.API_OCEAN_NSHOP + "pay/payOrder";
    //获取支付结果
    String URL_NSHOP_ORDER_STATUS = OceanApi.API_OCEAN_NSHOP + "Order/getOrderStatus";

    //更新购物车数量
    String URL_NSHOP_CART_UPDATE = OceanApi.API_OCEAN_NSHOP + "goods/cartNum";




    String URL_JAVA_BASE = "http://payment.example:30000/";

    /**
     * 获取新闻列表
     */
    String URL_NEW_LIST = OceanApi.API_OCEAN_DOMAIN + "News/newsList";
    /**
     * 获取新闻详情
     */
    String URL_NEW_INFO = OceanApi.API_OCEAN_DOMAIN + "News/newDetails";
    /**
     * 确权资管
     */
    String URL_POINT_LIST = OceanApi.API_OCEAN_DOMAIN + "Point/PointList";
    /**
     * 扶持资管
     */
    String URL_TASK_POINT_LIST = OceanApi.API_OCEAN_DOMAIN + "TaskPoint/TaskPointList";
    /**
     * 币币资管
     */
    String URL_WALLET_ORDER_LIST = OceanApi.API_OCEAN_DOMAIN + "Wallet/walletOrder";

    /**
     * 资管详情
     */
    String URL_WALLET_ORDER_DETAIL = API_OCEAN_DOMAIN + "AccountBook/walletDetails";
    /**
     * Like the wallet entry above, these detail endpoints share the AccountBook/ prefix; from here
     * on the simple name API_OCEAN_DOMAIN is used, which compiles because that field is declared
     * earlier.
     */
    String URL_POINT_ORDER_DETAIL = API_OCEAN_DOMAIN + "AccountBook/pointDetails";
    String URL_TASK_POINT_ORDER_DETAIL = API_OCEAN_DOMAIN + "AccountBook/taskPointDetails";


    /**
     * The _1/_2 suffixes do not follow the path names: _2 maps to resetPayPassWord and _1 to
     * setPayPassword, so choose by value, not by suffix.
     */
    String URL_USER_RESET_PAY_PWD_2 = API_OCEAN_DOMAIN + "UserPassMake/resetPayPassWord";
    String URL_USER_RESET_PAY_PWD_1 = API_OCEAN_DOMAIN + "UserPassMake/setPayPassword";
    /**
     * Resolves to ".../UserPassMake/retrieve"; its step-1 counterpart is declared after it, the
     * reverse of the suffix order.
     */
    String URL_USER_RESET_PWD_2 = API_OCEAN_DOMAIN + "UserPassMake/retrieve";
    /**
     * 重置密码步骤1
     */
    String URL_USER_RESET_PWD_1 = API_OCEAN_DOMAIN + "UserPassMake/resetPass";
    /**
     * 绑定微信接口
     */
    String URL_BIND_WECHAT = API_OCEAN_DOMAIN + "user2/bindWechat";
    /**
     * Its path is under user2/, like the WeChat binding above, not under user/.
     */
    String URL_BIND_ALIPAY = API_OCEAN_DOMAIN + "user2/bindingAlipay";
    /**
     * 达人列表
     */
    String URL_RANK_TEAM_LIST = API_OCEAN_DOMAIN + "Rank/directList";
    /**
     * Resolves to the same string as URL_RANK_TEAM_LIST, both ending in "Rank/directList", so code
     * that compares URLs cannot tell the two apart.
     */
    String URL_RANK_DIRECT_LIST = API_OCEAN_DOMAIN + "Rank/directList";
    String URL_RANK_CONFIG = API_OCEAN_DOMAIN + "Rank/rankConfig";
    String URL_RANK_TASK_LIST = API_OCEAN_DOMAIN + "Rank/taskList";
    /**
     * Each V2 constant differs from its plain twin only by a trailing 2 in the path, e.g.
     * "Team/myTeam2" versus "Team/myTeam".
     */
    String URL_MY_DIRECT_TEAM_V2 = API_OCEAN_DOMAIN + "Team/myDirectTeam2";
    String URL_MY_DIRECT_TEAM = API_OCEAN_DOMAIN + "Team/myDirectTeam";
    String URL_MY_TEAM_V2 = API_OCEAN_DOMAIN + "Team/myTeam2";
    String URL_MY_TEAM = API_OCEAN_DOMAIN + "Team/myTeam";
    /**
     * 挖矿
     */
    String URL_NODE_GET_NODE_INFO = API_OCEAN_DOMAIN + "Node/get_node_info";
    /**
     * Paths under Node/ use snake_case, unlike most paths here; concatenation appends them exactly
     * as written, with no change of case.
     */
    String URL_NODE_GET_INCOME_LIST = API_OCEAN_DOMAIN + "Node/get_node_release_list";
    String URL_NODE_GET_LIST = API_OCEAN_DOMAIN + "Node/get_node_list";

    /**
     * 团队钱包
     */
    String URL_PROXY_WITHDRAW = API_OCEAN_DOMAIN + "agent/cashes";
    String URL_PROXY_BANK_CARD_INFO = API_OCEAN_DOMAIN + "agent/bankcard";
    /**
     * Both team wallet logs use lowercase "wallet/" while other entries use "Wallet/"; the strings
     * keep the case as given.
     */
    String URL_PROXY_GET_FREEZE_LIST = API_OCEAN_DOMAIN + "wallet/teamFrozenWalletLog";
    String URL_PROXY_GET_ENABLE_LIST = API_OCEAN_DOMAIN + "wallet/teamWalletLog";
    /**
     * 业绩钱包
     */
    String URL_PERFORMANCE_GET_DETAIL_LIST = API_OCEAN_DOMAIN + "Performance/get_performance_list";
    String URL_PERFORMANCE_GET_HISTORY_LIST = API_OCEAN_DOMAIN + "Performance/get_history_performance_list";
    String URL_PERFORMANCE_GET_INFO = API_OCEAN_DOMAIN + "Performance/get_performance_info";
    /**
     * 三方钱包
     */
    String URL_SAN_PAY_TRANSFER_TO_BANK_CARD = API_OCEAN_DOMAIN + "transfer2/bankSubmit";
    String URL_SAN_PAY_TRANSFER_TO_ALIPAY = API_OCEAN_DOMAIN + "transfer2/submit";
    String URL_SAN_PAY_RATE = API_OCEAN_DOMAIN + "rate/list";
    String URL_SAN_PAY_RATE_LIST = API_OCEAN_DOMAIN + "ApiTrader/get_rate_list";
    String URL_SAN_PAY_GET_SYMBOL_RATE = API_OCEAN_DOMAIN + "rate/lastExchange";
    String URL_SAN_PAY_SAVE_SYMBOL_RATE = API_OCEAN_DOMAIN + "rate/exchangeSave";
    /**
     * Same value as URL_TRANSFER near the end of the interface: ".../Transfer/add".
     */
    String URL_SAN_PAY_TRANSFER_ADD = API_OCEAN_DOMAIN + "Transfer/add";
    String URL_SAN_PAY_MONEY = API_OCEAN_DOMAIN + "Wallet2/payQrCode";
    String URL_SAN_PAY_SHOP_TYPE = API_OCEAN_DOMAIN + "wallet/orderType";
    String URL_SAN_FUND_TRANSFER = API_OCEAN_DOMAIN + "ApiTrader/transfer_money";
    String URL_SAN_PAY_MT4_TRANSFER = API_OCEAN_DOMAIN + "ApiTrader/transfer_to_user";
    String URL_SAN_PAY_MT4_RATE_LIST = API_OCEAN_DOMAIN + "ApiTrader/get_rate_list";
    String URL_SAN_PAY_MT4_TRANSFER_TO_OTHER_MARKET = API_OCEAN_DOMAIN + "ApiTrader/transfer_to_other_market";
    String URL_SAN_PAY_MT4_NET_VALUE = API_OCEAN_DOMAIN + "ApiTrader/getNetValue";
    String URL_SAN_PAY_MT4_RECODE_TRADE = API_OCEAN_DOMAIN + "ApiTrader/get_user_trade_history";
    String URL_SAN_PAY_MT4_TRADE_CURRENT = API_OCEAN_DOMAIN + "ApiTrader/get_user_trade_current";
    String URL_SAN_PAY_MT4_BALANCE = API_OCEAN_DOMAIN + "ApiTrader/get_mtamount";
    String URL_SAN_PAY_AGGREGATION_RECORD = API_OCEAN_DOMAIN + "Wallet3/collectionOrder";
    String URL_SAN_PAY_AGGREGATION_RECEIVE_CODE = API_OCEAN_DOMAIN + "collection/code";
    /**
     * The two pay-code constants point at different paths, paymentCode/create and
     * Wallet2/payCodeData, even though both carry the same note.
     */
    String URL_SAN_PAY_ALIPAY_CODE = API_OCEAN_DOMAIN + "paymentCode/create";//付款码
    String URL_SAN_PAY_PAY_CODE = API_OCEAN_DOMAIN + "Wallet2/payCodeData";//付款码
    String URL_SAN_PAY_RECEIVE_CODE = API_OCEAN_DOMAIN + "Wallet2/getPayQrCode";//收款码
    String URL_SAN_PAY_PAY_INFO = API_OCEAN_DOMAIN + "Wallet2/payPage";//付款信息
    String URL_SAN_PAY_RECEIVE_INFO = API_OCEAN_DOMAIN + "Wallet2/geTransferCode";//收款信息
    String URL_SAN_PAY_SCAN_RESULT = API_OCEAN_DOMAIN + "Wallet2/waitOrder";
    /**
     * 积分
     */
    String URL_INTEGRAL_GET_INFO = API_OCEAN_DOMAIN + "Points/get_point";// 统计
    String URL_INTEGRAL_GET_VALUE_LIST = API_OCEAN_DOMAIN + "Points/get_task_list";// 任务列表
    String URL_INTEGRAL_GET_RECORD_LIST = API_OCEAN_DOMAIN + "Points/get_points_wallet_log";// 明细
    String URL_INTEGRAL_EXCHANGE = API_OCEAN_DOMAIN + "Points/exchange_balance";//兑换三方
    String URL_INTEGRAL_KLINE = API_OCEAN_DOMAIN + "Points/get_price_kline";// K 线图
    String URL_INTEGRAL_TONGJI_INFO = API_OCEAN_DOMAIN + "Points/get_point_info";//统计信息
    /**
     * 认证
     */
    String URL_CERTIFICATION_LIST = API_OCEAN_DOMAIN + "UserCertification/show_list";
    String URL_CERTIFICATION_REAL_USER = API_OCEAN_DOMAIN + "ThirdVerification/liveness";
    String URL_CERTIFICATION_ACTION = API_OCEAN_DOMAIN + "UserCertification/store";
    String URL_CERTIFICATION_ID_NUMBER = API_OCEAN_DOMAIN + "ThirdVerification/idnumber";
    String URL_CERTIFICATION_ID_NUMBER_SANSHENG = API_OCEAN_DOMAIN + "verify2/preconsult";
    String URL_THE_USER_INFO = API_OCEAN_DOMAIN + "User/toUserInfo";
    /**
     * Exchange
     */
    String URL_EXCHANGE = API_OCEAN_DOMAIN + "Exchange/add";
    String URL_EXCHANGE_CONFIG = API_OCEAN_DOMAIN + "Exchange/config";
    /**
     * Withdraw
     */
    String URL_WITHDRAW_RECORD_LIST = API_OCEAN_DOMAIN + "Wallet/withdrawList";
    String URL_WITHDRAW_CONFIG = API_OCEAN_DOMAIN + "Withdraw/config";
    String URL_WITHDRAW_CASHES = API_OCEAN_DOMAIN + "Withdraw/cashes";
    /**
     * Lowercase "withdraw/" here, against "Withdraw/" in the neighbouring constants; each string
     * is used exactly as written.
     */
    String URL_WITHDRAW_CASHES_WECHAT = API_OCEAN_DOMAIN + "withdraw/wechatCashes";
    /**
     * point
     */
    String URL_POINT_LOG_TYPE = API_OCEAN_DOMAIN + "point/logType";
    String URL_WALLET_CONSUMPTION_RECORD = API_OCEAN_DOMAIN + "wallet/consumptionLog";


    /**
     * 首页任务列表
     */
    String URL_TASK_LIST = API_OCEAN_DOMAIN + "Task/taskList";
    String URL_TASK_VIDEO_REWARD = API_OCEAN_DOMAIN + "Task/videoReward";
    String URL_TASK_ADVERT_REWARD = API_OCEAN_DOMAIN + "Task/adReward";


    /**
     * SYSTEM
     */
    String URL_SYSTEM_UPLOAD_FILE = API_OCEAN_DOMAIN + "Files/upload";
    /**
     * Uses the UserPassMake/ prefix, the same one as the password-reset endpoints declared
     * earlier.
     */
    String URL_SYSTEM_SEND_VERIFY_CODE = API_OCEAN_DOMAIN + "UserPassMake/sendCode";
    String URL_SYSTEM_VERIFICATION_IMAGE = API_OCEAN_DOMAIN + "VerifyCode/generateVerificationCode";
    String URL_SYSTEM_ANDROID_VERSION = API_OCEAN_DOMAIN + "Apk/getNewVersions";


    /**
     * USER
     */
    String URL_USER_LOGIN = API_OCEAN_DOMAIN + "auth/login";
    /**
     * Differs from the login path only by the trailing 2: "auth/login2".
     */
    String URL_USER_LOGIN_TRADE = API_OCEAN_DOMAIN + "auth/login2";
    String URL_USER_REGISTER = API_OCEAN_DOMAIN + "User/register";
    String URL_USER_INFO = API_OCEAN_DOMAIN + "user/userinfo";
    String URL_USER_H5_DOWNLOAD_URL = API_OCEAN_DOMAIN + "Apk/h5DownloadLink";
    String URL_USER_EXCHANGE_SNS_TOKEN = API_OCEAN_DOMAIN + "user/exchangeSnsToken"; // 将 sns 的 openid 与 token 进行交换
    String URL_USER_UPDATE_USER_AVATAR = API_OCEAN_DOMAIN + "user/avatar";
    String URL_USER_UPDATE_USER_INFO = API_OCEAN_DOMAIN + "user/updateUserInfo";
    String URL_USER_UPING_LOGIN = API_OCEAN_DOMAIN + "user/tokenChange";// 用户UPING登录
    String URL_USER_LOGIN_BY_WX = API_OCEAN_DOMAIN + "auth/wxLogin"; //微信登录
    String URL_USER_BIND_PHONE_BY_WX = API_OCEAN_DOMAIN + "auth/bindPhone";


    /**
     * 推荐接口
     */
    String URL_RECOMMEND_USER_LIST = API_OCEAN_DOMAIN + "user/recommends";
    String URL_TODAY_INCOME_LIST = API_OCEAN_DOMAIN + "user/getTodayIncomeList";
    /**
     * 金豆接口
     */
    String URL_GOLD_BEAN_LIST = API_OCEAN_DOMAIN + "Bean/BeanList";
    String URL_GOLD_BEAN_ORDER_DETAIL = API_OCEAN_DOMAIN + "AccountBook/beanDetails";
    /**
     * 集团资产
     */
    String URL_GROUP_TRANSFER_ASSETS = API_OCEAN_DOMAIN + "GroupAssets/get_config";//转账接口列表
    String URL_GROUP_USER_ASSETS = API_OCEAN_DOMAIN + "group/userAssets";//集团资产
    String URL_GROUP_TRANSFER = API_OCEAN_DOMAIN + "groupAssets/transfer";//集团转账接口
    /**
     * 领取红包
     */
    String URL_RECEIVE_RED_PACKET = API_OCEAN_DOMAIN + "groupWinMessage/receive";
    String URL_WIN_RED_PACKET = API_OCEAN_DOMAIN + "groupWinMessage/list";
    /**
     * 团队收益
     */
    String URL_RED_INCOME_RECORD_LIST = API_OCEAN_DOMAIN + "groupRewardPool/dividends_record";
    String URL_RED_INCOME_LIST = API_OCEAN_DOMAIN + "groupRewardPool/dividends_user";
    /**
     * 推荐
     */
    String URL_RECOMMEND_GROUP_LIST = API_OCEAN_DOMAIN + "easemob/Group/commendGroup";
    String URL_JOIN_GROUP_BUY = API_OCEAN_DOMAIN + "groupRoom/join";
    /**
     * 商户
     */
    String URL_SHOP_GOODS_LIST = API_OCEAN_DOMAIN + "groupGoods/index";
    String URL_GROUP_SEAFOOD_CARD_LIST = API_OCEAN_DOMAIN + "group/seaTicket";
    String URL_GROUP_SEAFOOD_CARD_RECORD_LIST = API_OCEAN_DOMAIN + "group/ticketDetail";
    String URL_GROUP_BIG_CARD_LIST = API_OCEAN_DOMAIN + "group/packages";
    String URL_GROUP_BIG_CARD_RECORD_LIST = API_OCEAN_DOMAIN + "group/userPackagesInfo";
    String URL_GROUP_GIFT_PACK_TYPE_LIST = API_OCEAN_DOMAIN + "groupRed/groupAsset";// 群红包种类列表
    String URL_SEND_GIFT_PACK = API_OCEAN_DOMAIN + "groupRed/send";// 发送红包
    String URL_RETURN_GIFT_PACK = API_OCEAN_DOMAIN + "groupRed/redPacketReturn";// 退回红包
    String URL_RECEIVE_GIFT_PACK = API_OCEAN_DOMAIN + "groupRed/receive";// 领取红包
    String URL_GIFT_PACK_DETAIL = API_OCEAN_DOMAIN + "groupRed/redPacketInfo";// 群红包详情
    /**
     * SystemConfig
     */
    String URL_GROUP_BUY_AUTO_CONFIG = API_OCEAN_DOMAIN + "Config/values";
    String URL_GROUP_BUY_AUTO_INFO = API_OCEAN_DOMAIN + "groupRoom/autoJoinInfo";
    String URL_GROUP_BUY_AUTO_ADD_CURRENCY = API_OCEAN_DOMAIN + "groupFrozenCurrency/addFrozenCurrency";
    String URL_GROUP_BUY_AUTO_FROZEN_INFO = API_OCEAN_DOMAIN + "groupFrozenCurrency/frozenCurrency";
    /**
     * 团购商城
     */
    String URL_GROUP_BUY_RECORD_LIST = API_OCEAN_DOMAIN + "groupJoinHistory/list";
    String URL_GROUP_BUY_STATISTICS = API_OCEAN_DOMAIN + "groupJoinHistory/statistics";
    String URL_GROUP_BUY_AUTO_RECORD = API_OCEAN_DOMAIN + "GroupRoom/autoJoinList";
    String URL_GROUP_BUY_FROZEN_RECORD_LIST = API_OCEAN_DOMAIN + "GroupFrozenCurrency/point_list";
    /**
     * race
     */
    String URL_RACE_REWARD_LIST = API_OCEAN_DOMAIN + "groupRewardPool/recommend_list";
    String URL_RACE_REWARD_RECORD_LIST = API_OCEAN_DOMAIN + "groupRewardPool/horse_record";
    String URL_RACE_HEADER = API_OCEAN_DOMAIN + "groupRewardPool/horse_header";
    /**
     * 产品奖励
     */
    String URL_PRODUCT_RED_INCOME_RECORD_LIST = API_OCEAN_DOMAIN + "groupRewardPool/dividends_record_new";
    /**
     * The _new variants append "_new" to the paths of the older red-income constants:
     * "groupRewardPool/dividends_user" becomes "groupRewardPool/dividends_user_new".
     */
    String URL_PRODUCT_RED_INCOME_LIST = API_OCEAN_DOMAIN + "groupRewardPool/dividends_user_new";
    /**
     * In the same way, "group/personShareNew" is the URL_RED_INCOME_AGENCY path with "New"
     * appended.
     */
    String URL_PRODUCT_RED_INCOME_AGENCY = API_OCEAN_DOMAIN + "group/personShareNew";
    String URL_GROUP_PRODUCT_CARD_LIST = API_OCEAN_DOMAIN + "GroupAssets/get_product_voucher_list";
    String URL_GROUP_PRODUCT_RED_POOL_LIST = API_OCEAN_DOMAIN + "groupRewardPool/get_product_log_list";
    String URL_GROUP_JOIN_DIVIDENDS = API_OCEAN_DOMAIN + "groupRewardPool/join_dividends";
    String URL_GROUP_PRODUCT_CARD_JOIN_DIVIDENDS = API_OCEAN_DOMAIN + "groupRewardPool/join_product_dividends";
    String URL_GROUP_ADOPTION_VOUCHER_EXCHANGE = API_OCEAN_DOMAIN + "GroupAssets/adoption_voucher_exchange";

    /**
     * 红利
     */
    String URL_RED_INCOME_AGENCY = API_OCEAN_DOMAIN + "group/personShare";

    /**
     * 参团
     */
    String URL_GROUP_ROOM_JOINING_LIST = API_OCEAN_DOMAIN + "groupRoomDetail/joinList";
    String URL_GROUP_ROOM_WAIT_OPEN_LIST = API_OCEAN_DOMAIN + "groupRoomDetail/waitHeader";
    String URL_GROUP_ROOM_WAIT_JOIN_LIST = API_OCEAN_DOMAIN + "groupRoomDetail/waitList";
    String URL_GROUP_ROOM_DETAIL = API_OCEAN_DOMAIN + "groupRoomDetail/detail";
    String URL_GIFT_RECORD_LIST = API_OCEAN_DOMAIN + "Gift/giftLog";
    String URL_GIFT_BUY_RECORD_LIST = API_OCEAN_DOMAIN + "Gift/orderList";

    /**
     * Resolves to ".../Transfer/add", identical to URL_SAN_PAY_TRANSFER_ADD, so either name yields
     * the same address.
     */
    String URL_TRANSFER = API_OCEAN_DOMAIN + "Transfer/add";
    /**
     * Binding and unbinding a phone both sit under Withdraw/, not under user/.
     */
    String URL_BIND_PHONE = API_OCEAN_DOMAIN + "Withdraw/bindingPhone";
    String URL_UN_BIND_PHONE = API_OCEAN_DOMAIN + "Withdraw/unbindPhone";
    /**
     * 原力激活
     */
    String URL_GIFT_ORDER_DETAIL = API_OCEAN_DOMAIN + "gift/orderDetails";
    String URL_GIFT_LOG_DETAIL = API_OCEAN_DOMAIN + "gift/logDetails";
    String URL_GIFT_MINE_ASSET = API_OCEAN_DOMAIN + "Gift/asset";
    String URL_GIFT_LIST = API_OCEAN_DOMAIN + "Gift/giftList";
    String URL_GIFT_BUY = API_OCEAN_DOMAIN + "Gift/buy";
    String URL_GIFT_PRESENTED = API_OCEAN_DOMAIN + "Gift/presented";
    String URL_BUY_SUBSCRIBE_CARD_LIST = API_OCEAN_DOMAIN + "group/adoptionVoucher";
    /**
     * Equal to URL_GIFT_BUY ("Gift/buy"); the WeChat in the name appears nowhere in the string.
     */
    String URL_GIFT_BUY_WECHAT = API_OCEAN_DOMAIN + "Gift/buy";

}
