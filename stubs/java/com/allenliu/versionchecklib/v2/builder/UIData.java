// Stand-in for com.allenliu.versionchecklib.v2.builder.UIData (version-check library, not served).
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

/**
 * What the update dialog shows: title, content, download URL, and a bundle for extra values.
 */
public class UIData {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String DOWNLOAD_URL = "download_url";

    private final Bundle versionBundle = new Bundle();

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        versionBundle.putString(TITLE, title);
        return this;
    }

    public String getTitle() {
        return versionBundle.getString(TITLE);
    }

    public UIData setContent(String content) {
        versionBundle.putString(CONTENT, content);
        return this;
    }

    public String getContent() {
        return versionBundle.getString(CONTENT);
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString(DOWNLOAD_URL, url);
        return this;
    }

    public String getDownloadUrl() {
        return versionBundle.getString(DOWNLOAD_URL);
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
