// Stand-in for OneSignal's OSNotificationPayload (see OneSignal.java): the text of a push and the
// data sent with it.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String body;
    public JSONObject additionalData;
}
