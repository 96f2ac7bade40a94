// Stand-in for OneSignal's push SDK (com.onesignal:OneSignal), whose Firebase dependencies are not
// served: no push service is reached. It keeps the opened-handler and the tags the app gives it;
// notificationOpened(...) plays a tapped push to that handler.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    private static NotificationOpenedHandler openedHandler;
    private static final Map<String, String> tags = new HashMap<>();

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /**
     * The value last sent under key, or null.
     */
    public static String getTag(String key) {
        return tags.get(key);
    }

    /**
     * Hands a tapped push to the handler set by init(); does nothing before that.
     */
    public static void notificationOpened(OSNotificationOpenResult result) {
        if (openedHandler != null)
            openedHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        /**
         * Ignored here; in OneSignal it sets how a push shows while the app is open.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
