/*
 * Generic page wrapper whose main list Gson reads from any of six JSON keys, with a separate
 * recommend_list.
 */
package com.dradetix.android.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEntity<T> {

    /**
     * Written out as list_value; when reading, Gson also accepts list, rows, content, data or
     * goods.
     */
    @SerializedName(value = "list_value",
            alternate = {"list", "rows", "content", "data", "goods"})
    private List<T> list;

    private List<T> recommend_list;

    public List<T> getList() {
        return list;
    }

    public List<T> getRecommend_list() {
        return recommend_list;
    }
}
