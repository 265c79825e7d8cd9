/*
 * Shows the user's product vouchers above two tabbed fragments and reloads the counts from the
 * server every time the screen resumes. From here the user can move vouchers into the dividend
 * pool or jump to the exchange page. The pool flow runs in order: tap action 1, fetch the transfer
 * asset to get a per-product price, show ToRedIncomeDialog, then submit the chosen number and
 * password. A normal reply reloads the counts through getInfoFromService. The field disposable is
 * shared between getInfoFromService and its subscriber, so each new count request first cancels an
 * earlier one that is still running.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyUserAssetBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.ToRedIncomeDialog;
import com.dradetix.android.ui.fragment.aaocean.ProductCardRecordFragment;
import com.dradetix.android.ui.fragment.aaocean.ProductCardUserFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * description：产品卡
 */
public class ProductCardActivity extends ViewPagerActivity {
	@BindView(R.id.tv_number) TextView tvNumber;
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tv_action1) TextView tvAction1;
	@BindView(R.id.tv_action2) TextView tvAction2;
	@BindView(R.id.tv_card_type) TextView tvCardType;
	@BindView(R.id.tv_number_usable) TextView tvNumberUsable;

	/**
	 * Holds the subscription of the latest asset-count request; it is set in onSubscribe and
	 * checked at the start of getInfoFromService.
	 */
	private Disposable disposable = null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_card2;
	}

	@Override
	protected boolean isStatusBarLightMode() {
		return false;
	}

	@Override
	protected boolean isTranslateStatusBar() {
		return true;
	}

	@Override
	public boolean isUseTitleBar() {
		return false;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected ViewPagerDelegate getViewPagerDelegate() {
		// Tabs are matched by list position, so the first title labels ProductCardUserFragment and
		// the second labels ProductCardRecordFragment; reordering one list without the other swaps
		// the labels.
		return new ViewPagerDelegate() {

			@Override
			public List<Fragment> setupFragments() {
				return Arrays.asList(new ProductCardUserFragment(),
						new ProductCardRecordFragment());
			}

			@Override
			public List<String> setupTitles() {
				return Arrays.asList("使用记录", "账本记录");
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in initData means the counts refresh on first display and again
		// whenever the user comes back to this screen, for example from the exchange page.
		getInfoFromService();
	}

	private void getInfoFromService() {
		// Cancels an earlier count request that is still running, so two replies can't overwrite
		// the labels out of order; a finished or absent one is left alone.
		if (disposable != null && !disposable.isDisposed()){
			disposable.dispose();
		}

		HttpOceanRepository.getShopRepository()
				.getGroupBuyUserAsset()
				.subscribe(new BaseHandleProgressSubscriber<GroupBuyUserAssetBean>(this, this) {
					@Override
					protected void onSuccess(GroupBuyUserAssetBean bean) {
						// The voucher count fills the large number, and the pool-eligible count is
						// shown with a text prefix.
						tvNumber.setText(bean.getProduct_voucher());
						//刷新分红池
						tvNumberUsable.setText("可进入分红池数量：" + bean.getProduct_pool());
					}

			@Override
			public void onSubscribe(Disposable d) {
				super.onSubscribe(d);
				// Keeps the handle so the next getInfoFromService call can dispose it.
				disposable = d;
			}
		});
	}

	@Override
	protected void initView() {
		super.initView();
		// The status bar is translucent and there is no title bar, so the back button's top margin
		// is set to the status bar height to keep it below the bar.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
		params.topMargin = DradetixUtils.getStatusBarHeight(this);
		tvNumberUsable.setVisibility(View.VISIBLE);
		// The number stays blank until the first reply from getInfoFromService fills it.
		tvNumber.setText("");


		tvCardType.setText("我的产品券");
		tvAction1.setText("进入分红池");
		tvAction2.setText("兑换产品");
	}

	@OnClick({R.id.iv_back, R.id.tv_action1, R.id.tv_action2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_action1:
				// Fetches the per-product price first, because the dialog needs it before it can
				// be shown.
				HttpOceanRepository.getShopRepository()
						.getGroupBuyTransferAsset()
						.subscribe(new BaseHandleProgressSubscriber<GroupBuyAssetBean>(this ,this) {
							@Override
							protected void onSuccess(GroupBuyAssetBean bean) {
								showToRedIncomeDialog(bean.getDividends_one_product_price());

							}
						});
				
				break;
			case R.id.tv_action2://兑换产品
				AppUtils.toMainPage(0);
				break;
		}
	}

	/**
	 * Passes 1 and the price to the dialog; the number and password it returns go straight to
	 * productCardJoinDividends.
	 */
	private void showToRedIncomeDialog(String price) {
		new ToRedIncomeDialog(this, 1, price, new ToRedIncomeDialog.DialogClickListener() {
			@Override
			public void onConfirm(int number, String pwd) {
				HttpOceanRepository.getShopRepository()
						.productCardJoinDividends(number, pwd)
						.subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ProductCardActivity.this ,ProductCardActivity.this) {
							@Override
							protected void onSuccess(BaseResponse response) {
								// A response code of "432" takes a separate branch: instead of the
								// toast and the reload, a confirm dialog says the pool limit is
								// reached and offers WebActivity.start(14000). Counts are not
								// reloaded on this branch.
								if (response.getCode().equals("432")) {
									new ConfirmDialog(ProductCardActivity.this,
											"进入分红池数量已到上限，是否去抽奖?",
											new ConfirmDialog.DialogClickListener() {
										@Override
										public void onConfirm() {
											WebActivity.start(14000);
										}
									}).showDialog();
									return;
								}
								// Any other code shows the server message and reloads the counts
								// so the new balance appears.
								DradetixUtils.toast(response.getMessage());
								getInfoFromService();
							}
						});
			}
		}).showDialog();
	}

}
