/*
 * Shows one article's title and HTML body in a WebView under the title bar. Callers use one of
 * three static start methods: two put an int article id in the intent, and one puts a serialized
 * NewItemBean. initView uses the bean when the intent carries one. Otherwise it fetches the
 * article by id from the server and renders it only when a non-null item comes back. Rendering
 * reads an asset template, puts the article content into it, loads the result and sets the title
 * bar text.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * <p>描述：展示内容详情的界面（文章详情）</p>
 */
public class ArticleDetailsActivity extends TitleBarActivity {
    public static final int ARTICLE_ID_FOR_ABOUT_US = 2;//关于我们
    public static final int ARTICLE_ID_FOR_USER_AGREEMENT = 8;//用户协议
    public static final int ARTICLE_ID_FOR_PRIVACY_AGREEMENT = 9;//隐私协议
    @BindView(R.id.web)
    WebView web;

    @Override
    public boolean isUseTitleBar() {
        return true;
    }
    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
    /**
     * Builds the intent from the application object held by AppManager, so no Activity is needed.
     * The intent carries only the id, so initView will fetch the article from the server.
     */
    public static void start(int articleId) {
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), ArticleDetailsActivity.class);
        intent.putExtra("articleId", articleId);
        DradetixUtils.startActivity(intent);
    }

    public static void start(Activity activity ,int articleId ) {
        Intent intent = new Intent(activity, ArticleDetailsActivity.class);
        intent.putExtra("articleId", articleId);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Passing the whole bean skips the network fetch, because initView checks for the bean before
     * it looks at the id.
     */
    public static void start(Activity activity, NewItemBean bean) {
        Intent intent = new Intent(activity, ArticleDetailsActivity.class);
        intent.putExtra("bean", bean);
        DradetixUtils.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void initView() {

        AppUtils.initWebViewSettings(web);


        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient());

        // getNewItemBean reads the intent extra on each call, so this branch reads it twice.
        if (getNewItemBean() != null) {
            loadHtmlContent(getNewItemBean());
        } else {
            HttpOceanRepository.getNewRepository().getOneNew(getArticleId())
                    .subscribe(new BaseHandleProgressSubscriber<NewItemBean>(this, this) {
                        @Override
                        protected void onSuccess(NewItemBean newItemBean) {
                            if (newItemBean != null) {
                                loadHtmlContent(newItemBean);
                            }
                        }
                    });
        }
    }

    @Override
    protected void initData() {

    }

    public NewItemBean getNewItemBean() {
        return (NewItemBean) getIntent().getSerializableExtra("bean");
    }

    public int getArticleId() {
        // Returns 0 when no id extra was set, for example after the bean overload of start; the id
        // is only used when the bean is absent.
        return getIntent().getIntExtra("articleId", 0);
    }

    private void loadHtmlContent(NewItemBean newItemBean) {
        String html = DradetixUtils.getStringFromAssets(this, "article.html");
        // String.replace swaps every occurrence of the literal text for the article content. A
        // null content would make replace throw a NullPointerException.
        html = html.replace("123456", newItemBean.getContent());
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        mTitleBar.setTitleText(newItemBean.getTitle());
    }
}
