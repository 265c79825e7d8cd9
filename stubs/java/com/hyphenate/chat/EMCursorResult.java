// Stand-in for the Hyphenate SDK's EMCursorResult (one page of a paged IM query: its items and the next cursor).
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {
    private String cursor;
    private List<T> data;

    public EMCursorResult() {
    }

    public EMCursorResult(String cursor, List<T> data) {
        this.cursor = cursor;
        this.data = data;
    }

    /**
     * The cursor of the next page; empty when this is the last page.
     */
    public String getCursor() {
        return cursor;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
