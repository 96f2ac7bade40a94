// Stand-in for OneSignal's OSNotification (see OneSignal.java): a received push.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
