/*
 * Gives CardRecordActivity a goods id taken from the launch intent and the seafood-voucher record
 * request, so the base class can build the paged list. start stores the id under "goodsId", and
 * getGoodsId reads it back.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.groupby.CardRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * description：海鲜券记录
 */

public class SeafoodCardRecordActivity extends CardRecordActivity {
    /**
     * The context is used only to build the intent; DradetixUtils.startActivity does the launch.
     */
    public static void start(Activity context, String goodsId) {
        Intent intent = new Intent(context, SeafoodCardRecordActivity.class);
        intent.putExtra("goodsId", goodsId);
        DradetixUtils.startActivity(intent);
    }

    private String getId() {
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    protected String getGoodsId() {
        return getId();
    }

    @Override
    protected Observable<List<CardRecordItemBean>> getCardRecordRequestObservable(String id, int page, int recordsPerPage) {
        // Passes the id, page and page size unchanged to the repository.
        return HttpOceanRepository.getShopRepository().getSeafoodCardRecordList(id, page, recordsPerPage);
    }

    @Override
    public String setCenterTitle() {
        return "海鲜券记录";
    }

}
