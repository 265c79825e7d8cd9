/*
 * Asks for a four-character image captcha fetched through the system repository. The response URL
 * is either a base64 PNG data URI decoded on the device or a normal URL loaded without the cache.
 * Each showDialog triggers the first fetch, later taps fetch again, and a failed request closes
 * the dialog.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.interfaces.IProgressBar;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;

import timber.log.Timber;

public class CaptchaOceanImageDialog extends EditTextDialog {


    /**
     * @param act               使用Activity，注意使用ApplicationContext时Dialog无法弹出
     * @param isWrapContent     是否自适应大小
     */
    public CaptchaOceanImageDialog(Activity act, boolean isWrapContent) {
        super(act,R.layout.dialog_captcha, isWrapContent);
        // Limits input to four characters.
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        getView(R.id.iv_cancle).setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void showDialog() {
        super.showDialog();
        ImageView ivCaptcha = getView(R.id.iv_captcha);
        ivCaptcha.setOnClickListener(view -> getImageVerifyCode());
        // Performs the first fetch right after the dialog is shown.
        ivCaptcha.callOnClick();
    }

    private ImageView getCaptchaImage(){
        return getView(R.id.iv_captcha);
    }

    private void getImageVerifyCode() {
        HttpOceanRepository.getSystemRepository().getSystemVerificationImage()
                .subscribe(new BaseHandleProgressSubscriber<VerificationImageBean>(((IBaseDisposable) mContext), ((IProgressBar) mContext)) {
                    @Override
                    protected void onSuccess(VerificationImageBean data) {
                        String imgUrl = data.getUrl();
                        // An empty URL leaves the current image unchanged.
                        if (TextUtils.isEmpty(imgUrl)) return;
                        try {
                            // Data URIs are decoded locally: the prefix is stripped, the rest is
                            // base64-decoded and turned into a Bitmap.
                            if(imgUrl.startsWith("data:image/png;base64,")){
                                String base64Image = imgUrl.substring("data:image/png;base64,".length());
                                byte[] decodeImageString = Base64.decode(base64Image, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodeImageString, 0, decodeImageString.length);
                                getCaptchaImage().setImageBitmap(bitmap);
                            }else{
                                // Skips the cache so a reload cannot show a stale captcha.
                                ImageLoader.loadImageWithoutCache(getCaptchaImage(), imgUrl);
                            }
                        } catch (Throwable throwable) {
                            // A decode or loading failure is only logged; the dialog stays open
                            // with its previous image.
                            Timber.e(throwable);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the default error handling, the dialog closes, since no captcha
                        // can be shown.
                        dismissDialog();
                    }
                });
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
