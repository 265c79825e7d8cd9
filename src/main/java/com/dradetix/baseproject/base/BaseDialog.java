/*
 * Wraps an Android Dialog built from a layout resource. The constructor inflates the layout,
 * installs it with no title in a transparent window, and centers it. Subclasses look up views with
 * getView and then call showDialog. dismissDialog cancels any Rx subscriptions registered through
 * addDisposable before closing. The CompositeDisposable is created on the first add and is cleared
 * rather than disposed, so after a dismiss the same instance still accepts new subscriptions.
 */
package com.dradetix.baseproject.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.dradetix.baseproject.interfaces.IBaseDisposable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 对话框基类：用布局 id 创建 {@link Dialog}，默认居中显示
 * 子类在构造方法中通过 {@link #getView(int)} 取得控件并设置，调用 {@link #showDialog()} 显示
 * 对话框内发起的 RxJava 请求可交给它管理（{@link IBaseDisposable}），关闭时一并取消
 */
public class BaseDialog implements IBaseDisposable {

    protected Activity mContext;
    protected Dialog mDialog;
    protected View mRootView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * @param activity               使用Activity，注意使用ApplicationContext时Dialog无法弹出
     * @param layoutId               布局id
     * @param canceledOnTouchOutside 点击对话框外部是否关闭
     */
    public BaseDialog(Activity activity, @LayoutRes int layoutId, boolean canceledOnTouchOutside) {
        mContext = activity;
        // Inflating with a null parent drops the root view's own layout_width and layout_height,
        // so the window size comes from setGravity instead.
        mRootView = LayoutInflater.from(activity).inflate(layoutId, null);

        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = mDialog.getWindow();
        if (window != null) {
            // 背景透明，由布局自己决定外观
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Removes the decor view's default padding so the layout reaches the edges of the
            // window.
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
        // Default placement; callers may call setGravity again after construction to move the
        // dialog.
        setGravity(Gravity.CENTER);
    }

    /**
     * 设置对话框位置：顶部、底部时宽度铺满屏幕，其它位置宽度自适应
     */
    public void setGravity(int gravity) {
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        // The mask keeps only the vertical bits. For example, Gravity.BOTTOM |
        // Gravity.CENTER_HORIZONTAL gives BOTTOM and a full-width dialog, while Gravity.CENTER
        // gives CENTER_VERTICAL and a width that wraps the content.
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM || vertical == Gravity.TOP) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed params take effect only once they are written back to the window.
        window.setAttributes(lp);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // T is inferred from the assignment at the call site, so a wrong type fails there with a
        // ClassCastException; an unknown id returns null.
        return (T) mRootView.findViewById(viewId);
    }

    public TextView getTextView(@IdRes int viewId) {
        return (TextView) mRootView.findViewById(viewId);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void showDialog() {
        // Activity 已关闭时显示会抛出 BadTokenException
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // The isShowing check makes repeated calls a no-op instead of showing the dialog again.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        // Subscriptions are cleared even when the dialog is not showing, so a dismiss always
        // cancels pending work.
        clearDisposable();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
