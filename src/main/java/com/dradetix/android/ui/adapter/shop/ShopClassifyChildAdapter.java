/*
 * Displays shop goods categories by title and serves as the base for the shop parent-category
 * adapter. The two-argument constructor handles taps itself by opening the shop search screen for
 * the tapped category's parent id and id. The three-argument constructor leaves click handling to
 * the caller.
 */
package com.dradetix.android.ui.adapter.shop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.ui.activity.aaocean.shop.ShopSearchActivity;
import com.dradetix.baseproject.base.AppManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopClassifyChildAdapter extends CommonAdapter<GoodsClassifyBean> implements MultiItemTypeAdapter.OnItemClickListener {
    public ShopClassifyChildAdapter(Context context, int layoutId, List<GoodsClassifyBean> datas) {
        // Registers no click listener; subclasses using this constructor must supply one.
        super(context, layoutId, datas);
    }

    public ShopClassifyChildAdapter(Context context, List<GoodsClassifyBean> datas) {
        super(context, R.layout.item_shop_classify_child, datas);
        // Uses the child row layout and makes this adapter its own tap handler.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsClassifyBean goodsClassifyBean, int position) {
        // Only the title is bound; the layouts used with this adapter need a view with id tv.
        holder.setText(R.id.tv, goodsClassifyBean.getTitle());
    }

    public List<GoodsClassifyBean> getDatas(){
        // Exposes the live backing list rather than a copy.
        return mDatas;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        GoodsClassifyBean goodsClassifyBean = getDatas().get(position);
        // Starts ShopSearchActivity from whatever activity AppManager reports as topmost, not from
        // the adapter's context. It passes the category's pid and id.
        ShopSearchActivity.start(AppManager.getAppManager().getTopActivity(),
                    goodsClassifyBean.getPid(), goodsClassifyBean.getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
