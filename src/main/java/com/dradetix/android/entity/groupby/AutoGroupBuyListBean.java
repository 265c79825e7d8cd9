/*
 * Adds nothing to GroupBuyListBean. It carries the same fields and Gson mappings under a separate
 * type.
 */
package com.dradetix.android.entity.groupby;

public class AutoGroupBuyListBean extends GroupBuyListBean {

}
