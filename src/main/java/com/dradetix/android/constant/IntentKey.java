/*
 * Extra names for passing location, nickname and password through Intents.
 */
package com.dradetix.android.constant;

public interface IntentKey {

    String LOCATION = "location";
    String NICK = "nick";
    String PASSWORD = "password";
}
