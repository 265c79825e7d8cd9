/*
 * Shows a post's title and renders its body as markdown in a MarkdownView, after rewriting custom
 * image tags such as "@![alt](42)" into standard markdown images that point at a file URL built
 * from the numeric id. setupData is the entry point: it sets the title and, for a non-empty body,
 * installs the stylesheet, clients and listeners before loading the body rewritten by dealPic.
 * While rewriting, dealPic also records each image id in mImgList. When page progress reaches 100,
 * the optional OnWebLoadListener is notified. Detaching the view from its window tears down the
 * markdown WebView.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import com.dradetix.android.R;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.markdown.MarkDownRule;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description : 帖子详情头部信息
 */

public class PostDetailsHeaderView extends LinearLayout {

    /**
     * Optional callback, notified from mWebChromeClient when progress reaches 100; nothing is sent
     * while it is null.
     */
    protected OnWebLoadListener mWebLoadListener;
    public void setWebLoadListener(OnWebLoadListener webLoadListener) {
        mWebLoadListener = webLoadListener;
    }
    public interface OnWebLoadListener{
        void onLoadFinish();
    }

    /** 标题 */
    private TextView mTitle;
    /** 内容 */
    private MarkdownView mContent;
    /** 图片列表 */
    private List<ImageBean> mImgList;

    public PostDetailsHeaderView(Context context) {
        super(context);
        initView();
    }

    public PostDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Destroys the WebView before the superclass detach runs, so the content view cannot load
        // again once this header leaves the window.
        destroyedWeb();
        super.onDetachedFromWindow();
    }

    private void initView(){
        // 设置为竖直向
        this.setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_post_details_header,this);
        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.info_detail_content);
        mImgList = new ArrayList<>();
    }

    /**
     * 设置数据
     */
    public void setupData(CirclePostListBean bean) {
        mTitle.setText(bean.getTitle());
        // A null or empty body leaves the content view unconfigured and unloaded; only the title
        // is set.
        if (!TextUtils.isEmpty(bean.getBody())) {
            // 设置markdown
            mContent.addStyleSheet(MarkDownRule.generateStandardStyle());
            mContent.setWebChromeClient(mWebChromeClient);
            mContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 直接跳转对应H5
                    DradetixUtils.startOutWebActivity(url);
                    // Returning true stops the WebView from navigating itself, so every link in
                    // the rendered post opens through the separate web activity instead.
                    return true;
                }
            });
            mContent.setOnElementListener(new MarkdownView.OnElementListener() {
                @Override
                public void onButtonTap(String uri) {

                }

                @Override
                public void onCodeTap(String code, String language) {

                }

                @Override
                public void onHeadingTap(int index, String text) {

                }

                @Override
                public void onImageTap(String image, int x, int y) {

                }

                @Override
                public void onKeystrokeTap(String key) {

                }

                @Override
                public void onLinkTap(String url, String title) {

                }

                @Override
                public void onMarkTap(String text) {

                }
            });
            // 处理图片
            mContent.loadMarkdown(dealPic(bean.getBody()));
        }
    }
    
    private String dealPic(String body){
        // Group 1 captures only the digit id, and the lazy .*? stops the alt text from running
        // across several tags on one line.
        Pattern pattern = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
        Matcher matcher = pattern.matcher(body);
        String firstImgUrl = "";
        // The matcher scans the original body string, so replacing text in body inside this loop
        // does not shift the positions it reports.
        while (matcher.find()){
            // 整个匹配内容
            String group = matcher.group(0);
            // 获取图片 id
            String imgId = matcher.group(1);
            String imgUrl =  "http://files.example/api/v2/files/" + imgId + "?q=80";
            if (TextUtils.isEmpty(firstImgUrl)){
                firstImgUrl = imgUrl;
            }
            // The id in the parentheses becomes the file URL and "@" is dropped, turning the tag
            // into plain markdown, e.g. "@![a](42)" becomes "![a](<url for 42>)". String.replace
            // rewrites every copy of that exact tag at once.
            body = body.replace(group,(group.substring(0, matcher.start(1) - matcher.start()) + imgUrl + ")").replace("@",""));
            dealImageList(imgUrl,imgId);
        }
        return body;
    }

    /**
     * Returns early when a bean with the same URL is already listed; otherwise it adds a bean
     * holding the parsed id. Integer.parseInt throws NumberFormatException for a digit run beyond
     * int range.
     */
    private void dealImageList(String imgUrl, String imgId) {
        for (ImageBean bean : mImgList) {
            if (bean.getImgUrl().equals(imgUrl)) {
                return;
            }
        }
        ImageBean bean = new ImageBean();
        bean.setId(Integer.parseInt(imgId));
        mImgList.add(bean);
    }

    /**
     * web 页面的相关的事件处理
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Hands this same WebView back as the new window, so a page that asks for a window
            // loads into this view; sendToTarget delivers the transport, and returning true
            // reports that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Notifies the listener each time 100 is reported, after the superclass has handled
            // the progress change.
            if (newProgress == 100 && mWebLoadListener != null){
                mWebLoadListener.onLoadFinish();
            }
        }
    };

    /**
     * 销毁 WebView
     */
    public void destroyedWeb() {
        destryWeb(mContent);
    }
    /**
     * Detaches the view from its parent before destroy; the blank page, stopLoading and the null
     * clients mean the old clients get no further callbacks during teardown.
     */
    protected void destryWeb(WebView webView) {
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);

            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }
}
