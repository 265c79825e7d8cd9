/*
 * Hosts an in-app WebView whose page is chosen by an integer action code. start() maps the code
 * and its string arguments to a URL, inserts a timestamp segment after the site's path prefix, and
 * launches this activity with url, action and extra intent extras. Lifecycle hooks, the title bar,
 * back handling and payment outcomes all branch on that stored action through getWebAction(). Page
 * scripts call native features through the AndroidBridgeInterface object. Native results such as
 * picked files, locations, cards and payment outcomes flow back by loading javascript: URLs that
 * call page functions, while cookies carry language, platform and the user's auth tokens.
 */
package com.dradetix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.event.ChooseAddressEvent;
import com.dradetix.android.entity.event.CommentEvent;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.android.entity.wallet.WxPayInfo;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.activity.aaocean.group_buy.ChooseSeafoodCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity2;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.ui2.dialog.ShareGoodsDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseWebActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.LanguageUtils;
import com.dradetix.baseproject.utils.LogUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * @desc: 用来显示Web网页, 例如隐私政策等
 */
public class WebActivity extends BaseWebActivity {

    /**
     * Action codes are also compared as numeric ranges in start() to pick the path prefix for the
     * timestamp. Codes below WEB_CUSTOMER_SERVICE use task/, WEB_GOODS_DETAILS uses shop/, 15000
     * to 15002 use mall/, codes from 16000 up use goods/ and the remaining 11100 to 14999 codes
     * use h5/. A new code's value therefore decides where its timestamp goes.
     */
    public static final int WEB_DEBUG_X5_LOAD = 10000;
    public static final int WEB_NORMAL_WEBSITE = 10001; // 网页原样显示,比如:隐私政策等
    public static final int WEB_TX_FEED_BACK = 10100; // 腾讯问题反馈
    public static final int WEB_ALIPAY_LINK = 10101; // 支付宝h5链接

    public static final int WEB_CUSTOMER_SERVICE = 11100; // 客服系统
    public static final int WEB_ARTICLE_DETAILS = 11101; // 文章详情
    public static final int WEB_GOODS_DETAILS = 11102;

    public static final int WEB_GROUP_BUY_DIANYING = 11200; // 电影
    public static final int WEB_GROUP_BUY_WAIMAI = 11201; // 外卖
    public static final int WEB_GROUP_BUY_HUAFEI = 11202; // 话费
    public static final int WEB_GROUP_BUY_CHIHEWANLE = 11203; //吃喝玩乐

    public static final int WEB_BECOME_AGENT  = 12000; // 成为代理
    public static final int WEB_MINE_AGENT_MESSAGE = 12001;
    public static final int WEB_SHOP_ORDER = 12002; // 海洋库订单

    public static final int WEB_CHOOSE_ADDRESS = 13000; // 选择地址

    public static final int WEB_LOTTERY = 14000;

    public static final int WEB_DD_GOODS_DETAILS = 15000; // 自营商
    public static final int WEB_DD_ORDER_LIST = 15001; // 自营商订单
    public static final int WEB_DD_CONFIRM_ORDER = 15002; // 自营商确认订单

    public static final int WEB_NSHOP_GOODS_DETAILS = 16000; // 新商城商品详情
    public static final int WEB_NSHOP_CONFIRM_ORDER = 16001; // 新商城确认订单
    public static final int WEB_NSHOP_ORDER_LIST = 16002; // 新商城订单
    public static final int WEB_NSHOP_CLASSIFY_DETAILS = 16003; // 分类商品列表
    public static final int WEB_NSHOP_SEARCH = 16004; // 新商城搜索
    public static final int WEB_NSHOP_ADDRESS_LIST = 16005; // 新商城地址管理
    public static final int WEB_NSHOP_SETTLED = 16006; // 新商城商家入驻
    public static final int WEB_NSHOP_CART = 16007; // 新商城购物车
    public static final int WEB_NSHOP_AFTER_SALE = 16008; // 新商城售后
    public static final int WEB_NSHOP_FAVORITES = 16009; // 新商城收藏
    public static final int WEB_NSHOP_PROXY_SETTLED = 16010; // 新商城代运营商入驻

    /**
     * These task-site codes sit below WEB_CUSTOMER_SERVICE, so start() looks for task/ in their
     * URLs and inserts the timestamp right after it.
     */
    public static final int WEB_SHOP_LOTTERY = 1000;
    public static final int WEB_SHOP_OBJECTION = 1001;
    public static final int WEB_SHOP_ORDER_DETAILS = 1002;
    public static final int WEB_SHOP_MINE_ORDER_DETAILS = 1003;
    public static final int WEB_SHOP_CONFIRM_PAY = 1004;
    public static final int WEB_SHOP_USER_OBJECTION = 1005;

    public static final int WEB_BLOCK_CHAIN_BROWSER = 17000; // 区块链浏览器
    public static final int WEB_FUND_TRANSFER = 18000; // 资金划转页面
    public static final int WEB_FUND_COMMON = 18001; // 通用h5页面

    /**
     * Request code passed to LocationActivity; an OK result carrying it is turned into a JSON
     * address and handed to the page's getAddressInfo.
     */
    public static final int REQUEST_LOCATION = 1006;
    /**
     * An OK result with this request code makes onActivityResult call the page's
     * rewardVideocallback().
     */
    public static final int REQ_CODE_FOR_REWARD_VIDEO = 200;

    /**
     * Source-retained marker with no members: it flags which int parameters carry an action code
     * and is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WEB_ACTION {
    }
    /**
     * 打开网页,用来显示隐私条款等服务
     */
    public static void start(@WEB_ACTION int action, String... strings) {
        // Launches from whatever activity AppManager reports on top, so callers without an
        // Activity reference can use it, as the bridge's goAnotherActivity does.
        start(AppManager.getAppManager().getTopActivity(), action, strings);
    }

    /**
     * Arguments are positional per action: most URL cases read strings[0],
     * WEB_NSHOP_CLASSIFY_DETAILS and WEB_SHOP_USER_OBJECTION read two values and
     * WEB_SHOP_OBJECTION three. An action with no case leaves url empty, so nothing is started.
     */
    public static void start(Activity activity, @WEB_ACTION int action, String... strings) {
        Intent intent = new Intent(activity, WebActivity.class);

        // extra stays empty except for the two confirm-order actions, whose order payload the page
        // later fetches through the bridge's getSettlement.
        String url = "";
        String extra = "";
        switch (action) {
            case WEB_BLOCK_CHAIN_BROWSER:
                url = "http://www.web-mall.example/h5/#/block_index";
                break;
            case WEB_DEBUG_X5_LOAD:
                url = "http://debugtbs.qq.com";
                break;
            case WEB_NORMAL_WEBSITE:
                url = strings[0];
                break;
            case WEB_TX_FEED_BACK:
                url = "https://support.qq.com/product/YOUR_PRODUCT_ID";
                break;
            case WEB_ALIPAY_LINK:
                url = strings[0];
                break;
            case WEB_CUSTOMER_SERVICE:
                url = "http://www.web-mall.example/h5/#/chatraChat";
                break;
            case WEB_BECOME_AGENT:
                url = "http://www.web-mall.example/h5/#/queryingcarrier";
                break;
            case WEB_SHOP_ORDER:
                url = "http://www.web-mall.example/shop/#/orders?order_status=" + strings[0];
                break;
            case WEB_ARTICLE_DETAILS:
                // The uppercase %S conversion upper-cases the id text before it is placed after
                // the news detail path.
                url = String.format(Locale.getDefault(), "%smobile/news/detail/id/%S", "http://www.web-mall.example/", strings[0]);
                break;
            case WEB_GOODS_DETAILS:
                url = "http://www.web-mall.example/shop/#/Abulk?id=" + strings[0];// 海洋库商品
                break;
            case WEB_GROUP_BUY_DIANYING:
                url = "https://www.youpiaopiao.cn/h10/#/pages/movie/index";
                break;
            case WEB_GROUP_BUY_WAIMAI:
                url = "https://www.youpiaopiao.cn/h10/#/pages/takeout/index";
                break;
            case WEB_GROUP_BUY_HUAFEI:
                url = "https://mobile.yangkeduo.com/deposit.html?_x_org=1&refer_share_uin=YOUR_SHARE_UIN&refer_share_id=YOUR_SHARE_ID&share_uin=YOUR_SHARE_UIN&refer_share_uid=YOUR_SHARE_UID&_wv=41729&_x_query=%E8%AF%9D%E8%B4%B9&refer_share_channel=message&share_uid=YOUR_SHARE_UID&_wvx=10";
                break;
            case WEB_GROUP_BUY_CHIHEWANLE:
                url = "https://www.youpiaopiao.cn/h10/#/pages/index/index";
                break;
            case WEB_CHOOSE_ADDRESS:
                url = "http://www.web-mall.example/shop/#/address";
                break;
            case WEB_LOTTERY:
                url = "http://www.web-mall.example/h5/#/Lottery";
                break;
            case WEB_DD_GOODS_DETAILS:
                url = "http://www.web-mall.example/mall/#/goodsDetails?goodsId=" + strings[0];
                break;
            case WEB_DD_ORDER_LIST:
                url = "http://www.web-mall.example/mall/#/orders";
                break;
            case WEB_DD_CONFIRM_ORDER:
                url = "http://www.web-mall.example/mall/#/ConfirmOrder?from=android";
                extra = strings[0];
                break;
            case WEB_NSHOP_GOODS_DETAILS:
                url = "http://shop.web-mall.example/goods/#/goodsDetails?goods_id=" + strings[0];
                break;
            case WEB_NSHOP_CONFIRM_ORDER:
                // The user's formatted consumption balance fills both gold_bean_num and
                // consumption_num in the query.
                String content = AppUtils.getCurrentUser().getFormatConsumptionBalance();
                url = String.format(Locale.getDefault(), "%sConfirmOrder?from=android&gold_bean_num=%s&consumption_num=%s",
                        "http://shop.web-mall.example/goods/#/", content, content);
                extra = strings[0];
                break;
            case WEB_NSHOP_ORDER_LIST:
                url = "http://shop.web-mall.example/goods/#/orders?order_status=" + strings[0];
                break;
            case WEB_NSHOP_CLASSIFY_DETAILS:// 分类商品列表
                String name = "searchstorepage";
                // strings[1] becomes ConnectText_main and strings[0] the category_id, so callers
                // pass the id first and the display text second.
                url = String.format(Locale.getDefault(), "%s%s?ConnectText_main=%s&category_id=%s",
                        "http://shop.web-mall.example/goods/#/", name, strings[1], strings[0]);
                break;
            case WEB_NSHOP_SEARCH:
                url = "http://shop.web-mall.example/goods/#/search";
                break;
            case WEB_NSHOP_ADDRESS_LIST:
                url = "http://shop.web-mall.example/goods/#/address";
                break;
            case WEB_NSHOP_SETTLED:
                url = "http://shop.web-mall.example/goods/#/settled?shop_apply_state=" + strings[0];
                break;
            case WEB_NSHOP_CART:
                url = "http://shop.web-mall.example/goods/#/cart";
                break;
            case WEB_NSHOP_AFTER_SALE:
                url = "http://shop.web-mall.example/goods/#/afterSale";
                break;
            case WEB_NSHOP_FAVORITES:
                url = "http://shop.web-mall.example/goods/#/favorites";
                break;
            case WEB_NSHOP_PROXY_SETTLED:
                url = "http://www.web-mall.example/h5/#/enterprise?status=" + strings[0];
                break;
            case WEB_SHOP_LOTTERY:
                url = "http://api.task-host.example/task/#/lottery/" + strings[0];
                break;
            case WEB_SHOP_OBJECTION:
                url = "http://api.task-host.example/task/#/Objection/" + strings[0]  + "/" + strings[1] + "?style=" + strings[2];
                break;
            case WEB_SHOP_ORDER_DETAILS:
                url = "http://api.task-host.example/task/#/OrderDetail/" + strings[0];
                break;
            case WEB_SHOP_MINE_ORDER_DETAILS:
                url = "http://api.task-host.example/task/#/userDetail/" + strings[0];
                break;
            case WEB_SHOP_CONFIRM_PAY:
                url = "http://api.task-host.example/task/#/confirmPay/" + strings[0];
                break;
            case WEB_SHOP_USER_OBJECTION:
                url = "http://api.task-host.example/task/#/userObjection/" + strings[0] + "/" + strings[1];
                break;
            case WEB_FUND_TRANSFER:
                url = "http://www.web-mall.example/h5/#/fundstransfer";
                break;
            case WEB_FUND_COMMON:
                url = "http://www.web-mall.example/h5/#/"+strings[0];
                break;
        }
        Timber.d("******************"+url+"******************");

        // Worked example: WEB_SHOP_ORDER_DETAILS with id 7 gets prefix task/ and length 5, so
        // ?timestamp=<current millis>/ is inserted between task/ and #/OrderDetail/7, giving a URL
        // that differs on each launch down to the millisecond.
        if (!TextUtils.isEmpty(url)) {
            // 在路径前缀之后插入时间戳
            String pathPrefix;
            // indexLength must equal the length of pathPrefix so the insert lands right after its
            // slash: 5 for task/, shop/ and mall/, 6 for goods/ and 3 for h5/.
            int indexLength = 5;
            int subIndex;
            if (action < WEB_CUSTOMER_SERVICE) {
                pathPrefix = "task/";
            } else if (action == WEB_GOODS_DETAILS) {
                pathPrefix = "shop/";
            } else if (action < WEB_DD_GOODS_DETAILS || action > WEB_DD_CONFIRM_ORDER) {
                if (action >= WEB_NSHOP_GOODS_DETAILS) {
                    pathPrefix = "goods/";
                    indexLength = 6;
                } else {
                    pathPrefix = "h5/";
                    indexLength = 3;
                }
            } else {
                pathPrefix = "mall/";
            }
            // Only the first occurrence of the prefix counts. If the URL lacks it, as with
            // WEB_SHOP_ORDER whose URL has no h5/, the URL is passed on unchanged.
            subIndex = url.indexOf(pathPrefix);
            if (-1 != subIndex) {
                subIndex += indexLength;
                url = url.substring(0, subIndex) + "?timestamp=" + System.currentTimeMillis() + "/" + url.substring(subIndex);
            }

            Timber.d("******************format:"+url+"******************");

            // These three extras are what getLoadUrl, getWebAction and the bridge's getSettlement
            // read back later.
            intent.putExtra("url", url);
            intent.putExtra("action", action);
            intent.putExtra("extra", extra);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the lottery page the page's reload() runs on every resume, including the first, so
        // the page refreshes after returning from other screens.
        if (WEB_SHOP_LOTTERY == getWebAction()) {
            mWebView.loadUrl("javascript:reload()");
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because getLoadUrl and getWebAction read
        // getIntent() and would otherwise still see the old extras when the activity is reused.
        setIntent(intent);
        initData();
    }

    @Override
    protected Map<String, String> getCookies() {
        // Language id 1 maps to cn, 2 to en, and any other value to tw.
        int lanId = LanguageUtils.getLanguage();
        String s = lanId == 1 ? "cn" : lanId == 2 ? "en" : "tw";

        Map<String, String> map = new HashMap<>();
        map.put("language", s);
        map.put("platform", "android");
        map.put("odrplatform", "android");
        // One auth bean supplies every token cookie: its sns token becomes token, its shop token
        // becomes shop_token, and its getToken value is reused for upToken_key, access_token and
        // mall_token.
        OceanAuthBean bean = HttpOceanRepository.getUserRepository().getAuthBean();
        map.put("token",bean.getSns_token());
        map.put("upToken_key", bean.getToken());
        map.put("access_token", bean.getToken());
        map.put("mall_token", bean.getToken());
        map.put("shop_token", bean.getShop_token());
        LogUtils.debugInfo("WebActivity Cookie:", new Gson().toJson(map));
        return map;
    }

    @Override
    protected void onDestroy() {
        // Closing the address chooser always posts EVENT_REFRESH_ADDRESS, even when no address was
        // picked, in addition to the EVENT_CHOOSE_ADDRESS posted on a pick.
        if (getWebAction() == WEB_CHOOSE_ADDRESS) {
            EventBus.getDefault().post(new CommentEvent(), "EVENT_REFRESH_ADDRESS");
        }
        super.onDestroy();
    }

    @Override
    public String setRightText() {
        // Only the feedback page shows the close text on the right of the title bar; every other
        // action returns null.
        return getWebAction() == WEB_TX_FEED_BACK ? "关闭" : null;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // The base handling runs first, then the feedback page closes.
        if (getWebAction() == WEB_TX_FEED_BACK) {
            finish();
        }
    }

    public int getWebAction() {
        // Falls back to WEB_DEBUG_X5_LOAD when the intent has no action extra, as with an intent
        // that carries only a data URI.
        return getIntent().getIntExtra("action", WEB_DEBUG_X5_LOAD);
    }

    @Override
    public String getLoadUrl() {
        String url = getIntent().getStringExtra("url");
        // When the url extra is empty, the url query parameter of the intent's data URI is used;
        // without data the extra's value, possibly null, is returned.
        if (TextUtils.isEmpty(url) && null != getIntent().getData()) {
            url = getIntent().getData().getQueryParameter("url"); // 使用Data字段时
        }
        return url;
    }

    @Override
    protected void loadUrl(String url) {
        Timber.d("loadUrl:%s", url);
        // For the feedback page with a logged-in user, the URL is opened with an HTTP POST whose
        // form body carries nickname, avatar and the user id as openid, instead of a plain load.
        if (getWebAction() == WEB_TX_FEED_BACK && AppUtils.hasLogin()) {
            UserInfoBean bean = AppUtils.getCurrentUser();
            String uid = String.valueOf(bean.getUser_id());

            // 添加用户参数
            StringBuilder body = new StringBuilder();
            body.append("nickname=").append(bean.getName());
            body.append("&").append("avatar=").append(bean.getAvatar());
            body.append("&").append("openid=").append(uid);

            // post 自定义参数
            mWebView.postUrl(url, body.toString().getBytes());

        } else if (url.startsWith("<html>")) {
            // Strings beginning with <html> are treated as markup and rendered directly rather
            // than fetched.
            mWebView.loadData(url, "text/html", "utf-8");
        } else {
            super.loadUrl(url);
        }
    }


    /**
     * File chooser callback saved by onShowFileChooser and answered in onActivityResult for
     * request code 100.
     */
    private ValueCallback mValueCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled before the RESULT_OK check because the WebView file chooser callback has to be
        // answered even on cancel, where an empty array reports no file. Only the first picked
        // path is used, matching the picker's single selection.
        if (requestCode == 100) {
            try {
                if (mValueCallback != null) {
                    if (resultCode != RESULT_OK || data == null) {
                        mValueCallback.onReceiveValue(new Uri[0]);
                        return;
                    }
                    List<String> mSelectedfileList = Matisse.obtainPathResult(data);
                    Uri imgUri = Uri.fromFile(new File(mSelectedfileList.get(0)));
                    mValueCallback.onReceiveValue(new Uri[]{imgUri});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every later request code is ignored unless the result is OK, so cancelled screens leave
        // the page untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQ_CODE_FOR_REWARD_VIDEO) {
            try {
                mWebView.loadUrl("javascript:rewardVideocallback()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101) { // 选择海鲜卡
            // The picked card strings and the discount are quoted into a javascript: call to
            // chooseSeafoodCard. discount defaults to 0 when missing and is passed as text, so a
            // missing value arrives as 0.0.
            String str = data.getStringExtra("str");
            String strShow = data.getStringExtra("strShow");
            double discount = data.getDoubleExtra("discount", 0);
            try {
                mWebView.loadUrl("javascript:chooseSeafoodCard('"+str+"','"+strShow+"','"+discount+"')");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_LOCATION) {
            // 接收城市
            CustomLocation location = data.getParcelableExtra("data");
            // Builds a JSON object from the chosen location, with lat and lng taken from elements
            // 0 and 1 of getLatLng, and passes its string form to getAddressInfo inside single
            // quotes.
            JsonObject json = new JsonObject();
            json.addProperty("province", location.getProvinceName());
            json.addProperty("city", location.getCityName());
            json.addProperty("area", location.getAreaName());
            json.addProperty("lat", location.getLatLng()[0]);
            json.addProperty("lng", location.getLatLng()[1]);
            json.addProperty("address", location.getAddress());
            mWebView.loadUrl("javascript:getAddressInfo('" + new Gson().toJson(json) + "')");
        }
    }

    public void refreshGroupRoomDetail(final String roomId) {
        // The page's refresh is called only while the goods-details action is showing; for any
        // other action the call does nothing.
        if (getWebAction() == WEB_GOODS_DETAILS) { // 海洋库商品
            Timber.d("REFRESH");
            try {
                mWebView.loadUrl("javascript:refresh('" + roomId + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isUseHtmlTitle() {
        // Page titles replace the bar title only for the plain website and feedback actions.
        return getWebAction() == WEB_NORMAL_WEBSITE || getWebAction() == WEB_TX_FEED_BACK;
    }

    @Override
    protected boolean isDirectBack() {
        // The feedback page never uses direct back, whatever the base class decides.
        return super.isDirectBack() && getWebAction() != WEB_TX_FEED_BACK;
    }

    @Override
    public void onBackPressed() {
        // 成为代理页面的特殊处理: 只能通过web的按钮退出
        if (getWebAction() == WEB_BECOME_AGENT) {
            mWebView.loadUrl("javascript:goback()");
        } else {
            // If the current page still starts with the initial URL the activity closes; otherwise
            // back handling goes to the base class.
            if (mWebView.getUrl().startsWith(getLoadUrl())) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected Object getJavaScriptInterface() {
        // 添加 AndroidBridge 对象,用来在 Web 页面的js里调用相关函数
        return new AndroidBridgeInterface(this);
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 根据网页标题设置ActivityTitle
                super.onReceivedTitle(view, title);
                // The page title is applied only when HTML titles are allowed for this action and
                // no fixed center title is set.
                if (isUseHtmlTitle()) {
                    if (TextUtils.isEmpty(setCenterTitle())) {
                        mTitleBar.setTitleText(title);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 百分比显示进度条
                super.onProgressChanged(view, newProgress);
                // The bar stays visible until progress reaches 100, then hides; the progress value
                // is set on every call either way.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                //设置进度值
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept in the field so onActivityResult can answer it after the picker returns.
                mValueCallback = filePathCallback;
                // Storage and camera permissions are requested together. On grant Matisse opens a
                // one-image picker with camera capture whose result returns under code 100; on
                // refusal the callback receives null and the field is cleared.
                mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new BaseHandleSubscriber<Boolean>(WebActivity.this) {
                            @Override
                            protected void onSuccess(Boolean obj) {
                                if (obj) {
                                    Matisse.from(WebActivity.this)
                                            .choose(MimeType.ofImage())
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(false, "com.ssgf.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(1)
                                            .showSingleMediaType(true)
                                            .originalEnable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(100);
                                } else {
                                    filePathCallback.onReceiveValue(null);
                                    mValueCallback = null;
                                    DradetixUtils.toast("请打开相关权限！");
                                }
                            }
                        });

                // Returning true tells WebView that the app handles the chooser and will invoke
                // the callback itself.
                return true;
            }
        };
    }


    class AndroidBridgeInterface {
        /**
         * The activity the bridge acts on; PayWayStartRunnable reads it directly from the same
         * package.
         */
        protected Activity mActivity;

        public AndroidBridgeInterface(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void chooseSeafoodCard(String str, String strShow) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onActivityResult's code 101 branch forwards a picked card back to the page.
                    ChooseSeafoodCardActivity.startForResult(WebActivity.this, str, strShow);
                }
            });
        }

        @JavascriptInterface
        public void back() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reuses onBackPressed, so a page-driven back follows the same rules as the
                    // back key, including forwarding to goback() on the become-agent page.
                    mActivity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void bindBank() {
            DradetixUtils.startActivity(IncomeWayListActivity.class);
        }

        @JavascriptInterface
        public void goToPay(String id, String orderId, String s2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fetches the task pay-way list and then shows a chooser through
                    // showPaymentWay with the task id and order id.
                    HttpRepository.getTaskRepository().getTaskPayWayList()
                            .subscribe(new BaseHandleProgressSubscriber<List<TaskPayWayBean>>(WebActivity.this, WebActivity.this) {
                                @Override
                                protected void onSuccess(List<TaskPayWayBean> bean) {
                                    showPaymentWay(bean, id, orderId);
                                }
                            });
                }
            });
        }

        @JavascriptInterface
        public void onChooseAddress(String addressId, String name, String phone, String address) {
            // Ignored unless this activity was opened as the address chooser. Otherwise the chosen
            // address is posted on the event bus tagged EVENT_CHOOSE_ADDRESS and the screen
            // closes, which in turn posts the refresh event in onDestroy.
            if (getWebAction() == WEB_CHOOSE_ADDRESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ChooseAddressEvent(addressId, name, phone, address), "EVENT_CHOOSE_ADDRESS");
                        finish();
                    }
                });
            }
        }

        @JavascriptInterface
        public void lookGroupBuyDetail(String roomId, String timestamp) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GroupBuyDetailActivity2.start(WebActivity.this, roomId);
                }
            });
        }

        @JavascriptInterface
        public void goLogin() {
            AppUtils.exitLogin();
        }

        @JavascriptInterface
        public void goAuthLogin() {
            // Forwards to the activity's empty hook, which subclasses may override.
            WebActivity.this.goAuthLogin();
        }

        @JavascriptInterface
        public void setUserId(String uid) {
            // Forwards to the activity's empty hook, which subclasses may override.
            WebActivity.this.setUserId(uid);
        }

        @JavascriptInterface
        public void call(String mobile) {
            DradetixUtils.callPhone(mobile);
        }

        @JavascriptInterface
        public void downloadImage(String url) {
            // Storage permission is asked first. On grant the image is downloaded, saved to the
            // gallery on an io thread, and the saved path or a failure message is toasted on the
            // main thread.
            runOnUiThread(() -> mRxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new BaseHandleSubscriber<Boolean>(WebActivity.this) {
                        @Override
                        protected void onSuccess(Boolean obj) {
                            if (obj) {
                                ImageLoader.downloadImage(WebActivity.this, url)
                                        .observeOn(Schedulers.io())
                                        .map(file -> {
                                            File image = DradetixUtils.saveImageToGallery(WebActivity.this, file);
                                            // A null save result becomes an empty string, which is
                                            // what selects the failure text below.
                                            return image == null ? "" : image.getAbsolutePath();
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseHandleProgressSubscriber<String>(WebActivity.this, WebActivity.this) {
                                            @Override
                                            protected void onSuccess(String path) {
                                                path = TextUtils.isEmpty(path) ? "下载失败" : "存储路径:" + path;
                                                DradetixUtils.toast(path);
                                            }
                                        });
                            } else {
                                DradetixUtils.toast("请打开存储权限");
                            }
                        }
                    }));
        }

        @JavascriptInterface
        public void getSettlement() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the extra given to start, the confirm-order payload or an empty string
                    // for other actions, to the page's getSettlement as a quoted string.
                    mWebView.loadUrl(String.format(Locale.getDefault(), "javascript:getSettlement('%s')", getIntent().getStringExtra("extra")));
                }
            });
        }

        @JavascriptInterface
        public void gotoPay(String out_trade_no, String money, String number) {
            // Starting the pay-way screen and closing this page both happen on the UI thread
            // inside PayWayStartRunnable.
            mActivity.runOnUiThread(new PayWayStartRunnable(this, out_trade_no, money, number));
        }

        @JavascriptInterface
        public void wxpay(String payInfo) {
            // payInfo is JSON parsed into WxPayInfo, whose fields fill a WeChat PayReq; the
            // outcome returns through payResultListener.
            WxPayInfo info = new Gson().fromJson(payInfo, WxPayInfo.class);
            PayReq req = new PayReq();
            req.partnerId = info.getPartnerid();
            req.prepayId = info.getPrepayid();
            req.packageValue = info.getPackagestr();
            req.nonceStr = info.getNoncestr();
            req.timeStamp = info.getTimestamp();
            req.sign = info.getSign();
            PayLib.toWxPay(WebActivity.this, req, payResultListener);
        }

        @JavascriptInterface
        public void alipay(String info) {
            // The Alipay order string goes straight to PayLib, and its outcome arrives in
            // payResultListener.
            PayLib.toAlipay(WebActivity.this, info, payResultListener);
        }

        @JavascriptInterface
        public void gotoNodePay(String out_trade_no, String extra, String name) {
            DradetixUtils.toast("积分商城正在开发中");
        }

        @JavascriptInterface
        public void finish() {
            // Lets the page close the activity; PayWayStartRunnable also calls it after opening
            // the pay-way screen.
            mActivity.finish();
        }

        @JavascriptInterface
        public void shareGoods(String cover, String title, String price, String gxz, String url) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareGoodsDialog(mActivity, cover, title, price, gxz, url).showDialog();
                }
            });
        }

        @JavascriptInterface
        public void goCustomerService(String sid) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A non-numeric id falls back to -1 and shows the invalid-id toast; a literal
                    // -1 is rejected the same way.
                    int cid;
                    try {
                        cid = Integer.parseInt(sid);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cid = -1;
                    }
                    if (-1 != cid) {
                        ChatActivity.startSingleChat(mActivity, cid);
                    } else {
                        DradetixUtils.toast("客服id不合法");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goAnotherActivity(String flag) {
            // Opens another WebActivity from the top activity with flag as the route after h5/#/.
            // That action's code selects goods/ as the prefix, so no timestamp is inserted unless
            // flag contains goods/.
            WebActivity.start(WEB_FUND_COMMON,flag);
        }

        @JavascriptInterface
        public void goBalanceTradeActivity() {
            Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), BalanceActivityNoWebsocket.class);
            intent.putExtra("type", 1);
            DradetixUtils.startActivity(intent);
        }

        @JavascriptInterface
        public void goWalletRecordActivity(int rid) {
            // Starts RecordActivity from the top activity with the record id sent by the page.
            RecordActivity.start(AppManager.getAppManager().getTopActivity(), rid);
        }

        @JavascriptInterface
        public void gotoOpenAuto(String shop_id) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AutoGroupBuyActivity2.start(WebActivity.this, shop_id);
                }
            });
        }

        @JavascriptInterface
        public void selectLocation() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The picked location returns to onActivityResult under REQUEST_LOCATION.
                    LocationActivity.start(mActivity, REQUEST_LOCATION);
                }
            });
        }
    }

    /**
     * Empty hook reached from the bridge's goAuthLogin; subclasses may override it.
     */
    protected void goAuthLogin() {
    }

    /**
     * Empty hook reached from the bridge's setUserId; subclasses may override it.
     */
    protected void setUserId(String id) {
    }

    /**
     * Shared outcome handler for the bridge's wxpay and alipay calls. Success on the seafood goods
     * page reports payinfo(true) to the page, on the WEB_DD_* goods and confirm pages opens the
     * order list without closing this screen, and elsewhere closes the screen.
     */
    IPayResultListener payResultListener = new IPayResultListener() {
        @Override
        public void onPaySuccess() {
            DradetixUtils.toast("支付成功");
            if (getWebAction() == WEB_GOODS_DETAILS) {
                mWebView.loadUrl("javascript:payinfo(true)");
            } else {
                if (getWebAction() == WEB_DD_GOODS_DETAILS || getWebAction() == WEB_DD_CONFIRM_ORDER) {
                    WebActivity.start(WEB_DD_ORDER_LIST);
                } else {
                    finish();
                }
            }
        }

        @Override
        public void onPayCancel() {
            DradetixUtils.toast("支付取消");
            // WEB_DD_* pages open the order list; every other page, including goods details, gets
            // payinfo(false).
            if (getWebAction() == WEB_DD_GOODS_DETAILS || getWebAction() == WEB_DD_CONFIRM_ORDER) {
                WebActivity.start(WEB_DD_ORDER_LIST);
            } else {
                mWebView.loadUrl("javascript:payinfo(false)");
            }
        }

        @Override
        public void onPayError(String errorMsg) {
            DradetixUtils.toast("支付失败");
            // Same branching as onPayCancel; only the toast text differs.
            if (getWebAction() == WEB_DD_GOODS_DETAILS || getWebAction() == WEB_DD_CONFIRM_ORDER) {
                WebActivity.start(WEB_DD_ORDER_LIST);
            } else {
                mWebView.loadUrl("javascript:payinfo(false)");
            }
        }
    };

    private void showPaymentWay(List<TaskPayWayBean> list, final String id, final String orderId) {
        // A null or empty list ends with a notice and no dialog.
        if (list == null || list.size() == 0) {
            DradetixUtils.toast("暂无可支付的方式");
            return;
        }
        BottomActionDialog<TaskPayWayBean> dialog = new BottomActionDialog<>(this);
        dialog.setupData(list, new BottomActionDialog.OnItemSelectListener<TaskPayWayBean>() {
            @Override
            public void onItemSelect(int pos, TaskPayWayBean bean) {
                // 余额支付
                if ("balance".equals(bean.getPay_type())) {
                    payBalance(bean, id, orderId);
                } else if ("alipay".equals(bean.getPay_type())) {
                    payZfb(bean, id, orderId);
                }
            }
        });
        dialog.showDialog();
    }

    // 余额支付
    private void payBalance(TaskPayWayBean bean, final String taskId, final String orderId) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(payPwd -> {
            // The balance payment runs first, and flatMap submits the task only after it succeeds.
            // A failed response is thrown as ServerCodeErrorException, which ends the chain before
            // submitTask and goes to the subscriber's error handling.
            HttpRepository.getTaskRepository().payTaskByBalance(orderId, payPwd)
                    .flatMap(response -> {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        } else {
                            return HttpRepository.getTaskRepository().submitTask(taskId);
                        }
                    })
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(WebActivity.this, WebActivity.this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            // Shows the submit response's message and closes the page.
                            DradetixUtils.toast(response.getMessage());
                            finish();
                        }
                    });
        });
        dialog.showDialog();
    }

    // 支付宝支付
    private void payZfb(TaskPayWayBean bean, final String taskId, final String orderId) {
        // Fetches the Alipay order string for the order and uses the PayLib overload that takes no
        // result listener, unlike the bridge's alipay, so payResultListener is not involved.
        HttpRepository.getTaskRepository().payTaskByAlipay(orderId)
                .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                    @Override
                    protected void onSuccess(String payInfo) {
                        PayLib.toAlipay(WebActivity.this, payInfo);
                    }
                });

    }
}
