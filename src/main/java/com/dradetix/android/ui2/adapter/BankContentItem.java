/*
 * Renders one bank row from a BankListBean: it claims items by their runtime type, puts the name
 * in the name text and loads the logo into the icon view as a rounded image.
 */
package com.dradetix.android.ui2.adapter;

import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.ui2.utils.BankLogoUtils;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BankContentItem implements ItemViewDelegate<Object> {
    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof BankListBean) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int positon) {
        BankListBean bean = (BankListBean) object;
        holder.setText(R.id.tv_name, bean.name);
        // The fallback image is the drawable BankLogoUtils returns for this bank name, or the
        // default bank icon when that lookup returns null. getLogo runs twice for the same name.
        ImageLoader.loadRoundImage(holder.<ImageView>getView(R.id.iv_icon), bean.logo,
                0,BankLogoUtils.getInstance().getLogo(bean.name)==null?R.mipmap.icon_bank_default:BankLogoUtils.getInstance().getLogo(bean.name));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_bank_list_content;
    }
}
