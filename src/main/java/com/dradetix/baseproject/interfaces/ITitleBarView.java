/*
 * Settings for an optional custom title bar, which is off by default. The set* methods return
 * content rather than set it: text defaults to null and image values default to 0. The three click
 * callbacks have no default and must be implemented.
 */
package com.dradetix.baseproject.interfaces;

public interface ITitleBarView {

    /**
     * 是否使用自定义顶部栏
     */
    default boolean isUseTitleBar(){
        return false;
    }

    /**
     * 设置标题栏底色
     */
    default int getTitleBarBackgroundColor(){
        // In ARGB, 0xffffffff is opaque white and 0xff000000 is opaque black.
        return 0xffffffff;
    }

    /**
     * 设置标题文字颜色
     */
    default int getTitleTextColor(){
        return 0xff000000;
    }

    /**
     * 是否显示标题栏分割线，默认与是否使用顶部栏一致
     */
    default boolean isShowLine(){
        // Turning isUseTitleBar on also shows the line, unless this method is overridden too.
        return isUseTitleBar();
    }

    /**
     * 设置顶部栏标题
     */
    default String setCenterTitle(){ return null; }

    /**
     * 显示左边图标
     */
    default int setLeftImg(){ return 0; }

    /**
     * 左边图标点击回调
     */
    void setLeftClick();

    /**
     * 显示右边前一个图标
     */
    default int setRightLeftImg(){ return 0; }

    /**
     * 显示右边前一个图标回调
     */
    void setRightLeftClick();

    /**
     * 显示右边图标
     */
    default int setRightImg() { return 0; }

    /**
     * 右边按钮点击回调
     */
    void setRightClick();

    /**
     * 显示文字，默认无
     */
    default String setRightText(){
        return null;
    }

}
