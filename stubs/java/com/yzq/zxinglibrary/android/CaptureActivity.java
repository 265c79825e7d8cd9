// Stand-in for com.yzq.zxinglibrary.android.CaptureActivity (zxing scanner library, not served).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The camera scanner screen. The camera is a device that is absent here, so the screen closes at
 * once with RESULT_CANCELED and no {@code codedContent}.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("CaptureActivity", "QR scanner requested (no camera on this host)");
        setResult(RESULT_CANCELED);
        finish();
    }
}
