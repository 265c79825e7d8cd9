/*
 * Shows social-circle dynamics in a two-column staggered grid. Subclasses supply only the network
 * Observable, and the anonymous DynamicListDelegate supplies the layout manager, the spacing and
 * the adapter. The adapter binds text, likes, author and one cover per item into a column-width
 * cell, taking the cover from forwarded content when the item has none of its own. Header rows
 * from mHeaderAndFooterWrapper shift adapter positions, so both the spacing and the click handling
 * subtract the header count.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.social.VideoBean;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.delegate.DynamicListDelegate;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.richeditext.RichParserManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 社交圈里的双列动态列表fragment
 */
public abstract class GridDynamicListFragment extends DynamicListFragment {

    @Override
    protected ListDelegate<DynamicListBean> getListDelegate() {

        return new DynamicListDelegate() {

            @Override
            protected Observable<List<DynamicListBean>> getRequestObservable(long offset, int page, int totalCount) {
                return getDynamicListObservable(offset, page, totalCount);
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                // Two vertical spans, so each item lands at span index 0 or 1.
                return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // 左列：左边整份间距，右边半份间距
                // 右列：左边半份间距，右边整份间距
                int dividerWith = DradetixUtils.dip2px(mActivity, 10f);
                // Half of the 10dp divider, rounded down in pixels; at density 3, dividerWith is
                // 30px and offset is 15px, so the left column gets 30 and 15, the right column
                // gets 15 and 30, and the gap between columns is 30, the same as each screen edge.
                int offset = DradetixUtils.dip2px(mActivity, 10f) / 2;

                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        // The layout position counts header rows, so it is compared against the
                        // header count before any span logic runs.
                        int position = parent.getChildLayoutPosition(view);
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Header rows get no side or bottom spacing; their top is left at whatever
                        // the superclass set.
                        if (position < mHeaderAndFooterWrapper.getHeadersCount()) {
                            // 去掉 header 的间距
                            outRect.left = 0;
                            outRect.right = 0;
                            outRect.bottom = 0;
                        } else {
                            int spanIndex = layoutParams.getSpanIndex();
                            // With two spans, an even span index is the left column and an odd one
                            // is the right column.
                            if (spanIndex % 2 == 0) {
                                outRect.left = dividerWith;
                                outRect.right = offset;
                            } else {
                                outRect.left = offset;
                                outRect.right = dividerWith;
                            }
                            // The top gap is twice the rounded-down half, so with an odd divider
                            // such as 25px it becomes 24px, not 25px.
                            outRect.top = offset * 2;
                        }
                    }
                };
            }

            @Override
            public RecyclerView.Adapter getAdapter() {

                int screenWidth = DradetixUtils.getScreenWidth(mActivity);
                // The column width is the screen width minus the two 10dp edges and the 10dp
                // centre gap, halved; for example, 1080px at density 3 gives (1080 - 60 - 30) / 2
                // = 495px.
                int dynamicImgWidth = (screenWidth - DradetixUtils.dip2px(mActivity, 10f) * 2 - DradetixUtils.dip2px(mActivity, 10f)) / 2;

                CommonAdapter<DynamicListBean> dynamicListAdapter = new CommonAdapter<DynamicListBean>(mActivity, R.layout.item_grid_dynamic_list, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, DynamicListBean dynamicListBean, int position) {

                        // Content is hidden when it is empty, and the spannable is parsed only for
                        // visible text, which skips parsing empty posts.
                        if (TextUtils.isEmpty(dynamicListBean.getFeed_content())) {
                            holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                        }
                        if (holder.getView(R.id.tv_content).getVisibility() == View.VISIBLE) {
                            ((TextView) holder.getView(R.id.tv_content)).setText(RichParserManager.getManager().parseStr2Spannable(mContext, dynamicListBean.getFeed_content()));
                        }

                        // 赞
                        holder.setText(R.id.tv_zan, dynamicListBean.getFeedLikeCount());
                        holder.getView(R.id.tv_zan).setSelected(dynamicListBean.isHas_digg());
                        // The lambda captures the position and bean from this bind, so a like
                        // affects the item shown in this cell at bind time.
                        holder.getView(R.id.tv_zan).setOnClickListener(v -> onItemLike(position, dynamicListBean, v));

                        UserInfoBean userInfoBean = dynamicListBean.getUser();
                        if (userInfoBean != null) {
                            holder.setText(R.id.tv_name, userInfoBean.getName());
                            ImageLoader.loadUserHead(((ImageView) holder.getView(R.id.iv_head)), userInfoBean.getAvatar());

                            // Tapping the avatar or the name opens the same author's personal
                            // center.
                            View.OnClickListener viewClick = view -> PersonalCenterActivity.start(mActivity, userInfoBean);
                            holder.getView(R.id.iv_head).setOnClickListener(viewClick);
                            holder.getView(R.id.tv_name).setOnClickListener(viewClick);
                        }

                        ImageBean coverImage = dynamicListBean.getImageCover();
                        VideoBean video = dynamicListBean.getVideo();
                        ForwardData forwardData = dynamicListBean.getForward_data();
                        // Without its own cover image, the item falls back to the first image of
                        // the forwarded content; the video falls back the same way below.
                        if (coverImage == null && forwardData != null && forwardData.getImg() != null && forwardData.getImg().size() > 0) {
                            coverImage = forwardData.getImg().get(0);
                        }
                        if (video == null && forwardData != null && forwardData.getVideo() != null) {
                            video = forwardData.getVideo();
                        }

                        // 转发
                        holder.getView(R.id.iv_forward).setVisibility(forwardData == null ? View.INVISIBLE : View.VISIBLE);

                        if (coverImage == null && video == null) {
                            holder.getView(R.id.iv_cover).setVisibility(View.GONE);
                            holder.getView(R.id.iv_video).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
                            holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);

                            int coverHeight = 0;
                            String cover = "";
                            // An image has priority over a video for the cover; when both exist,
                            // the picture comes from the image while the video icon below stays
                            // visible.
                            if (coverImage != null) {
                                coverHeight = coverImage.getDisplayHeight(dynamicImgWidth);
                                cover = coverImage.getImgUrl();
                            } else if (video != null) {
                                coverHeight = video.getDisplayHeight(dynamicImgWidth);
                                cover = video.getCoverUrl();
                            }
                            {
                                ImageView ivCover = holder.getView(R.id.iv_cover);
                                ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                // The size is fixed before the image loads, so the staggered cell
                                // gets its final height right away; the height comes from
                                // getDisplayHeight scaled to the column width.
                                layoutParams.width = dynamicImgWidth;
                                layoutParams.height = coverHeight;
                                ivCover.requestLayout();

                                ImageLoader.loadRoundImage(ivCover, cover, DradetixUtils.dip2px(mContext, 4f));
                            }
                            holder.getView(R.id.iv_video).setVisibility(video == null ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                };
                dynamicListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include headers; for example, with one header,
                        // position 3 opens mListData item 2.
                        int dataIndex = position - mHeaderAndFooterWrapper.getHeadersCount();
                        DynamicDetailsActivity.start(mActivity, mListData.get(dataIndex));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return dynamicListAdapter;
            }
        };
    }
}
