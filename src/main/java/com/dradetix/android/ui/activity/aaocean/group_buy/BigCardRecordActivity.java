/*
 * Supplies the big-card variant of the record list: its title, the goods id taken from the
 * launching Intent, and the paged big-card record request. The shared list, paging and row layout
 * come from the parent screen.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.groupby.CardRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

import java.util.List;

public class BigCardRecordActivity extends CardRecordActivity {

    public static void start(Activity activity, String goods_id) {
        Intent intent = new Intent(activity, BigCardRecordActivity.class);
        // An empty string is an accepted value here; with it, the parent shows the shop name on
        // every row.
        intent.putExtra("goodsId", goods_id);
        DradetixUtils.startActivity(intent);
    }

    private String getId() {
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    public String setCenterTitle() {
        return "游艇券记录";
    }

    @Override
    protected Observable<List<CardRecordItemBean>> getCardRecordRequestObservable(
            String id, int pageNum, int pageSize) {
        return HttpOceanRepository.getShopRepository()
                .getBigCardRecordList(id, pageNum, pageSize);
    }

    @Override
    protected String getGoodsId() {
        return getId();
    }
}
