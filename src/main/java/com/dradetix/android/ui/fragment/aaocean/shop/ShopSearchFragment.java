/*
 * Runs a server goods search whose query is built from the fragment's arguments. The setters store
 * keyword, category IDs and sort into the argument bundle, and the overridden
 * getGoodsListObservable reads them back for each page request.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.os.Bundle;

import com.dradetix.android.entity.shop.GoodsListBean;
import com.dradetix.android.http.HttpOceanRepository;

import io.reactivex.Observable;

import java.util.List;

public class ShopSearchFragment extends GoodsListFragment {
    public void setCategoryInfo(String categoryId1, String categoryId2) {
        Bundle args = getFragmentArguments();
        args.putString("categoryId1", categoryId1);
        args.putString("categoryId2", categoryId2);
        this.setArguments(args);
    }

    public void setSearchKeyword(String keyword) {
        Bundle args = getFragmentArguments();
        args.putString("keyword", keyword);
        this.setArguments(args);
    }

    public void setSort(int sort) {
        Bundle args = getFragmentArguments();
        args.putInt("sort", sort);
        this.setArguments(args);
    }

    /**
     * Reuses the existing bundle so each setter adds its key without dropping keys set earlier.
     */
    private Bundle getFragmentArguments() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        return args;
    }

    @Override
    protected Observable<List<GoodsListBean>> getGoodsListObservable(int page, int pageSize) {
        String keyword = getArguments().getString("keyword");
        String categoryId1 = getArguments().getString("categoryId1");
        String categoryId2 = getArguments().getString("categoryId2");
        // An unset sort reads as 0 and unset strings read as null, and both are passed as they are
        // to the search call.
        int sort = getArguments().getInt("sort");
        return HttpOceanRepository.getDDShopRepository()
                .searchGoodsList(page, pageSize, sort, keyword, categoryId1, categoryId2);
    }
}
