/*
 * Drives a bar of four fixed tabs inflated from view_main_tab, each with an inactive icon, an
 * active icon, a frame animation and a title. The constructors inflate the layout and attach one
 * shared click listener to every tab. setupData must run before any selection, because it loads
 * the per-position images, titles and colors and then simulates a click on tab 0. A click first
 * consults the optional intercept listener; otherwise the clicked tab becomes selected and the
 * previous one deselected, each change restyled by changeTab and reported to the selection
 * listener. Selection lives only in each tab view's selected flag, and a single animDisposable
 * means only the latest animation timer completes.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainTabView extends RelativeLayout {

    private static final int DEFAULT_SELECTED_POSITION = 0;
    private OnTabSelectedListener tabSelectedListener;
    private OnTabInterceptListener tabInterceptListener;
    /**
     * List order follows tabIds, so a tab's index here is the position used for array lookups and
     * for every listener callback.
     */
    private List<View> tabViewList = new ArrayList<>();
    /**
     * Four ids, so the arrays passed to setupData are read at indices 0 to 3.
     */
    private int[] tabIds = new int[]{R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private String[] titleArr;
    private int[] inActiveImgArr;
    private int[] activeImgArr;
    private int[] animArr;
    private int inActiveColor;
    private int activeColor;
    /**
     * Shared by all tabs: selecting a tab disposes the previous timer, so an earlier tab's delayed
     * icon swap cannot run after another tab is chosen.
     */
    private Disposable animDisposable;

    public interface OnTabSelectedListener {

        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    public interface OnTabInterceptListener {

        boolean isTabIntercept(int position);

        void onTabIntercept(int position);
    }

    public MainTabView(Context context) {
        super(context);
        initView();
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setTabInterceptListener(OnTabInterceptListener tabInterceptListener) {
        this.tabInterceptListener = tabInterceptListener;
    }

    public void setupData(String[] titleArr, int[] inActiveImgArr, int[] activeImgArr, int[] animArr,
                          int inActiveColor, int activeColor) {
        this.titleArr = titleArr;
        this.inActiveImgArr = inActiveImgArr;
        this.activeImgArr = activeImgArr;
        this.animArr = animArr;
        this.inActiveColor = inActiveColor;
        this.activeColor = activeColor;
        initTab();
        // Invokes the listener directly, so tab 0 is selected and onTabSelected(0) fires;
        // listeners must therefore be set before setupData, and if the intercept listener claims
        // tab 0 nothing is selected.
        tabClickListener.onClick(tabViewList.get(DEFAULT_SELECTED_POSITION));
    }

    public int getCurrentSelectedPosition() {
        for (int i = 0; i < tabViewList.size(); i++) {
            if (tabViewList.get(i).isSelected()) {
                return i;
            }
        }
        // -1 before setupData or while every selection attempt has been intercepted.
        return -1;
    }

    public void selectTab(int position) {
        // Goes through the same click listener, so interception applies; a position outside 0 to 3
        // throws IndexOutOfBoundsException.
        this.tabViewList.get(position).callOnClick();
    }

    public void setBadgeVisible(int position, boolean visible) {
        View viewBadge = this.tabViewList.get(position).findViewById(R.id.v_badge);
        // INVISIBLE rather than GONE keeps the badge's space in the tab layout.
        viewBadge.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * 初始化View
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_main_tab, this);
        for (int i = 0; i < tabIds.length; i++) {
            // Each id must exist in the inflated layout, otherwise setOnClickListener is called on
            // null.
            View tabView = rootView.findViewById(tabIds[i]);
            tabView.setOnClickListener(tabClickListener);
            tabViewList.add(tabView);
        }
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        for (int i = 0; i < tabViewList.size(); i++) {
            View tabView = tabViewList.get(i);
            // Composite tabs are filled child by child, and each child view is optional.
            if (tabView instanceof ViewGroup) {
                ImageView ivInActive = tabView.findViewById(R.id.iv_inactive);
                ImageView ivActive = tabView.findViewById(R.id.iv_active);
                ImageView ivAnim = tabView.findViewById(R.id.iv_anim);
                TextView tvTab = tabView.findViewById(R.id.tv_tab);
                if (ivInActive != null) {
                    ivInActive.setImageDrawable(ContextCompat.getDrawable(getContext(), inActiveImgArr[i]));
                }
                if (ivActive != null) {
                    ivActive.setImageDrawable(ContextCompat.getDrawable(getContext(), activeImgArr[i]));
                    // Active icon and animation start hidden, so every tab first shows its
                    // unselected look.
                    ivActive.setVisibility(INVISIBLE);
                }
                if (ivAnim != null) {
                    // The animArr resource must be an animation-list drawable, or the cast throws
                    // ClassCastException.
                    ivAnim.setImageDrawable((AnimationDrawable) ContextCompat.getDrawable(getContext(), animArr[i]));
                    ivAnim.setVisibility(INVISIBLE);
                }
                if (tvTab != null) {
                    tvTab.setText(titleArr[i]);
                    tvTab.setTextColor(inActiveColor);
                }
            } else if (tabView instanceof ImageView) {
                ((ImageView) tabView).setImageDrawable(ContextCompat.getDrawable(getContext(), activeImgArr[i]));
            }
        }
    }

    /**
     * 用于处理Tab绑定事件
     */
    OnClickListener tabClickListener = v -> {
        // View equality is identity, so indexOf yields the clicked tab's position.
        int position = tabViewList.indexOf(v);
        if (tabInterceptListener != null && tabInterceptListener.isTabIntercept(position)) {//如果当前Tab需要进行拦截处理，则不执行下面代码
            tabInterceptListener.onTabIntercept(position);
            return;
        } else {
            for (View view : tabViewList) {
                // One pass both deselects the old tab and selects the clicked one, so the callback
                // order follows list order: with tab 2 selected and tab 1 clicked,
                // onTabSelected(1) fires before onTabUnselected(2); clicking the selected tab
                // fires nothing.
                if (view.isSelected() && v != view) {
                    view.setSelected(false);
                    changeTab(view, false);
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onTabUnselected(tabViewList.indexOf(view));
                    }
                }
                if (!view.isSelected() && v == view) {
                    view.setSelected(true);
                    changeTab(view, true);
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onTabSelected(tabViewList.indexOf(view));
                    }
                }
            }
        }
    };

    private void changeTab(View tabView, boolean isChanging) {
        View viewInActive = tabView.findViewById(R.id.iv_inactive);
        View viewActive = tabView.findViewById(R.id.iv_active);
        ImageView ivAnim = tabView.findViewById(R.id.iv_anim);
        TextView tvTab = tabView.findViewById(R.id.tv_tab);
        // All four children are required, otherwise only the selected flag flips and the look
        // stays as it was.
        if (viewInActive != null && viewActive != null && ivAnim != null && tvTab != null) {
            tvTab.setTextColor(isChanging ? activeColor : inActiveColor);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivAnim.getDrawable();
            if (animationDrawable.isRunning()) {
                // Stopping a running animation first lets start() replay it from the first frame.
                animationDrawable.stop();
            }
            if (isChanging) {//切换状态，即被选中
                // Cancels the icon swap still pending from an earlier selection.
                if (animDisposable != null && !animDisposable.isDisposed()) {
                    animDisposable.dispose();
                }
                // During the animation only the animated image is visible.
                ivAnim.setVisibility(VISIBLE);
                viewInActive.setVisibility(INVISIBLE);
                viewActive.setVisibility(INVISIBLE);
                animationDrawable.start();
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleSubscriber<Long>(null) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                animDisposable = d;
                            }

                            @Override
                            protected void onSuccess(Long aLong) {
                                // Two seconds later the animation is replaced by the static active
                                // icon.
                                viewInActive.setVisibility(INVISIBLE);
                                viewActive.setVisibility(VISIBLE);
                                ivAnim.setVisibility(INVISIBLE);
                            }
                        });
            } else {//取消选中
                // Deselection restores the inactive icon at once and hides the animation.
                viewInActive.setVisibility(VISIBLE);
                viewActive.setVisibility(INVISIBLE);
                ivAnim.setVisibility(INVISIBLE);
            }
        }
    }
}
