/*
 * Keeps the list of images chosen for upload, with a trailing add tile (type 2) after the real
 * images while the list is below the maximum. The constructor appends that tile to the given list.
 * addImage and addImages remove the tile, append the new paths and put the tile back if size <
 * max. The delete button in convert removes an image and restores the tile if it is missing.
 * Tapping the add tile reports the maximum and remaining count to the listener, and getImageStr
 * and getImageStrList read the image paths while skipping the tile.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.UploadImageBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends CommonAdapter<UploadImageBean> {
    public static final int DEFAULT_MAX_IMAGE_NUMBER = 9;

    private OnUploadImageClickListener mOnUploadImageClickListener;
    /**
     * Changing it through setMaxImageNumber does not add or remove an add tile already in the
     * list; the new value is only applied on later adds, deletes and counts.
     */
    private int mMaxImageNumber = DEFAULT_MAX_IMAGE_NUMBER;

    public UploadImageAdapter(Context context, List<UploadImageBean> list) {
        super(context, R.layout.item_upload_img, list);
        // type 2 is the "add image" placeholder item
        list.add(new UploadImageBean(2));
    }

    public void setOnUploadImageClickListener(OnUploadImageClickListener listener) {
        mOnUploadImageClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, UploadImageBean uploadImageBean, int i) {
        FrameLayout fl_container = holder.getView(R.id.fl_container);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        ImageView iv_img = holder.getView(R.id.iv_img);
        // Rows are recycled, so the delete icon's visibility is set in both branches.
        if (uploadImageBean.getType() == 2) {
            iv_img.setImageResource(R.mipmap.ic_add_image);
            iv_delete.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(iv_img, uploadImageBean.getImg());
            iv_delete.setVisibility(View.VISIBLE);
            // If the list was full with no add tile, deleting makes the last item an image, so a
            // tile is appended; e.g. max 9 with 9 images becomes 8 images plus the tile.
            iv_delete.setOnClickListener(v -> {
                mDatas.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                if (mDatas.get(mDatas.size() - 1).getType() != 2) {
                    mDatas.add(new UploadImageBean(2));
                    notifyItemInserted(mDatas.size() - 1);
                }
            });
        }
        // 点击
        if (uploadImageBean.getType() == 2) {
            fl_container.setOnClickListener(v -> {
                if (mOnUploadImageClickListener != null)
                    mOnUploadImageClickListener.onAdd(mMaxImageNumber, getUsableImageNumer());
            });
        }
    }

    /**
     * 获取以逗号分隔的图片信息
     */
    public String getImageStr() {
        // Joins image paths with commas and skips the add tile; e.g. "a.jpg" and "b.jpg" give
        // "a.jpg,b.jpg", and no images gives an empty string.
        String imgStr = "";
        for (UploadImageBean imageBean : getDatas()) {
            if (imageBean.getType() == 2) {
                continue;
            }
            if (TextUtils.isEmpty(imgStr))
                imgStr += imageBean.getImg();
            else
                imgStr += "," + imageBean.getImg();
        }
        return imgStr;
    }

    /**
     * 获取图片路径列表
     */
    public List<String> getImageStrList() {
        List<String> imgStrList = new ArrayList<>();
        for (UploadImageBean imageBean : getDatas()) {
            if (imageBean.getType() == 2) {
                continue;
            }
            imgStrList.add(imageBean.getImg());
        }
        return imgStrList;
    }

    /**
     * 图片是否为空
     */
    public boolean isImageEmpty() {
        // True when the list holds only the add tile, because getImageStr is then empty.
        return TextUtils.isEmpty(getImageStr());
    }

    /**
     * 添加图片
     */
    public void addImage(String img) {
        if (!TextUtils.isEmpty(img)) {
            // This relies on the last item being the add tile; it is removed before the new image
            // is appended.
            mDatas.remove(mDatas.size() - 1);
            notifyItemChanged(mDatas.size() - 1);
            UploadImageBean imageBean = new UploadImageBean(img);
            mDatas.add(imageBean);
            notifyItemChanged(mDatas.size() - 1);
            // The tile returns only while the list is below the maximum; e.g. with max 9, reaching
            // 8 images adds the tile back, while reaching 9 does not.
            if (mDatas.size() < mMaxImageNumber) {
                imageBean = new UploadImageBean(2);
                mDatas.add(imageBean);
                notifyItemInserted(mDatas.size() - 1);
            }
        }
    }

    /**
     * 添加图片
     */
    public void addImages(List<String> imgs) {
        // Unlike addImage, the last item is removed only after checking that it is the add tile.
        if (mDatas.get(mDatas.size() - 1).getType() == 2) {
            mDatas.remove(mDatas.size() - 1);
            notifyItemRemoved(mDatas.size());
        }
        for (String img : imgs) {
            UploadImageBean imageBean = new UploadImageBean(img);
            mDatas.add(imageBean);
            notifyItemInserted(mDatas.size() - 1);
        }
        if (mDatas.size() < mMaxImageNumber) {
            UploadImageBean imageBean = new UploadImageBean(2);
            mDatas.add(imageBean);
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    public int getMaxImageNumber() {
        return mMaxImageNumber;
    }

    public void setMaxImageNumber(int maxImageNumber) {
        mMaxImageNumber = maxImageNumber;
    }

    /**
     * Counts type 1 items against the maximum; e.g. max 9 with 3 images gives 6.
     */
    public int getUsableImageNumer() {
        int usedCount = 0;
        for (UploadImageBean imageBean : getDatas()) {
            if (imageBean.getType() == 1) {
                usedCount++;
            }
        }
        return mMaxImageNumber - usedCount;
    }

    /**
     * Implemented by the screen that picks images; it receives the limits and then calls addImage
     * or addImages with the picked paths.
     */
    public interface OnUploadImageClickListener {
        /**
         * 添加图片任务
         *
         * @param maxImageNumber   最多支持上传图片数量
         * @param usableImageNumer 可用图片数量
         */
        void onAdd(int maxImageNumber, int usableImageNumer);
    }
}
