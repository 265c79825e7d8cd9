/*
 * Holds the table of emoji drawables and lazily wraps it as Emojicon objects whose ids are their
 * array positions.
 */
package com.dradetix.emoji;

import com.dradetix.android.R;

/**
 * 表情数据：id 为在 icons 中的下标，富文本里以 id 保存（见 EmojiRichParser）。
 * 表情图为 res/drawable/emoji_01 … emoji_21 的占位图。
 */
public class EmojiconDatas {

    /**
     * 表情图片，下标即表情 id
     */
    public static final int[] icons = new int[]{
            R.drawable.emoji_01,
            R.drawable.emoji_02,
            R.drawable.emoji_03,
            R.drawable.emoji_04,
            R.drawable.emoji_05,
            R.drawable.emoji_06,
            R.drawable.emoji_07,
            R.drawable.emoji_08,
            R.drawable.emoji_09,
            R.drawable.emoji_10,
            R.drawable.emoji_11,
            R.drawable.emoji_12,
            R.drawable.emoji_13,
            R.drawable.emoji_14,
            R.drawable.emoji_15,
            R.drawable.emoji_16,
            R.drawable.emoji_17,
            R.drawable.emoji_18,
            R.drawable.emoji_19,
            R.drawable.emoji_20,
            R.drawable.emoji_21
    };

    /**
     * Built on the first getData call and reused after that; every caller gets the same array
     * instance, so any change to it is seen by all callers.
     */
    private static Emojicon[] sData;

    private EmojiconDatas() {
    }

    /**
     * Synchronized so that concurrent first calls build the array only once; with 21 icons it
     * returns ids 0 through 20.
     */
    public static synchronized Emojicon[] getData() {
        if (sData == null) {
            sData = new Emojicon[icons.length];
            for (int i = 0; i < icons.length; i++) {
                sData[i] = new Emojicon(i, icons[i]);
            }
        }
        return sData;
    }
}
