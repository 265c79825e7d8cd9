/*
 * Shows a paged list of node shop goods beneath a banner header. initView wraps a Banner in a
 * FrameLayout with 15dp side margins and a 10dp top margin and adds the frame as the list header.
 * It then fills the banner from cached node-shop adverts but leaves it hidden. The list delegate
 * requests goods by page and page size. Each row shows a cover with 4dp rounded corners, a
 * struck-through old price, the title, a contribution value and the display price, and tapping a
 * row opens WebActivity with that row's goods id.
 */
package com.dradetix.android.ui2.activity;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.nshop.NShopGoodsListBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 节点商城
 */
public class NodeShopActivity extends ListActivity<NShopGoodsListBean> {

    @Override
    protected void initView() {
        super.initView();

        // The frame is the header and gets plain match-parent, wrap-content params. The banner
        // sits inside it with FrameLayout params, so its margins are applied within the frame.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        Banner banner = new Banner(this);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        bannerParams.leftMargin = DradetixUtils.dip2px(this, 15);
        bannerParams.rightMargin = DradetixUtils.dip2px(this, 15);
        bannerParams.topMargin = DradetixUtils.dip2px(this, 10);
        banner.setLayoutParams(bannerParams);
        frameLayout.addView(banner);
        mListDelegate.addHeaderView(frameLayout);

        // The cached adverts are bound even though the banner is set to GONE right after this. The
        // frame skips a GONE child when it measures, so the header takes no visible space.
        List advertListForNodeShop = ObCacheManager.getInstance().getAdvertListForNodeShop();
        banner.setAdapter(new CommBannerAdapter(advertListForNodeShop));
        banner.setVisibility(View.GONE);
    }

    @Override
    protected ListDelegate<NShopGoodsListBean> getListDelegate() {
        return new ListDelegate2<NShopGoodsListBean>() {
            @Override
            protected Observable<List<NShopGoodsListBean>> getRequestObservable(boolean isFirstRequest) {
                // The page and page size from ListDelegate2 are passed on as they are.
                return HttpOceanRepository.getSanShengIntegralRepository()
                        .getNodeGoodsList(getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // mContext and mListData come from the base classes. Because the adapter shares
                // mListData, the click handler indexes the same list the rows are drawn from.
                CommonAdapter<NShopGoodsListBean> adapter = new CommonAdapter<NShopGoodsListBean>(
                        mContext, R.layout.item_node_shop_goods_list, mListData){
                    @Override
                    protected void convert(ViewHolder holder, NShopGoodsListBean item, int position) {
                        ImageLoader.loadRoundImage((ImageView) holder.getView(R.id.iv),
                                item.getGoodsCover(), DradetixUtils.dip2px(mContext, 4));
                        TextView priceOld = holder.getView(R.id.tv_price_old);
                        // The strike-through flag is OR-ed into the existing paint flags, so other
                        // flags stay set. Applying it again to a recycled view changes nothing.
                        priceOld.setPaintFlags(priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.setText(R.id.tv_title, item.getGoodsTitle());
                        // The contribution text is a string resource formatted with the item's
                        // purchase count.
                        holder.setText(R.id.tv_contribution, getString(R.string.text_contribution_value, item.getPurchaseNum()));
                        holder.setText(R.id.tv_price, item.getDisplayPrice());
                    }
                };
                // A tap at adapter position 3, for example, reads the goods id at mListData index
                // 2. That id is passed to WebActivity.start in a one-element array along with
                // 16000.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position is offset by the banner header
                        WebActivity.start(16000, new String[]{mListData.get(position - 1).getGoods_id()});
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return "积分商城";
    }
}
