/*
 * Shows one information item in two steps. start() packs an InfoListBean into the "data" extra.
 * initView then draws the title and optional summary straight from that extra, and initData
 * fetches the full item by id and renders its body with loadData. Summary and body are Markdown
 * views. Image references written as @![alt](number) in the body are rewritten into file URLs
 * before rendering. Subclasses can replace initView and initData and still reuse loadView and
 * loadData with beans from another source.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.http.repository.InfoRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.widget.markdown.MarkDownRule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoDetailsActivity extends TitleBarActivity {

    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.info_content_subject)
    MarkdownView mSubjectView;
    @BindView(R.id.info_detail_content)
    MarkdownView mContentView;

    public static void start(Activity activity, InfoListBean infoListBean) {
        Intent intent = new Intent(activity, InfoDetailsActivity.class);
        intent.putExtra("data", infoListBean);
        activity.startActivity(intent);
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg
                    .obj;
            webViewTransport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    public String setCenterTitle() {
        return "公告详情";
    }

    private InfoListBean getInfoData() {
        // Read from the intent on each call. Both initView and initData rely on the "data" extra
        // that start() puts there.
        return (InfoListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        loadView(getInfoData());
    }

    @Override
    protected void initData() {
        // Only the id of the passed item is sent. The returned bean supplies the body, while the
        // title and summary already shown still come from the extra.
        RepositoryManager.getInstance(InfoRepository.class)
                .getInfoDetails(getInfoData().id)
                .subscribe(new BaseHandleSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean bean) {
                        loadData(bean);
                    }
                });
    }

    protected void loadView(InfoListBean infoListBean) {
        mTvInfoTitle.setText(infoListBean.title);
        if (!TextUtils.isEmpty(infoListBean.getSubject())) {
            // Wraps the summary as a Markdown block quote headed by a bold label, ends it with a
            // blank line, and stores this text back into the bean before rendering it.
            infoListBean.setSubject(">**[摘要]** " + infoListBean.getSubject() + "\n\n");
            mSubjectView.setVisibility(View.VISIBLE);
            mSubjectView.addStyleSheet(MarkDownRule.generateStandardQuoteStyle());
            mSubjectView.loadMarkdown(infoListBean.getSubject());
        } else {
            // An empty or null summary removes the view from the layout entirely instead of
            // leaving blank space.
            mSubjectView.setVisibility(View.GONE);
        }


    }

    protected void loadData(InfoListBean infoListBean) {
        // An empty body leaves the content view unrendered, and the chrome client is attached only
        // after Markdown has been loaded.
        if (!TextUtils.isEmpty(infoListBean.getContent())) {
            mContentView.addStyleSheet(MarkDownRule.generateStandardStyle());
            mContentView.loadMarkdown(dealPic(infoListBean.getContent()));

            mContentView.setWebChromeClient(mWebChromeClient);

        }
    }

    @Override
    protected void onDestroy() {
        // Both Markdown views go through the destryWeb hook before the base class finishes
        // destruction.
        destryWeb(mSubjectView);
        destryWeb(mContentView);
        super.onDestroy();
    }

    /**
     * 动态图片地址处理
     */
    private String dealPic(String source) {
        String content = source;

        // Matches "@![alt](digits)" with a lazy alt part. Group 1 captures the digits used as the
        // file id.
        Pattern pattern = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String group = matcher.group(0);
            String groupIndex = matcher.group(1);

            // Keeps the match up to the id, appends the files endpoint, the id, "?q=80" and a
            // closing parenthesis. For "@![a](12)", the id starts 6 characters into the match, so
            // the kept prefix is "@![a](" and "12?q=80)" follows the endpoint.
            String temp = group.substring(0, matcher.start(1) - matcher.start()) + "http://files.example/api/v2/files/" + groupIndex + "?q=80" + ")";
            // Every "@" in the rebuilt link is dropped, turning it into plain Markdown image
            // syntax. String.replace swaps every identical occurrence, and the matcher keeps
            // scanning the unchanged source.
            content = content.replace(group, temp.replace("@", ""));
        }
        return content;
    }

    /**
     * Empty hook that onDestroy calls once per Markdown view. Subclasses may override it to
     * release the WebView.
     */
    protected void destryWeb(WebView webView) {
    }
}
