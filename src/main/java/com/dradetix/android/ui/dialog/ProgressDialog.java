/*
 * Adds a loading indicator to a BaseDialog through IProgressBar. The first show creates one
 * LoadingDialog, later shows reuse it with a new message, and hide dismisses it if it exists.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;

import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.interfaces.IProgressBar;
import com.dradetix.baseproject.widget.dialog.LoadingDialog;

/**
 * 显示和隐藏提示框
 */
public class ProgressDialog extends BaseDialog implements IProgressBar{

    protected LoadingDialog mProgressDialog;

    public ProgressDialog(Activity activity, int layoutId, boolean background) {
        super(activity, layoutId, background);
    }

    @Override
    public void showProgressBar(String message, boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(mContext, false);
            // Cancelable is applied only at creation, so the value passed on later calls has no
            // effect.
            mProgressDialog.setCancelable(cancelable);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.showDialog();
    }

    @Override
    public void hideProgressBar() {
        if(mProgressDialog != null){
            mProgressDialog.dismissDialog();
        }
    }
}
