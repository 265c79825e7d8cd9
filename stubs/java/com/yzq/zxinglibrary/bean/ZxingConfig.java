// Stand-in for com.yzq.zxinglibrary.bean.ZxingConfig (zxing scanner library, not served).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Options of the scanner screen, passed to it as a Serializable extra.
 */
public class ZxingConfig implements Serializable {

    /**
     * The library's config also holds options for the flash light, the bottom bar and the colours.
     * Only these five flags exist here.
     */
    private boolean isPlayBeep = true;
    private boolean isShake = true;
    private boolean isShowAlbum = true;
    private boolean isDecodeBarCode = true;
    private boolean isFullScreenScan = true;

    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    public boolean isShowAlbum() {
        return isShowAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        isShowAlbum = showAlbum;
    }

    public boolean isDecodeBarCode() {
        return isDecodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        isDecodeBarCode = decodeBarCode;
    }

    public boolean isFullScreenScan() {
        return isFullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        isFullScreenScan = fullScreenScan;
    }
}
