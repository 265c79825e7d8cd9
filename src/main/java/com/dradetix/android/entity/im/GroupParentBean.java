/*
 * Serializable heading for a two-level list, exposing its name as the title and its chat groups as
 * the children.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatGroupBean;

import java.io.Serializable;
import java.util.List;

public class GroupParentBean implements Serializable {
    private String name;
    private List<ChatGroupBean> group;

    public String getTitle() {
        return name;
    }

    public List<ChatGroupBean> getChild() {
        return group;
    }

}
