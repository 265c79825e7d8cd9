/*
 * Lists group-buy goods in a single-layout RecyclerView. Each row shows a cover image, a name, a
 * price, a points line, join and stock counts, and up to four participant avatars. The adapter
 * registers itself as its own item click listener. A tap opens a web screen for the tapped item's
 * goods id.
 */
package com.dradetix.android.ui.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 拼团
 */
public class GroupBuyAdapter extends CommonAdapter<GroupBuyListBean> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The constructor sets this adapter as the click listener, so onItemClick below handles every
     * row tap without outside wiring.
     */
    public GroupBuyAdapter(Context context, List<GroupBuyListBean> datas) {
        super(context, R.layout.item_group_buy, datas);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder holder, GroupBuyListBean groupBuyBean, int position) {
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        TextView tv_joining = holder.getView(R.id.tv_joining);
        ImageLoader.loadImage(iv_cover, groupBuyBean.getGoods_thumb());
        holder.setText(R.id.tv_name, groupBuyBean.getGoods_name());
        // Price, points and count labels are built by plain string concatenation of the bean's
        // values, with no number formatting.
        holder.setText(R.id.tv_price, groupBuyBean.getShop_price()+"金/银贝");
        holder.setText(R.id.tv_point,  "未抽中获得"+groupBuyBean.getPoint()+"金贝");
        holder.setText(R.id.tv_kc, groupBuyBean.getJoin_num()+"人参与  库存："+groupBuyBean.getGoods_number());

        // All four avatar slots are hidden first because row views are recycled. Without this, a
        // row with fewer avatars would still show images from an earlier item.
        holder.setVisible(R.id.iv1, false);
        holder.setVisible(R.id.iv2, false);
        holder.setVisible(R.id.iv3, false);
        holder.setVisible(R.id.iv4, false);

        // Shows the joining label only when the list has at least one entry, and fills avatar
        // slots in order up to four. For example, two avatars make iv1 and iv2 visible and leave
        // iv3 and iv4 hidden. A null list hides the label and leaves all slots hidden.
        List<String> lists = groupBuyBean.getAvatars();
        if(lists!=null){
            if(lists.size()>0){
                tv_joining.setVisibility(View.VISIBLE);
            }else{
                tv_joining.setVisibility(View.GONE);
            }
            if(lists.size()>0){
                holder.setVisible(R.id.iv1, true);
                ImageLoader.loadCircleImage((ImageView)holder.getView(R.id.iv1),lists.get(0));
            }
            if(lists.size()>1){
                holder.setVisible(R.id.iv2, true);
                ImageLoader.loadCircleImage((ImageView)holder.getView(R.id.iv2),lists.get(1));
            }
            if(lists.size()>2){
                holder.setVisible(R.id.iv3, true);
                ImageLoader.loadCircleImage((ImageView)holder.getView(R.id.iv3),lists.get(2));
            }
            if(lists.size()>3){
                holder.setVisible(R.id.iv4, true);
                ImageLoader.loadCircleImage((ImageView)holder.getView(R.id.iv4),lists.get(3));
            }
        }else{
            tv_joining.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Reads the bean straight from the backing list by adapter position.
        GroupBuyListBean bean = mDatas.get(position);
        // Opens WebActivity with the numeric code 11102 and the goods id as the only argument.
        WebActivity.start(11102, new String[]{bean.getGoods_id()});
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
