// Stand-in for Hyphenate helpdesk's ChatClient: keeps the login state locally; no chat service is reached, so no connection events come.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private String user;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public void register(String user, String password, Callback callback) {
        if (callback != null) callback.onSuccess();
    }

    /**
     * Succeeds at once for any user and password; the SDK checks them with its server and can
     * report onError.
     */
    public void login(String user, String password, Callback callback) {
        this.user = user;
        if (callback != null) callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        user = null;
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return user != null;
    }

    public void addConnectionListener(ConnectionListener listener) {
    }

    public void removeConnectionListener(ConnectionListener listener) {
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    public static class Options {
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }
    }
}
