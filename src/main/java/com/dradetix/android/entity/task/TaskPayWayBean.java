/*
 * Task payment option holding a pay_type code and a display name, both from getters; toString
 * yields the name.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 任务支付方式
 */
public class TaskPayWayBean implements Serializable {
    //balance / alipay
    private String pay_type;
    private String name;

    public String getPay_type() {
        return pay_type;
    }

    public String getName() {
        return name;
    }

    /**
     * 底部选择框（BottomActionDialog）按 toString 显示选项
     */
    @Override
    public String toString() {
        // A null name yields null here.
        return name;
    }
}
