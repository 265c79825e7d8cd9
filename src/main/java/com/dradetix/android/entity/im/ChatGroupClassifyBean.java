/*
 * Describes a chat group category that holds its subcategories in a list of the same type, so a
 * category tree fits in one class. The selected flag is the only field that can change.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;
import java.util.List;

/**
 * 群分类（大类包含小类）
 */
public class ChatGroupClassifyBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * This list may be null or empty for a category with no children, and each child has its own
     * selected flag.
     */
    private List<ChatGroupClassifyBean> smallcates;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<ChatGroupClassifyBean> getSmallcates() {
        return smallcates;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
