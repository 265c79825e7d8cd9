/*
 * Declares a shop item type that has no fields or methods.
 */
package com.dradetix.android.entity.shop;

public class ShopItemBean {
}
