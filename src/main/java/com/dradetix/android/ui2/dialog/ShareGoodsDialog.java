/*
 * Builds a bottom share sheet for a product: a card with cover, name, price and gxz value, plus a
 * QR code of the share link tagged with the current user's user_code. The share and save buttons
 * render the card into a bitmap once, cache it in the card's tag, and then send it to WeChat chat
 * or moments or save it to storage. Another button copies the link. The dialog is also the
 * ThirdShareListener, so every share outcome closes it and shows a toast.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdWebInfo;
import com.dradetix.sharelib.listener.ThirdShareListener;
import com.dradetix.sharelib.tools.ShareTools;

/**
 * 功能：分享商品弹窗
 */
public class ShareGoodsDialog extends BaseDialog implements View.OnClickListener, ThirdShareListener {
    /**
     * The product card whose rendered bitmap is cached in its tag after the first share or save
     * tap.
     */
    View cardView;
    /**
     * Share link with user_code appended; it feeds the QR code, the copied text and the web share
     * payload.
     */
    String url;
    /**
     * Web share payload built in the constructor with the launcher icon; onClick overwrites its
     * thumbBitmap with the card snapshot before each share or save.
     */
    ThirdWebInfo thirdWebInfo;

    public ShareGoodsDialog(Activity activity, String imgUrl, String title, String money, String gxz, String shareUrl) {
        super(activity, R.layout.dialog_share_goods, false);
        setGravity(android.view.Gravity.BOTTOM);

        String userCode = AppUtils.getCurrentUser().getUser_code();
        // Appends with & when the link already has a query string, otherwise with ?; a link ending
        // in ?id=5 becomes ?id=5&user_code=X.
        url = shareUrl + ((shareUrl.contains("?")?"&":"?")) + "user_code=" + userCode;

        cardView = getView(R.id.card);
        ImageLoader.loadImage((ImageView) getView(R.id.iv_cover), imgUrl);
        getTextView(R.id.tv_name).setText(title);
        getTextView(R.id.tv_price).setText(money);
        getTextView(R.id.tv_gxz).setText("贡献值：" + gxz);

        // The QR code's side is 58dp converted to pixels for this device.
        Bitmap qrcode = ImageLoader.createQrcodeImage(url, DradetixUtils.dip2px(activity, 58.0F), null);
        ((ImageView)getView(R.id.iv_qrcode)).setImageBitmap(qrcode);

        getView(R.id.itv_wx).setOnClickListener(this);
        getView(R.id.itv_wx_circle).setOnClickListener(this);
        getView(R.id.itv_bctp).setOnClickListener(this);
        getView(R.id.itv_fzlj).setOnClickListener(this);
        getView(R.id.tv_cancel).setOnClickListener(this);

        // Uses a generic product caption when the title is empty or null.
        String desc = TextUtils.isEmpty(title) ? "商品" : title;
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_launcher);
        thirdWebInfo = new ThirdWebInfo("商品分享", desc, bitmap, url);
    }

    @Override
    public void onClick(View v) {
        Bitmap cardBitmap;
        switch (v.getId()) {
            case R.id.itv_wx:
            case R.id.itv_wx_circle:
            case R.id.itv_bctp:
                // the card snapshot is cached in the view's tag
                cardBitmap = (Bitmap) cardView.getTag();
                // The card is rendered only on the first tap; later taps reuse the cached bitmap.
                if (cardBitmap == null) {
                    cardBitmap = ConvertUtils.view2Bitmap(getView(R.id.card));
                    cardView.setTag(cardBitmap);
                }
                thirdWebInfo.thumbBitmap = cardBitmap;
                if (v.getId() == R.id.itv_wx) {
                    ShareTools.shareBitmap(mContext, thirdWebInfo, Platform.WECHAT, this);
                } else if (v.getId() == R.id.itv_wx_circle) {
                    ShareTools.shareBitmap(mContext, thirdWebInfo, Platform.WECHAT_CIRCLE, this);
                } else {
                    // This branch casts the context to BaseActivity, so it needs a BaseActivity
                    // host; the dialog closes only after the save succeeds.
                    DradetixUtils.insertBitmap(((BaseActivity) mContext), cardBitmap).subscribe(new BaseHandleSubscriber<Uri>(this) {
                        @Override
                        protected void onSuccess(Uri uri) {
                            DradetixUtils.toast("保存成功");
                            ShareGoodsDialog.this.dismissDialog();
                        }
                    });
                }
                break;
            case R.id.itv_fzlj:
                DradetixUtils.copyToClipBoard(url);
                DradetixUtils.toast("复制成功");
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

    /**
     * Success, error and cancel all close the dialog; only the toast differs, and the error toast
     * shows the message passed in by the share library.
     */
    @Override
    public void shareSuccess(Platform platform) {
        dismissDialog();
        DradetixUtils.toast("分享成功");
    }

    @Override
    public void shareError(Platform platform, String errorMsg) {
        dismissDialog();
        DradetixUtils.toast(errorMsg);
    }

    @Override
    public void shareCancel(Platform platform) {
        dismissDialog();
        DradetixUtils.toast("分享取消");
    }
}
