/*
 * Lists the user's seafood vouchers, one row per goods item. Each row has actions to exchange,
 * join consignment and view that item's records, and the title bar's right text opens the record
 * screen with an empty goods id. ListActivity drives loading through the ListDelegate:
 * requestNetData fetches the whole list in one call, because load-more is off. The result goes to
 * onNetResponseSuccess, or the error to onNetResponseError, with the same refresh flag. The
 * adapter from getCommonAdapter is built on mListDelegate.getListData(), so it shows whatever list
 * the base class fills.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.SeafoodCardItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.ToRedIncomeDialog;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SeafoodCardActivity extends ListActivity<SeafoodCardItemBean> {
	@Override
	public String setCenterTitle() {
		return "海鲜券";
	}

	@Override
	public String setRightText() {
		return "记录";
	}

	@Override
	public void setRightClick() {
		// Passes an empty goods id, unlike the per-row record action, which passes the row's own
		// goods id.
		SeafoodCardRecordActivity.start(this, "");
	}

	@Override
	protected boolean isStatusBarLightMode() {
		return true;
	}

	@Override
	protected ListDelegate<SeafoodCardItemBean> getListDelegate() {
		return new ListDelegate<SeafoodCardItemBean>() {

			@Override
			public void requestNetData(boolean isRefresh) {
				HttpOceanRepository.getShopRepository()
						.getSeafoodCardList()
						.subscribe(new BaseHandleSubscriber<List<SeafoodCardItemBean>>(SeafoodCardActivity.this) {
							@Override
							protected void onSuccess(List<SeafoodCardItemBean> data) {
								// Marks the first item as chosen before handing the list over; an
								// empty list is passed on unchanged.
								if (data.size() > 0) {
									data.get(0).setChoose(true);
								}
								onNetResponseSuccess(data, isRefresh);
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								// super.onError runs first, then the error is passed to the list
								// base class with the same refresh flag.
								onNetResponseError(e, isRefresh);
							}
						});
			}

			@Override
			public RecyclerView.Adapter getAdapter() {
				return getCommonAdapter();
			}

			@Override
			public boolean isEnableLoadMore() {
				return false;
			}
		};
	}

	/**
	 * Reads its rows from mListDelegate.getListData() and is reached through the delegate's
	 * getAdapter.
	 */
	protected CommonAdapter<SeafoodCardItemBean> getCommonAdapter() {
		return new CommonAdapter<SeafoodCardItemBean>(this,
				R.layout.item_card_record,
				mListDelegate.getListData()) {
			@Override
			protected void convert(ViewHolder holder, SeafoodCardItemBean seafoodCardItemBean, int position) {

				holder.setText(R.id.tv_name, seafoodCardItemBean.getGoods_name());
				// The remaining voucher count is turned into a string by concatenating it with ""
				// and then formatted into text_remain_number.
				holder.setText(R.id.tv_number,
						getString(R.string.text_remain_number,
								"" + seafoodCardItemBean.getSeafood_voucher()));
				//兑换
				holder.getView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the web page with the row's goods id as the only element of the
						// argument array.
						WebActivity.start(
								11102,
								new String[]{String.valueOf(seafoodCardItemBean.getGoods_id())});
					}
				});
				//加入寄卖
				holder.getView(R.id.tv_join_consignment).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens ToRedIncomeDialog with 3 as its second argument and an empty
						// price.
						new ToRedIncomeDialog(SeafoodCardActivity.this,
								3,
								"",
								new ToRedIncomeDialog.DialogClickListener() {
									@Override
									public void onConfirm(int number, String pwd) {
									}
								}).showDialog();
					}
				});
				//图片
				ImageView imageView = holder.getView(R.id.iv_img);
				ImageLoader.loadImage(imageView, seafoodCardItemBean.getPictureUrl());
				//记录
				holder.getView(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the record screen filtered to this row's goods id.
						SeafoodCardRecordActivity.start(SeafoodCardActivity.this,
								"" + seafoodCardItemBean.getGoods_id());
					}
				});
			}
		};
	}
}
