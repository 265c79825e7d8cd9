/*
 * Shows the user's gift assets in a four-column grid above a paged set of record lists. The mode
 * comes from the "type" extra that start stores: type 1 (TYPE_MINE_GIFT, also the default when the
 * extra is missing) gives a purchase-record page and a sending-record page, and any other value
 * gives a single record page. Each onResume and each "event_buy_gift_success" event reloads the
 * asset summary through getMineGiftAssetData, which sets the total-count text and replaces the
 * grid's items. In type 1 mode the event also refreshes both record fragments, and only in type 1
 * mode does tapping a grid item open a send-gift confirmation dialog.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.gift.GiftAssetBean;
import com.dradetix.android.entity.gift.GiftItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.SendGiftConfirmDialog;
import com.dradetix.android.ui.fragment.aaocean.MineGiftBackpackFragment;
import com.dradetix.android.ui.fragment.aaocean.MineGiftBuyRecordFragment;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.LineNavigatorAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 礼物背包
 */
public class MineGiftBackpackActivity extends ViewPagerActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_mine_gift_number)
    TextView tvMineGiftNumber;

    /**
     * Holds the subscription of the latest asset request so that a new request can cancel one
     * still in flight; it is assigned in onSubscribe, not from the return value of subscribe.
     */
    private Disposable mineGiftDisposable;

    public static final int TYPE_MINE_GIFT=1;//我的礼物
    public static final int TYPE_MINE_REC_GIFT=2;//收到的礼物

    /**
     * Puts the mode under the "type" extra; the activity argument only builds the intent, and the
     * launch itself goes through DradetixUtils.startActivity.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MineGiftBackpackActivity.class);
        intent.putExtra("type", type);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Reads the mode back from the launching intent on every call; a missing extra falls back to
     * TYPE_MINE_GIFT, so the mine-gift layout is the default.
     */
    final int getType() {
        return getIntent().getIntExtra("type", TYPE_MINE_GIFT);
    }

    //标题
    @Override
    public String setCenterTitle() {
        if(TYPE_MINE_GIFT==getType()){
            return "礼品背包";
        }
        return "收到的礼物";
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_backpack;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in the empty initData means the count and the grid are fetched
        // again each time the screen returns to the foreground.
        getMineGiftAssetData();
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public List<Fragment> setupFragments() {
                // The fragment list and the title list must keep the same length and order, since
                // the navigator counts tabs from mTitleList: type 1 gives two pages (purchase
                // records, then a backpack fragment with argument 2), otherwise one backpack
                // fragment with argument 3.
                if (TYPE_MINE_GIFT == getType()) {
                    return Arrays.asList(MineGiftBuyRecordFragment.newInstance(),
                            MineGiftBackpackFragment.newInstance(2));
                } else {
                    return Arrays.asList(MineGiftBackpackFragment.newInstance(3));
                }

            }

            @Override
            public List<String> setupTitles() {
                if (TYPE_MINE_GIFT == getType()) {
                    return Arrays.asList("购买记录", "赠送记录");
                }
                return Arrays.asList( "记录");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {

                return new LineNavigatorAdapter(mViewPager, mTitleList) {

                    @Override
                    public int getCount() {
                        return mTitleList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // A zero line height and width leave the indicator nothing to draw, so
                        // tabs are told apart only by the selected and normal title colors below.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setLineHeight(0);
                        indicator.setLineWidth(0);
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        return super.getTitleView(context, index);
                    }

                    @Override
                    protected int getSelectedColor() {
                        return Color.parseColor("#240000");
                    }

                    @Override
                    protected int getNormalColor() {
                        return Color.parseColor("#55240000");
                    }
                };
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();

        // The adapter starts with an empty list that getMineGiftAssetData later clears and refills
        // in place; each cell shows the gift name, the count prefixed with "x", and the picture.
        CommonAdapter adapter = new CommonAdapter<GiftItemBean>(this, R.layout.item_mine_gift, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, GiftItemBean giftItemBean, int position) {
                ImageView ivImg=(ImageView)holder.getView(R.id.iv_img);
                holder.setText(R.id.tv_name,giftItemBean.getName());
                holder.setText(R.id.tv_number,"x"+giftItemBean.getNumber()+"");
                ImageLoader.loadImage(ivImg,giftItemBean.getPic());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (TYPE_MINE_GIFT != getType()) {
                    return;
                }
                // Reads the tapped item from the adapter's own data list, which is the list
                // onSuccess replaces, so the position indexes the items currently bound.
                GiftItemBean giftItemBean=(GiftItemBean)adapter.getDatas().get(position);
                new SendGiftConfirmDialog(MineGiftBackpackActivity.this,giftItemBean,"",true,false).showDialog();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for events posted with this tag; the asset summary is reloaded in
     * either mode, but the fragments are refreshed only in type 1 mode.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "event_buy_gift_success")
    public void buyGiftSuccess(Object obj) {
        getMineGiftAssetData();

        if (TYPE_MINE_GIFT == getType()) {
            List<Fragment> fragmentList = mViewPagerDelegate.getFragmentList();
            // Guards the indexing below: the casts assume index 0 is the purchase-record fragment
            // and index 1 the backpack fragment, the order setupFragments returns for type 1.
            if (fragmentList.size() < 2) {
                return;
            }
            MineGiftBuyRecordFragment mineGiftBuyRecordFragment = (MineGiftBuyRecordFragment) fragmentList.get(0);
            MineGiftBackpackFragment mineGiftBackpackFragment = (MineGiftBackpackFragment) fragmentList.get(1);
            if (mineGiftBuyRecordFragment != null) mineGiftBuyRecordFragment.refresh();
            if (mineGiftBackpackFragment != null) mineGiftBackpackFragment.refresh();
        }


    }

    @Override
    protected void initData() {
    }

    private void getMineGiftAssetData() {
        // Cancels an earlier request that is still running, so two overlapping loads, such as
        // onResume and a purchase event close together, do not both write the count and the grid.
        if (mineGiftDisposable != null && !mineGiftDisposable.isDisposed()) {
            mineGiftDisposable.dispose();
        }

        // The current mode is sent as the request argument, so what the server returns depends on
        // it.
        HttpOceanRepository.getGiftRepository().getMineGiftAsset(getType())
                .subscribe(new BaseHandleProgressSubscriber<GiftAssetBean>(this, this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mineGiftDisposable = d;
                    }

                    @Override
                    protected void onSuccess(GiftAssetBean giftAssetBean) {
                        // The total is formatted into a different string resource for each mode;
                        // both take the bean's total count as the format argument.
                        if (TYPE_MINE_GIFT == getType()) {
                            tvMineGiftNumber.setText(getString(R.string.text_mine_gift_with_number, giftAssetBean.getTotal_num()));
                        }else {
                            tvMineGiftNumber.setText(getString(R.string.text_mine_rec_gift_with_number, giftAssetBean.getTotal_num()));
                        }

                        // The adapter is taken back from the RecyclerView that initView set up;
                        // clearing and refilling its existing list and then notifying replaces the
                        // whole grid content.
                        CommonAdapter adapter=(CommonAdapter)rv.getAdapter();
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(giftAssetBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
