// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk, not served by Maven Central).
// Plain: there is no chat service here. The user and properties are kept in memory, sent messages wait
// in a local outbox that nothing delivers, nothing is ever received (so no message is unread), and
// showConversations tells the user that no chat can be shown and how many sent messages are kept.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private static final List<FreshchatMessage> outbox = new ArrayList<>();

    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public static synchronized void sendMessage(Context context, FreshchatMessage message) {
        outbox.add(message);
    }

    /** No chat service delivers messages here, so nothing is ever unread. */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0);
    }

    /** The messages sent so far, kept here as no chat service takes them. */
    public static synchronized List<FreshchatMessage> getOutbox() {
        return new ArrayList<>(outbox);
    }

    public static void showConversations(Context context, ConversationOptions options) {
        String text = "No chat service here: " + getOutbox().size() + " message(s) kept on this device, not sent";
        Log.i(TAG, text + "; conversations for tags " + options.getTags() + " not shown");
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
