/*
 * Callback type that UPingLib stores and returns, taking an authorization code string.
 */
package com.rallalia.upinglib.i;

/**
 * 授权监听器
 */
public interface UPingAuthListener {
    public void auth(String code);
}
