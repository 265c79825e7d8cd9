/*
 * Shows a bottom-anchored dialog built from dialog_take_point, with a close icon that dismisses
 * it.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

public class TakePointDialog extends BaseDialog
{
    public TakePointDialog(Activity context)
    {
        super(context, R.layout.dialog_take_point, false);
        // Anchors the dialog to the bottom edge of the screen.
        setGravity(Gravity.BOTTOM);
        EditText etNum = (EditText) getView(R.id.et_num);
        TextView tvAvailable = (TextView) getView(R.id.tv_available);
        TextView tvAll = (TextView) getView(R.id.tv_all);
        // The close icon is the only view here wired to dismiss the dialog.
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
    }
}
