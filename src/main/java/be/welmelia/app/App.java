/*
 * Sets up the app's libraries when the process starts and turns tapped push notifications into
 * screen launches. onCreate configures crash reporting, multidex, a default Realm database, shared
 * preferences, time zones, logging and OneSignal, and registers NotificationOpenedHandler as
 * OneSignal's open callback. When a notification is tapped, the handler calls handleNotification.
 * That method reads the payload's extra data, picks one target id and hands an Intent to
 * sendPendingIntent. Static accessors expose the application context, set in attachBaseContext,
 * and an event bus created on first use.
 */
package be.welmelia.app;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.otto.Bus;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.sentry.android.core.SentryAndroid;

import net.danlew.android.joda.JodaTimeAndroid;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application

{


	/**
	 * Assigned in attachBaseContext, which the framework runs before onCreate, so getContext
	 * returns null only if it is called before that point.
	 */
	private static Context mContext;


	/**
	 * Shared event bus: built on the first getBus call and then returned for every later call in
	 * the process.
	 */
	private static Bus mBus;

	@Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        SentryAndroid.init(this);

        MultiDex.install(this);
        //INIT REALM AND MIGRATION
        Realm.init(this);
        // When the stored schema no longer matches the model classes, the local database is
        // deleted and rebuilt instead of migrated, so cached data is lost but Realm still opens.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        // Later Realm.getDefaultInstance calls, such as the one in handleNotification, open the
        // database with this configuration.
        Realm.setDefaultConfiguration(config);

        // get SharedPreferences instance
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        JodaTimeAndroid.init(this);


        Logger.addLogAdapter(new AndroidLogAdapter());

        // Notifications that arrive while the app is in the foreground are still shown as system
        // notifications.
        OneSignal.OSInFocusDisplayOption option = OneSignal.OSInFocusDisplayOption.Notification;
        OneSignal.startInit(this)
                .inFocusDisplaying(option)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .init();


    }

    /**
     * Picks a single target from the additional data in the fixed order question, thread, user, so
     * a payload of {"question_id":5,"thread_id":9} opens only question 5. A payload with none of
     * these keys opens nothing. getInt throws JSONException for a value it cannot convert to an
     * int, and that exception reaches the handler's catch.
     */
    private void handleNotification(OSNotification notification) throws JSONException {


        String message = notification.payload.body;
        JSONObject obj = notification.payload.additionalData;

        boolean hasAnswerId = false;
        boolean hasQuestionId = false;
        boolean hasThreadId = false;
        boolean hasUserId = false;


        if (obj.has("answer_id")) {
            hasAnswerId = true;
        }
        if (obj.has("question_id")) {
            hasQuestionId = true;
        }
        if (obj.has("thread_id")) {
            hasThreadId = true;
        }

        if (obj.has("user_id")) {
            hasUserId = true;
        }

        Logger.d("push bericht ontvangen met " + obj.toString());

        Realm realm = Realm.getDefaultInstance();


        // The else-if chain enforces the priority, so at most one screen is launched per tap.
        if (hasQuestionId) {
            sendIntentForQuestion(notification.payload.additionalData.getInt("question_id"));
        } else if (hasThreadId) {
            sendIntentForThread(notification.payload.additionalData.getInt("thread_id"));
        } else if (hasUserId) {
            sendIntentForUser(notification.payload.additionalData.getInt("user_id"));
        }
        realm.close();


    }

    private void sendPendingIntent(Intent intent) {
        // Request code 22 is shared by all three targets; FLAG_UPDATE_CURRENT gives a matching
        // earlier PendingIntent this intent's extras, so each push opens its own item.
        PendingIntent pi = PendingIntent.getActivity(this, 22, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // If the PendingIntent has been cancelled, the error is printed and no screen opens; there
        // is no retry.
        try {
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * The action string comes from resources and the user id travels in the "notifiableid" extra.
     * NEW_TASK is needed to start an activity from the Application context. CLEAR_TOP reuses an
     * existing instance by removing the activities above it.
     */
    private void sendIntentForUser(int openeable) {


        Intent requestIntent = new Intent(getString(R.string.intent_openuserprofile));

        requestIntent.putExtra("notifiableid", openeable);
        requestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        sendPendingIntent(requestIntent);


    }

    /**
     * Same pattern as sendIntentForUser, but uses the message-detail action and passes the thread
     * id.
     */
    private void sendIntentForThread(int openeable) {


        Intent requestIntent = new Intent(getString(R.string.intent_messagedetail));

        requestIntent.putExtra("notifiableid", openeable);
        requestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        sendPendingIntent(requestIntent);


    }


    /**
     * Same pattern, using the question-detail action and the question id.
     */
    private void sendIntentForQuestion(int openeable) {


        Intent requestIntent = new Intent(getString(R.string.intent_questiondetail));

        requestIntent.putExtra("notifiableid", openeable);
        requestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        sendPendingIntent(requestIntent);


    }


	public static Bus getBus() {
		if (mBus == null) {
			mBus = new Bus();
		}
		return mBus;
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here lets classes in secondary dex files load before onCreate runs.
        MultiDex.install(this);
        mContext = this;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Declared as an inner class so it can call the enclosing App's private handleNotification.
     */
    public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        public NotificationOpenedHandler() {

        }

        // This fires when a notification is opened by tapping on it.
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

            // Any exception from parsing the payload, including a missing additionalData object,
            // is logged here so the OneSignal callback does not crash the app.
            try {
                handleNotification(result.notification);
            } catch (Exception e) {
                Logger.d("" + e.getMessage());
            }

        }

    }


}
