package com.dradetix.baseproject.interfaces;

public interface IProgressBar {

    /**
     * 显示等待框
     */
    default void showProgressBar(){
        // Both shortcuts pass cancelable false; only the two-argument form can make the dialog
        // cancelable.
        showProgressBar("请稍后...", false);
    }

    /**
     * 显示等待框
     * @param msg 提示文字
     */
    default void showProgressBar(String msg){
        showProgressBar(msg, false);
    }

    /**
     * 显示等待框
     * @param cancelable 是否可以取消
     */
    void showProgressBar(String msg, boolean cancelable);

    /**
     * 隐藏等待框
     */
    void hideProgressBar();

}
