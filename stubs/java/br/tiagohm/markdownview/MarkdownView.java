// Stand-in for br.tiagohm.markdownview.MarkdownView (MarkdownView, not served).
package br.tiagohm.markdownview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import br.tiagohm.markdownview.css.StyleSheet;

/**
 * WebView that shows Markdown text: {@link #loadMarkdown(String)} turns the text into a small HTML
 * page (headings, paragraphs, lists, quotes, code, images, links, bold and italic) with the added
 * style sheets, and reports taps on headings, images and links to the {@link OnElementListener}.
 */
public class MarkdownView extends WebView {

    private static final String HTML_HEAD = "<!DOCTYPE html><html><head>"
            + "<meta charset=\"utf-8\"/>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>";

    private final List<StyleSheet> mStyleSheets = new ArrayList<>();
    private OnElementListener mOnElementListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public MarkdownView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new EventDispatcher(), "android");
    }

    public MarkdownView addStyleSheet(StyleSheet s) {
        if (s != null && !mStyleSheets.contains(s)) {
            mStyleSheets.add(s);
        }
        return this;
    }

    public void setOnElementListener(OnElementListener listener) {
        mOnElementListener = listener;
    }

    /**
     * This stub turns the text into HTML with its own line-based toHtml. It covers headings,
     * rules, quotes, flat lists, fenced code, paragraphs and a few inline marks. The library
     * renders Markdown with flexmark and its extensions, so syntax beyond that list, such as
     * tables, stays plain paragraph text here.
     */
    public void loadMarkdown(String text) {
        StringBuilder html = new StringBuilder(HTML_HEAD);
        for (StyleSheet s : mStyleSheets) {
            html.append(s.toHTML());
        }
        html.append("</head><body>");
        html.append(toHtml(text == null ? "" : text));
        html.append("</body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }

    // ---- Markdown to HTML ----

    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*?)\\s*#*$");
    private static final Pattern ORDERED = Pattern.compile("^\\d+[.)]\\s+(.*)$");
    private static final Pattern UNORDERED = Pattern.compile("^[-*+]\\s+(.*)$");
    private static final Pattern IMAGE = Pattern.compile("!\\[([^\\]]*)\\]\\(([^)\\s]+)(?:\\s+\"([^\"]*)\")?\\)");
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)(?:\\s+\"([^\"]*)\")?\\)");

    static String toHtml(String markdown) {
        String[] lines = markdown.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        StringBuilder out = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        String list = null;
        boolean inCode = false;
        String codeLang = "";
        StringBuilder code = new StringBuilder();
        int headingIndex = 0;

        for (String raw : lines) {
            if (inCode) {
                if (raw.trim().startsWith("```")) {
                    out.append("<pre><code class=\"language-").append(escape(codeLang)).append("\">")
                            .append(escape(code.toString())).append("</code></pre>");
                    code.setLength(0);
                    inCode = false;
                } else {
                    code.append(raw).append('\n');
                }
                continue;
            }
            String line = raw.trim();
            if (line.startsWith("```")) {
                flushParagraph(out, paragraph);
                list = closeList(out, list);
                inCode = true;
                codeLang = line.substring(3).trim();
                continue;
            }
            if (line.isEmpty()) {
                flushParagraph(out, paragraph);
                list = closeList(out, list);
                continue;
            }
            Matcher m = HEADING.matcher(line);
            if (m.matches()) {
                flushParagraph(out, paragraph);
                list = closeList(out, list);
                int level = m.group(1).length();
                String text = m.group(2);
                out.append("<h").append(level).append(" onclick=\"android.onHeadingTap(")
                        .append(headingIndex++).append(", this.innerText)\">")
                        .append(inline(text)).append("</h").append(level).append('>');
                continue;
            }
            if (line.matches("^(\\*\\s*){3,}$|^(-\\s*){3,}$|^(_\\s*){3,}$")) {
                flushParagraph(out, paragraph);
                list = closeList(out, list);
                out.append("<hr/>");
                continue;
            }
            if (line.startsWith(">")) {
                flushParagraph(out, paragraph);
                list = closeList(out, list);
                out.append("<blockquote><p>").append(inline(line.substring(1).trim())).append("</p></blockquote>");
                continue;
            }
            Matcher ul = UNORDERED.matcher(line);
            Matcher ol = ORDERED.matcher(line);
            if (ul.matches() || ol.matches()) {
                flushParagraph(out, paragraph);
                String type = ul.matches() ? "ul" : "ol";
                if (!type.equals(list)) {
                    list = closeList(out, list);
                    out.append('<').append(type).append('>');
                    list = type;
                }
                out.append("<li>").append(inline(ul.matches() ? ul.group(1) : ol.group(1))).append("</li>");
                continue;
            }
            list = closeList(out, list);
            if (paragraph.length() > 0) {
                paragraph.append(raw.endsWith("  ") ? "<br/>" : " ");
            }
            paragraph.append(inline(line));
        }
        if (inCode) {
            out.append("<pre><code>").append(escape(code.toString())).append("</code></pre>");
        }
        flushParagraph(out, paragraph);
        closeList(out, list);
        return out.toString();
    }

    private static void flushParagraph(StringBuilder out, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            out.append("<p>").append(paragraph).append("</p>");
            paragraph.setLength(0);
        }
    }

    private static String closeList(StringBuilder out, String list) {
        if (list != null) {
            out.append("</").append(list).append('>');
        }
        return null;
    }

    /** Inline markup of one line; HTML already in the text is kept as it is. */
    private static String inline(String text) {
        String s = text;
        Matcher img = IMAGE.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (img.find()) {
            String src = img.group(2);
            String tag = "<img src=\"" + attr(src) + "\" alt=\"" + attr(img.group(1))
                    + "\" onclick=\"android.onImageTap(this.src, this.width, this.height)\"/>";
            img.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        img.appendTail(sb);
        s = sb.toString();

        Matcher link = LINK.matcher(s);
        sb = new StringBuffer();
        while (link.find()) {
            String title = link.group(3) == null ? "" : link.group(3);
            String tag = "<a href=\"" + attr(link.group(2)) + "\" title=\"" + attr(title)
                    + "\" onclick=\"android.onLinkTap(this.href, this.title)\">" + link.group(1) + "</a>";
            link.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        link.appendTail(sb);
        s = sb.toString();

        s = s.replaceAll("`([^`]+)`", "<code>$1</code>");
        s = s.replaceAll("\\*\\*([^*]+)\\*\\*", "<strong>$1</strong>");
        s = s.replaceAll("__([^_]+)__", "<strong>$1</strong>");
        s = s.replaceAll("(?<![*\\w])\\*([^*]+)\\*(?!\\*)", "<em>$1</em>");
        s = s.replaceAll("~~([^~]+)~~", "<del>$1</del>");
        s = s.replaceAll("==([^=]+)==", "<mark onclick=\"android.onMarkTap(this.innerText)\">$1</mark>");
        return s;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String attr(String s) {
        return escape(s).replace("\"", "&quot;");
    }

    // ---- element taps ----

    /**
     * Receives the taps reported by the page's script and passes them to the listener on the main
     * thread.
     */
    private final class EventDispatcher {

        @JavascriptInterface
        public void onHeadingTap(final int index, final String text) {
            post(() -> mOnElementListener.onHeadingTap(index, text));
        }

        @JavascriptInterface
        public void onImageTap(final String src, final int width, final int height) {
            post(() -> mOnElementListener.onImageTap(src, width, height));
        }

        @JavascriptInterface
        public void onLinkTap(final String href, final String title) {
            post(() -> mOnElementListener.onLinkTap(href, title));
        }

        @JavascriptInterface
        public void onMarkTap(final String text) {
            post(() -> mOnElementListener.onMarkTap(text));
        }

        private void post(final Runnable r) {
            mMainHandler.post(() -> {
                if (mOnElementListener != null) {
                    r.run();
                }
            });
        }
    }

    /**
     * From this stub's page only the heading, image, link and mark callbacks are ever reached.
     * Button, code and keystroke taps are never reported.
     */
    public interface OnElementListener {

        void onButtonTap(String id);

        void onCodeTap(String code, String language);

        void onHeadingTap(int level, String text);

        void onImageTap(String src, int width, int height);

        void onKeystrokeTap(String key);

        void onLinkTap(String href, String text);

        void onMarkTap(String text);
    }
}
