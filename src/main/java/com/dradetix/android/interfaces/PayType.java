/*
 * Annotation kept only in source, grouping int payment-kind codes 1 to 3.
 */
package com.dradetix.android.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayType {
    int CERT = 1; //证书
    int SHOP = 2; //自营店
    int SHOP_NODE = 3; //节点店
}
