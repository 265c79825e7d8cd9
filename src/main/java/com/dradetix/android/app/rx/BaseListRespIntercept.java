/*
 * RxJava mapping step that unwraps a list response. A response reporting failure becomes a
 * ServerCodeErrorException carrying the whole response, which the stream delivers as an error.
 * Otherwise the list payload passes downstream.
 */
package com.dradetix.android.app.rx;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseListResponse;

import io.reactivex.functions.Function;

import java.util.List;

public class BaseListRespIntercept<T> implements Function<BaseListResponse<T>, List<T>> {

    @Override
    public List<T> apply(BaseListResponse<T> baseListResponse) throws Exception {
        if (!baseListResponse.isSuccess()) {
            throw new ServerCodeErrorException(baseListResponse);
        }
        return baseListResponse.getListData();
    }
}
