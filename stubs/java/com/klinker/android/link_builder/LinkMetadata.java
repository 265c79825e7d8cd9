// Stand-in for com.klinker.android.link_builder.LinkMetadata (link_builder: the served 2.0.5 lacks it and its two-argument listeners).
package com.klinker.android.link_builder;

/**
 * Where a tapped link matched in the text.
 */
public class LinkMetadata {

    private final String text;
    private final int start;
    private final int end;

    public LinkMetadata(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public String getText() {
        return text;
    }
}
