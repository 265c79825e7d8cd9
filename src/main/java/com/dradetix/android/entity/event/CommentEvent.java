package com.dradetix.android.entity.event;

import java.io.Serializable;

/**
 * 刷新收货地址事件
 */
public class CommentEvent implements Serializable {
}
