/*
 * Wraps an AMap search PoiItem as a parcelable location, so a chosen point of interest can travel
 * between Android components and still give its province, city, area, title and coordinates. The
 * constructor or setPoiItem sets the item, and each accessor reads it straight from that item.
 */
package com.dradetix.android.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CustomLocation implements Parcelable{

    private PoiItem mPoiItem;

    public CustomLocation(PoiItem poiItem) {
        this.mPoiItem = poiItem;
    }

    /**
     * Rebuilds the object from a Parcel by reading the one PoiItem that writeToParcel writes, so
     * the two must stay in step.
     */
    protected CustomLocation(Parcel in) {
        mPoiItem = in.readParcelable(PoiItem.class.getClassLoader());
    }

    public static final Creator<CustomLocation> CREATOR = new Creator<CustomLocation>() {
        @Override
        public CustomLocation createFromParcel(Parcel in) {
            return new CustomLocation(in);
        }

        @Override
        public CustomLocation[] newArray(int size) {
            return new CustomLocation[size];
        }
    };

    public String getProvinceName() {
        return mPoiItem.getProvinceName();
    }

    public String getCityName() {
        return mPoiItem.getCityName();
    }

    /**
     * The area name comes from the PoiItem's getAdName value.
     */
    public String getAreaName() {
        return mPoiItem.getAdName();
    }

    /**
     * The address returned here is only the POI title, not the full address that formatAddress
     * builds.
     */
    public String getAddress() {
        return mPoiItem.getTitle();
    }

    /**
     * Index 0 holds latitude and index 1 holds longitude.
     */
    public double[] getLatLng() {
        return new double[]{mPoiItem.getLatLonPoint().getLatitude(),mPoiItem.getLatLonPoint().getLongitude()};
    }

    public PoiItem getPoiItem() {
        return mPoiItem;
    }

    public void setPoiItem(PoiItem mPoiItem) {
        this.mPoiItem = mPoiItem;
    }

    /**
     * Joins province, city, area, snippet and title with no separators, so "A"+"B" reads "AB"; it
     * returns an empty string when no PoiItem is set.
     */
    public String formatAddress() {
        if (getPoiItem() == null) {
            return "";
        }
        return getPoiItem().getProvinceName() +
                getPoiItem().getCityName() +
                getPoiItem().getAdName() +
                getPoiItem().getSnippet()+
                getPoiItem().getTitle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mPoiItem,flags);
    }
}
