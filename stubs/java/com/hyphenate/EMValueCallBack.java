// Stand-in for the Hyphenate SDK's EMValueCallBack (callback of an IM call that returns a value).
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
