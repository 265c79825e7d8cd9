/*
 * Registers the topic, at and emoji parsers with the shared RichParserManager, and inserts content
 * into a RichEditText by wrapping it in a ※[type][bizKey]text※ marker string that the manager
 * turns into spannable text. The insert methods only build the marker and rely on the parsers that
 * init registered to parse it, so init is called first.
 */
package com.dradetix.richeditext;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.OnSpannableClickListener;
import com.dradetix.richeditext.strategy.AtRichParser;
import com.dradetix.richeditext.strategy.EmojiRichParser;
import com.dradetix.richeditext.strategy.TopicRichParser;

import java.util.Locale;

/**
 * EditText页面使用时管理类
 */
public class RichEditTextManager {
    public static final String PARSER_FOR_EMOJI = "emoji";
    public static final String PARSER_FOR_TOPIC = "话题";
    public static final String PARSER_FOR_AT = "艾特";

    /**
     * 注册话题、at和emoji的解析器
     */
    public static void init(OnSpannableClickListener topicClickListener,
                            OnSpannableClickListener atClickListener) {
        // The manager is cleared before registering, so a repeated init starts from a cleared
        // manager rather than adding parsers on top.
        RichParserManager.getManager().clearParser();
        RichParserManager.getManager().registerParser(new TopicRichParser(topicClickListener));
        RichParserManager.getManager().registerParser(new AtRichParser(atClickListener));
        // The emoji parser gets a listener whose onClick body is empty.
        RichParserManager.getManager().registerParser(new EmojiRichParser(new OnSpannableClickListener() {
            @Override
            public void onClick(AbstractRichParser parser, String content, Pair<String, String> pair, String spannableBizKey) {

            }
        }));
    }

    /**
     * 插入话题
     */
    public static void insertTopic(RichEditText editText, String topicId, String topicName) {
        insertContent(editText, PARSER_FOR_TOPIC, topicId, topicName);
    }

    /**
     * 插入at
     */
    public static void insertAt(RichEditText editText, String atId, String atName) {
        insertContent(editText, PARSER_FOR_AT, atId, atName);
    }

    /**
     * 插入emoji
     */
    public static void insertEmoji(RichEditText editText, int emojiId, String emojiName) {
        // The int emoji id becomes a string so all three types share insertContent.
        insertContent(editText, PARSER_FOR_EMOJI, String.valueOf(emojiId), emojiName);
    }

    /**
     * 解析后添加到输入框
     *
     * @param type    当前插入内容的类型
     * @param id      当前插入内容的id
     * @param content 当前插入内容的内容
     */
    private static void insertContent(RichEditText editText, String type, String id, String content) {
        // The cast requires the field's text to be a SpannableStringBuilder; append below changes
        // this same builder before it is set back.
        SpannableStringBuilder sp = (SpannableStringBuilder) editText.getText();
        // For id "7" and content "Tom" this gives {"id":"7","content":"Tom"}, taken from the name
        // before it is changed below.
        String bizKey = String.format(Locale.getDefault(),
                "{\"id\":\"%s\",\"content\":\"%s\"}", id, content);
        // Shown text by type: topic "#Tom# ", at "@Tom ", emoji a single space; any other type
        // keeps the content unchanged.
        if (PARSER_FOR_TOPIC.equals(type)) {
            content = "#" + content + "# ";
        } else if (PARSER_FOR_AT.equals(type)) {
            content = "@" + content + " ";
        } else if (PARSER_FOR_EMOJI.equals(type)) {
            content = " ";
        }
        // For an at insert this gives ※[艾特][{"id":"7","content":"Tom"}]@Tom ※.
        String result = String.format(Locale.getDefault(),
                "※[%s][%s]%s※", type, bizKey, content);
        editText.setText(sp.append(RichParserManager.getManager()
                .parseStr2Spannable(editText.getContext(), result)));
    }
}
