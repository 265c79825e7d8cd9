/*
 * Crops a batch of images one at a time, then compresses the results and returns their paths to
 * the caller. start() moves video paths out of the given list and puts image paths, videos and
 * aspect ratios in the intent, then launches for a result. Each image gets a CropImageFragment
 * page with a thumbnail strip below, and the right title button steps through pages until the
 * last, where cropping begins. startCrop picks the fragment at index cropResultList.size(), and
 * onCropFinish appends each output and starts the next crop. After the final output, Luban
 * compresses every crop on an io thread before the result intent is set, with videos appended.
 */
package com.dradetix.android.ui.activity.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.ui.fragment.crop.CropImageFragment;
import com.dradetix.android.ui.widget.view.CropIndicatorView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * 多图裁剪 activity
 */
public class CropImagesActivity extends TitleBarActivity implements ViewPager.OnPageChangeListener, UCropFragmentCallback {

    @BindView(R.id.vp) ViewPager mVp;
    @BindView(R.id.ll_img) LinearLayout mLlImg;
    @BindView(R.id.scroll_view) HorizontalScrollView mScrollView;

    public static void start(Fragment fragment, ArrayList<String> paths, ArrayList<AspectRatio> ratios, int requestCode) {
        start(null, fragment, paths, ratios, requestCode);
    }

    public static void start(Activity activity, ArrayList<String> paths, ArrayList<AspectRatio> ratios, int requestCode) {
        start(activity, null, paths, ratios, requestCode);
    }

    /**
     * Exactly one of activity or fragment is non-null: the fragment's host activity supplies the
     * Context, and the result returns to whichever one started it. paths must not be null, because
     * it is iterated at once.
     */
    private static void start(Activity activity, Fragment fragment, ArrayList<String> paths, ArrayList<AspectRatio> ratios, int requestCode) {
        ArrayList<String> videoPaths = null;
        for (String path : paths) {
            if (MimeType.isVideo(path)) {
                if (videoPaths == null) {
                    videoPaths = new ArrayList<>();
                }
                videoPaths.add(path);
            }
        }
        // removeAll edits the caller's list in place, so after this call it holds only the paths
        // for which MimeType.isVideo returned false.
        if (videoPaths != null) {
            paths.removeAll(videoPaths);
        }
        Intent intent = new Intent(activity != null ? activity : fragment.getActivity(), CropImagesActivity.class);
        intent.putExtra("path", paths);
        // "videos" is only added when at least one was found, so getVideoPathList returns null
        // otherwise.
        if (videoPaths != null) {
            intent.putExtra("videos", videoPaths);
        }
        intent.putExtra("ratios", ratios);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private ArrayList<String> getPathList() {
        return getIntent().getStringArrayListExtra("path");
    }

    private ArrayList<String> getVideoPathList() {
        return getIntent().getStringArrayListExtra("videos");
    }

    /**
     * Gives null when no ratio list was passed; setupVp replaces that with a single 1:1 ratio.
     */
    private AspectRatio[] getAspectRatiosList() {
        ArrayList<AspectRatio> list = getIntent().getParcelableArrayListExtra("ratios");
        ArrayList<AspectRatio> ratios = null;
        if (list != null) {
            ratios = getIntent().getParcelableArrayListExtra("ratios");
            return ratios.toArray(new AspectRatio[ratios.size()]);
        }
        return null;
    }

    /**
     * One CropImageFragment per image path, in the same order as getPathList; startCrop indexes it
     * by the number of finished crops.
     */
    List<Fragment> cropFragments = new ArrayList<>();

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public String setRightText() {
        return "下一张";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        int index = mVp.getCurrentItem();
        int spacing = getResources().getDimensionPixelSize(R.dimen.crop_indicator_img_spacing);
        int width = getResources().getDimensionPixelSize(R.dimen.crop_indicator_img_width) + spacing;
        // Each thumbnail takes its width plus spacing. For index 2 with a 60px width and 10px
        // spacing, the offset is (2+1)*70 = 210, and the strip only scrolls once that offset
        // reaches the screen width.
        int indexScroll = (index + 1) * width;
        if (indexScroll >= DradetixUtils.getScreenWidth(this)) {
            mScrollView.smoothScrollTo(indexScroll, 0);
        }
        // On any page but the last this only advances. On the last page it starts the sequential
        // crop at the first unfinished image, not at the one shown.
        if (index < mVp.getAdapter().getCount() - 1) {
            mVp.setCurrentItem(index + 1);
        } else {
            startCrop();
        }
    }

    @Override
    protected void initView() {
        mTitleBar.setBackgroundColor(Color.BLACK);
        mTitleBar.setRightTextColor(Color.WHITE);

        // A single image has no next page, so the button shows the finish label from the start.
        if (getPathList().size() == 1) {
            mTitleBar.setRightText("完成");
        } else {
            mTitleBar.setRightText("下一张");
        }
    }

    @Override
    protected void initData() {
        setupVp();
        setupBottomData();
    }

    private void setupVp() {
        List<String> list = getPathList();
        for (int i = 0; i < list.size(); i++) {
            File sourceFile = new File(list.get(i));
            // Each output name carries the index and the current time, so crops from separate runs
            // get different names in the cache directory.
            File outputFile = new File(FileUtils.getCacheFile(this, true), "crop_img" + i + "_"
                    + System.currentTimeMillis() + ".jpg");
            UCrop.Options options = new UCrop.Options();
            AspectRatio[] ratios = getAspectRatiosList();
            if (getAspectRatiosList() == null) {
                ratios = new AspectRatio[] {new AspectRatio("1:1", 1, 1)};
            }
            // Index 0 makes the first ratio the one initially selected for every page.
            options.setAspectRatioOptions(0, ratios);
            options.setHideBottomControls(true);
            Bundle bundle = new Bundle();
            bundle.putParcelable(UCrop.EXTRA_INPUT_URI, Uri.fromFile(sourceFile));
            bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(outputFile));
            // The input URI, output URI and the option extras together form the argument bundle
            // each CropImageFragment receives.
            bundle.putAll(options.getOptionBundle());
            cropFragments.add(CropImageFragment.newInstance(bundle));
        }
        // An offscreen limit equal to the page count keeps every crop page's fragment alive while
        // the user moves between pages, so startCrop can reach pages that are not on screen.
        mVp.setOffscreenPageLimit(cropFragments.size());
        mVp.setAdapter(new CommonFragmentPagerAdapter(this, cropFragments));
        mVp.addOnPageChangeListener(this);
    }

    private void setupBottomData() {
        List<String> list = getPathList();
        int spacing = getResources().getDimensionPixelSize(R.dimen.crop_indicator_img_spacing);
        for (int i = 0; i < list.size(); i++) {
            CropIndicatorView imageView = new CropIndicatorView(this);
            String path = list.get(i);
            imageView.setupData(path, i == 0);
            // The tag stores the index, so the shared click listener knows which page to show.
            imageView.setTag(i);
            imageView.setOnClickListener(v -> {
                int position = (int) v.getTag();
                mVp.setCurrentItem(position, false);
                setBottomSelected(position);
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Each thumbnail gets the same left spacing that setRightClick adds to the width when
            // it computes the scroll offset.
            params.leftMargin = spacing;
            imageView.setLayoutParams(params);
            mLlImg.addView(imageView);
        }
    }

    private void setBottomSelected(int position) {
        // Only the child at position ends up selected; all others are deselected.
        for (int i = 0; i < mLlImg.getChildCount(); i++) {
            CropIndicatorView view = ((CropIndicatorView)mLlImg.getChildAt(i));
            view.setSelected(i == position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_images;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void loadingProgress(boolean visibility) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setBottomSelected(position);
        // The last page switches the right button to the finish label; every other page shows the
        // next label.
        if (position == getPathList().size() - 1) {
            mTitleBar.setRightText("完成");
        } else {
            mTitleBar.setRightText("下一张");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        switch (result.mResultCode) {
            case RESULT_OK:
                // A successful crop appends its output path, so the list's size is both the number
                // of finished crops and the index of the next one.
                Uri uri = UCrop.getOutput(result.mResultData);
                String path = uri.getPath();
                Timber.d("裁剪输出：%s", path);
                cropResultList.add(path);
                // When every image has a crop, compression runs; otherwise the next fragment is
                // cropped, and the progress bar stays up through the chain.
                if (cropResultList.size() == getPathList().size()) {
                    // 全部裁剪完成

                    Observable.just(cropResultList)
                            .observeOn(Schedulers.io())
                            .map(new Function<ArrayList<String>, ArrayList<String>>() {
                                @Override
                                public ArrayList<String> apply(ArrayList<String> paths) throws Exception {
                                    // Luban's get() compresses synchronously, which is why this
                                    // map runs on the io scheduler set above it.
                                    List<File> resultList = Luban.with(CropImagesActivity.this)
                                            .load(paths)
                                            .get();

                                    ArrayList<String> list = new ArrayList<>();
                                    for (File file : resultList) {
                                        list.add(file.getAbsolutePath());
                                    }
                                    for (String url : list) {
                                        Timber.d("压缩输出：%s", url);
                                    }
                                    return list;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseHandleSubscriber<ArrayList<String>>(this) {
                                @Override
                                protected void onSuccess(ArrayList<String> result) {
                                    CropImagesActivity.this.hideProgressBar();
                                    // Videos skipped cropping and are appended after the
                                    // compressed images, so images come first in "data".
                                    if (getVideoPathList() != null) {
                                        result.addAll(getVideoPathList());
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("data", result);
                                    // "history" carries the original image paths, with videos
                                    // already removed by start().
                                    intent.putExtra("history", getPathList());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    CropImagesActivity.this.hideProgressBar();
                                    // Clearing the list means the next tap on the last page's
                                    // button restarts cropping from the first image.
                                    cropResultList.clear();
                                }
                            });
                } else {
                    startCrop();
                }
                break;
            default:
                // The message counts from 1: with two crops done, it names image 3. All finished
                // crops are discarded, so a retry starts again at image 1.
                DradetixUtils.toast(String.format(Locale.getDefault(), "第%d张裁剪失败，请重试", cropResultList.size() + 1));
                cropResultList.clear();
                hideProgressBar();
                break;
        }
    }

    private void startCrop() {
        showProgressBar();
        // Because results arrive in order, cropResultList.size() is the index of the next image
        // still to be cropped.
        CropImageFragment fragment = (CropImageFragment) cropFragments.get(cropResultList.size());
        fragment.cropAndSaveImage();
    }

    private ArrayList<String> cropResultList = new ArrayList<>();

}
