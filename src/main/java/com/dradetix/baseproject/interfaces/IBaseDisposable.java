/*
 * A contract for registering RxJava Disposables with an owner and clearing them as a group.
 */
package com.dradetix.baseproject.interfaces;

import io.reactivex.disposables.Disposable;

public interface IBaseDisposable {

    /**
     * 添加入RxJava管理
     */
    void addDisposable(Disposable disposable);

    /**
     * 清除添加入RxJava管理的对象
     */
    void clearDisposable();
}
