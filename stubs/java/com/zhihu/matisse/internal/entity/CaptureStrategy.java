// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse gallery picker, not served).
package com.zhihu.matisse.internal.entity;

/**
 * Where camera captures would be stored: public or app-private, through which FileProvider.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
