/*
 * Parser for at-mentions, reporting type "艾特". It keeps NormalRichParser's colour and click
 * handling. Its image is the transparent mipmap, which is used only when the display text is
 * blank.
 */
package com.dradetix.richeditext.strategy;

import android.graphics.Color;
import android.util.Pair;

import com.dradetix.richeditext.R;
import com.dradetix.richeditext.base.OnSpannableClickListener;

/**
 * at 某人：显示为 "@名称 "，点击回调的 pair 为 (用户id, 名称)
 */
public class AtRichParser extends NormalRichParser {

    public AtRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    @Override
    protected int getDrawableId(Pair<String, String> pair) {
        return R.mipmap.ic_transparent;
    }

    @Override
    protected int getColor() {
        return Color.parseColor("#22716F");
    }

    @Override
    public String getType4Server() {
        return "艾特";
    }
}
