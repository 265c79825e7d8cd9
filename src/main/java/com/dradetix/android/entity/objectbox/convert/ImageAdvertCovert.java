/*
 * Converts an ImageAdvert to and from a JSON string for ObjectBox storage using Gson; each call
 * builds a new Gson, and no state is kept between calls.
 */
package com.dradetix.android.entity.objectbox.convert;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class ImageAdvertCovert implements PropertyConverter<ImageAdvert, String> {

    @Override
    public ImageAdvert convertToEntityProperty(String databaseValue) {
        // Gson returns null for null input, so a missing column value gives a null advert.
        return new Gson().fromJson(databaseValue, ImageAdvert.class);
    }

    @Override
    public String convertToDatabaseValue(ImageAdvert entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
