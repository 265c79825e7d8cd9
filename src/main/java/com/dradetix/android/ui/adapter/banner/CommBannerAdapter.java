/*
 * Binds banner pages of mixed item types to one full-size, center-cropped ImageView each, and can
 * make that image open a link. onCreateHolder builds the view in code. onBindView first pulls an
 * image source and a link out of the item according to its runtime type, then loads the image,
 * then sets or clears the click listener. Holders are recycled, so every bind path either loads an
 * image or clears the drawable, and either installs or removes the listener.
 */
package com.dradetix.android.ui.adapter.banner;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import timber.log.Timber;

/**
 * <pre>
 *     desc  : banner的适配器
 * </pre>
 */
public class CommBannerAdapter<T> extends BannerAdapter<T, BannerViewHolder> {

    public CommBannerAdapter(List<T> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, T data, int position, int size) {
        // The URL, link and local resource stay null unless a matching type branch fills them, so
        // an item of any other type gets no image and no click action.
        String image = null;
        String link = null;
        Integer localImage = null;
        // ImageBean is tested before BannerBean, so an item that is both is bound as a plain image
        // with no link.
        if (data instanceof ImageBean) {
            image = ((ImageBean) data).getImgUrl();
        } else if (data instanceof BannerBean) {
            image = ((BannerBean) data).getImage();
            link = ((BannerBean) data).getUrl();
        } else if (data instanceof Integer) {
            localImage = (Integer) data;
        } else if (data instanceof UPAdvertListBean) {
            ImageAdvert imageAdvert = ((UPAdvertListBean) data).getData();
            // A wrapped advert with no data leaves image and link null, so the view is cleared and
            // not clickable.
            if (imageAdvert != null) {
                image = imageAdvert.getImage();
                link = imageAdvert.getLink();
            }
        }

        if (!TextUtils.isEmpty(image)) {
            ImageLoader.loadImage(holder.imageView, image, false);
        } else if (localImage == null) {
            holder.imageView.setImageDrawable(null);
        }
        if (localImage != null) {
            ImageLoader.loadImageFromLocal(holder.imageView, localImage);
        }
        if (!TextUtils.isEmpty(link)) {
            // The anonymous listener needs an effectively final copy, because link is reassigned
            // above.
            String finalLink = link;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception thrown while opening the target is caught and logged through
                    // Timber instead of leaving the click handler.
                    try {
                        // A link starting with http, which covers https too, opens in WebActivity;
                        // anything else is sent as an ACTION_VIEW intent for the system to
                        // resolve.
                        if (finalLink.startsWith("http")) {
                            WebActivity.start(10001, new String[]{finalLink});
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(finalLink));
                            // Links with this prefix are bound to one fixed target package, so
                            // only that app is offered the intent.
                            if (finalLink.startsWith("upocean")) {
                                intent.setPackage("com.ssgf.android");
                            }
                            DradetixUtils.startActivity(intent);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });
        } else {
            // Removing the listener matters because a recycled holder may still carry one from an
            // item that had a link.
            holder.imageView.setOnClickListener(null);
        }
    }

    /**
     * banner适配器数据类型约定类
     */
    public interface BannerImageListener {
        String getImage();

        String getUrl();
    }
}
