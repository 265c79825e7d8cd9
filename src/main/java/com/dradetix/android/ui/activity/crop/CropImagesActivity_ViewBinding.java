/*
 * Generated ButterKnife binder that finds the pager, the thumbnail row and the horizontal scroll
 * view by id and assigns them to the activity's fields. unbind clears all three fields.
 */
package com.dradetix.android.ui.activity.crop;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class CropImagesActivity_ViewBinding implements Unbinder {
  private CropImagesActivity target;

  public CropImagesActivity_ViewBinding(CropImagesActivity target) {
    // Binding to the decor view requires the content view to be set first, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public CropImagesActivity_ViewBinding(CropImagesActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    CropImagesActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mLlImg = null;
    target.mScrollView = null;
  }
}
