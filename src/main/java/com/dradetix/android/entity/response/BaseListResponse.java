package com.dradetix.android.entity.response;

import java.util.List;

/**
 * 列表接口返回结构：data 为分页列表 {@link ListEntity}
 */
public class BaseListResponse<T> extends BaseResponse<ListEntity<T>> {

    /**
     * 取出列表数据，data 为空时返回 null
     */
    public List<T> getListData() {
        ListEntity<T> data = getData();
        return data == null ? null : data.getList();
    }
}
