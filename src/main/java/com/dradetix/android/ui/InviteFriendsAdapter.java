/*
 * RecyclerView adapter for invitation cards. Each item is a background drawable resource id. Every
 * card shows the same QR code, invite code and user name, and its card color is picked by
 * position. The QR bitmap is drawn once in the constructor and reused on every bind.
 */
package com.dradetix.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.dradetix.android.R;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class InviteFriendsAdapter extends CommonAdapter<Integer> {

    Bitmap qrCodeBitmap;
    String name;
    String code;
    String url;

    /**
     * Indexed by adapter position, so it must hold at least as many colors as datas has items, or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    int[] colors;

    public InviteFriendsAdapter(Context context, List<Integer> datas, int[] colors, String url, String code) {
        super(context, R.layout.item_invite_friends, datas);
        Bitmap logView = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_launcher);
        // Encodes url as a black QR code with the launcher icon as its logo, sized from 67dp
        // converted to pixels.
        qrCodeBitmap = ImageLoader.createQrcodeImage(url, DradetixUtils.dip2px(mContext, 67), logView, Color.parseColor("#000000"));
        // The name is read once here, so a later name change shows only in a new adapter.
        name = AppUtils.getCurrentUser().getName();
        this.url = url;
        this.code = code;
        this.colors = colors;
    }


    @Override
    protected void convert(ViewHolder holder, Integer dataRes, int position) {
        ImageView qrView = (ImageView) holder.getView(R.id.iv_qr);
        qrView.setImageBitmap(qrCodeBitmap);
        // The item's Integer is used directly as the background resource id.
        holder.getView(R.id.fl_container).setBackgroundResource(dataRes);
        holder.setText(R.id.tv_invite_code, "我的邀请码：" + code);
        holder.setText(R.id.tv_info, String.format(Locale.getDefault(),
                "我是 %s，现在邀请你下载三生共富，一起共同富！", name));
        CardView cardView = (CardView) holder.getView(R.id.card);
        cardView.setCardBackgroundColor(colors[position]);
    }
}
