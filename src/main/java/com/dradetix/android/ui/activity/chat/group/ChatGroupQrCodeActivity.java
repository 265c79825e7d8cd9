/*
 * Shows a QR code for joining a chat group. initView wraps the intent's group id in a
 * JoinChatGroupBean under the type "join_chat_group" and serializes it to JSON with Gson. It
 * passes that text to ImageLoader.createQrcodeImage together with a 224-dip size and the launcher
 * icon bitmap. Nothing is fetched from the network.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.JoinChatGroupBean;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;

/**
 * 功    能：群二维码
 */
public class ChatGroupQrCodeActivity extends TitleBarActivity {

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrCode;

    public static void start(Activity activity, String groupId){
        Intent intent = new Intent(activity, ChatGroupQrCodeActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    private String getGroupId(){
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public String setCenterTitle() {
        return "群二维码";
    }

    @Override
    protected void initView() {
        // The "join_chat_group" type string is part of the encoded text, so a reader of the code
        // must expect this exact value.
        QrCodeBean<JoinChatGroupBean> qrCodeBean = new QrCodeBean<>("join_chat_group",
                new JoinChatGroupBean(getGroupId()));
        Bitmap codeBitmap = ImageLoader.createQrcodeImage(new Gson().toJson(qrCodeBean),
                DradetixUtils.dip2px(this, 224.0F),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
        mIvQrCode.setImageBitmap(codeBitmap);
    }

    /**
     * Left empty because all content comes from the intent in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_qrcode;
    }
}
