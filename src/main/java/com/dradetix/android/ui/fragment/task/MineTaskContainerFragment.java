/*
 * Shows one payment method's orders as pager tabs, with one MineTaskFragment per order status. The
 * payment value is read from the TaskUserTypeBean that newInstance stores, and getStatusTabs turns
 * it into a {title, status} table. The pager delegate reads that same table twice, once for pages
 * and once for titles, so both lists share its order.
 */
package com.dradetix.android.ui.fragment.task;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dradetix.android.entity.task.TaskUserTypeBean;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务中一种付款方式（select_pay）下按订单状态分的页签，每页是 MineTaskFragment(select_pay, 状态)。
 * select_pay 为 "1" 的订单状态：1 待填单号、2 待评价、3 待审核、4 已完成；
 * 其余付款方式：1 待填单号、2 待收货、3 申诉中、4 待评价、5 已完成。
 */
public class MineTaskContainerFragment extends ViewPagerFragment {

    /**
     * The bean is stored under "type" in the arguments, and getTaskUserType reads it back from
     * there, so fragments built without this factory have no arguments to read.
     */
    public static MineTaskContainerFragment newInstance(TaskUserTypeBean taskUserTypeBean) {
        MineTaskContainerFragment fragment = new MineTaskContainerFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", taskUserTypeBean);
        fragment.setArguments(args);
        return fragment;
    }

    private TaskUserTypeBean getTaskUserType() {
        return (TaskUserTypeBean) getArguments().getSerializable("type");
    }

    /**
     * A missing bean yields an empty string, which is not "1" and so selects the six-tab table.
     */
    private String getSelectPay() {
        TaskUserTypeBean bean = getTaskUserType();
        return bean == null ? "" : bean.getValue();
    }

    /**
     * 页签：{标题, 订单状态}，状态为空表示全部
     */
    private String[][] getStatusTabs() {
        // Value "1" gives five tabs and any other value, including empty, gives six; the same
        // status code means different states in the two tables, e.g. "2" is 待评价 here but 待收货
        // below.
        if ("1".equals(getSelectPay())) {
            return new String[][]{
                    {"全部", ""},
                    {"待填单号", "1"},
                    {"待评价", "2"},
                    {"待审核", "3"},
                    {"已完成", "4"}};
        }
        return new String[][]{
                {"全部", ""},
                {"待填单号", "1"},
                {"待收货", "2"},
                {"申诉中", "3"},
                {"待评价", "4"},
                {"已完成", "5"}};
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragments = new ArrayList<>();
                // Every page gets the same payment value plus its own status from the table, so
                // page i always matches title i.
                for (String[] tab : getStatusTabs()) {
                    fragments.add(MineTaskFragment.newInstance(getSelectPay(), tab[1]));
                }
                return fragments;
            }

            @Override
            public List<String> setupTitles() {
                List<String> titles = new ArrayList<>();
                for (String[] tab : getStatusTabs()) {
                    titles.add(tab[0]);
                }
                return titles;
            }
        };
    }
}
