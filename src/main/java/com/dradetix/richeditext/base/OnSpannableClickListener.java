package com.dradetix.richeditext.base;

import android.util.Pair;

/**
 * 富文本片段（话题、at、表情）被点击
 */
public interface OnSpannableClickListener {
    /**
     * @param parser          片段所属的解析器
     * @param content         片段显示的文字
     * @param pair            解析器给出的数据：at 为 (用户id, 名称)，其余为 (bizKey, 显示文字)
     * @param spannableBizKey 片段的业务数据，形如 {"id":"7","content":"news"}
     */
    void onClick(AbstractRichParser parser, String content, Pair<String, String> pair, String spannableBizKey);
}
