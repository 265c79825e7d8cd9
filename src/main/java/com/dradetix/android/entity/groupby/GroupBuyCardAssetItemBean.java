/*
 * Groups a list of GroupBuyCardAssetBean.TypeBean under a type code and a display name derived
 * from that code.
 */
package com.dradetix.android.entity.groupby;

import java.util.List;

public class GroupBuyCardAssetItemBean {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private int type;
    private String name;
    private List<GroupBuyCardAssetBean.TypeBean> list;

    /**
     * name is chosen only here. TYPE_ONE and TYPE_TWO each get a fixed label, and any other code
     * leaves name null. A later setType does not recompute it.
     */
    public GroupBuyCardAssetItemBean(int type, List<GroupBuyCardAssetBean.TypeBean> list) {
        this.type = type;
        this.list = list;

        if (TYPE_ONE == type) {
            name = "认购券";
        } else if (TYPE_TWO == type) {
            name = "认购券+游艇券";
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GroupBuyCardAssetBean.TypeBean> getList() {
        return list;
    }

    public void setList(List<GroupBuyCardAssetBean.TypeBean> list) {
        this.list = list;
    }
}
