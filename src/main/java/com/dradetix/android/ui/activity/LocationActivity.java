/*
 * Lets the user pick a place on a 2D AMap map and returns it to the caller. After the
 * fine-location permission is granted, one low-power fix fills in the province, city and POI name
 * and moves the single marker; the user can instead choose a city through CityPickerDialog. Text
 * typed in the address box is debounced for 300 ms and then becomes a POI keyword search in the
 * chosen city, run through the ListDelegate's requestNetData, with the first result preselected.
 * Tapping a row selects it and moves the camera and marker there. The right button returns the
 * selected CustomLocation as "data" with RESULT_OK, and the MapView receives each activity
 * lifecycle call.
 */
package com.dradetix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.adapter.location.GDAddressAdapter;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择位置页面
 */
public class LocationActivity extends ListActivity<CustomLocation> implements CityPickerDialog.OnCityPickerConfirmListener, AMapLocationListener {
    private AMap aMap;
    private Marker mGoMarker;
    private AMapLocationClient mLocationClient;
    private CityPickerDialog mCityPickerDialog;
    private GDAddressAdapter mGDAddressAdapter;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    /**
     * An empty province means no city is known yet; it blocks searches in the text watcher and
     * lets a location fix fill in the city.
     */
    private String mSearchProvince = "";
    private String mSearchCity = "";//城市
    private String mSearchDistrict = "";
    /**
     * Handle to the pending debounced search, so the next keystroke can cancel it before it fires.
     */
    private Disposable mSearchDisposable = null;
    /**
     * Created on the first search and reused; its query and listener are replaced on every
     * request.
     */
    private PoiSearch mPoiSearch;


    /**
     * Opened for a result; setRightClick sends the chosen location back through setResult under
     * the key "data".
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LocationActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);//地图视图需在 onCreate 中创建
    }

    @Override
    protected void onDestroy() {
        // The client exists only if permission was granted and initLocation ran, hence the null
        // check.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
        }
        // The map view is destroyed before super.onDestroy, matching the order used in the other
        // lifecycle callbacks.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    public String setRightText() {
        return "确定";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        List<CustomLocation> listData = mListDelegate.getListData();
        // Returns a result only if the list is non-empty and the selected index lies inside it;
        // for example, 3 results with selection 0 return row 0, while an empty list shows a toast
        // and keeps the page open.
        if(listData.size()>0&&mGDAddressAdapter.getSelectedPosition()<listData.size()){
            CustomLocation customLocation = listData.get(mGDAddressAdapter.getSelectedPosition());
            // The intent that launched this page is reused as the result intent, with the location
            // added as an extra.
            Intent intent = getIntent();
            intent.putExtra("data",customLocation);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            DradetixUtils.toast(R.string.qingshurujutidedizhi);
        }
    }

    @Override
    public String setCenterTitle() {
        return "选择位置";
    }

    @Override
    protected void initView() {
        super.initView();
        // The null check keeps the map and marker from being set up twice if initView runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // The marker is centred on its point and stays at its initial position until a
            // location fix or a row tap moves it.
            mGoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.defaultMarker(0f)));
            aMap.getUiSettings().setZoomControlsEnabled(false);//地图隐藏缩放按钮
        }

        // Denying the permission closes the page; only a grant starts locating.
        mRxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean isOn) {
                        if (isOn) {
                            initLocation();
                        } else {
                            DradetixUtils.toast("请打开定位权限");
                            finish();
                        }
                    }
                });

        mEtAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Both onCityPickerConfirm and onLocationChanged set mSearchProvince before they
                // change the text, so their own edits pass this check and do not trigger the
                // toast.
                if (TextUtils.isEmpty(mSearchProvince)) {
                    DradetixUtils.toast("请选择城市！");
                } else {
                    // Debounce: each edit cancels the previous pending emission, so only text left
                    // unchanged for 300 ms reaches the search. Typing "abc" quickly, for example,
                    // gives one search rather than three.
                    if (mSearchDisposable != null && !mSearchDisposable.isDisposed())
                        mSearchDisposable.dispose();
                    Observable.just(mEtAddress.getText().toString())
                            .delay(300, TimeUnit.MILLISECONDS)
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    mSearchDisposable = disposable;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseHandleSubscriber<String>(LocationActivity.this) {
                                @Override
                                protected void onSuccess(String key) {
                                    // Empty text clears the list locally without querying.
                                    if (TextUtils.isEmpty(key)) {
                                        mListDelegate.getListData().clear();
                                        mListDelegate.refreshData();
                                    } else {
                                        mListDelegate.getNewDataFromNet();
                                    }
                                }
                            });
                }
            }
        });

        mTvAddress.setOnClickListener(v->{
           showCityPickerDialog();
        });
    }

    @Override
    protected ListDelegate<CustomLocation> getListDelegate() {
        return new ListDelegate<CustomLocation>() {
            @Override
            public boolean isEnableRefresh() {
                return false;
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                if (mPoiSearch == null) {
                    mPoiSearch = new PoiSearch(mContext, null);
                }
                // The keyword comes from the edit box at request time, the category is empty, and
                // results are limited to mSearchCity.
                PoiSearch.Query query = new PoiSearch.Query(mEtAddress.getText().toString(), "", mSearchCity);
                mPoiSearch.setQuery(query);
                mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int rCode) {
                        // Only rCode 1000 is treated as success; any other code is reported to the
                        // list as an error.
                        if (1000 == rCode) {
                            List<CustomLocation> list = new ArrayList<>();
                            // A null POI list still counts as success and shows an empty list.
                            if (poiResult.getPois() != null) {
                                for (PoiItem p : poiResult.getPois()) {
                                    list.add(new CustomLocation(p));
                                }
                            }
                            // The selection is reset to the first row before new results arrive,
                            // so an index from earlier results cannot point past the new list.
                            mGDAddressAdapter.setSelectedPosition(0);
                            onNetResponseSuccess(list, true);
                        } else {
                            onNetResponseError(null, true);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                mPoiSearch.searchPOIAsyn();
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter wraps mListData, the list the delegate fills, so the position passed
                // to onItemClick indexes straight into mListData.
                mGDAddressAdapter = new GDAddressAdapter(mContext, mListData);
                mGDAddressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mGDAddressAdapter.setSelectedPosition(position);
                        // The list is redrawn so the selection highlight moves to the tapped row.
                        refreshData();
                        // Repeats toMoveMarker using the tapped POI's coordinates.
                        LatLng latLng = new LatLng(mListData.get(position).getPoiItem().getLatLonPoint().getLatitude(), mListData.get(position).getPoiItem().getLatLonPoint().getLongitude());
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                        mGoMarker.setPosition(latLng);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return mGDAddressAdapter;
            }
        };
    }

    /**
     * 启动定位
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //只定位一次
        option.setOnceLocation(true);
        // Address details are requested so the callback receives the province, city, district and
        // POI name that onLocationChanged reads.
        option.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Animates the camera to zoom level 15 on the point and moves the single marker there.
     */
    private void toMoveMarker(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        mGoMarker.setPosition(latLng);
    }

    private void showCityPickerDialog() {
        // Created on first use and then reused for later taps.
        if (mCityPickerDialog == null) {
            mCityPickerDialog = new CityPickerDialog(this, false);
            mCityPickerDialog.setOnCityPickerConfirmListener(this);
        }
        mCityPickerDialog.showDialog();
    }

    @Override
    public void onCityPickerConfirm(String province, String city, String district) {
        mSearchProvince = province;
        mSearchCity = city;
        mSearchDistrict = district;
        mTvAddress.setText(mSearchCity);
        // Clearing the text fires the watcher with an empty string, which clears the result list;
        // no toast appears because the province is already set.
        mEtAddress.setText("");
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix fills in the city, and only if the user has not already chosen one in
        // the picker.
        if(aMapLocation != null && aMapLocation.getErrorCode() == 0 && TextUtils.isEmpty(mSearchProvince)){
            mSearchProvince = aMapLocation.getProvince();
            mSearchCity = aMapLocation.getCity();
            mSearchDistrict = aMapLocation.getDistrict();
            mTvAddress.setText(mSearchCity);
            // Putting the POI name in the box fires the watcher, so a debounced search for that
            // name in the located city follows.
            mEtAddress.setText(aMapLocation.getPoiName());
            toMoveMarker(new LatLng((aMapLocation.getLatitude()),(aMapLocation.getLongitude())));
        }
    }
}
