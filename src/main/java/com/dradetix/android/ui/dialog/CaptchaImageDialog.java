/*
 * Asks for a four-character image captcha whose picture comes from a remote endpoint keyed by the
 * device id. Each showDialog attaches the reload handler and triggers it once; tapping the image
 * fetches a new one.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.MsaUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;

import java.util.Locale;

public class CaptchaImageDialog extends EditTextDialog {


    /**
     * @param act               使用Activity，注意使用ApplicationContext时Dialog无法弹出
     * @param isWrapContent     是否自适应大小
     */
    public CaptchaImageDialog(Activity act,boolean isWrapContent) {
        super(act,R.layout.dialog_captcha, isWrapContent);
        // Limits input to four characters.
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        getView(R.id.iv_cancle).setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void showDialog() {
        super.showDialog();
        ImageView ivCaptcha = getView(R.id.iv_captcha);
        // Loads without the cache, so each tap fetches a fresh image instead of reusing the last
        // one.
        ivCaptcha.setOnClickListener(view -> ImageLoader.loadImageWithoutCache(ivCaptcha,
                String.format(Locale.getDefault(), "%s?deviceId=%s", "http://captcha.example/api/v2/generateVerificationCode",MsaUtils.getDeviceId())));
        // Performs the first load right after the dialog is shown.
        ivCaptcha.callOnClick();
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
