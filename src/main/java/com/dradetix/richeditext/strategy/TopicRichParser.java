/*
 * Parser for topic spans that draws a transparent image and a fixed text color, reporting the
 * topic label as its server type.
 */
package com.dradetix.richeditext.strategy;

import android.graphics.Color;
import android.util.Pair;

import com.dradetix.richeditext.R;
import com.dradetix.richeditext.base.OnSpannableClickListener;

public class TopicRichParser extends NormalRichParser {

    public TopicRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    @Override
    protected int getDrawableId(Pair<String, String> pair) {
        // Every pair maps to the same transparent drawable, so only the text and its color from
        // getColor show.
        return R.mipmap.ic_transparent;
    }

    @Override
    protected int getColor() {
        return Color.parseColor("#22716F");
    }

    @Override
    public String getType4Server() {
        return "话题";
    }
}
