/*
 * Keeps search keywords in a static in-memory list backed by Hawk storage under
 * "walletSearchHistory". getKeywordList reads storage only while the cache is empty. saveKeyword
 * puts the term at the front and writes the whole list back, and clear empties both the cache and
 * storage.
 */
package com.dradetix.android.ui2.utils;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * 搜索关键字缓存
 */
public class KeywordUtils {
    private static KeywordUtils keywordUtils;

    public static KeywordUtils getInstance() {
        if (keywordUtils == null)
            keywordUtils = new KeywordUtils();
        return keywordUtils;
    }

    private KeywordUtils() {}

    /**
     * This list is shared by all callers because it is static. getKeywordList hands out this same
     * list object, so a caller that changes it changes the cache.
     */
    private static ArrayList<String> keyword = new ArrayList<>();

    public void saveKeyword(String keywordStr) {
        if (!TextUtils.isEmpty(keywordStr)) {
            final ArrayList<String> keyword = getKeywordList();
            // A repeated term is moved rather than duplicated, so the newest search is always
            // first.
            if (keyword.contains(keywordStr)) {
                keyword.remove(keywordStr);
                keyword.add(0,keywordStr);
            } else {
                keyword.add(0,keywordStr);
            }
            Hawk.put("walletSearchHistory",keyword);
        }
    }

    public ArrayList<String> getKeywordList() {
        // The 20-entry limit is applied only here, when storage is read; a null from storage
        // becomes an empty list below.
        if (keyword.size() == 0) {
            keyword = Hawk.get("walletSearchHistory");
            if (keyword != null && keyword.size() > 20) {
                keyword = new ArrayList<>(keyword.subList(0,20));
            }
        }
        if (keyword == null) {
            keyword = new ArrayList<>();
        }
        return keyword;
    }

    public void clear() {
        if (keyword != null) {
            keyword.clear();
        }
        Hawk.delete("walletSearchHistory");
    }
}
