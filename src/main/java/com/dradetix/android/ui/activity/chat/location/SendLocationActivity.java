/*
 * Shows a map in one of two modes, chosen by the "preview" extra. In send mode (opened by start
 * for a result) it turns on the map's my-location layer, keeps the latest fix from
 * onMyLocationChange, and the right title action returns that fix's coordinates and address to the
 * caller. In preview mode (opened by startPreview) it puts a marker on the given coordinates, and
 * the right action offers navigation in an external map app. The activity passes each lifecycle
 * call it overrides on to the MapView.
 */
package com.dradetix.android.ui.activity.chat.location;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class SendLocationActivity extends TitleBarActivity implements
        AMap.OnMyLocationChangeListener {

    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Obtained once in initData and reused if initData runs again.
     */
    private AMap aMap;
    /**
     * Latest non-null fix from onMyLocationChange; it stays null until the first fix arrives.
     */
    private Location location;


    /**
     * The caller gets "latitude", "longitude" and "address" extras back with RESULT_OK.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SendLocationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Started without a request code, so no result comes back from preview mode.
     */
    public static void startPreview(Activity activity,
                                    double lat, double lng, String address) {
        Intent intent = new Intent(activity, SendLocationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("address", address);
        intent.putExtra("preview", true);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_location;
    }

    @Override
    protected void initView() {

    }

    /**
     * Only preview mode reads these; a missing extra reads as 0.
     */
    private double getLat() {
        return getIntent().getDoubleExtra("lat", 0);
    }

    private double getLng() {
        return getIntent().getDoubleExtra("lng", 0);
    }

    private String getAddress() {
        return getIntent().getStringExtra("address");
    }

    private boolean isPreview() {
        return getIntent().getBooleanExtra("preview", false);
    }


    @Override
    public String setCenterTitle() {
        return "位置信息";
    }

    @Override
    public String setRightText() {
        return isPreview() ? "导航" : "发送 ";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();

        // In send mode, a tap before the first fix does nothing, because location is still null.
        if (isPreview()) {
            showNavigationDialog(getAddress());
        } else if (location != null) {

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // The address comes from the fix's extras bundle under "Address". It is "" when the
            // fix has no bundle, and can be null when the bundle lacks that key.
            String address = location.getExtras() != null
                    ? location.getExtras().getString("Address") : "";

            // The launching intent is reused as the result, so its extras go back along with the
            // three added here.
            Intent intent = getIntent();

            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so the binding must be done by then or this
        // throws NullPointerException.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Preview zooms to 18 on the marker; send mode zooms to 15 and waits for the blue-dot
        // location.
        if (isPreview()) {
            LatLng latLng = new LatLng(getLat(), getLng());
            aMap.addMarker(new MarkerOptions().position(latLng)
                    .title(getAddress())
                    .snippet(""));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
        } else {
            //设置定位监听
            aMap.setOnMyLocationChangeListener(this);

            aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

            //设置蓝点显示内容
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationType(1);
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);

            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Enabling the layer starts the location updates delivered to onMyLocationChange.
            aMap.setMyLocationEnabled(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    @Override
    public void onMyLocationChange(Location location) {
        // A null fix only shows a toast and keeps any earlier fix, so Send still returns the last
        // known position.
        if (location != null) {
            this.location = location;
        } else {
            DradetixUtils.toast("定位失败");
        }
    }


    /**
     * The address is URL-encoded and used as the search keyword. The which index follows the item
     * order: 0 is the first app, 1 the second. If the chosen app's package is not installed, a
     * toast is shown and nothing is started.
     */
    private void showNavigationDialog(String address) {
        new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                .setTitle("导航")
                .setItems(new String[]{"百度地图", "高德地图"},
                        (dialog, which) -> {
                            Intent intent = new Intent();
                            switch (which) {
                                //百度地图
                                case 0:

                                    if (DradetixUtils.isPackageExist(SendLocationActivity.this, "com.baidu.BaiduMap")) {
                                        intent.setData(Uri.parse("baidumap://map/geocoder?src=" +
                                                getString(R.string.app_name) + "&address=" + Uri.encode(address)));
                                        startActivity(intent);
                                    } else {
                                        DradetixUtils.toast("未安装百度地图！");
                                    }
                                    break;
                                // 高德地图
                                case 1:
                                    if (DradetixUtils.isPackageExist(SendLocationActivity.this, "com.autonavi.minimap")) {
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=" +
                                                getString(R.string.app_name) + "&keyword=" + Uri.encode(address) + "&style=2"));
                                        // Pinning the package keeps the VIEW intent from resolving
                                        // to any other app.
                                        intent.setPackage("com.autonavi.minimap");
                                        startActivity(intent);
                                    } else {
                                        DradetixUtils.toast("未安装高德地图！");
                                    }
                                    break;
                            }
                        }).create().show();
    }

}
