// Stand-in for the Hyphenate SDK's EMClient (the IM client: login state and the managers; no server, all in memory).
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMultiDeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final String TAG = "EMClient";
    private static EMClient instance;

    private Context context;
    private volatile String currentUser;
    private volatile boolean connected;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * The options are ignored, whereas the SDK takes its app key and settings from them.
     */
    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The stand-in writes no SDK log, so there is nothing to switch. */
    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Succeeds for any non-empty user name and password: the user becomes the current user and
     * the client counts as connected. The callback and the connection listeners run on the
     * calling thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            if (callback != null) {
                callback.onError(EMError.INVALID_PASSWORD, "invalid password");
            }
            return;
        }
        // The SDK rejects a login while a user is logged in, with USER_ALREADY_LOGIN, but this
        // stub accepts it.
        if (currentUser != null && !currentUser.equals(username)) {
            // another account was logged in: its in-memory data goes
            chatManager.clearAll();
            groupManager.clearAll();
        }
        currentUser = username;
        connected = true;
        Log.i(TAG, "login " + username);
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * Logs out and drops the in-memory conversations and groups.
     */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored and the result is always EM_NO_ERROR, whereas the SDK can fail
        // here and keeps conversations in its local database.
        Log.i(TAG, "logout " + currentUser);
        currentUser = null;
        connected = false;
        chatManager.clearAll();
        groupManager.clearAll();
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(EMCallBack callback) {
        logout(true, callback);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The listeners are stored, but this stub never calls them.
     */
    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        if (listener != null && !multiDeviceListeners.contains(listener)) {
            multiDeviceListeners.add(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }
}
