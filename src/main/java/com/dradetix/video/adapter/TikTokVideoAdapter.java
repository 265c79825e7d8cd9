/*
 * Adapter over VideoListBean items with no behaviour of its own. Binding comes from the inherited
 * MultiItemTypeAdapter through whatever item delegates are registered.
 */
package com.dradetix.video.adapter;

import android.content.Context;

import com.dradetix.video.bean.VideoListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * ViewPager2 的视频页适配器，各类页面由 addItemViewDelegate 注册；
 * 页面的 ViewHolder 需存为根视图的 tag，TikTokFragment.startPlay 据此找到要播放的页
 */
public class TikTokVideoAdapter<T extends VideoListBean> extends MultiItemTypeAdapter<T> {

    public TikTokVideoAdapter(Context context, List<T> datas) {
        super(context, datas);
    }
}
