/*
 * Builds a horizontal tab bar at runtime, with one IconTextView per title and all tabs sharing the
 * width equally. setupData rebuilds the children, applies the inactive icon and color, then
 * simulates a click on tab 0. Clicking runs the same scheme as the four-tab bar: an optional
 * intercept listener, otherwise selected flags flip, listeners are told, and changeTab swaps icon
 * and text color. There is no animation, and the badge is drawn as text on the tab.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class MainTabView2 extends LinearLayout {

    private static final int DEFAULT_SELECTED_POSITION = 0;
    private OnTabSelectedListener tabSelectedListener;
    private OnTabInterceptListener tabInterceptListener;
    /**
     * Kept in the same order as the child views, so an index here is the tab position used to read
     * the arrays.
     */
    private List<IconTextView> tabViewList = new ArrayList<>();
    private String[] titleArr;
    private int[] inActiveImgArr;
    private int[] activeImgArr;
    private int inActiveColor;
    private int activeColor;

    public interface OnTabSelectedListener {

        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    public interface OnTabInterceptListener {

        boolean isTabIntercept(int position);

        void onTabIntercept(int position);
    }

    public MainTabView2(Context context) {
        super(context);
        initView();
    }

    public MainTabView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTabView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setTabInterceptListener(OnTabInterceptListener tabInterceptListener) {
        this.tabInterceptListener = tabInterceptListener;
    }

    public void setupData(String[] titleArr, int[] inActiveImgArr, int[] activeImgArr,
                          int inActiveColor, int activeColor) {
        // Dropping old children and list entries lets setupData be called again to rebuild the bar
        // from scratch.
        removeAllViews();
        tabViewList.clear();
        // titleArr decides the tab count, so both image arrays need at least as many entries; an
        // empty titleArr makes the get(0) below throw.
        for (int i = 0; i < titleArr.length; i++) {
            // Inflating with a null root ignores the XML root's layout params, which are replaced
            // just below; the root of view_tab2 must be an IconTextView for the cast.
            IconTextView tabView = (IconTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_tab2, null);
            // Zero width with weight 1 splits the width equally: four tabs in 400 px get 100 px
            // each.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            tabView.setLayoutParams(params);
            tabView.setOnClickListener(tabClickListener);
            addView(tabView);
            tabViewList.add(tabView);
        }
        this.titleArr = titleArr;
        this.inActiveImgArr = inActiveImgArr;
        this.activeImgArr = activeImgArr;
        this.inActiveColor = inActiveColor;
        this.activeColor = activeColor;
        initTab();
        // The rebuilt views are all unselected, so tab 0 gets onTabSelected and the tab selected
        // before the rebuild gets no onTabUnselected.
        tabClickListener.onClick(tabViewList.get(DEFAULT_SELECTED_POSITION));
    }

    public int getCurrentSelectedPosition() {
        for (int i = 0; i < tabViewList.size(); i++) {
            if (tabViewList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public void selectTab(int position) {
        this.tabViewList.get(position).callOnClick();
    }

    public void setBadgeVisible(int position, boolean visible) {
        // Visible shows a dot as badge text; hiding passes an empty string.
        this.tabViewList.get(position).setBadgeText(visible ? "●" : "");
    }

    /**
     * 初始化View
     */
    private void initView() {
        setOrientation(HORIZONTAL);
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        for (int i = 0; i < tabViewList.size(); i++) {
            IconTextView tabView = tabViewList.get(i);
            tabView.setImage(inActiveImgArr[i]);
            tabView.setText(titleArr[i]);
            tabView.setTextColor(inActiveColor);
        }
    }

    /**
     * 用于处理Tab绑定事件
     */
    OnClickListener tabClickListener = v -> {
        int position = tabViewList.indexOf(v);
        if (tabInterceptListener != null && tabInterceptListener.isTabIntercept(position)) {//如果当前Tab需要进行拦截处理，则不执行下面代码
            tabInterceptListener.onTabIntercept(position);
            return;
        } else {
            for (IconTextView view : tabViewList) {
                // One pass deselects the old tab and selects the clicked one; clicking the already
                // selected tab changes nothing and fires no callbacks.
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

    private void changeTab(IconTextView tabView, boolean isChanging) {
        // Position is looked up again so the icon matching this tab's index is chosen.
        int index = tabViewList.indexOf(tabView);
        tabView.setImage(isChanging ? activeImgArr[index] : inActiveImgArr[index]);
        tabView.setTextColor(isChanging ? activeColor : inActiveColor);
    }
}
