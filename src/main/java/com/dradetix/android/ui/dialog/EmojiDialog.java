/*
 * Shows a bottom-anchored emoji picker that splits the whole emoji set into pages of 21, each a
 * seven-column grid in its own RecyclerView, held by a ViewPager with a page indicator. All pages
 * are built once, in the constructor. A tap on a cell maps the page and cell back to an index in
 * the whole set and hands that emoji to the listener. The close button only dismisses.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.R;
import com.dradetix.android.ui.adapter.emoji.EmojiListAdapter;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.emoji.Emojicon;
import com.dradetix.emoji.EmojiconDatas;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiDialog extends BaseDialog {

   OnEmojiClickListener listener;
   /**
    * Pre-built page views, one per 21 emojis, in page order. The pager adapter serves these by
    * index instead of creating new views.
    */
   List<RecyclerView> recyclerViews = new ArrayList<>();
   ViewPager vp;
   IndicatorContainerView indicator;

    public EmojiDialog(Activity activity,OnEmojiClickListener listener) {
        super(activity, R.layout.dialog_emoji, false);
        setGravity(Gravity.BOTTOM);
        this.listener = listener;
        vp = (ViewPager) getView(R.id.vp);
        indicator = (IndicatorContainerView) getView(R.id.indicator);
        getView(R.id.iv_close).setOnClickListener(view -> dismissDialog());
        initView();
    }

    /**
     * Sizes the pager from integer division, so a 1080-pixel-wide screen gives 1080 / 7 = 154,
     * times 3 = 462 pixels. It then builds the pages and connects the pager to the indicator.
     */
    private void initView() {
        //使vp的高度保持为屏幕宽度的3/7,因为是一行7个，一屏三行，故高和宽比例为3/7
        vp.getLayoutParams().height = DradetixUtils.getScreenWidth(mContext) / 7 * 3;
        List<Emojicon> datas = Arrays.asList(EmojiconDatas.getData());
        //把表情数据分为每页21个，在现在当前页
        int pagerCount = datas.size() / 21;
        // Rounds the page count up. For example, 50 emojis give 50 / 21 = 2 full pages plus one
        // page for the remaining 8, so 3 pages. An empty set gives no pages.
        if (datas.size() % 21 != 0) {
            pagerCount++;
        }
        indicator.setupData(pagerCount);
        //填充ViewPager
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            //宽高填充父容器
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
            //page的下标
            int page = i;
            //当前页应该加载的数据部分
            int start  = i * 21;
            int end = start + 21;
            // Clamps the last page. With 50 emojis, page 2 would run from 42 to 63, so it is cut
            // to 50 and holds 8.
            if(end>datas.size()) {
                end= datas.size();
            }
            EmojiListAdapter adapter = new EmojiListAdapter(mContext, datas.subList(start, end));
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    // With page 2 and position 3, the emoji taken is item 45 of the whole set.
                    // page is a per-loop copy of i, so each grid keeps its own offset.
                    if (listener != null) {
                        //page*21+position 得到当前点击在整个数据源部分的下标
                        listener. onEmojiClick(datas.get(page * 21 + position));
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            //在装载RecyclerView
            recyclerViews.add(recyclerView);
        }

        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return recyclerViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(recyclerViews.get(position));
                return recyclerViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(recyclerViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so an identity check is the match
                // test.
                return view == object;
            }
        });

        // Forwards each pager event to the indicator so that it follows swipes in progress as well
        // as settled selections.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(Emojicon emojicon);
    }
}
