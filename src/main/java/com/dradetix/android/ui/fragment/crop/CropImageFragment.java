/*
 * Extends the uCrop fragment with a bottom bar of aspect-ratio labels. onCreateView lets the
 * parent build its view, adds a 50dp bar at the bottom of the photo box, and gives the crop frame
 * a 50dp bottom margin so the two do not overlap. One equal-width label is added for each
 * AspectRatio in the arguments. Tapping a label makes it the only selected one, recolours every
 * label and applies its ratio to the crop image view. The ratio list and the default index are
 * read with uCrop's argument keys, so the Bundle passed to newInstance must carry them.
 */
package com.dradetix.android.ui.fragment.crop;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;

public class CropImageFragment extends UCropFragment {
    /**
     * Holds the ratio labels. The click listener walks its children to move the selection.
     */
    LinearLayout llRatio;
    /**
     * Kept so the click listener can reach the crop image view and change its target ratio.
     */
    UCropView uCropView;
    public static CropImageFragment newInstance(Bundle bundle) {
        CropImageFragment fragment = new CropImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent call must come first, since it inflates the layout that the ucrop,
        // ucrop_photobox and ucrop_frame lookups below rely on.
        View v= super.onCreateView(inflater, container, savedInstanceState);
        uCropView = v.findViewById(R.id.ucrop);
        View bottomLayout=inflater.inflate(R.layout.view_crop_image_bottom,null);
        RelativeLayout.LayoutParams inflateParam=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DradetixUtils.dip2px(getContext(),50));
        bottomLayout.setLayoutParams(inflateParam);
        // The rule is set on the same params object already attached to the bar, and this happens
        // before the bar is added to the photo box.
        inflateParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout)v.findViewById(R.id.ucrop_photobox)).addView(bottomLayout);

        RelativeLayout.LayoutParams cropParam= (RelativeLayout.LayoutParams) v.findViewById(R.id.ucrop_frame).getLayoutParams();
        // The margin matches the bar's 50dp height, which keeps the crop frame above the bar.
        cropParam.bottomMargin=DradetixUtils.dip2px(getContext(),50);
        llRatio = bottomLayout.findViewById(R.id.ll_ratio);
        // This list must be present in the arguments. Without it, ratios is null and the loop
        // below fails.
        ArrayList<AspectRatio> ratios = getArguments().getParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions");
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < ratios.size(); i++) {
            AspectRatio ratio = ratios.get(i);
            String title = ratio.getAspectRatioTitle();
            float ratioX = ratio.getAspectRatioX();
            float ratioY = ratio.getAspectRatioY();

            // The ratio stored in the tag is x divided by y, for example 16 and 9 give about 1.78.
            // If either side is 0, the tag keeps 0f.
            float aspectRatio = 0f;
            if (ratioX != 0 && ratioY != 0) {
                aspectRatio = ratioX / ratioY;
            }

            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tv.setText(title);
            tv.setTag(aspectRatio);
            tv.setOnClickListener(v1 -> {
                // Tapping the label that is already selected does nothing, so the same ratio is
                // not applied again.
                if (v1.isSelected()) {
                    return;
                }
                for (int j = 0; j < llRatio.getChildCount(); j++) {
                    View child = llRatio.getChildAt(j);
                    // Only the tapped child ends up selected, and every label's colour follows its
                    // selected state.
                    child.setSelected(v1 == child);
                    ((TextView) child).setTextColor(child.isSelected() ? colorPrimary : Color.WHITE);
                }
                uCropView.getCropImageView().setTargetAspectRatio((Float) v1.getTag());
                // After the target ratio changes, the image is fitted again to fill the new crop
                // bounds.
                uCropView.getCropImageView().setImageToWrapCropBounds();
            });
            // A width of 0, a height of -1 (MATCH_PARENT) and a weight of 1 give every label an
            // equal share of the bar.
            LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(0, -1, 1);
            tv.setLayoutParams(tvParam);
            llRatio.addView(tv);

            // The default index falls back to 0, so the first label starts selected when the
            // argument is absent.
            tv.setSelected(getArguments().getInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0) == i);
            tv.setTextColor(tv.isSelected() ? colorPrimary : Color.WHITE);
        }
        return v;
    }

}
