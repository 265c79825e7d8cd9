/*
 * Confirmation dialog with an optional title and content. The confirm button calls
 * DialogClickListener.onConfirm and then dismisses, while the cancel button only dismisses. The
 * four-argument constructor builds everything through the one-argument form before applying texts,
 * and setters let callers relabel or hide the buttons.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

public class UnfreezeDialog extends BaseDialog
{
    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener)
    {
        mDialogClickListener = dialogClickListener;
    }

    public UnfreezeDialog(Activity context, String title, String content, final DialogClickListener dialogClickListener)
    {
        // Delegation runs first so the views and click handlers exist before the texts are set.
        // Empty or null title and content keep the layout's text.
        this(context);
        mDialogClickListener = dialogClickListener;
        if(!TextUtils.isEmpty(title)) {
            ((TextView)getView(R.id.tv_title)).setText(title);
        }
        if(!TextUtils.isEmpty(content)) {
            ((TextView)getView(R.id.tv_content)).setText(content);
        }
    }

    public UnfreezeDialog(Activity context)
    {
        super(context, R.layout.dialog_unfreeze, false);
        // Not cancelable, so back and outside taps cannot bypass the buttons.
        getDialog().setCancelable(false);
        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissDialog();
            }
        });
        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Notifies the listener when one is set, then dismisses either way.
                if(mDialogClickListener != null) {
                    mDialogClickListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    public void setConfirmText(String text){
        // An empty or null label is ignored rather than clearing the button text.
        if(!TextUtils.isEmpty(text)) {
            ((TextView)getView(R.id.bt_confirm)).setText(text);
        }
    }

    public void setCancelText(String text){
        if(!TextUtils.isEmpty(text)) {
            ((TextView)getView(R.id.tv_cancel)).setText(text);
        }
    }

    public void hideCancelBtn(){
        final TextView tvCancel = ((TextView) getView(R.id.tv_cancel));
        // GONE removes the cancel button from the layout. Since the dialog is not cancelable, only
        // confirm can then close it.
        tvCancel.setVisibility(View.GONE);
    }

    public interface DialogClickListener
    {
        void onConfirm();
    }
}
