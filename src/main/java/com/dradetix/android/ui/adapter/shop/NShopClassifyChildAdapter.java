/*
 * Displays goods categories, each row with an optional picture and a title. This class is also the
 * base for the parent-category adapter. The two-argument constructor uses the child layout and
 * handles taps itself by opening a web screen for the category. The three-argument constructor
 * only sets the layout and leaves click handling to the caller.
 */
package com.dradetix.android.ui.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.nshop.NShopGoodsClassifyBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NShopClassifyChildAdapter extends CommonAdapter<NShopGoodsClassifyBean> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Registers no click listener; subclasses that use this constructor must set one themselves,
     * as the parent adapter does.
     */
    public NShopClassifyChildAdapter(Context context, int layoutId, List<NShopGoodsClassifyBean> datas) {
        super(context, layoutId, datas);
    }

    public NShopClassifyChildAdapter(Context context, List<NShopGoodsClassifyBean> datas) {
        // Uses the child row layout and makes this adapter handle its own taps through
        // onItemClick.
        super(context, R.layout.item_nshop_classify_child, datas);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder holder, NShopGoodsClassifyBean nShopGoodsClassifyBean, int position) {
        // Skips the picture when the bound layout has no view with id iv, so the same convert also
        // serves layouts without an image.
        if (holder.getView(R.id.iv) != null){
            ImageLoader.loadImage((ImageView) holder.getView(R.id.iv), nShopGoodsClassifyBean.getCategory_pic());
        }
        holder.setText(R.id.tv, nShopGoodsClassifyBean.getTitle());
    }

    /**
     * Returns the adapter's backing list itself, so changes made by callers change what the
     * adapter shows.
     */
    public List<NShopGoodsClassifyBean> getDatas(){
        return mDatas;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        NShopGoodsClassifyBean goodsClassifyBean = getDatas().get(position);
        // Sends the category's id and its name to WebActivity under code 16003. The row text, by
        // contrast, shows getTitle().
        WebActivity.start(16003, new String[]{goodsClassifyBean.getId(), goodsClassifyBean.getName()});
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
