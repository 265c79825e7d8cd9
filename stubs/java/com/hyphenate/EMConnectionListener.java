// Stand-in for the Hyphenate SDK's EMConnectionListener (IM server connection state).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /**
     * @param error EMError code, e.g. 206 logged in on another device, 207 account removed
     */
    void onDisconnected(int error);
}
