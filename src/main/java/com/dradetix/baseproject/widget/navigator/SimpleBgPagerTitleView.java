/*
 * Pager title that swaps background drawables as it is selected and deselected, in addition to the
 * parent class's text changes.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中和未选中使用不同背景的标题
 */
public class SimpleBgPagerTitleView extends SimplePagerTitleView {

    private int mSelectedBgRes;
    private int mNormalBgRes;

    public SimpleBgPagerTitleView(Context context) {
        super(context);
    }

    public void setSelectedBgRes(int selectedBgRes) {
        mSelectedBgRes = selectedBgRes;
    }

    public void setNormalBgRes(int normalBgRes) {
        mNormalBgRes = normalBgRes;
        // Only the normal background is applied at once, so a title looks unselected before any
        // selection event. The selected one is stored for later.
        setBackgroundResource(normalBgRes);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A resource id of 0 clears the background.
        setBackgroundResource(mSelectedBgRes);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundResource(mNormalBgRes);
    }
}
