/*
 * Builds WeChat share and mini-program launch requests and sends them through IWXAPI. shareWeb and
 * shareBitmap wrap the ThirdWebInfo content in a WXMediaMessage and pick chat or timeline by
 * platform. They store the listener in the static ShareLib.thirdShareListener, where the result
 * path can find it, and then send. Any platform other than the two WeChat ones is silently
 * ignored. Thumbnails are turned into PNG bytes by bmpToByteArray.
 */
package com.dradetix.sharelib.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dradetix.sharelib.ShareLib;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdWebInfo;
import com.dradetix.sharelib.listener.ThirdShareListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareTools {
    public static void shareWeb(Activity context, ThirdWebInfo info, Platform platform, ThirdShareListener thirdShareListener) {
        if (platform == Platform.WECHAT
                || platform == Platform.WECHAT_CIRCLE) {

            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = info.url;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = info.title;
            msg.description = info.content;

            // Only thumbBitmap is read, so a ThirdWebInfo built with just thumbUrl is shared without
            // a thumbnail. The bitmap is recycled after encoding and cannot be drawn or shared
            // again.
            if (info.thumbBitmap != null) {
                msg.thumbData = bmpToByteArray(info.thumbBitmap, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is the type followed by the current millisecond time, so two
            // shares within the same millisecond get the same id.
            req.transaction = buildTransaction("webpage");
            req.message = msg;

            // WECHAT goes to a chat session; WECHAT_CIRCLE, the only other value that reaches
            // here, goes to the timeline.
            if (platform == Platform.WECHAT) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }

            req.userOpenId = "YOUR_WECHAT_APP_ID";

            // Set just before sending; each share call overwrites whatever listener the previous
            // call left, even with null.
            ShareLib.thirdShareListener = thirdShareListener;

            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        }
    }

    public static void shareBitmap(Activity context, ThirdWebInfo info, Platform platform, ThirdShareListener thirdShareListener) {
        if (platform == Platform.WECHAT
                || platform == Platform.WECHAT_CIRCLE) {

            // Here thumbBitmap is the full image, and the thumbnail set below is a one-tenth copy:
            // 1080x1920 gives 108x192, and integer division means 1085 also gives 108. Neither
            // bitmap is recycled.
            Bitmap bitmap = info.thumbBitmap;
            WXImageObject imgObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObject;

            //设置缩略图
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() / 10,
                    bitmap.getHeight() / 10,
                    true), false);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;

            if (platform == Platform.WECHAT) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.userOpenId = "YOUR_WECHAT_APP_ID";

            ShareLib.thirdShareListener = thirdShareListener;

            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        }
    }

    /**
     * Launches the release build of a mini program; unlike the share methods it has no platform
     * check and stores no listener.
     */
    public static void openWxMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;// 路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        /*
        正式版（0）、开发版（1）和体验版（2）
        */
        api.sendReq(req);
    }

    /**
     * A null type yields just the millisecond count; otherwise the type is prefixed, as in "img"
     * followed by the count.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG, which ignores the quality of 100. Recycling happens only after
     * compress, because by then the bytes are already in the stream.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }


        byte[] result = output .toByteArray();
        // Closing a ByteArrayOutputStream has no effect, and toByteArray has already copied the
        // bytes.
        try {
            output .close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
