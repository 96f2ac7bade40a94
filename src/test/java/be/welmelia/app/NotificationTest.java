/*
 * Checks that notifications, both the in-app list and tapped pushes, open the thread, question or
 * profile they refer to. The list test signs in a second account through the API so that it can
 * answer, ask for contact and send a message, which creates new notifications for the first
 * account. The test then reloads the tab and taps each row. The push test feeds OneSignal open
 * results built from JSON, lets the resulting intent start MainActivity, and checks which screen
 * MainActivity starts next and with which id extra. Helpers collect the list's rows by their text
 * and search view trees for text.
 */
package be.welmelia.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.Partner;
import be.welmelia.app.activities.ChatActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.ProfileActivity;
import be.welmelia.app.activities.QuestionDetailActivity;
import be.welmelia.app.managers.ApiService;
import be.welmelia.app.managers.RestClient;
import io.realm.Realm;
import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notifications tab and tapped pushes open the thread, question or profile they name.
 */
public class NotificationTest extends BackendTestBase {

    /**
     * Row texts, also used as keys into the rows map.
     */
    private static final String MESSAGE = "Bert Janssens sent you a message";
    private static final String WELCOME = "Welcome to the community! Ask your first question in the search tab.";

    @Test
    public void notificationsListNewestFirstAndOpenWhatTheyName() throws Exception {
        logIn("ann@example.com");
        MainActivity main = start(MainActivity.class, null);
        // Switching to this tab is what loads the list; before any other account acts, only the
        // announcement is shown.
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_NOTIFICATIONS);
        Map<String, View> rows = new LinkedHashMap<>();
        waitFor("the announcement", () -> rows(main, rows) == 1);
        // The second account's API calls each create one notification for the signed-in user: an
        // answer, a contact request and a message.
        ApiService bert = as("bert@example.com");
        bert.addAnswerToQuestion(1, "Try Pixel Agency").execute();
        bert.contactMe("Question", 1).execute();
        bert.sendMessage(1, Collections.singletonList(MultipartBody.Part.createFormData("body", "See you Tuesday"))).execute();

        // Leaving the tab removes the list view, and coming back builds it again with the three
        // new rows.
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_BOOKING);
        waitFor("the booking tab", () -> main.findViewById(R.id.rv_notifications) == null);
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_NOTIFICATIONS);
        waitFor("the new notifications", () -> rows(main, rows) == 4);
        // The rows map keeps screen order, top to bottom, so the announcement being at index 3 of
        // 4 shows that the newest rows come first.
        assertEquals(WELCOME, new ArrayList<>(rows.keySet()).get(3));
        assertTrue(((TextView) rows.get(MESSAGE).findViewById(R.id.tv_notification_time)).getText().toString().endsWith("ago"));

        assertOpens(main, rows.get(MESSAGE), ChatActivity.class, "threadid", 1, "See you Tuesday");
        assertOpens(main, rows.get("Bert Janssens answered your question"), QuestionDetailActivity.class,
                "questionid", 1, "Try Pixel Agency");
        assertOpens(main, rows.get("Bert Janssens wants you to contact them"), ProfileActivity.class, "userid", 2,
                "Twenty years of helping starters with their finances.");
        // The announcement row names no target, so tapping it must start no screen.
        rows.get(WELCOME).performClick();
        waitFor("nothing", () -> true);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A thread gone from the back end: its error shows and nothing opens.
        bert.deleteThread(1).execute();
        // The row still names the deleted thread; the fetch fails, the back end's error text is
        // shown, and no chat opens.
        rows.get(MESSAGE).performClick();
        waitFor("the error", () -> shows(main.getWindow().getDecorView(), "Thread not found"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tappedPushOpensTheQuestionChatOrProfile() throws Exception {
        logIn("ann@example.com");
        // question_id wins over thread_id, thread_id over user_id
        assertPushOpens(new JSONObject().put("question_id", 1).put("thread_id", 1), QuestionDetailActivity.class, "questionid", 1);
        // a second push of the same kind opens its own item
        MainActivity main = assertPushOpens(new JSONObject().put("question_id", 2), QuestionDetailActivity.class, "questionid", 2);
        // after another tab, the search tab loads its lists and opens nothing again
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_BOOKING);
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_SEARCH);
        waitFor("the search lists", () -> Realm.getDefaultInstance().where(Partner.class).count() > 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertPushOpens(new JSONObject().put("thread_id", 1).put("user_id", 2), ChatActivity.class, "threadid", 1);
        assertPushOpens(new JSONObject().put("user_id", 2), ProfileActivity.class, "userid", 2);
        // A payload with only an answer id matches none of the handled keys, so no screen starts.
        push(new JSONObject().put("answer_id", 1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Another user acting on the back end. */
    private ApiService as(String email) throws Exception {
        // Requests a code for the address, then trades the mailed code for a token. The token JSON
        // becomes an AccesToken that builds a separate ApiService for that account.
        RestClient.getApiService(App.getContext()).login(email).execute();
        JsonObject token = RestClient.getApiService(App.getContext())
                .checkLoginCode(email, backend.lastCode(email)).execute().body();
        return RestClient.getApiService(App.getContext(), RestClient.getGson().fromJson(token, AccesToken.class));
    }

    /** Fills rows (text -> row, top to bottom) from the shown list. */
    private static int rows(Activity activity, Map<String, View> rows) {
        // Cleared first so each call reflects only the current list. Rows are keyed by their text,
        // so two rows with the same text count once. A missing list, on another tab, gives 0.
        rows.clear();
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.tv_notification_content)).getText().toString(), row);
        }
        return rows.size();
    }

    /** The tapped row's target is fetched, then its screen starts and shows it. */
    private void assertOpens(Activity from, View row, Class<? extends Activity> screen, String extra, int id,
                             String text) {
        // The tap has to fetch the target before its screen starts, so the started intent is
        // waited for rather than read at once.
        row.performClick();
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra(extra, 0));
        // Builds the opened screen from that very intent, then waits until its view tree shows
        // text loaded from the back end.
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
        waitFor(text, () -> shows(opened.get().getWindow().getDecorView(), text));
        // ended before the next steps, so a chat's poll can't put its snackbar ahead of theirs
        opened.pause().stop().destroy();
    }

    /**
     * App's handler gets the push; its intent starts MainActivity (from a copy, as the system hands it
     * over), which opens the screen.
     */
    private MainActivity assertPushOpens(JSONObject data, Class<? extends Activity> screen, String extra, int id) {
        push(data);
        // A copy of the started intent is used, so the test gets its action, data and extras
        // without holding the same object.
        Intent intent = new Intent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Resolved through the package manager to prove that the push's intent reaches
        // MainActivity, whatever form the intent takes.
        assertEquals(MainActivity.class.getName(),
                App.getContext().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // MainActivity reads the push from the intent it was started with and then starts the
        // named screen.
        MainActivity main = start(MainActivity.class, intent);
        Intent opened = nextStarted(main);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra(extra, 0));
        return main;
    }

    /**
     * Builds a bare open result that carries only additionalData, then passes it to
     * OneSignal.notificationOpened in place of a real tap.
     */
    private static void push(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = data;
        OneSignal.notificationOpened(result);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so it is stored inside the condition;
     * started.add always returns true, which ends the wait.
     */
    private static Intent nextStarted(Activity activity) {
        List<Intent> started = new ArrayList<>();
        waitFor("a started screen", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && started.add(next);
        });
        return started.get(0);
    }

    /**
     * Depth-first search for a TextView whose text contains the given string. Substring matching
     * lets a longer sentence or a snackbar line match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
