/*
 * Abstract ViewPager2 fragment that plays one looping video at a time, moving a single shared
 * VideoView into whichever page is selected. onCreateView wires up the pager, adapter and page
 * callback, and builds the player and its controller. On each selection the callback asks the
 * subclass's onPageSelected whether to play, and if so posts startPlay, which finds that page's
 * ViewHolder and attaches the player there. The scroll state drives PreloadManager, and subclasses
 * change mListDatas through addData and refreshData.
 */
package com.dradetix.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dradetix.video.adapter.TikTokVideoAdapter;
import com.dradetix.video.bean.VideoListBean;
import com.dradetix.video.cache.PreloadManager;
import com.dradetix.video.component.TikTokView;
import com.dradetix.video.controller.TikTokController;
import com.dradetix.video.render.TikTokRenderViewFactory;
import com.dradetix.video.utils.VideoUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public abstract class TikTokFragment<T extends VideoListBean> extends Fragment {
    private TikTokController mController;
    protected List<T> mListDatas = new ArrayList<>();
    /**
     * Position last selected, or last played by startPlay. It starts at 0, so an initial selection
     * of page 0 returns early and playing it is left to a direct startPlay call.
     */
    protected int mCurPosition;
    protected VideoView mVideoView;
    protected ViewPager2 mVp2;
    protected RecyclerView mViewPagerImpl;
    protected int getLayoutId() {
        return R.layout.fragment_tiktok;
    }


    private PreloadManager mPreloadManager;
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mVp2 = view.findViewById(R.id.vp2);

        // Keeps two pages bound on each side of the current one.
        mVp2.setOffscreenPageLimit(2);
        mVp2.setOverScrollMode(View.OVER_SCROLL_NEVER);

        TikTokVideoAdapter adapter = getVideoAdapter();
        mVp2.setAdapter(adapter);
        mVp2.registerOnPageChangeCallback(onPageChangeCallback);

        // ViewPager2's first child is its internal RecyclerView. startPlay walks its children and
        // the add methods notify its adapter, so all of these need onCreateView to have run.
        View child = mVp2.getChildAt(0);
        mViewPagerImpl = (RecyclerView) child;

        // When the view is recreated, the previous player is released before a new one replaces
        // it.
        if (mVideoView != null) {
            mVideoView.release();
        }
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);

        mPreloadManager = PreloadManager.getInstance(getContext());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mVideoView == null) return;
        if (hidden){
            mVideoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView == null) return;
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // mVp2 and mPreloadManager are set only in onCreateView, so this relies on the view having
        // been created.
        mVp2.unregisterOnPageChangeCallback(onPageChangeCallback);
        mPreloadManager.removeAllPreloadTask();
        if (mVideoView!=null){
            mVideoView.release();
        }
        super.onDestroy();
    }

    /**
     * Lets the player consume back first; the activity's back handling runs only if the player
     * does not.
     */
    public void onBackPressed() {
        if (mVideoView == null) return ;
        if (!mVideoView.onBackPressed()) {
            getActivity().onBackPressed();
        }
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Page that was current when the latest drag began; scrolled positions are compared
        // against it to tell a backward scroll from a forward one.
        private int mCurItem;
        private boolean mIsReverseScroll;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (position == mCurItem) {
                return;
            }
            // A scrolled position below the drag start marks a backward scroll, and that direction
            // is passed to PreloadManager.
            mIsReverseScroll = position < mCurItem;
        }

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            if (position == mCurPosition) return;
            // startPlay is posted to the pager's queue rather than run inline; it plays nothing if
            // the selected page is not among the pager's current children.
            if (TikTokFragment.this.onPageSelected(position)) {
                mVp2.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(position);
                    }
                });
            } else {
                // When the subclass declines, the player is released and detached but mCurPosition
                // still advances, so selecting this page again is ignored.
                mCurPosition = position;
                mVideoView.release();
                VideoUtils.removeViewFormParent(mVideoView);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                mCurItem = mVp2.getCurrentItem();
            }
            // Preloading resumes only when the pager is idle; dragging and settling both pause it
            // around mCurPosition.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                mPreloadManager.resumePreload(mCurPosition, mIsReverseScroll);
            } else {
                mPreloadManager.pausePreload(mCurPosition, mIsReverseScroll);
            }
        }
    };

    /**
     * 返回false不做播放状态切换
     */
    protected abstract boolean onPageSelected(int position);

    public void startPlay(int position) {
        final int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            // Each item view's tag is expected to hold the adapter's ViewHolder; children without
            // one, or bound to another position, are skipped.
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();
            if (viewHolder == null || viewHolder.getAdapterPosition() != position) {
                continue;
            }
            // The shared player is released and removed from its old page before reuse, since a
            // view can have only one parent.
            mVideoView.release();
            VideoUtils.removeViewFormParent(mVideoView);
            T videoBean = mListDatas.get(position);
            //边播边缓存
            String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoDownloadUrl());
            L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);
            TikTokView mTikTokView = viewHolder.getView(R.id.tiktok_View);
            mController.addControlComponent(mTikTokView, true);
            FrameLayout mPlayerContainer = viewHolder.getView(R.id.container);
            // Index 0 places the video beneath the container's other children.
            mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            // Updated only when a matching child was found, so the position is unchanged if no
            // visible page matched.
            mCurPosition = position;
            break;
        }
    }

    protected abstract TikTokVideoAdapter<T> getVideoAdapter();

    public void addData(List<T> listDatas) {
        // The range starts at the old size, so the appended items are inserted.
        int size = mListDatas.size();
        this.mListDatas.addAll(listDatas);
        mViewPagerImpl.getAdapter().notifyItemRangeInserted(size, listDatas.size());
    }

    /**
     * index follows List.add rules: it may be from 0 to the current size, otherwise
     * IndexOutOfBoundsException is thrown before any notify.
     */
    public void addData(int index, T videoBean) {
        this.mListDatas.add(index,videoBean);
        mViewPagerImpl.getAdapter().notifyItemInserted(index);
    }

    /**
     * Replaces every item and rebinds all pages; mCurPosition and the playing video are left as
     * they are.
     */
    public void refreshData(List<T> listDatas) {
        this.mListDatas.clear();
        this.mListDatas.addAll(listDatas);
        mViewPagerImpl.getAdapter().notifyDataSetChanged();
    }
}
