/*
 * Base screen that hosts one WebView inside the title-bar activity. initView configures the
 * WebView, installs the subclass's JavaScript object as "apps", and pushes the subclass's cookies
 * for the load URL. initData then loads that URL. The WebViewClient keeps http(s) links in the
 * page and hands other schemes to external apps. Back presses walk the WebView history unless
 * direct back is enabled, and onDestroy detaches and destroys the WebView.
 */
package com.dradetix.baseproject.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class BaseWebActivity extends TitleBarActivity {
    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    private ValueCallback mValueCallback;

    @Override
    public boolean isUseTitleBar() {
        // With the default isUseHtmlTitle of false, no title bar is used.
        return isUseHtmlTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web);
        mProgressBar = findViewById(R.id.pb);

        // Cookies are synced after the WebView exists, because third-party cookie acceptance is
        // set per WebView. This happens in initView, before initData loads the URL, so the first
        // request already carries the cookies.
        initWebView();

        syncCookie();
    }

    @Override
    protected void initData() {
        // The URL is logged and then passed to loadUrl, which subclasses may override.
        String url = getLoadUrl();
        LogUtils.debugInfo("*************"+url+"***************");
        loadUrl(url);
    }

    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();

        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用或禁用使用 Web 存储
        webSetting.setDomStorageEnabled(true);
        //设置允许访问文件数据
        webSetting.setAllowFileAccess(true);
        //支持自动适配
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置缩放
        webSetting.setSupportZoom(false);
        //自适应屏幕
         webSetting.setUseWideViewPort(true);
        //设置WebView是否支持多窗口。如果设置为true，主程序要实现onCreateWindow(WebView, boolean, boolean, Message)。
        webSetting.setSupportMultipleWindows(true);
        //启用或禁用WebView缓存
        webSetting.setAppCacheEnabled(true);
        // 启用或禁用地理定位
        webSetting.setGeolocationEnabled(true);
        // 设置WebView是否支持插件
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // This call comes after the earlier setSupportMultipleWindows(true), so the value set here
        // is the one that stays.
        webSetting.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http subresources without blocking them.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(getWebChromeClient());
        // Page JavaScript reaches the subclass's object under the name "apps".
        mWebView.addJavascriptInterface(getJavaScriptInterface(), "apps");
        // WebView下载
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // Downloads are handed to whatever app handles the URL. If no app can, the
                    // exception is printed and ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both http and https start with "http", so the WebView loads them itself. Any
                // other scheme, such as tel: or intent links, is sent out as ACTION_VIEW.
                if (url.startsWith("http")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // A URL starting with alipays is sent only to the package set on the
                        // intent.
                        if (url.startsWith("alipays")) {
                            intent.setPackage("com.eg.android.AlipayGphone");//alipay包名
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // true is returned even when startActivity fails, so the WebView never tries
                    // to load a non-http URL.
                    return true;
                }
            }
        };
    }

    protected WebChromeClient getWebChromeClient(){
        return new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                //显示html自带的标题
                if(isUseHtmlTitle() && TextUtils.isEmpty(setCenterTitle())){
                    mTitleBar.setTitleText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at exactly 100, so it stays visible for any value from 0 to
                // 99.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        };
    }

    private void syncCookie() {
        List<String> cookieList = new ArrayList<>();
        Map<String, String> map = getCookies();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            // Each entry becomes one "name=value" string. For example, a map {token: abc, uid: 7}
            // gives "token=abc" and "uid=7".
            cookieList.add(String.format(Locale.getDefault(), "%s=%s", key, map.get(key)));
        }

        // With an empty map, the cookie manager is never touched.
        if (cookieList.size() > 0) {
            // 创建CookieSyncManager
            CookieSyncManager.createInstance(this);
            // 获取CookieManager
            CookieManager cookieManager = CookieManager.getInstance();
            // 允许接受Cookie
            cookieManager.setAcceptCookie(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            }

            // 逐条添加Cookie
            for (String cookie : cookieList) {
                // Every cookie is set against getLoadUrl(), so it applies to that URL's domain.
                cookieManager.setCookie(getLoadUrl(), cookie);
            }
            // 同步Cookie
            CookieSyncManager.getInstance().sync();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // flush() writes the cookies to storage on API 21 and later; older versions rely
                // on the sync() call above.
                cookieManager.flush();
            }
        }
    }

    protected boolean isDirectBack(){
        // By default this follows isUseHtmlTitle, so pages that show their own title close on back
        // without walking the history.
        return isUseHtmlTitle();
    }

    @Override
    public void setLeftClick() {
        // The title bar's left button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //强制直接退出
        if(isDirectBack()){
            super.onBackPressed();
            return;
        }

        if(mWebView != null && mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            mWebView.destroy();

            mWebView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 是否使用 html自带的标题
     */
    protected boolean isUseHtmlTitle(){
        return false;
    }

    // 设置加载的url
    protected abstract String getLoadUrl();

    // 子类实现 JavaScript 接口对象
    protected abstract Object getJavaScriptInterface();

    // 子类实现 获取cookie
    protected abstract Map<String, String> getCookies();

}
