/*
 * Shows a loading, empty or error page as an overlay above a screen's content. Build inflates
 * three default state layouts in its constructors, lets callers swap them, and records optional
 * top views; build() creates the LoadPageView and attaches its FrameLayout either to the given
 * parent or to the activity's content. The chained setters restyle the empty and error pages.
 * setLoadState then shows exactly one state view, or hides the whole overlay on SUCCESS. Views
 * given to view() before build() decide whether the overlay is pushed down below them.
 */
package com.dradetix.baseproject.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.baseproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载页面
 */
public class LoadPageView {

    /**
     * 页面状态
     */
    public enum LoadState {
        //加载中
        LOADING,
        //空
        EMPTY,
        //出错
        ERROR,
        //加载成功
        SUCCESS
    }

    /**
     * With no Activity (a ViewGroup builder whose context is not an Activity), the load view's own
     * context is used instead. The view list is the builder's list object itself, not a copy.
     */
    private LoadPageView(Build build) {
        this.mContext = build.activity == null ? build.loadView.getContext() : build.activity;
        this.mLoadView = build.loadView;
        this.mEmptyView = build.emptyView;
        this.mErrorView = build.errorView;
        this.mViewList = build.viewList;
        initRootView();
    }

    private void initRootView() {
        // Children are added as load, error, empty, so a later one draws above an earlier one, but
        // setLoadState keeps at most one visible at a time.
        rootView = new FrameLayout(mContext);
        ((FrameLayout) rootView).addView(mLoadView);
        ((FrameLayout) rootView).addView(mErrorView);
        ((FrameLayout) rootView).addView(mEmptyView);
        // Everything starts hidden, so the content underneath stays usable until setLoadState is
        // first called.
        mLoadView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        ((FrameLayout) rootView).setVisibility(View.GONE);
        //事件拦截不分发
        View.OnClickListener emptyClick = view -> {
        };
        // Setting a listener makes each state view clickable, so taps on the overlay are consumed
        // there instead of reaching the content below.
        mLoadView.setOnClickListener(emptyClick);
        mErrorView.setOnClickListener(emptyClick);
        mEmptyView.setOnClickListener(emptyClick);

        // Top views keep showing above the overlay: its top padding is set to their summed
        // heights, for example a 56 px bar plus a 48 px tab row gives 104 px.
        if (mViewList.size() > 0) {
            View bottomView = mViewList.get(0);
            // Heights are only measured after layout, so the sum is taken in a layout callback on
            // the first view and the listener is removed after one run, so the padding is computed
            // once.
            bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int topHeight = 0;
                    for (View topView : mViewList) {
                        topHeight += topView.getMeasuredHeight();
                    }
                    rootView.setPadding(0, topHeight, 0, 0);
                    bottomView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }

        // These lookups return null when a custom layout lacks the id, which is why the setters
        // below check for null before use.
        mEmptyViewContainer = mEmptyView.findViewById(R.id.nsv_container);
        mEmptyImage = mEmptyView.findViewById(R.id.iv_page_empty);
        mEmptyTitle = mEmptyView.findViewById(R.id.tv_page_empty_title);
        mEmptyTip = mEmptyView.findViewById(R.id.tv_page_empty_tip);
        mEmptyButton = mEmptyView.findViewById(R.id.btn_page_empty);

        mErrorImage = mErrorView.findViewById(R.id.iv_page_error);
        mErrorText = mErrorView.findViewById(R.id.tv_page_error);
        mErrorButton = mErrorView.findViewById(R.id.btn_page_error);
    }

    /**
     * 设置empty页面背景
     *
     * @param background drawable
     * @return this
     */
    public LoadPageView setEmptyViewBg(Drawable background) {
        if (mEmptyView != null) {
            mEmptyView.setBackground(background);
        }
        return this;
    }

    /**
     * 设置empty页面图片
     *
     * @param drawable drawable
     * @return this
     */
    public LoadPageView setEmptyViewImg(Drawable drawable) {
        if (mEmptyImage != null) {
            mEmptyImage.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * 设置empty页面图片
     *
     * @param bitmap bitmap
     * @return this
     */
    public LoadPageView setEmptyViewImg(Bitmap bitmap) {
        if (mEmptyImage != null) {
            mEmptyImage.setImageBitmap(bitmap);
        }
        return this;
    }

    /**
     * 设置empty页面图片
     *
     * @param resId drawable resId
     * @return this
     */
    public LoadPageView setEmptyViewImg(int resId) {
        // A zero resource id is ignored and the current image stays in place.
        if (resId != 0 && mEmptyImage != null) {
            mEmptyImage.setImageResource(resId);
        }
        return this;
    }

    /**
     * 设置empty页面文字
     *
     * @param title 标题
     * @param tip   提示
     * @return this
     */
    public LoadPageView setEmptyViewText(CharSequence title, CharSequence tip) {
        // Unlike the button-text setters, these pass the text through unchecked, so an empty or
        // null value clears the field.
        if (mEmptyTitle != null) {
            mEmptyTitle.setText(title);
        }
        if (mEmptyTip != null) {
            mEmptyTip.setText(tip);
        }
        return this;
    }

    /**
     * 设置empty页面文字
     *
     * @param titleId 标题
     * @param tipId   提示
     * @return this
     */
    public LoadPageView setEmptyViewText(int titleId, int tipId) {
        if (titleId != 0 && mEmptyTitle != null) {
            mEmptyTitle.setText(titleId);
        }
        if (tipId != 0 && mEmptyTip != null) {
            mEmptyTip.setText(tipId);
        }
        return this;
    }

    /**
     * 设置empty按钮文字
     *
     * @param text text
     * @return this
     */
    public LoadPageView setEmptyButtonText(CharSequence text) {
        // Null or empty text is ignored, so the button keeps the text from its layout.
        if (!TextUtils.isEmpty(text) && mEmptyButton != null) {
            mEmptyButton.setText(text);
        }
        return this;
    }

    /**
     * 设置error页面图片
     *
     * @param drawable drawable
     * @return this
     */
    public LoadPageView setErrorViewImg(Drawable drawable) {
        if (mErrorImage != null) {
            mErrorImage.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * 设置error页面图片
     *
     * @param bitmap bitmap
     * @return this
     */
    public LoadPageView setErrorViewImg(Bitmap bitmap) {
        if (mErrorImage != null) {
            mErrorImage.setImageBitmap(bitmap);
        }
        return this;
    }

    /**
     * 设置error页面图片
     *
     * @param resId drawable resId
     * @return this
     */
    public LoadPageView setErrorViewImg(int resId) {
        if (resId != 0 && mErrorImage != null) {
            mErrorImage.setImageResource(resId);
        }
        return this;
    }

    /**
     * 设置error页面提示
     *
     * @param text text
     * @return this
     */
    public LoadPageView setErrorViewText(CharSequence text) {
        if (mErrorText != null) {
            mErrorText.setText(text);
        }
        return this;
    }

    /**
     * 设置error页面提示
     *
     * @param resId string resId
     * @return this
     */
    public LoadPageView setErrorViewText(int resId) {
        if (resId != 0 && mErrorText != null) {
            mErrorText.setText(resId);
        }
        return this;
    }

    /**
     * 设置error按钮文字
     *
     * @param text text
     * @return this
     */
    public LoadPageView setErrorButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text) && mErrorButton != null) {
            mErrorButton.setText(text);
        }
        return this;
    }

    /**
     * 设置错误按钮点击事件
     *
     * @param listener 点击事件
     * @return this
     */
    public LoadPageView setErrorButtonClickListener(View.OnClickListener listener) {
        // Attaching a listener also makes the button visible. This call has no null check, so the
        // layout in use must contain the button id.
        mErrorButton.setVisibility(View.VISIBLE);
        mErrorButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置空按钮点击事件
     *
     * @param listener 点击事件
     * @return this
     */
    public LoadPageView setEmptyButtonClickListener(View.OnClickListener listener) {
        mEmptyButton.setVisibility(View.VISIBLE);
        mEmptyButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置页面加载状态
     *
     * @param state {@link LoadState}
     */
    public void setLoadState(LoadState state) {
        // All three views are hidden first, so after any call at most one state view is visible.
        // The visibility checks only skip redundant calls.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
        if (mEmptyView.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
        }
        switch (state) {
            case LOADING:
                rootView.setVisibility(View.VISIBLE);
                mLoadView.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                rootView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                rootView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.VISIBLE);
                break;
            // SUCCESS leaves all three children hidden and hides the overlay itself, exposing the
            // content.
            case SUCCESS:
                rootView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The FrameLayout overlay built in initRootView and attached by Build.build(); setLoadState
     * toggles its visibility.
     */
    private View rootView;
    private Context mContext;
    private View mLoadView;
    private View mErrorView;
    private TextView mErrorText;
    private TextView mErrorButton;
    private ImageView mErrorImage;
    private View mEmptyView;
    private View mEmptyViewContainer;
    private ImageView mEmptyImage;
    private TextView mEmptyTitle;
    private TextView mEmptyTip;
    private TextView mEmptyButton;

    /**
     * Views stacked above the overlay, in the order given to Build.view(); the first one carries
     * the layout listener.
     */
    private List<View> mViewList;

    /**
     * Collects the state views and the attachment target; build() must be called to create and
     * attach the overlay.
     */
    public static final class Build {
        Activity activity;
        //加载布局
        View loadView;
        //错误布局
        View errorView;
        //空布局
        View emptyView;
        //父级控件
        private ViewGroup parent;
        //布局填充
        private LayoutInflater inflater;

        /**
         * Filled by view() and handed to LoadPageView as the same list.
         */
        List<View> viewList;

        /**
         * 设置加载布局
         *
         * @param loadViewId int
         * @return this
         */
        public Build loadView(int loadViewId) {
            // Inflated with a null root, so layout params on the XML root are dropped and the view
            // gets the FrameLayout defaults when added. A zero id keeps the current view.
            if (loadViewId != 0) {
                this.loadView = inflater.inflate(loadViewId, null);
            }
            return this;
        }

        /**
         * 设置加载布局
         *
         * @param loadView view
         * @return this
         */
        public Build loadView(View loadView) {
            // Null is ignored, leaving the previously set or default view in place.
            if (loadView != null) {
                this.loadView = loadView;
            }
            return this;
        }

        /**
         * 设置空布局
         *
         * @param emptyViewId int
         * @return this
         */
        public Build emptyView(int emptyViewId) {
            if (emptyViewId != 0) {
                this.emptyView = inflater.inflate(emptyViewId, null);
            }
            return this;
        }

        /**
         * 设置空布局
         *
         * @param emptyView view
         * @return this
         */
        public Build emptyView(View emptyView) {
            if (emptyView != null) {
                this.emptyView = emptyView;
            }
            return this;
        }

        /**
         * 设置错误布局
         *
         * @param errorViewId int
         * @return this
         */
        public Build errorView(int errorViewId) {
            if (errorViewId != 0) {
                this.errorView = inflater.inflate(errorViewId, null);
            }
            return this;
        }

        /**
         * 设置错误布局
         *
         * @param errorView view
         * @return this
         */
        public Build errorView(View errorView) {
            if (errorView != null) {
                this.errorView = errorView;
            }
            return this;
        }

        /**
         * Order matters: the first view added hosts the layout listener, and every added view's
         * height counts toward the padding.
         */
        public Build view(View view){
            viewList.add(view);
            return this;
        }

        /**
         * 构造方法
         *
         * @param activity activity
         */
        public Build(Activity activity) {
            this.activity = activity;
            // The three defaults are inflated at once, so build() works without any setter calls,
            // and later setter calls simply replace them.
            this.inflater = LayoutInflater.from(activity);
            this.viewList = new ArrayList<>();
            loadView(R.layout.layout_page_load).emptyView(R.layout.layout_page_empty)
                    .errorView(R.layout.layout_page_error);
        }

        /**
         * 构造方法
         *
         * @param parent ViewGroup
         */
        public Build(ViewGroup parent) {
            // The activity is taken from the parent's context when possible; otherwise it stays
            // null, and the inflater uses the parent's context.
            if (parent.getContext() instanceof Activity) {
                this.activity = (Activity) parent.getContext();
            }
            this.parent = parent;
            this.inflater = LayoutInflater.from(activity != null ? activity : parent.getContext());
            this.viewList = new ArrayList<>();
            loadView(R.layout.layout_page_load).emptyView(R.layout.layout_page_empty)
                    .errorView(R.layout.layout_page_error);
        }

        /**
         * 构建加载页面
         *
         * @return {@link LoadPageView}
         */
        public LoadPageView build() {
            // The overlay fills its container. A ViewGroup builder always has a parent, so it adds
            // to that parent; an Activity builder has none and goes through addContentView, which
            // lays it over the existing content view.
            LoadPageView loadPageView = new LoadPageView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (parent != null) {
                parent.addView(loadPageView.rootView, lp);
            } else {
                activity.addContentView(loadPageView.rootView, lp);
            }
            return loadPageView;
        }

    }

}
