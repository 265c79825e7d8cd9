/*
 * Tag strings naming event-bus events. A sender and receiver match only on the identical string,
 * so the mixed upper- and lower-case values must be kept exactly as written.
 */
package com.dradetix.android.constant;

public interface EventBusTagConfig {

    String EVENT_GO_TO_CIRCLE = "EVENT_GO_TO_CIRCLE";  //去频道
    String EVENT_GO_TO_CHAT = "EVENT_GO_TO_CHAT";  //去聊天
    String EVENT_GO_TO_SOCIAL_CONTAINER = "EVENT_GO_TO_SOCIAL_CONTAINER";  //去社交圈
    String EVENT_GO_TO_ADDRESS_BOOK = "EVENT_GO_TO_ADDRESS_BOOK";  //去通讯录
    String EVENT_DYNAMIC_UPDATE = "event_dynamic_update";  //动态更新
    String EVENT_BUY_GIFT_SUCCESS="event_buy_gift_success";  //购买成功

    String MARKET_CURRENCY_SELECT = "market_currency_select";  //选择币余额
    String MARKET_SELECT = "market_select";  //选择互换的币

    String EVENT_REFRESH_ADDRESS = "EVENT_REFRESH_ADDRESS";
    String EVENT_CHOOSE_ADDRESS = "EVENT_CHOOSE_ADDRESS";
}
