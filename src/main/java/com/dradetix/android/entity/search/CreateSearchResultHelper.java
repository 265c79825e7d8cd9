/*
 * Builds search results by wrapping matching friends and app functions in SearchItemBean entries.
 * Friend search scans every friend held by ObCacheManager. Function search first builds the full
 * function list, pairing a string-array resource by index with icon resources, then filters it by
 * name. Both searches match with String.contains, so they are case-sensitive and an empty key
 * matches every entry. Each call builds a new list, so results share no state between calls.
 */
package com.dradetix.android.entity.search;

import android.content.Context;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.utils.manager.ObCacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateSearchResultHelper {

    /**
     * Callback for handing a finished result list to a caller.
     */
    public interface CreateSearchResultListener {
        void onResult(List<SearchItemBean> searchItemBeanList);
    }

    public static List<SearchItemBean> searchFriendList(String key) {
        List<SearchItemBean> searchItemBeanList = new ArrayList<>();
        List<FriendInfoBean> friendList = ObCacheManager.getInstance().getAllFriendList();
        for (FriendInfoBean friendInfoBean : friendList) {
            // A friend matches when either the nickname or the username contains the key.
            if (friendInfoBean.getUserInfo().getNickname().contains(key) || friendInfoBean.getUserInfo().getUsername().contains(key)) {
                // Type 4 marks a friend entry, while getAllFunctionList uses type 2 for function
                // entries.
                searchItemBeanList.add(new SearchItemBean(4, friendInfoBean));
            }
        }
        return searchItemBeanList;
    }

    public static List<SearchItemBean> searchFunctionList(
            Context context,
            String key) {
        List<SearchItemBean> searchItemBeanList = new ArrayList<>();
        // The full function list is rebuilt on every search, so the string-array resource is read
        // each time.
        List<SearchItemBean> functionList = getAllFunctionList(context);
        for (SearchItemBean item : functionList) {
            if (item.getFunctionItemBean().getName().contains(key)) {
                searchItemBeanList.add(item);
            }
        }
        return searchItemBeanList;
    }

    /**
     * 获取所有功能列表
     */
    public static List<SearchItemBean> getAllFunctionList(Context context) {
        List<SearchItemBean> list = new ArrayList<>();
        List<String> functionNameList = Arrays.asList(
                context.getResources().getStringArray(R.array.function_name));
        // Icons are paired with names by position, so this list must keep the order of the
        // function_name array and have at least as many entries as it does (24 here).
        List<Integer> functionIconList = Arrays.asList(
                R.mipmap.ic_function_wallet,
                R.mipmap.ic_function_task_room,
                R.mipmap.ic_function_shop,
                R.mipmap.ic_function_review,
                R.mipmap.ic_function_ad,
                R.mipmap.ic_function_download,
                R.mipmap.ic_function_mine_task,
                R.mipmap.ic_function_bill,
                R.mipmap.ic_function_withdrawal,
                R.mipmap.ic_function_follow,
                R.mipmap.ic_function_publish,
                R.mipmap.ic_function_black_box,
                R.mipmap.ic_function_recently_access,
                R.mipmap.ic_function_topic,
                R.mipmap.ic_function_friend_circle,
                R.mipmap.ic_function_social_container,
                R.mipmap.ic_function_chat,
                R.mipmap.ic_function_join_group,
                R.mipmap.ic_function_add_friend,
                R.mipmap.ic_function_create_group,
                R.mipmap.ic_function_invite_share,
                R.mipmap.ic_function_scan,
                R.mipmap.ic_function_community,
                R.mipmap.ic_function_address_book
        );
        for (int i = 0; i < functionNameList.size(); i++) {
            FunctionItemBean functionItemBean = new FunctionItemBean(
                    functionNameList.get(i), functionIconList.get(i));
            // Groups by index: 0 gets type 1, 1 to 11 get type 2, 12 to 15 get type 3, and 16
            // onward get type 4. For example, index 13 fails the first two branches and gets type
            // 3.
            if (i == 0) {
                functionItemBean.setType(1);
            } else if (i > 0 && i < 12) {
                functionItemBean.setType(2);
            } else if (i > 11 && i < 16) {
                functionItemBean.setType(3);
            } else {
                functionItemBean.setType(4);
            }
            list.add(new SearchItemBean(2, functionItemBean));
        }
        return list;
    }

}
