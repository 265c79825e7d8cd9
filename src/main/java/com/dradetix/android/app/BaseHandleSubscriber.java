/*
 * Checks each emitted value before it reaches subclass code. A BaseResponse whose isSuccess() is
 * false becomes a ServerCodeErrorException carrying its code and message, which is sent to
 * onError. Any other value, including a type that is not a BaseResponse, goes straight to
 * onSuccess.
 */
package com.dradetix.android.app;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.interfaces.IBaseDisposable;

/**
 * Observer基类  --　处理数据逻辑顺序
 */
public abstract class BaseHandleSubscriber<T> extends BaseSubscriber<T> {

  public BaseHandleSubscriber(IBaseDisposable disposable) {
    super(disposable);
  }

  @Override
  public void onNext(T t) {
    //如果返回数据是BaseResponse，且失败，走onError()方法--》（toast错误提示）
    if (t instanceof BaseResponse) {
      BaseResponse baseResponse = (BaseResponse) t;
      if (!baseResponse.isSuccess()) {
        onError(new ServerCodeErrorException(baseResponse.getCode(), baseResponse.getMessage()));
        // The early return keeps onSuccess from running for a failed response.
        return;
      }
    }
    //成功则直接走子类数据处理
    onSuccess(t);
  }

  protected abstract void onSuccess(T t);

}
