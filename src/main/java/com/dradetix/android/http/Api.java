/*
 * Collects the client's network constants in one interface: base hosts, share-link templates,
 * server success codes and endpoint paths grouped by feature. Every field is implicitly public,
 * static and final. Each value is built only from literals and other constants, so each is a
 * compile-time constant that Java copies into any class reading it, and changing one requires
 * recompiling those readers. Entries without a host are relative path fragments. Entries that
 * begin with a host constant or a full scheme are absolute and do not depend on any base a caller
 * joins them to.
 */
package com.dradetix.android.http;

/**
 * 网络请求接口地址
 */
public interface Api {

    /**
     * Root host for the main service; API_DOMAIN on the next line is derived from it, so editing
     * this value moves both. Java rejects a simple-name forward reference in a field initializer,
     * so the host constants must stay above every line that concatenates them.
     */
    String DOMAIN = "http://social.example/";
    /**
     * Ends with a slash, and the relative paths below start without one, so plain concatenation
     * gives a single separator: this value plus "feeds" ends in "api/v2/feeds".
     */
    String API_DOMAIN = DOMAIN + "api/v2/";
    /**
     * Ends in a fragment marker, so any path appended to it lands after the '#' and not in the
     * request path.
     */
    String DOMAIN_SHOP = "http://tasks.example/task/#/";//商城
    String DOMAIN_TASK = "http://tasks.example/";//任务
    /**
     * Payment host; in the task section only URL_TASK_PAY and UTL_TASK_PAYMENT_WAY are built on
     * it, and the rest use DOMAIN_TASK.
     */
    String DOMAIN_PAY = "http://billing.example/";//支付

    /**
     * android 平台为4
     */
    int ANDROID_PLATFORM = 4;
    /**
     * Already contains '?', so anything appended after it extends the query of the redirect
     * instead of starting a new one.
     */
    String APP_SHARE_URL_FORMAT = "redirect?target=";
    /**
     * Resolves to "?from=4", and the next line resolves to "&from=4". Use the '?' form to start a
     * query and the '&' form for a path that already has one. Both follow ANDROID_PLATFORM, so
     * changing that constant changes every share template built from them.
     */
    String APP_SHARE_URL_PLATFORM = "?from=" + ANDROID_PLATFORM;
    String APP_SHARE_URL_PLATFORM_2 = "&from=" + ANDROID_PLATFORM;
    /**
     * Carries a %s for String.format, so every template that includes it needs one more format
     * argument than its own path placeholder.
     */
    String APP_SHARE_URL_USER_CODE = "&user_code=%s";
    /**
     * Formats with one argument: "/users/%s?from=4" with "7" gives "/users/7?from=4".
     */
    String APP_PATH_SHARE_USER_INFO = "/users/%s" + APP_SHARE_URL_PLATFORM;
    /**
     * The same user path without the platform suffix; it still needs exactly one format argument.
     */
    String APP_PATH_SHARE_USER_INFO_QR = "/users/%s";
    /**
     * Takes two format arguments in order, the id first and then the user code. With "12" and "ab"
     * it yields "/feeds/12?from=4&user_code=ab". The task template on the next line has the same
     * shape with "/task/" in place of "/feeds/".
     */
    String APP_PATH_SHARE_DYNAMIC = "/feeds/%s" + APP_SHARE_URL_PLATFORM + APP_SHARE_URL_USER_CODE;
    String APP_PATH_SHARE_TASK = "/task/%s" + APP_SHARE_URL_PLATFORM + APP_SHARE_URL_USER_CODE;
    /**
     * These bare resource segments have no slashes or placeholders, so a caller supplies any
     * separators when combining them with a path.
     */
    String APP_LIKE_NEWS = "news";
    String APP_LIKE_FEED = "feeds";
    String APP_QUESTIONS = "questions";
    String APP_QUESTIONS_ANSWER = "question-answers";
    String APP_LIKE_GROUP_POST = "group-posts";
    String APP_LIKE_MUSIC_SPECIALS = "music_specials";
    String APP_LIKE_MUSIC = "musics";

    /**
     * 自定义响应码
     */
    String RequestSuccess = "200";
    /**
     * The codes are strings, so a check against them compares text: an int 200, or "200" with
     * surrounding spaces, will not match. Three distinct values are defined here, and this
     * interface does not tie any of them to a particular endpoint.
     */
    String RequestSuccess2 = "10000";//我们自定义的请求成功状态码
    String RequestSuccess3 = "432";
    
    //获取系统配置
    String URL_GET_SYSTEM_CONFIG = "bootstrappers";
    /**
     * Absolute address on a separate host, unlike the relative bootstrap path above it, so it does
     * not use API_DOMAIN.
     */
    String URL_GET_SYSTEM_CONFIG2 = "http://portal.example/api/bootstrap/config";

    //获取敏感词
    String URL_GET_SENSITIVE = "http://social.example/api/v2/getSensitive";

    //获取验证码
    String URL_GET_VERIFICATION_IMAGE = "generateVerificationCode";
    String URL_GET_MEMBER_VERIFY_CODE = "verifycodes";//获取会员验证码
    String URL_GET_NON_MEMBER_VERIFY_CODE = "verifycodes/register";//获取非会员验证码

    //获取 IM 信息
    String URL_IM_INFO = "easemob/password";

    //文件相关接口
    String URL_FILE_HASH = "files/uploaded/{hash}";//文件 hash 查询

    //基础接口相关
    String URL_ADVERT_ALL_ADVERT_SPACE = "advertisingspace";//获取全部广告位置
    String URL_ADVERT_ALL_ADVERT_INFO = "advertisingspace/advertising";//获取广告信息
    /**
     * Built on the task host instead of the main API, as is the next entry.
     */
    String URL_CERTIFICATION_THIRD_LIST = DOMAIN_TASK+"userInfo/authenticationList";//获取认证类型列表
    String URL_USER_PC_LOGIN = DOMAIN_TASK+"H5Auth/relationUser";//获取用户token

    /**
     * Full address on a host that no constant here names; the same host is written out literally
     * in the bootstrap config entry and in one recharge entry.
     */
    String URL_UPLOAD_CONFIG = "http://portal.example/api/files/getStsConfig";//获取上传配置
    String URL_UPLOAD_FILE = "files";//文件上传

    //认证相关接口
    String URL_CERTIFICATE_REAL_USER = "thirdverification/liveness";
    String URL_CERTIFICATE_ID_NUMBER = "thirdverification/idnumber";
    String URL_CERTIFICATION_ACTION = "user/certification";
    String URL_CERTIFICATION_TB = "user/retailersAuth";

    //支付相关接口
    String URL_WALLET_BANK_LIST = "bank/banklist";//获取银行列表
    String URL_WALLET_ADD_INCOME_WAY = "bank/addInfo";//添加收入方式
    String URL_WALLET_INCOME_WAY_LIST = "bank/getList";//获取收入方式列表
    String URL_WALLET_DELETE_INCOME_WAY = "bank/delete";//删除收入方式
    String URL_WALLET_CASH_OUT = "plus-pay/cashes";//提现
    String URL_WALLET_RECHARGE_BY_ALIPAY = "walletRecharge/orders";//支付宝充值
    /**
     * Same string as the line above, so the two recharge constants cannot be told apart by value.
     */
    String URL_WALLET_RECHARGE_BY_WX = "walletRecharge/orders";//微信充值
    String URL_WALLET_RECHARGE_BY_PAYPAL = "http://portal.example/api/recharge/createOrder";//paypal充值
    String URL_WALLET_BILL_LIST = "plus-pay/orders";//账单列表

    //人脉模块
    String URL_RECOMMEND_USER_LIST = "user/recommends";//获取推荐人脉列表
    String URL_HOT_USER_LIST = "user/populars";//获取热门用户列表
    String URL_NEW_USER_LIST = "user/latests";//获取最新用户列表

    //社交模块
    String URL_SOCIAL_DYNAMIC_LIST = "feeds";//获取动态列表
    String URL_SOCIAL_DYNAMIC_LIST_TOPIC = "feeds/feed_list";//获取动态话题列表
    String URL_SOCIAL_DYNAMIC_LIST_HUDONG = "feeds/hudong";//获取动态话题互动列表
    /**
     * URL_SOCIAL_DYNAMIC_LIST, this constant and URL_DYNAMIC_SEND all hold "feeds", so any
     * difference between listing, searching and posting lies outside these strings.
     */
    String URL_SOCIAL_DYNAMIC_LIST_SEARCH = "feeds";//获取搜索动态列表
    String URL_SOCIAL_DYNAMIC_LIST_COLLECT = "feeds/ucollection";//获取收藏文章列表
    String URL_SOCIAL_DYNAMIC_LIST_PUBLISH = "feeds/myfabu";//获取我的动态列表
    String URL_SOCIAL_DYNAMIC_VIDEO_LIST = "feeds/small_video";//获取动态视频列表
    String URL_TALK_LIST = "feeds/talk";//获取话题列表
    String URL_SOCIAL_ADD_TALK = "feeds/addTalk";//添加话题
    /**
     * Same value as URL_TALK_LIST.
     */
    String URL_TALK_LIST_SEARCH = "feeds/talk";//搜索话题
    String URL_DYNAMIC_SEND = "feeds";//发动态
    String URL_DYNAMIC_DETAILS = "feeds/{feed_id}";//获取动态详情
    String URL_DYNAMIC_COMMENT_LIST = "feeds/{feed_id}/comments";//获取动态评论列表
    /**
     * The placeholder here is named {feeds} and not {feed_id} like the neighbouring feed paths, so
     * code that substitutes by placeholder name must use this spelling.
     */
    String URL_DYNAMIC_COMMENT_REPLY_LIST = "feeds/{feeds}/commentslist";//获取动态评论的回复列表
    /**
     * Identical to URL_DYNAMIC_COMMENT_LIST; reading and posting comments share one path string.
     */
    String URL_DYNAMIC_SEND_COMMENT = "feeds/{feed_id}/comments";//发表动态评论
    String URL_DYNAMIC_LIKE = "feeds/{feed_id}/like";//动态点赞
    String URL_DYNAMIC_UNLIKE = "feeds/{feed_id}/unlike";//动态取消点赞
    String URL_FOLLOW_LIST = "users/{user_id}/followings";//获取指定用户关注列表
    String URL_FANS_LIST = "users/{user_id}/followers";//获取指定用户粉丝列表
    String URL_SOCIAL_DYNAMIC_COLLECT = "feeds/{feed_id}/collections";//收藏动态
    String URL_SOCIAL_DYNAMIC_UNCOLLECT = "feeds/{feed_id}/uncollect";//取消收藏动态
    String URL_SOCIAL_DYNAMIC_REWARD = "feeds/{feed_id}/new-rewards";//打赏
    String URL_SOCIAL_BLOCK_USER_DYNAMIC = "user/blackfeed/{userId}";//屏蔽用户动态
    String URL_SOCIAL_DYNAMIC_REMIND_ME = "feeds/remindMe";//获取@我的动态列表
    String URL_SOCIAL_VISIT_RECENT = "feeds/recentVisit";//最近访客
    String URL_DELETE_DYNAMIC = "feeds/{feed_id}/currency";//删除动态
    String URL_REPORT_DYNAMIC = "feeds/{feed_id}/reports";//举报动态

    //用户模块
    String URL_USER_REGISTER = "users";//注册
    String URL_USER_LOGIN = "auth/login";//登录
    String URL_USER_FAST_LOGIN = "auth/oauth";//快速登录
    String URL_USER_FAST_REGISTER = "auth/oauthReg";//快速注册
    String URL_USER_FIND_LOGIN_PWD = "user/retrieve-password";//找回登录密码
    String URL_USER_CHANGE_LOGIN_PASSWORD = "user/password";//修改登录密码
    String URL_USER_FIND_PAY_PASSWORD = "user/resetPayPassword";//找回支付密码
    String URL_USER_CHANGE_PAY_PASSWORD = "user/setPayPassword";//修改支付密码
    String URL_USER_UPDATE_AVATAR = "user/avatar";//修改用户头像
    String URL_USER_INFO = "user/v2";//查看用户信息
    String URL_SPECIFIED_USER_INFO = "users/{user_id}";//查看指定用户信息
    String URL_MULTI_USER_INFO = "users";//查看多个用户信息
    String URL_USER_UPDATE_INFO = "user";//更新用户信息
    /**
     * Same path as URL_FOLLOW_USER on the next line.
     */
    String URL_CANCEL_FOLLOW_USER = "user/followings/{user_id}";//取消关注用户
    String URL_FOLLOW_USER = "user/followings/{user_id}";//关注指定用户
    String URL_UNREAD_NOTIFICATION_LIST = "user/unread-count";//通知未读数汇总
    /**
     * URL_UNREAD_NOTIFICATION_COUNT and URL_CLEAR_MESSAGE_UNREAD_COUNT both hold "user/counts".
     */
    String URL_UNREAD_NOTIFICATION_COUNT = "user/counts";//通知未读数汇总
    String URL_SYS_MESSAGE_LIST = "user/notifications";//系统消息列表
    String URL_MARK_ALL_SYS_MESSAGE_READ = "user/notifications/all";//全部已读
    String URL_CLEAR_MESSAGE_UNREAD_COUNT = "user/counts";//清空具体未读数
    String URL_SYSTEM_AGREEMENT_INFO = "help/info";//帮助中心详情
    String URL_SYSTEM_FEED_BACK = "user/feedback";//意见反馈
    String URL_SYSTEM_ANDROID_VERSION = "plus-appversion";//获取最新安卓版本信息
    String URL_USER_INVITE_INFO = "getUserCodeData";//获取用户邀请数据

    //圈子模块
    String URL_CIRCLE_LIST_RECOMM = "plus-group/recommend/groups";//推荐的生意圈列表
    String URL_CIRCLE_CATEGORY_LIST = "plus-group/categories";//生意圈分类列表
    String URL_CIRCLE_LIST_JOINED = "plus-group/user-groups";//已加入的生意圈列表
    String URL_CIRCLE_LIST_BY_CATEGORY = "plus-group/categories/{category_id}/groups";//分类下的生意圈列表
    String URL_CIRCLE_DETAILS = "plus-group/groups/{circle_id}";//生意圈详情
    String URL_CIRCLE_JOIN = "plus-group/currency-groups/{circle_id}";//加入生意圈(需要申请)
    String URL_CIRCLE_EXIT = "plus-group/groups/{circle_id}/exit";//退出生意圈
    String URL_CIRCLE_POST_LIST = "plus-group/groups/{circle_id}/posts";//生意圈的帖子列表
    /**
     * Needs two substitutions, {circle_id} and then {post_id}; if either is skipped, literal
     * braces stay in the path.
     */
    String URL_CIRCLE_POST_DETAILS = "plus-group/groups/{circle_id}/posts/{post_id}";//帖子详情
    String URL_CIRCLE_POST_COMMENT = "plus-group/group-posts/{post_id}/comments";//帖子详情的评论列表
    /**
     * Same value as URL_CIRCLE_POST_LIST.
     */
    String URL_CIRCLE_SEND_POST = "plus-group/groups/{circle_id}/posts";//发帖

    //聊天相关
    String URL_HOT_TALK_LIST = "feeds/hot_talk";//热门话题
    String URL_CREATE_CHAT_GROUP = "easemob/group";//创建群聊
    String URL_MANAGE_CHAT_GROUP_MEMBER = "easemob/group/member";//管理群聊成员
    /**
     * URL_CREATE_CHAT_GROUP, this constant and URL_CHAT_GROUP_INFO all hold the same path.
     */
    String URL_DELETE_CHAT_GROUP = "easemob/group";//删除群聊
    String URL_CHAT_GROUP_DETAILS = "easemob/group/groupinfo";//群详情
    String URL_EXIST_CHAT_GROUP = "easemob/synExitGroup";//退出群聊
    String URL_JOINED_CHAT_GROUP_LIST_WITH_CLASSIFY = "easemob/group/getOfficialGroupMy";//群组分类列表(带分类)
    String URL_VERIFY_ENTER_CHAT_GROUP = "easemob/group/memberVerify";//验证登录群聊密码
    String URL_CHAT_GROUP_INFO = "easemob/group";//获取群信息
    String URL_MULTI_CHAT_GROUP_INFO = "easemob/groups";//获取多个群信息
    String URL_CHAT_GROUP_NOTICE_LIST = "easemob/group/findnotice";//获取群聊公告列表
    String URL_CHAT_GROUP_ADD_MUTE = "easemob/group/addmute";//添加禁言
    String URL_CHAT_GROUP_REMOVE_MUTE = "easemob/group/removemute";//取消禁言
    String URL_CHAT_GROUP_NOTICE_RELEASE = "easemob/group/addnotice";//发布群聊公告
    String URL_CHAT_GROUP_NOTICE_UPDATE = "easemob/group/updatenotice";//编辑群聊公告
    String URL_CHAT_GROUP_NOTICE_DEL = "easemob/group/delnotice";//删除公告
    String URL_CHAT_GROUP_ADMIN_LIST = "easemob/group/getadmin";//获取群聊管理员列表
    String URL_CHAT_GROUP_CLASSIFY_LIST = "easemob/bigGroupcatesList";//群分类列表
    String URL_CHAT_GROUP_PRIVACY = "easemob/group/setPrivacy";//群设置隐私
    String URL_CHAT_GROUP_REVIEW_LIST = "easemob/group/shenheList";//群审核列表
    String URL_CLEAR_CHAT_GROUP_APPLY = "easemob/group/shenheList/clean";//清空申请列表
    String URL_REVIEW_CHAT_GROUP_APPLY = "easemob/group/sure";//审核申请入群用户
    String URL_IGNORE_MESSAGE_NOTIFICATION = "easemob/group/setMessageConfig";//进入群聊后,屏蔽信息通配
    /**
     * Begins with "group/" and not with the prefix shared by the surrounding chat entries.
     */
    String URL_SEARCH_CHAT_GROUP_LIST = "group/randomquery";//随机搜索群聊
    String URL_SEARCH_CHAT_LIST = "easemob/group/search";//搜索群聊

    String URL_ADD_CHAT_GROUP_ROLE = "easemob/group/addadmin";//设置群聊管理员
    String URL_REMOVE_CHAT_GROUP_ROLE = "easemob/group/removeadmin";//移除群聊管理员
    String URL_STICK_CONVERSATION = "easemob/group/addstick";//置顶聊天
    String URL_CANCEL_STICK_CONVERSATION = "easemob/group/delstick";//取消置顶聊天
    String URL_GET_CONVERSATION_STICK_LIST = "easemob/group/getsticknews";//获取置顶聊天列表
    String URL_ORG_LIST = "easemob/organize";//获取组织列表

    //任务相关
    String URL_TASK_LIST_FOR_SHOP = DOMAIN_TASK + "businessTask/myList";//任务 task 列表
    String URL_TASK_SHI_TI_YAN = DOMAIN_TASK + "task/experienceGoodList";//实体验列表
    String URL_TASK_LAST_LIST = DOMAIN_TASK +"task/newsGoodList";//最新任务列表
    String URL_TASK_0_YUAN_GOU = DOMAIN_TASK +"task/zeroGoodList";//0元购列表
    String URL_TASK_DETAILS_FOR_GOODS = DOMAIN_TASK +"task/taskGoodDetails";//任务详情 task
    String URL_TASK_USER_CONFIRM_MAKE_COLLECTION = DOMAIN_TASK +"userTask/confirmGathering";//确认收款
    String URL_TASK_ROLE_INFO = DOMAIN_TASK +"businessTask/roleSwitching";//角色切换信息/businessTask/roleSwitching
    String URL_TASK_BUSINESS_CONFIRM_SUBMIT = DOMAIN_TASK +"businessTask/confirmOrderSubmit";//商家确认订单提交
    String URL_TASK_BUSINESS_UNREAD = DOMAIN_TASK +"businessTask/getUnread";//消息
    String URL_TASK_BUSINESS_UNREAD_LIST = DOMAIN_TASK +"businessTask/getUnreadList";//消息列表领取
    String URL_TASK_BUSINESS_ONLINE = DOMAIN_TASK +"businessTask/taskOn";//商家任务上线
    String URL_TASK_BUSINESS_OFFLINE = DOMAIN_TASK +"businessTask/taskOff";//商家任务下线
    /**
     * Uses the payment host, as URL_TASK_PAY does further down.
     */
    String UTL_TASK_PAYMENT_WAY = DOMAIN_PAY +"payment/payType";//payment/payType
    /**
     * The path segment starts with a capital 'B', where most neighbours use "businessTask"; the
     * string is used exactly as written.
     */
    String URL_TASK_BUSINESS_UPDATE = DOMAIN_TASK +"BusinessTask/taskUpdate";//商家任务更新
    String URL_TASK_BUSINESS_ORDER_FINISH = DOMAIN_TASK +"businessTask/accomplishOrder";//商家完成订单
    String URL_TASK_BUSINESS_DISSENT_ORDER = DOMAIN_TASK +"businessTask/dissentOrder";//商家对订单持异议
    String URL_TASK_BUSINESS_CANCEL_AUDIT = DOMAIN_TASK +"businessTask/cancelAudit";//商家申请审核任务
    String URL_TASK_SUBMIT = DOMAIN_TASK +"UserTask/submitTaskGood";//用户提交任务
    String URL_TASK_MINE_LIST = DOMAIN_TASK +"UserTask/myTaskList";//寻找任务列表 user
    String URL_TASK_CANCEL = DOMAIN_TASK +"UserTask/cancelTask";//用户取消任务
    String URL_TASK_DELETE = DOMAIN_TASK +"UserTask/deletTask";//用户删除任务
    String URL_TASK_USER_COMMENT = DOMAIN_TASK +"userTask/userComment";//任务用户评论
    String URL_TASK_BUSINESS_REJECT_SUBMIT = DOMAIN_TASK +"businessTask/rejectReceivingSubmit";//商家拒绝收货提交
    String URL_TASK_BUSINESS_SUBMIT_DISSENT_ORDER = DOMAIN_TASK +"businessTask/submitDissentOrder";//申请仲裁员仲裁
    String URL_TASK_BUSINESS_DISSENT_ORDER_VIEW = DOMAIN_TASK +"businessTask/dissentOrderView";//查看申请仲裁状态
    String URL_TASK_USER_TYPE_LIST = DOMAIN_TASK +"userTask/typeDetails"; //用户任务分类
    String URL_TASK_SHOP_PLATFORM = DOMAIN_TASK +"businessTask/stores"; //商家平台信息  用于跳转内嵌页面
    String URL_TASK_SHOP_TYPE_LIST = DOMAIN_TASK +"businessTask/typeDetails"; //商家任务分类
    String URL_TASK_SHOP_PUBLISH_TYPE_LIST = DOMAIN_TASK +"businessTask/typeshop"; //商家任务分类发布
    String URL_TASK_SHOP_UPLOAD = DOMAIN_TASK + "businessTask/storesAdd";//商家申请上传
    String URL_TASK_PAY = DOMAIN_PAY + "payment/payment";//任务支付
    String URL_TASK_SHOP_DETAILS_FOR_GOODS = DOMAIN_TASK + "businessTask/taskGoodDetails";//商家分类下面的类型
    String URL_TASK_USER_CREDIT_INFO = DOMAIN_TASK + "userInfo/userCredit";//个人信用体系
    String URL_TASK_GET_CHARGE = DOMAIN_TASK + "task/getChargeNum";//获取收费数量/task/getChargeNum
    String URL_TASK_LIST_FOR_GOODS = DOMAIN_TASK + "task/taskGoodlist";//任务列表详情
    String URL_TASK_UPDATE_DETAILS_FOR_GOODS = DOMAIN_TASK + "BusinessTask/taskUpdateDetails";//任务列表详情更改
    String URL_TASK_WRITE_ORDER_NUMBER = DOMAIN_TASK +"UserTask/orderNumber";//填写订单号
    String URL_TASK_WRITE_TRACKING_NUMBER = DOMAIN_TASK + "UserTask/trackingNumber";//填写物流
    String URL_TASK_PLATFORM_TYPE_INFO = DOMAIN_TASK + "task/taskhall";//拿任务大厅
    String URL_TASK_ONE_DAY_UPDATE  = DOMAIN_TASK + "task/oneday";
    String URL_TASK_PUBLISH = DOMAIN_TASK +"task/taskpay";//发布任务页面
    String URL_TASK_DELETE_PIC = DOMAIN_TASK +"businessTask/taskDeletPic";//删除商品详情图片

    //收藏
    String URL_TASK_UNCOLLECT =  DOMAIN_TASK + "userTask/userCancelCollect";//取消收藏任务
    String URL_TASK_COLLECT = DOMAIN_TASK + "userTask/userCollect";//收藏任务
    String URL_TASK_COLLECT_LIST = DOMAIN_TASK + "userTask/userCollectList";

    /**
     * The three freeze entries are built on DOMAIN_TASK as well.
     */
    String URL_USER_FREEZE_DETAIL = DOMAIN_TASK + "userInfo/userFreezeDetails";
    String URL_USER_FREEZE_LIST = DOMAIN_TASK + "userInfo/userFreezeList";
    String URL_USER_UN_FREEZE = DOMAIN_TASK + "userInfo/userUnfreeze";

    //红包相关
    String URL_RED_PACKET_SEND = "redPacket/redInformation";//发送红包
    String URL_RED_PACKET_DETAILS = "redPacket/getHbDetail";//获取红包详情
    String URL_RED_PACKET_RECORD = "redPacket/getHbRecord";//获取红包领取记录列表
    String URL_RED_PACKET_CURRENCY_LIST = "redPacket/getBcCurrency";//获取用户可用红包货币列表
    String URL_GRAB_RED_PACKET = "redPacket/getRedPacket";//抢红包


    String URL_GET_REWARD_RECORD_LIST = "influence/getReward";//查看影响力

    //分享相关
    String URL_GET_MY_FORWARDS = "user/forwards";//查看转发
    String URL_COMMENT_LIST = "user/comments";//获取评论列表
    String URL_GET_MY_DIGGS = "user/likes";//获取赞列表


    //举报相关
    String URL_REPORT_MENU = "report/menu";                             //举报选项菜单
    String URL_REPORT_MENU_TWO = "report/menu_two";                     //举报选项问题菜单
    /**
     * Has a {user_id} placeholder to fill before use.
     */
    String URL_REPORT = "report/operation/{user_id}";                              //举报信息

    //黑名单相关
    String URL_USER_ADD_OR_REMOVE_BLACK = "user/black/{user_id}";
    String URL_USER_HANDLE_BLACK_LIST = "user/black/{user_id}";  //删除黑名单 增加黑名单 get add del


    /**
     * Plural "blacks" with no placeholder, separate from the per-user path above.
     */
    String URL_USER_BLACK_LIST = "user/blacks";

    //好友相关
    String URL_SET_ADD_FRIEND = "user/resetFriendsSet";//添加好友设置

    String URL_FRIEND_REVIEW_LIST = "user/friends/shenheList";//好友申请列表
    String URL_REVIEW_FRIEND_APPLY = "user/friends/sure";//审核好友请求

    String URL_VERIFY_ADD_FRIEND = "user/friends/add";//添加好友
    String URL_CLEAR_FRIEND_APPLY = "user/friends/shenheList/clean";//清除好友申请
    String URL_DELETE_FRIEND = "user/friends/delete";//删除好友


    //信息
    String URL_INFO_DETAILS = "news/{news}";//信息详情
    String URL_INFO_NEWS_LIST = "news";

    /**
     * Shares the "user/friends/" prefix with the friend-request entries above.
     */
    String URL_FRIEND_ID_LIST = "user/friends/idListInfo";//获取好友 ID 列表(带信息)
}
