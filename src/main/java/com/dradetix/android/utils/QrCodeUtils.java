/*
 * Launches the ZXing capture screen once camera and storage permissions are granted, then turns
 * the scanned text it returns into navigation. handleQrCodeResult pulls the text out of the result
 * Intent, and handleQrCodeResultWithAction URL-decodes it and dispatches it by shape. The shapes
 * are a user-profile link, a JSON envelope whose type field selects a group, login or
 * money-transfer screen, and two payment URL forms sent to the amount screen. Screens open from
 * whichever activity AppManager reports on top, so dispatch needs no caller context.
 */
package com.dradetix.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.im.JoinChatGroupBean;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupDetailsNotInActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui2.activity.MoneyReceiveActivity;
import com.dradetix.android.ui2.activity.MoneySendActivity;
import com.dradetix.android.ui2.activity.SetAmountActivity;
import com.dradetix.android.ui2.bean.PayCodeBean;
import com.dradetix.android.ui2.bean.ReceiveCodeBean;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.UrlEncoderUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.net.URLDecoder;

import timber.log.Timber;

/**
 * <p>二维码工具类</p>
 */
public class QrCodeUtils {
    /**
     * Default request code for the two-argument startScan; the caller's onActivityResult must
     * check for the same code it passed before handing the result to the methods below.
     */
    public static final int REQ_QRCODE_SCAN = 1238;

    public static void startScan(Activity activity, Fragment fragment) {
        startScan(activity, fragment, REQ_QRCODE_SCAN);
    }

    /**
     * Does nothing unless activity is a BaseActivity, because both the permission helper and the
     * subscriber's disposable owner come from it; the scanner starts asynchronously, only after
     * the permission result arrives.
     */
    public static void startScan(Activity activity, Fragment fragment, int reqCode) {
        if(activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // Creates the permission helper lazily so the getRxPermission call below is not null
            // on first use.
            if(baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            baseActivity.getRxPermission().request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new BaseHandleSubscriber<Boolean>((IBaseDisposable) activity) {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                // A reqCode of 0 still requests permissions but launches no
                                // scanner.
                                if(reqCode != 0) {
                                    ZxingConfig config = new ZxingConfig();
                                    config.setShowAlbum(true);
                                    config.setPlayBeep(true);
                                    config.setShake(true);
                                    config.setDecodeBarCode(false);//扫描二维码/条码,true为扫条形码
                                    config.setFullScreenScan(true);//是否全屏扫描

                                    // Starting from the fragment routes the result to the
                                    // fragment's onActivityResult instead of the host activity's.
                                    if(fragment != null) {
                                        Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
                                        // CaptureActivity reads its scanning options from this
                                        // extra.
                                        intent.putExtra("zxingConfig", config);
                                        fragment.startActivityForResult(intent, reqCode);
                                    } else {
                                        Intent intent = new Intent(activity, CaptureActivity.class);
                                        intent.putExtra("zxingConfig", config);
                                        activity.startActivityForResult(intent, reqCode);
                                    }
                                }
                            }
                            else {
                                // On denial only this toast is shown and no scan starts.
                                DradetixUtils.toast("请打开照相机和读取存储的权限！");
                            }
                        }
                    });
        }
    }

    /**
     * 解析返回的二维码结果
     */
    public static String handleQrCodeResult(int requestCode, int resultCode, Intent data) {
        // 扫一扫
        if (resultCode == Activity.RESULT_OK && data != null) {
            // codedContent is the extra CaptureActivity fills with the decoded text; a cancelled
            // scan or missing data yields null, which the action method treats as nothing to do.
            return data.getStringExtra("codedContent");
        }
        return null;
    }

    public static void handleQrCodeResultWithAction(int requestCode, int resultCode, Intent data) {
        String s = handleQrCodeResult(requestCode, resultCode, data);
        Timber.d("扫描结果:%s", s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // 判断是否进行了url地址编码，如果编码了就解码
        if (UrlEncoderUtils.hasUrlEncoded(s)) {
            // Decoding happens before any prefix checks so an encoded link still matches the
            // markers below.
            s = URLDecoder.decode(s);
        }

        if (TextUtils.isEmpty(s)) {
            return;
        }

        // Checked first and with contains, so a profile link wins over the JSON and payment
        // branches even when it is embedded in other text.
        if (s.contains("http://im.example/redirect?target=/users/")){
            String marker = "http://im.example/redirect?target=/users/";
            // Keeps the text after the marker and cuts it at the first /, ?, # or &, so split[0]
            // is the id segment; if the marker ends the text, split[0] is empty, Long.valueOf
            // throws and the catch absorbs it.
            String[] split = s.substring(s.indexOf(marker) + marker.length()).split("[/?#&]");
            // The segment after "/users/" must be numeric, or nothing is opened. For example,
            // ".../users/42" or ".../users/42/?a=b" opens user 42.
            try {
                PersonalCenterActivity.start(Long.valueOf(split[0]));
            } catch (NumberFormatException e) {
                Timber.d(e, "扫描结果:%s", s);
            }
            return;
        }

        // JSON payloads are parsed once untyped to read type, then again with a TypeToken so
        // getData returns the bean matching that type; an unrecognised type opens nothing.
        if (s.startsWith("{")) {
            // Malformed JSON or any exception thrown by a branch is caught below and only printed,
            // so a bad code opens no screen.
            try {
                Gson gson = new Gson();
                QrCodeBean qrCodeBean = gson.fromJson(s, QrCodeBean.class);
                if(qrCodeBean.getType().equals("join_chat_group")) {
                    QrCodeBean<JoinChatGroupBean> groupBean = gson.fromJson(s
                            , new TypeToken<QrCodeBean<JoinChatGroupBean>>() {}.getType());
                    String groupId = groupBean.getData().getGroupId();
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
                    Activity activity = AppManager.getAppManager().getTopActivity();
                    // A non-null group from the local group manager sends the user to the member
                    // details screen; otherwise the screen for a group the user is not in opens.
                    if(group != null) {
                        //群内
                        ChatGroupDetailsActivity.start(activity, groupId);
                    } else {
                        // 未加入群
                        ChatGroupDetailsNotInActivity.start(activity, groupId);
                    }
                } else if(qrCodeBean.getType().equals("pc_scan_login")) {
                    QrCodeBean<String> scanLoginBean = gson.fromJson(s
                            , new TypeToken<QrCodeBean<String>>() {}.getType());
                    String key = scanLoginBean.getData();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The data string becomes the key query parameter of a deep link, and
                    // setPackage limits the intent to the single app named below.
                    intent.setData(Uri.parse("uping://api/login/third?appName=U评PC端&key="+key));
                    intent.setPackage("com.rallalia.uping");
                    DradetixUtils.startActivity(intent);
                }else if (qrCodeBean.getType().equals("san_receive_qr_code")){
                    QrCodeBean<ReceiveCodeBean> fundsTransBean = gson.fromJson(s, new TypeToken<QrCodeBean<ReceiveCodeBean>>() {
                    }.getType());
                    ReceiveCodeBean receiveCode = fundsTransBean.getData();
                    // A scanned receive code opens the send-money screen, so the scanning user
                    // pays the code's owner.
                    MoneySendActivity.start(AppManager.getAppManager().getTopActivity(),receiveCode);
                }else if (qrCodeBean.getType().equals("san_send_qr_code")){
                    QrCodeBean<PayCodeBean> fundsTransBean = gson.fromJson(s, new TypeToken<QrCodeBean<PayCodeBean>>() {
                    }.getType());
                    PayCodeBean payCode = fundsTransBean.getData();
                    // A scanned pay code opens the receive-money screen, the opposite role to the
                    // receive-code branch above.
                    MoneyReceiveActivity.start(AppManager.getAppManager().getTopActivity(),payCode);
                }
            } catch (Exception e) {
                // 非标准二维码
                e.printStackTrace();
            }

        } else if (s.contains("https://qr.alipay.com/")){
            // Both payment URL forms go to SetAmountActivity with the raw text; the type extra, 12
            // here and 11 below, tells it which form was scanned.
            Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), SetAmountActivity.class);
            intent.putExtra("type",12);
            intent.putExtra("scanResult",s);
            DradetixUtils.startActivity(intent);
        }else if (s.startsWith("wxp:") || s.startsWith("https://payapp.weixin.qq.com")){
            // Matched by prefix, unlike the contains test above, so this form must start the text.
            Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), SetAmountActivity.class);
            intent.putExtra("type",11);
            intent.putExtra("scanResult",s);
            DradetixUtils.startActivity(intent);
        }
    }


}
