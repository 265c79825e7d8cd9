/*
 * Converts between server text containing ※[type][{...}]label※ markers and styled Spannable text.
 * A singleton keeps the list of parsers. parseStr2Spannable finds each marker, picks the parser
 * whose getType4Server equals the marker's type, and lets it build the styled segment.
 * parseSpannable2Str walks the RichMarkSpans in text order, writes each one back with toServerStr,
 * and copies the text between them unchanged.
 */
package com.dradetix.richeditext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.dradetix.richeditext.base.AbstractRichParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本解析管理：文本中的 ※[类型][bizKey]显示文字※ 由注册的解析器转为带样式的片段，
 * 编辑后的片段再还原为这种文本发给服务器。
 */
public class RichParserManager {

    /**
     * ※[类型][{...}]显示文字※
     */
    private static final Pattern RICH_PATTERN =
            Pattern.compile("※\\[([^\\[\\]※]+)\\]\\[(\\{.*?\\})\\](.*?)※", Pattern.DOTALL);

    /**
     * Volatile so that the double-checked lock in getManager publishes a fully built instance.
     */
    private static volatile RichParserManager sManager;

    /**
     * Guarded by this instance's lock; registration order decides which parser is used for a type.
     */
    private final List<AbstractRichParser> mParsers = new ArrayList<>();

    private RichParserManager() {
    }

    public static RichParserManager getManager() {
        if (sManager == null) {
            synchronized (RichParserManager.class) {
                if (sManager == null) {
                    sManager = new RichParserManager();
                }
            }
        }
        return sManager;
    }

    public synchronized void registerParser(AbstractRichParser parser) {
        if (parser != null) {
            // Duplicates are not checked, and findParser returns the first registered match.
            mParsers.add(parser);
        }
    }

    public synchronized void clearParser() {
        mParsers.clear();
    }

    private synchronized AbstractRichParser findParser(String type) {
        for (AbstractRichParser parser : mParsers) {
            if (TextUtils.equals(parser.getType4Server(), type)) {
                return parser;
            }
        }
        return null;
    }

    /**
     * 服务器文本转为显示用的富文本；没有对应解析器的片段只显示文字
     */
    public SpannableStringBuilder parseStr2Spannable(Context context, String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(str)) {
            return builder;
        }
        Matcher matcher = RICH_PATTERN.matcher(str);
        int last = 0;
        while (matcher.find()) {
            builder.append(str, last, matcher.start());
            // Group 1 is the type (no brackets or ※), group 2 the brace-wrapped key, and group 3
            // the label up to the next ※. For example, a※[topic][{"id":1}]Hi※b gives a, then the
            // topic parser's segment for Hi, then b.
            String type = matcher.group(1);
            String bizKey = matcher.group(2);
            String content = matcher.group(3);
            AbstractRichParser parser = findParser(type);
            if (parser != null) {
                builder.append(parser.createSpannable(context, bizKey, content));
            } else {
                builder.append(content);
            }
            last = matcher.end();
        }
        // Appends the text after the last marker, or the whole string when nothing matched.
        builder.append(str, last, str.length());
        return builder;
    }

    /**
     * 富文本还原为发给服务器的文本
     */
    public String parseSpannable2Str(Spanned spanned) {
        if (spanned == null || spanned.length() == 0) {
            return "";
        }
        AbstractRichParser.RichMarkSpan[] spans = spanned.getSpans(0, spanned.length(),
                AbstractRichParser.RichMarkSpan.class);
        // Sorting by start puts the output in text order, whatever order getSpans returns.
        Arrays.sort(spans, new Comparator<AbstractRichParser.RichMarkSpan>() {
            @Override
            public int compare(AbstractRichParser.RichMarkSpan o1, AbstractRichParser.RichMarkSpan o2) {
                return spanned.getSpanStart(o1) - spanned.getSpanStart(o2);
            }
        });
        StringBuilder result = new StringBuilder();
        int last = 0;
        for (AbstractRichParser.RichMarkSpan span : spans) {
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            // Skips spans that overlap one already written, and empty spans, so each character is
            // written only once.
            if (start < last || start >= end) {
                continue;
            }
            result.append(spanned, last, start);
            result.append(span.toServerStr());
            last = end;
        }
        result.append(spanned, last, spanned.length());
        return result.toString();
    }
}
