// Stand-in for OneSignal's OSNotificationOpenResult (see OneSignal.java): the push the user tapped.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
