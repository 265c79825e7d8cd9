// Stand-in for com.yzq.zxinglibrary.common.Constant (zxing scanner library, not served).
package com.yzq.zxinglibrary.common;

/**
 * Intent keys of the scanner screen.
 */
public class Constant {
    /** Extra holding the {@link com.yzq.zxinglibrary.bean.ZxingConfig}. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    /** Result extra holding the decoded text. */
    public static final String CODED_CONTENT = "codedContent";
    public static final int REQUEST_CODE_SCAN = 111;
}
