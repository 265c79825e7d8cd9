/*
 * Builds a list popup that hosts a caller-supplied CommonAdapter in a RecyclerView, laid out
 * vertically, horizontally or as a grid, with an optional title above it. Builder collects the
 * settings, and build runs the private constructor, which copies them and inflates and configures
 * the view at once. show toggles the popup: it dims the activity window to the chosen alpha and
 * drops down below the parent view, and the dismiss listener restores full opacity.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;

/**
 * 构建者模式
 */
public class ChoosePopupWindow extends PopupWindow {
    //垂直
    public static final int VERTICAL = 0;
    //水平
    public static final int HORIZONTAL = 1;
    //网格
    public static final int GRID = 2;

    private Activity mActivity;
    private View mContentView;
    private CommonAdapter mAdapter;
    private int mViewWidth;
    private View mParentView;
    private boolean mIsOutsideTouch;
    private boolean mIsFocus;
    private float mAlpha = 0.8f;
    /**
     * One of VERTICAL, HORIZONTAL or GRID; only the Builder's as methods set it, and it chooses
     * the layout manager in initLayout.
     */
    private int mOritation = VERTICAL;
    private int mSpanCount;
    private int mItemSpacing;
    private Drawable mBackgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
    private String mTitle;

    private ChoosePopupWindow() {

    }

    /**
     * Settings are copied before initView because initLayout reads the title, orientation, span
     * count, spacing and adapter while inflating.
     */
    private ChoosePopupWindow(Builder builder) {
        this.mActivity = builder.mActivity;
        this.mParentView = builder.mParentView;
        this.mIsOutsideTouch = builder.mIsOutsideTouch;
        this.mIsFocus = builder.mIsFocus;
        this.mAlpha = builder.mAlpha;
        mAdapter = builder.mAdapter;
        mOritation = builder.mOritation;
        mSpanCount = builder.mSpanCount;
        mItemSpacing = builder.mItemSpacing;
        this.mViewWidth = builder.mViewWidth;
        this.mTitle = builder.mTitle;
        initView();
    }

    private void initView() {
        initLayout();
        //设置宽高
        setWidth(mViewWidth <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mViewWidth);
        setHeight( ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置获取焦点和外部是否可以触摸
        setFocusable(mIsFocus);
        setOutsideTouchable(mIsOutsideTouch);
        //设置视图布局
        setContentView(mContentView);
    }

    private void initLayout() {
        mContentView = LayoutInflater.from(mActivity).inflate(R.layout.view_choose_popup_window, null);
        // An empty or null title hides the title view with GONE so it takes no space;
        // TextUtils.isEmpty treats both alike.
        mContentView.findViewById(R.id.tv_title).setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        ((TextView)mContentView.findViewById(R.id.tv_title)).setText(mTitle);
        mContentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RecyclerView recyclerView = mContentView.findViewById(R.id.rv_popup_window);
        //设置RecyclerView基本属性
        switch (mOritation){
            case VERTICAL:
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager1);
                // Each item gets mItemSpacing pixels below it and none elsewhere, so with the
                // default of 1 a list of three items has 1 pixel under each, the last one
                // included.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.bottom = mItemSpacing;
                    }
                });
                break;
            case HORIZONTAL:
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
                layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager2);
                // Horizontal lists put the gap to the right of every item instead, so the trailing
                // item also has it.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = mItemSpacing;
                        outRect.bottom = 0;
                    }
                });
                break;
            case GRID:
                int spanCount = mSpanCount;
                // spanCount comes only from asGrid; GridLayoutManager rejects values below 1 with
                // an IllegalArgumentException, so asGrid(0) fails here during build.
                GridLayoutManager layoutManager3 = new GridLayoutManager(mActivity, spanCount);
                recyclerView.setLayoutManager(layoutManager3);
                recyclerView.addItemDecoration(new GridInsetDecoration(
                        spanCount, mItemSpacing, true));
                break;
            default:
                break;

        }
        recyclerView.setAdapter(mAdapter);
        // Dismissal by any route, including an outside touch, resets the window alpha to 1,
        // undoing the dim applied in show.
        setOnDismissListener(() -> setWindowAlpha(1));
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        // A second call while the popup is open closes it instead of reopening it, so one button
        // can toggle it.
        if (isShowing()) {
            dismiss();
            return;
        }

        // The window is dimmed before showing; mAlpha is 0.8 unless alpha was set on the Builder.
        setWindowAlpha(mAlpha);
        //两个位移数字自己看着效果好的值自己调
        showAsDropDown(mParentView, -200, 10);

        try {
            // Refreshes the adapter each time the popup opens so that data changed while hidden is
            // shown; any exception from the refresh is swallowed and the popup stays open.
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception ignored){}
    }

    /**
     * Static factory named like the class it returns, so callers write
     * ChoosePopupWindow.Builder().with(...)...build().
     */
    public static Builder Builder() {
        return new Builder();
    }

    // 构建者,用来创建对象
    public static final class Builder {
        private Activity mActivity;
        private CommonAdapter mAdapter;
        private int mViewWidth;
        private View mParentView;
        private boolean mIsOutsideTouch = true; //默认情况我们设置点击外部才让其消失
        private boolean mIsFocus = true; // 默认我们设置其有焦点
        private float mAlpha = 0.8f; // 默认背景的透明度
        private int mOritation = VERTICAL; // 默认我们设置其列表
        private int mSpanCount;
        private int mItemSpacing = 1;
        private String mTitle;

        private Builder() {

        }

        /**
         * The activity is required: build inflates the layout and creates layout managers from it
         * right away.
         */
        public Builder with(Activity context) {
            mActivity = context;
            return this;
        }
        public Builder adapter(CommonAdapter adapter) {
            mAdapter = adapter;
            return this;
        }

        public Builder parentView(View parentView) {
            mParentView = parentView;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder iFocus(boolean focus) {
            mIsFocus = focus;
            return this;
        }

        public Builder alpha(float alpha) {
            mAlpha = alpha;
            return this;
        }

        public Builder asVertical() {
            mOritation = VERTICAL;
            return this;
        }

        public Builder asHorizontal() {
            mOritation = HORIZONTAL;
            return this;
        }

        /**
         * Switches to grid layout and records the column count used by both GridLayoutManager and
         * GridInsetDecoration.
         */
        public Builder asGrid(int spanCount) {
            mOritation = GRID;
            mSpanCount = spanCount;
            return this;
        }

        public Builder itemSpacing(int itemSpacing) {
            mItemSpacing = itemSpacing;
            return this;
        }

        public Builder width(int width) {
            mViewWidth = width;
            return this;
        }

        public Builder itemTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Creates and fully configures the popup immediately, so changes made to this Builder
         * after build have no effect on it.
         */
        public ChoosePopupWindow build() {
            return new ChoosePopupWindow(this);
        }

    }
}
