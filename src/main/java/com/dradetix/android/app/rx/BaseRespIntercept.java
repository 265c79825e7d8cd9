package com.dradetix.android.app.rx;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Rx map step that turns a response with a non-success code into ServerCodeErrorException, so it
 * reaches onError instead of arriving as data.
 */
public class BaseRespIntercept<T> implements Function<BaseResponse<T>, T> {

    @Override
    public T apply(BaseResponse<T> baseResponse) throws Exception {
        if (!baseResponse.isSuccess()) {
            throw new ServerCodeErrorException(baseResponse);
        }
        return baseResponse.getData();
    }
}
