/*
 * Hosts a web page in a WebView with JavaScript enabled, a progress bar that follows load
 * progress, and a bridge object exposed to the page as "apps". initData sets the login token and
 * platform cookies for the page URL and then loads it. Without a stored login it calls exitLogin
 * and sets no cookies, and the load still runs. The WebView is paused and resumed with the
 * fragment and destroyed in onDestroy.
 */
package com.dradetix.android.ui2.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

public class FxFragment extends BaseFragment {
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fx;
    }

    @Override
    protected void initView(View rootView) {
        WebSettings settings = web.getSettings();
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        settings.setJavaScriptEnabled(true); //支持js
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 关闭webview中缩放按钮
        settings.setSupportZoom(false);
        // 设置WebView是否使用预览模式加载界面。
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);// 多窗口
        settings.setAppCacheEnabled(true);//开启 Application Caches 功能
        //开启 Geolocation 定位
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置js接口
        web.addJavascriptInterface(new AndroidBridgeInterface(), "apps");

        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible while progress is below 100 and is hidden once it reaches
                // 100.
                pb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                pb.setProgress(newProgress);
            }
        });
    }

    @Override
    protected void initData() {
        // The current time in the query makes the URL differ on every call.
        String url = "http://webapp.example/h5/?timestamp=" + System.currentTimeMillis() + "/#/f_index";
        setCookies(url);
        web.loadUrl(url);
    }

    /**
     * Reloads the current page; it does nothing once web has been set to null in onDestroy.
     */
    public void reload(){
        if(web!=null){
            web.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        web.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        web.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes every child of the WebView's parent, which includes the WebView, before
        // destroying it. Any exception is printed and ignored so that super.onDestroy still runs.
        try{
            ((ViewGroup)web.getParent()).removeAllViews();
            web.destroy();
            web = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void setCookies(String url) {
        // On Lollipop and later, flush writes the cookies to storage, while CookieSyncManager and
        // sync cover older versions.
        CookieSyncManager.createInstance(mActivity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(web, true);
        }
        // With no stored auth the session ends through exitLogin, and the method returns before
        // any cookie is set.
        OceanAuthBean bean = HttpOceanRepository.getUserRepository().getAuthBean();
        if (bean == null) {
            AppUtils.exitLogin();
            return;
        }

        cookieManager.setCookie(url, "access_token=" + bean.getToken());
        cookieManager.setCookie(url, "odrplatform=android");
        CookieSyncManager.getInstance().sync();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }

    /**
     * Methods marked JavascriptInterface are callable from page scripts as apps.methodName(). Each
     * opens a screen from whichever activity is on top.
     */
    private static class AndroidBridgeInterface {

        @JavascriptInterface
        public void goBalanceTradeActivity() {
            Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), BalanceActivityNoWebsocket.class);
            intent.putExtra("type", 1);
            DradetixUtils.startActivity(intent);
        }

        /**
         * type is passed to RecordActivity unchanged.
         */
        @JavascriptInterface
        public void goWalletRecordActivity(int type) {
            RecordActivity.start(AppManager.getAppManager().getTopActivity(), type);
        }

        @JavascriptInterface
        public void goAnotherActivity(String url) {
            WebActivity.start(18001, new String[]{url});
        }
    }

}
