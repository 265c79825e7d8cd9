/*
 * Builds CropImagesActivity under Robolectric with two generated PNGs and two aspect ratios, then
 * steps through the images. picture writes each test image into the cache directory and returns
 * its path for the path extra. The test moves from the first image to the second and then taps 完成,
 * expecting a dialog while the activity stays open.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.crop.CropImagesActivity;
import com.yalantis.ucrop.model.AspectRatio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Cropping the picked images one after another (#28). */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
    }

    /**
     * Writes a 40 by 30 ARGB_8888 bitmap as PNG at quality 100 and returns the file's absolute
     * path.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The crop itself is uCrop's native code (no JVM build): the job runs up to starting it. */
    @Test
    public void eachImageIsShownWithTheRatiosAndTheLastOneStartsTheCrop() throws Exception {
        // Two paths and two ratios, passed as ArrayList extras named path and ratios.
        ArrayList<String> paths = new ArrayList<>(List.of(picture("a.png"), picture("b.png")));
        ArrayList<AspectRatio> ratios = new ArrayList<>(List.of(new AspectRatio("1:1", 1, 1), new AspectRatio("3:4", 3, 4)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImagesActivity.class)
                .putExtra("path", paths).putExtra("ratios", ratios);
        CropImagesActivity crop = Robolectric.buildActivity(CropImagesActivity.class, intent).setup().get();
        StubBackend.waitFor(() -> true);

        // The 3:4 ratio label must be shown for the current image.
        assertTrue(Ui.shows(crop, "3:4"));
        Ui.tapText(crop, "下一张");
        // 下一张 moves the pager from item 0 to item 1, the last of the two images.
        assertEquals(1, ((ViewPager) crop.findViewById(R.id.vp)).getCurrentItem());
        Ui.tapText(crop, "完成");
        // On the last image 完成 shows a dialog, and the activity is not finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!crop.isFinishing());
    }
}
