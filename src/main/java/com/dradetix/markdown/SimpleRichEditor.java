/*
 * Shows a title heading and an HTML body as two contenteditable regions in a generated page and
 * mirrors edits back to Java. A MutationObserver in the page calls the injected editor.onChange
 * with the title's text and the body's inner HTML after each DOM change, so getEditTitle and
 * getHtml return the latest state reported. loadDraft replaces both values and rebuilds the whole
 * page. Image ids given to addImageClickListener are kept in Java and pushed into the page as
 * window.imageIds.
 */
package com.dradetix.markdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 WebView 的图文编辑器：标题加正文（html）。草稿以标题与 html 载入，
 * 网页里的每次改动都回传，标题与 html 随之更新；插入的图片以 id 记录，点击图片时回调。
 */
public class SimpleRichEditor extends WebView {

    /**
     * Volatile because the JavaScript bridge callback runs on a WebView background thread, while
     * the getters are usually called on the UI thread.
     */
    private volatile String mTitle = "";
    private volatile String mHtml = "";
    /**
     * Holds the ids as strings; each addImageClickListener call replaces the whole list.
     */
    private final List<String> mImageIds = new ArrayList<>();

    public SimpleRichEditor(Context context) {
        super(context);
        init();
    }

    public SimpleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Exposed to the page as the global editor, and called by the MutationObserver script that
        // render writes into the page.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onChange(String title, String html) {
                mTitle = title == null ? "" : title;
                mHtml = html == null ? "" : html;
            }
        }, "editor");
        // Every constructor renders straight away, so a new editor shows an empty title and body.
        render();
    }

    /**
     * 载入草稿
     */
    public void loadDraft(String title, String html) {
        mTitle = title == null ? "" : title;
        mHtml = html == null ? "" : html;
        render();
    }

    /**
     * 草稿标题（WebView 自己的 getTitle 是网页标题）
     */
    public String getEditTitle() {
        return mTitle;
    }

    public String getHtml() {
        return mHtml;
    }

    /**
     * 为已插入的图片（按 id）设置点击
     */
    public void addImageClickListener(List<?> imageIds) {
        // A null or empty list clears the stored ids, but nothing is sent to the page in that
        // case.
        mImageIds.clear();
        if (imageIds != null) {
            for (Object id : imageIds) {
                if (id != null) {
                    // Non-null ids are stored in their string form, so 42 becomes "42".
                    mImageIds.add(String.valueOf(id));
                }
            }
        }
        if (!mImageIds.isEmpty()) {
            // JSONArray writes the ids as a JavaScript array literal, such as ["1","2"].
            evaluateJavascript("window.imageIds = " + new JSONArray(mImageIds) + ";", null);
        }
    }

    public List<String> getImageIds() {
        return new ArrayList<>(mImageIds);
    }

    private void render() {
        // Removes a leading DOCTYPE, in any letter case and with the whitespace after it, from the
        // body, because the page supplies its own.
        String body = TextUtils.isEmpty(mHtml) ? "" : mHtml.replaceFirst("(?i)<!DOCTYPE html>\\s*", "");
        // The title is HTML-escaped, while the body is inserted as markup.
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + "<h2 id=\"title\" contenteditable=\"true\">" + TextUtils.htmlEncode(mTitle) + "</h2>"
                + "<div id=\"content\" contenteditable=\"true\">" + body + "</div>"
                + "<script>var draft = " + JSONObject.quote(mTitle) + ";"
                + "var t = document.getElementById('title'), c = document.getElementById('content');"
                + "new MutationObserver(function(){editor.onChange(t.innerText, c.innerHTML);})"
                + ".observe(document.body, {subtree: true, childList: true, characterData: true, attributes: true});</script>"
                + "</body></html>";
        // Loading replaces the previous page, so any window.imageIds set earlier is gone until
        // addImageClickListener runs again.
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
