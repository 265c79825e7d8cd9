/*
 * WebSocket client that connects to the URI given to its constructor and speaks the standard RFC
 * 6455 protocol. Each of its four callbacks (open, message, close, error) only writes a debug log
 * line, so any code that needs the pushed data must override them.
 */
package com.dradetix.android.ui2;

import com.dradetix.baseproject.utils.LogUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 行情 websocket 客户端，回调只打印日志，由使用方重写处理
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        // Draft_6455 fixes the handshake and framing to the standard WebSocket protocol rather
        // than leaving the library to choose.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.debugInfo(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        LogUtils.debugInfo(TAG, "onMessage()" + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.debugInfo(TAG, "onClose()" + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.debugInfo(TAG, "onError()" + ex);
    }
}
