// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage), not
// the real SDK. It reads a plain Bundle: the "notification.title" and "notification.body" entries
// make the notification part, every other string entry is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String KEY_TITLE = "notification.title";
    private static final String KEY_BODY = "notification.body";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !KEY_TITLE.equals(key) && !KEY_BODY.equals(key)) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * Null when the message carries neither a title nor a body.
     */
    public Notification getNotification() {
        String title = extras.getString(KEY_TITLE);
        String body = extras.getString(KEY_BODY);
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
