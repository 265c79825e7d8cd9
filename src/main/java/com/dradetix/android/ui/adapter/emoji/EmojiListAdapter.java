/*
 * Fills each emoji grid cell by putting the Emojicon's icon into the cell's image view. No click
 * handling is set here.
 */
package com.dradetix.android.ui.adapter.emoji;

import android.content.Context;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.emoji.Emojicon;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 表情面板一页的表情（一行 7 个）
 */
public class EmojiListAdapter extends CommonAdapter<Emojicon> {

    public EmojiListAdapter(Context context, List<Emojicon> datas) {
        super(context, R.layout.item_emoji_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Emojicon emojicon, int position) {
        ImageView ivEmoji = holder.getView(R.id.iv_emoji);
        // getIcon is used as a drawable resource id, so it must refer to an existing resource.
        ivEmoji.setImageResource(emojicon.getIcon());
    }
}
