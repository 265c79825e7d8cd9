/*
 * Shows the logged-in user's avatar, name and intro, plus a QR code built from a share URL for
 * that user's profile path. Everything is filled in by initData from AppUtils.getCurrentUser, and
 * the layout-bound views are only written, never read.
 */
package com.dradetix.android.ui.activity.user;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Locale;

/**
 * 个人二维码
 */
public class UserCodeActivity extends TitleBarActivity {

    //<editor-fold desc="UI">
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView  mTvName;
    @BindView(R.id.tv_intro)
    TextView  mTvIntro;
    @BindView(R.id.iv_user_code)
    ImageView mIvUserCode;

    //</editor-fold>

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Precondition: a current user must exist, since the result is dereferenced without a null
        // check.
        UserInfoBean currentUser = AppUtils.getCurrentUser();

        //用户头像
        ImageLoader.loadCircleImage(mIvAvatar, currentUser.getAvatar());

        //用户昵称
        mTvName.setText(currentUser.getName());

        //简介
        mTvIntro.setText(String.format(Locale.getDefault(),
                "简介：%s",
                currentUser.getIntro()
        ));

        //用户二维码
        String url = AppUtils.convert2ShareUrl(String.format("/users/%s", currentUser.getUser_id()));
        // The QR code encodes the share URL made from "/users/<id>" (user 42 gives "/users/42"
        // before convert2ShareUrl). Its size is 148 dp converted to pixels, and the third argument
        // is null.
        Bitmap qrcodeImage = ImageLoader.createQrcodeImage(url, DradetixUtils.dip2px(this, 148), null);
        mIvUserCode.setImageBitmap(qrcodeImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_code;
    }

    @Override
    public String setCenterTitle() {
        return "我的二维码";
    }
}
