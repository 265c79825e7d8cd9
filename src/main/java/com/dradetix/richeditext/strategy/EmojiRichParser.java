/*
 * Parser for emoji spans that picks the drawable from EmojiconDatas.icons, using an index read
 * from the span's JSON. All other span handling comes from NormalRichParser, and the type reported
 * to the server is "emoji".
 */
package com.dradetix.richeditext.strategy;

import android.util.Pair;

import com.dradetix.emoji.EmojiconDatas;
import com.dradetix.richeditext.base.OnSpannableClickListener;

import org.json.JSONObject;

public class EmojiRichParser extends NormalRichParser {

    public EmojiRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    @Override
    protected int getDrawableId(Pair<String, String> pair) {
        String path = pair.first;
        int emojiIndex = 0;
        try {
            JSONObject jsonObject = new JSONObject(path);
            // If the JSON can't be parsed or the id is not numeric, the index stays 0 and the
            // first icon is used. An index past the end is clamped, so id 500 with 100 icons gives
            // index 99.
            emojiIndex = Integer.parseInt(jsonObject.getString("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (emojiIndex >= EmojiconDatas.icons.length) {
            emojiIndex = EmojiconDatas.icons.length - 1;
        }
        return EmojiconDatas.icons[emojiIndex];
    }

    @Override
    public String getType4Server() {
        return "emoji";
    }
}
