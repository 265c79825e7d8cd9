/*
 * Checks the two outcomes of the map picker that happen before any map or place search. Without
 * location permission it shows a toast and finishes. With both location permissions granted, a
 * keyword typed before a city is chosen only brings a toast asking for the city. No backend is
 * used, so only Ui.reset runs after each test.
 */
package com.dradetix.android.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.LocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking a place on the map (row 59), up to the AMap location and POI search, absent here. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @After
    public void tearDown() {
        Ui.reset();
    }

    @Test
    public void withoutTheLocationPermissionThePickerCloses() {
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The idle lets the permission check and its toast run after setup.
        Ui.idle(100);
        assertEquals("请打开定位权限", ShadowToast.getTextOfLatestToast());
        assertTrue(location.isFinishing());
    }

    @Test
    public void aKeywordBeforeACityIsChosenAsksForTheCity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ((EditText) location.findViewById(R.id.et_address)).setText("科技园");
        // The idle lets the text change be handled before the toast is read.
        Ui.idle(100);
        assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());
        assertFalse(location.isFinishing());
    }
}
