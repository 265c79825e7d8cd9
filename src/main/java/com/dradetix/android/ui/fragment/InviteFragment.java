/*
 * Renders one invite poster page and shares it as an image. The background and card colour come
 * from the fragment arguments, and the invite code and greeting come from the current user. The
 * download URL arrives later through onInviteDataChanged, and showQrCode draws it once both the
 * view and the URL exist. onInviteStart snapshots the poster container into a bitmap and hands it
 * to the system share sheet.
 */
package com.dradetix.android.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui2.activity.InviteActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Locale;

/**
 * 邀请海报的一页：背景图、卡片颜色由 InviteActivity 给出，卡片上是我的邀请码和下载链接的二维码。
 * 分享时把整张海报转成图片交给系统分享。
 */
public class InviteFragment extends BaseFragment implements InviteActivity.OnInviteDataListener {

    /**
     * The poster root, which is the view turned into the shared bitmap.
     */
    private View mFlContainer;
    private ImageView mIvQr;
    /**
     * Invite link from the host activity. It may arrive before or after initView runs.
     */
    private String mUrl;

    /**
     * Packs the page index, background drawable and card colour into arguments for initView to
     * read.
     */
    public static InviteFragment newInstance(int position, int bgRes, int bgColor) {
        InviteFragment fragment = new InviteFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("bgRes", bgRes);
        args.putInt("bgColor", bgColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void initView(View rootView) {
        mFlContainer = rootView.findViewById(R.id.fl_container);
        mIvQr = rootView.findViewById(R.id.iv_qr);
        mFlContainer.setBackgroundResource(getArguments().getInt("bgRes"));
        CardView cardView = rootView.findViewById(R.id.card);
        // When no bgColor argument is present, the card falls back to white.
        cardView.setCardBackgroundColor(getArguments().getInt("bgColor", Color.WHITE));

        UserInfoBean user = AppUtils.getCurrentUser();
        TextView tvInviteCode = rootView.findViewById(R.id.tv_invite_code);
        TextView tvInfo = rootView.findViewById(R.id.tv_info);
        // With no logged-in user, the code and greeting keep their layout text.
        if (user != null) {
            tvInviteCode.setText("我的邀请码：" + user.getUser_code());
            tvInfo.setText(String.format(Locale.getDefault(),
                    "我是 %s，现在邀请你下载三生共富，一起共同富！", user.getName()));
        }
        // 链接可能在页面创建前就已返回
        showQrCode();
    }

    @Override
    protected void initData() {

    }

    private void showQrCode() {
        // Called from both initView and onInviteDataChanged, so it waits until the QR view exists
        // and the URL is non-empty.
        if (mIvQr == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher);
        // The QR image is sized at 67dp converted to pixels, uses the app launcher icon as its
        // centre logo, and is drawn in black.
        mIvQr.setImageBitmap(ImageLoader.createQrcodeImage(mUrl, DradetixUtils.dip2px(mActivity, 67),
                logo, Color.parseColor("#000000")));
    }

    @Override
    public void onInviteDataChanged(String data) {
        mUrl = data;
        // Stores the URL even when the fragment is detached, so initView can render it later.
        if (isAdded()) {
            showQrCode();
        }
    }

    @Override
    public void onInviteStart() {
        // Sharing needs the poster view and an attached activity.
        if (mFlContainer == null || getActivity() == null) {
            return;
        }
        // The toast asks the user to wait, so a poster without a QR code is never shared.
        if (TextUtils.isEmpty(mUrl)) {
            DradetixUtils.toast("正在获取邀请链接，请稍后");
            return;
        }
        // Captures the whole poster container, including the QR code, into the bitmap that is
        // shared.
        Bitmap bitmap = ConvertUtils.view2Bitmap(mFlContainer);
        DradetixUtils.shareBitmapToSystem(getActivity(), bitmap);
    }

    @Override
    public void onInvitePageChanged(int position) {

    }
}
