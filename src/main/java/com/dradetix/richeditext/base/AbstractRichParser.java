/*
 * Base for parsers that turn one marked piece of rich text into a styled span and can later turn
 * it back. createSpannable asks the subclass for the styled text through getSpannable. It then
 * covers the whole non-empty result with a RichMarkSpan that keeps the type, bizKey and content.
 * From that span, toServerStr rebuilds the ※[type][bizKey]content※ form. getPair turns bizKey into
 * the data handed to click listeners, and mListener, set once in the constructor, is read by
 * subclasses when they wire up clicks.
 */
package com.dradetix.richeditext.base;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import org.json.JSONObject;

/**
 * 富文本解析器的基类。文本中的一段富文本写作 ※[类型][bizKey]显示文字※，
 * 类型即 getType4Server()，由 RichParserManager 交给对应的解析器生成带样式的片段。
 */
public abstract class AbstractRichParser {

    /**
     * May be null; NormalRichParser then makes the span non-clickable instead of failing.
     */
    protected OnSpannableClickListener mListener;

    public AbstractRichParser(OnSpannableClickListener listener) {
        this.mListener = listener;
    }

    public OnSpannableClickListener getListener() {
        return mListener;
    }

    /**
     * 与服务端约定的类型标识
     */
    public abstract String getType4Server();

    /**
     * 生成显示用的片段（不含标记），由 createSpannable 加上 {@link RichMarkSpan}
     */
    protected abstract SpannableString getSpannable(Context context, String bizKey, String content);

    /**
     * 交给点击回调的数据：bizKey 写作 {"id":"..","content":".."}，取出 (id, 名称)；
     * 不是这种形式时为 (bizKey, 显示文字)
     */
    protected Pair<String, String> getPair(String bizKey, String content) {
        try {
            // Example: bizKey {"id":"7","content":"news"} with content "x" gives ("7","news");
            // {"id":"7"} gives ("7","x"), since optString falls back to the shown text.
            JSONObject jsonObject = new JSONObject(bizKey);
            return new Pair<>(jsonObject.getString("id"), jsonObject.optString("content", content));
        } catch (Exception e) {
            return new Pair<>(bizKey, content);
        }
    }

    /**
     * 生成片段，并标记类型与 bizKey，以便 parseSpannable2Str 还原
     */
    public SpannableString createSpannable(Context context, String bizKey, String content) {
        SpannableString spannable = getSpannable(context, bizKey, content);
        // Android rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span, so empty text is returned
        // without a mark and cannot be turned back by the mark.
        if (spannable.length() > 0) {
            spannable.setSpan(new RichMarkSpan(getType4Server(), bizKey, content), 0,
                    spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 标记一段富文本，记录还原为 ※[type][bizKey]content※ 所需的数据
     */
    public static class RichMarkSpan {
        private final String type;
        private final String bizKey;
        private final String content;

        public RichMarkSpan(String type, String bizKey, String content) {
            this.type = type;
            this.bizKey = bizKey;
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public String getBizKey() {
            return bizKey;
        }

        public String getContent() {
            return content;
        }

        public String toServerStr() {
            return "※[" + type + "][" + bizKey + "]" + content + "※";
        }
    }
}
