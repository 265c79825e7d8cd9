/*
 * A dialog anchored to the bottom of the screen that lets the user pick a province, a city and a
 * district from three linked lists, then reports the three chosen names to a listener. Building
 * the dialog wires the lists and, while no data is loaded, shows the progress bar and parses the
 * "province.json" asset on an IO thread. The result fills the province list on the main thread.
 * Picking a province rebuilds the city list, and picking a city rebuilds the district list, so a
 * new choice resets every lower level to its first entry. mData is shared by the loader and this
 * selection cascade, and the cascade reads it only after the loader has set it.
 */
package com.dradetix.android.ui.widget.citypicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends BaseDialog {

    /**
     * When no listener is set, confirming only dismisses the dialog.
     */
    private OnCityPickerConfirmListener mOnCityPickerConfirmListener;
    public void setOnCityPickerConfirmListener(OnCityPickerConfirmListener onCityPickerConfirmListener) {
        mOnCityPickerConfirmListener = onCityPickerConfirmListener;
    }

    /**
     * The cancelable flag is passed to BaseDialog. initView runs at once, which also starts the
     * asset load.
     */
    public CityPickerDialog(Activity activity, boolean cancelable) {
        super(activity, R.layout.dialog_citypicker, cancelable);
        setGravity(Gravity.BOTTOM);
        initView();
    }

    private ProgressBar mPb;
    private TextView mTvCancel;
    private TextView mTvFinish;
    /**
     * Cancel and finish share this listener, which tells them apart by view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();

            if (vId == R.id.tv_cancel) {
                dismissDialog();
            } else if (vId == R.id.tv_finish) {
                // A null mData or a visible progress bar means the asset is still loading, so
                // confirming is refused and the dialog stays open.
                if(mData == null || mPb.getVisibility() == View.VISIBLE) {
                    DradetixUtils.toast("请稍后...");
                    return;
                }
                // The dialog is dismissed before the names are read, because the adapters still
                // hold their data and selection.
                dismissDialog();

                if(mOnCityPickerConfirmListener != null) {
                    // getSelectedItem gives null when a list is shorter than its selected index,
                    // so an empty area list gives the listener a null district.
                    String province = mProvinceAdapter.getSelectedItem();
                    String city = mCityAdapter.getSelectedItem();
                    String district = mDistrictAdapter.getSelectedItem();
                    mOnCityPickerConfirmListener.onCityPickerConfirm(province,city,district);
                }
            }
        }
    };

    /**
     * Finds the views and gives each list an adapter with 15dp left padding and a click handler
     * bound to that adapter.
     */
    private void initView() {
        mPb = getView(R.id.pb);
        mTvCancel = getView(R.id.tv_cancel);
        mTvFinish = getView(R.id.tv_finish);
        mTvCancel.setOnClickListener(mOnClickListener);
        mTvFinish.setOnClickListener(mOnClickListener);

        mRvProvince = getView(R.id.rv_province);
        mRvCity = getView(R.id.rv_city);
        mRvDistrict = getView(R.id.rv_district);
        if(mProvinceAdapter == null) {
            mProvinceAdapter = new StringAdapter(mContext, new ArrayList<>());
            mProvinceAdapter.setPaddingLeft(DensityUtil.dip2px(mContext, 15));
            provinceItemClickListener = new ItemClickListener(mProvinceAdapter);
            mProvinceAdapter.setOnItemClickListener(provinceItemClickListener.getListener());
        }

        if(mCityAdapter == null) {
            mCityAdapter = new StringAdapter(mContext, new ArrayList<>());
            mCityAdapter.setPaddingLeft(DensityUtil.dip2px(mContext, 15));
            cityItemClickListener = new ItemClickListener(mCityAdapter);
            mCityAdapter.setOnItemClickListener(cityItemClickListener.getListener());
        }

        if(mDistrictAdapter == null) {
            mDistrictAdapter = new StringAdapter(mContext, new ArrayList<>());
            mDistrictAdapter.setPaddingLeft(DensityUtil.dip2px(mContext, 15));
            districtItemClickListener = new ItemClickListener(mDistrictAdapter);
            mDistrictAdapter.setOnItemClickListener(districtItemClickListener.getListener());
        }

        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        mRvProvince.setAdapter(mProvinceAdapter);
        mRvCity.setAdapter(mCityAdapter);
        mRvDistrict.setAdapter(mDistrictAdapter);

        // With no data yet, notifyPickerSelect(null) goes straight to initProvinceData.
        if(mData == null) {
            mPb.setVisibility(View.VISIBLE);
            notifyPickerSelect(null);
        }
    }

    private List<ProvinceEntity> mData;
    private RecyclerView mRvProvince;
    private RecyclerView mRvCity;
    private RecyclerView mRvDistrict;
    private StringAdapter mProvinceAdapter;
    private StringAdapter mCityAdapter;
    private StringAdapter mDistrictAdapter;
    private ItemClickListener provinceItemClickListener;
    private ItemClickListener cityItemClickListener;
    private ItemClickListener districtItemClickListener;

    /**
     * Ties one adapter to a click callback that stores the tapped position, redraws the list, then
     * starts the cascade for that level.
     */
    public class ItemClickListener{
        private StringAdapter mAdapter;
        private MultiItemTypeAdapter.OnItemClickListener mListener;

        public ItemClickListener(StringAdapter adapter) {
            mAdapter = adapter;
            mListener = new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    mAdapter.setSelectedPosition(position);
                    // A full redraw is needed so convert moves the selected mark off the old row
                    // as well as onto the new one.
                    mAdapter.notifyDataSetChanged();
                    // A tap on a district matches neither branch of notifyPickerSelect, so nothing
                    // below it changes.
                    notifyPickerSelect(mAdapter);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long clicks unconsumed.
                    return false;
                }
            };
        }

        public MultiItemTypeAdapter.OnItemClickListener getListener() {
            return mListener;
        }
    }

    /**
     * Finds the changed level by comparing adapter references and rebuilds only the list directly
     * beneath it.
     */
    private void notifyPickerSelect(StringAdapter adapter) {
        if(mData == null){
            initProvinceData();
            return;
        }

        if(mProvinceAdapter == adapter) {
            List<ProvinceEntity.CityEntity> cityData = mData.get(mProvinceAdapter.getSelectedPosition()).getCity();
            List<String> dataCity = new ArrayList<>();
            for (int i = 0; i < cityData.size(); i++) {
                dataCity.add(cityData.get(i).getName());
            }
            // The selection is reset before the data is swapped so a stale index does not carry
            // over. For example, if city 5 was selected and the new province has 3 cities, the
            // selection returns to 0.
            mRvCity.scrollToPosition(0);
            mCityAdapter.setSelectedPosition(0);
            // The rows are replaced inside the adapter's own list, so the RecyclerView keeps the
            // same adapter.
            mCityAdapter.getDatas().clear();
            mCityAdapter.getDatas().addAll(dataCity);
            mCityAdapter.notifyDataSetChanged();

            // A simulated tap on row 0 with null view and holder. The callback uses only the
            // position, so it selects the first city and rebuilds the district list.
            cityItemClickListener.getListener().onItemClick(null,null,0);
        } else if(mCityAdapter == adapter) {
            // Both the province and the city indices are needed to reach the area names.
            List<String> areaData = mData.get(mProvinceAdapter.getSelectedPosition()).getCity()
                    .get(mCityAdapter.getSelectedPosition()).getArea();
            List<String> dataArea = new ArrayList<>();
            for (int i = 0; i < areaData.size(); i++) {
                dataArea.add(areaData.get(i));
            }
            mRvDistrict.scrollToPosition(0);
            mDistrictAdapter.setSelectedPosition(0);
            mDistrictAdapter.getDatas().clear();
            mDistrictAdapter.getDatas().addAll(dataArea);
            mDistrictAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads and parses the asset off the main thread, keeps the full tree in mData, and emits only
     * the province names.
     */
    private void initProvinceData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                try {
                    String jsonData = DradetixUtils.getStringFromAssets(mContext,"province.json");
                    Gson gson = new Gson();
                    // mData is set inside subscribe, before onNext, so it is filled before
                    // onSuccess starts the cascade that reads it.
                    mData = gson.fromJson(jsonData,new TypeToken<List<ProvinceEntity>>(){}.getType());

                    List<String> dataProvince = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        dataProvince.add(mData.get(i).getName());
                    }
                    emitter.onNext(dataProvince);
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any failure here, such as a missing asset or bad JSON, goes to onError
                    // instead of onSuccess.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<List<String>>(null){
                    @Override
                    protected void onSuccess(List<String> listResponse) {
                        // Hiding the bar is what lets the finish button accept a confirmation.
                        mPb.setVisibility(View.INVISIBLE);
                        mProvinceAdapter.getDatas().clear();
                        mProvinceAdapter.getDatas().addAll(listResponse);
                        mProvinceAdapter.notifyDataSetChanged();

                        // A simulated tap on the first province cascades down to fill the city and
                        // district lists.
                        provinceItemClickListener.getListener().onItemClick(null,null,0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The bar is hidden on failure too. While mData stays null, the finish
                        // button keeps refusing.
                        mPb.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * The third value carries the district name taken from the area list.
     */
    public interface OnCityPickerConfirmListener {
        void onCityPickerConfirm(String province, String city, String area);
    }





}
