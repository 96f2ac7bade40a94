/*
 * Exercises messaging through MainActivity's messages tab, ChatActivity and ProfileActivity. Other
 * users act on the same back end through their own ApiService sessions from api(), and their
 * changes reach the logged-in user's screens by polling or a pull to refresh. Lists are counted by
 * adapter items, with -1 meaning the list view is not there yet. started() waits until a screen
 * has fired its next Intent before taking it.
 */
package be.welmelia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.activities.ChatActivity;
import be.welmelia.app.activities.ImagePreviewActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.ProfileActivity;
import be.welmelia.app.managers.ApiService;
import be.welmelia.app.managers.RestClient;
import okhttp3.MultipartBody;
import pl.aprilapps.easyphotopicker.EasyImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the thread list, the chat screen and other users' profiles, against the stand-in back end.
 */
public class ChatTest extends BackendTestBase {


    /** A first message to a user without a thread, then the new thread on top of the list. */
    @Test
    public void firstMessageFromProfileStartsThreadShownFirst() throws Exception {
        logIn("ann@example.com");
        MainActivity main = messagesTab();
        // The logged-in user starts with one thread in the list.
        waitFor("the thread list", () -> count(threads(main)) == 1);

        // Opens the profile of user 3, who has no thread with the logged-in user yet.
        main.openProfile(3);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(main)).setup().get();
        profile.findViewById(R.id.iv_send_message).performClick();
        Intent chatIntent = started(profile);
        // The test treats -1 as "no thread yet"; 0 is only the fallback when the extra is missing.
        assertEquals("no thread yet", -1, chatIntent.getIntExtra("threadid", 0));
        // start() is used rather than buildActivity, so the chat screen is ended along with the
        // test.
        ChatActivity chat = start(ChatActivity.class, chatIntent);
        // This first send is what creates the thread on the back end.
        send(chat, "Hello Chloe");
        waitFor("the message shown", () -> count(chat.findViewById(R.id.messagesList)) == 1);

        // A pull refreshes the list, and the new thread must come first with its name and last
        // message.
        pull(main.findViewById(R.id.srl_threads));
        waitFor("the new thread listed", () -> count(threads(main)) == 2);
        View first = threads(main).getChildAt(0);
        assertEquals("Chloe Maes", ((TextView) first.findViewById(R.id.tv_thread_name)).getText().toString());
        assertEquals("Hello Chloe", ((TextView) first.findViewById(R.id.tv_thread_message)).getText().toString());
    }

    /** Read state, text, a message polled in while open, a resized picture and its preview. */
    @Test
    public void chatInExistingThread() throws Exception {
        // Opening the thread as the other participant is what the read icon on the user's own
        // message reflects below.
        ApiService bert = api("bert@example.com");
        bert.getThreadById(1).execute();
        logIn("ann@example.com");
        MainActivity main = messagesTab();
        waitFor("the thread list", () -> count(threads(main)) == 1);
        threads(main).getChildAt(0).performClick();
        ChatActivity chat = start(ChatActivity.class, started(main));
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        assertEquals(2, count(messages));
        // Position 1 holds the user's own earlier message; position 0 is the newest.
        View mine = messages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("read by Bert", View.VISIBLE, mine.findViewById(R.id.iv_message_read_by_other).getVisibility());

        // Sending adds one row. The other participant's reply then appears with no user action,
        // through the open chat's polling.
        send(chat, "See you then");
        waitFor("the sent message", () -> count(messages) == 3);
        bert.sendMessage(1, Collections.singletonList(MultipartBody.Part.createFormData("body", "Great"))).execute();
        waitFor("Bert's answer polled in", () -> count(messages) == 4);

        MessageInput input = chat.findViewById(R.id.input);
        // Child 0 of MessageInput is the attachment button, which starts a chooser for a result.
        input.getChildAt(0).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A 2000x1500 JPEG is written where EasyImage keeps the last taken photo, so the RESULT_OK
        // with no data makes the app use this file.
        Bitmap photo = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(EasyImage.lastlyTakenButCanceledPhoto(chat))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, null);
        waitFor("the picture sent", () -> count(messages) == 5);
        // Drops the chooser Intent, so the next started activity is the preview.
        shadowOf(chat).getNextStartedActivity(); // the chooser
        // Position 0 is the newest message, which is the picture.
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        BitmapFactory.Options uploaded = new BitmapFactory.Options();
        // The preview gets the uploaded picture's URL. Decoding it must give a height of 720, down
        // from the 1500 px original.
        BitmapFactory.decodeStream(new URL(preview.getStringExtra("picturePath")).openStream(), null, uploaded);
        assertEquals("resized to 720p", 720, uploaded.outHeight);
    }

    /** A long press deletes at the back end and in Realm; a pull drops threads the back end no longer has. */
    @Test
    public void deleteAndRefreshSync() throws Exception {
        // User 3 opens a thread with user 1, so the logged-in user's list holds two threads.
        api("chloe@example.com").startNewThread(Arrays.asList(
                MultipartBody.Part.createFormData("user_id", "1"), MultipartBody.Part.createFormData("body", "Hi Ann"))).execute();
        logIn("ann@example.com");
        MainActivity main = messagesTab();
        waitFor("the thread list", () -> count(threads(main)) == 2);

        // A long press on the top thread asks for confirmation, and the positive button deletes
        // it.
        threads(main).getChildAt(0).performLongClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the thread deleted", () -> count(threads(main)) == 1);
        // The back end, read through a separate session, confirms one thread remains.
        assertEquals(1, api("ann@example.com").getThreads().execute().body().size());

        // The other participant deletes the remaining thread on the back end. Only after the pull
        // does the list drop it and show the empty message.
        api("bert@example.com").deleteThread(1).execute();
        pull(main.findViewById(R.id.srl_threads));
        waitFor("the empty message", () -> main.findViewById(R.id.ll_empty_message).getVisibility() == View.VISIBLE);
        assertEquals(0, count(threads(main)));
    }

    /**
     * The send icon opens the thread that exists; the LinkedIn link opens the user's page. A role the
     * app doesn't know shows none; a user that isn't stored shows no send icon and no LinkedIn page.
     */
    @Test
    public void profileOpensExistingThreadAndLinkedIn() throws Exception {
        // Sets user 1's user_type through that user's own session before the second user views the
        // profile.
        api("ann@example.com").updateUser(Collections.singletonList(
                MultipartBody.Part.createFormData("content", "{\"user_type\": 5}"))).execute();
        logIn("bert@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openProfile(1);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(main)).setup().get();
        // For that role the role text is empty.
        assertEquals("", ((TextView) profile.findViewById(R.id.tv_profile_role)).getText().toString());
        profile.findViewById(R.id.iv_send_message).performClick();
        // For an existing thread its id, 1, is passed instead of -1.
        assertEquals(1, started(profile).getIntExtra("threadid", 0));

        profile.findViewById(R.id.tv_profile_linkedin).performClick();
        Intent linkedIn = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, linkedIn.getAction());
        assertEquals("https://www.linkedin.com/in/ann-peeters", linkedIn.getDataString());

        // User 99 is not stored in Realm, so the send icon is hidden and the LinkedIn tap starts
        // nothing.
        ProfileActivity unknown = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userid", 99)).setup().get();
        assertEquals(View.GONE, unknown.findViewById(R.id.iv_send_message).getVisibility());
        unknown.findViewById(R.id.tv_profile_linkedin).performClick();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    private MainActivity messagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_MESSAGES);
        return main;
    }

    private static RecyclerView threads(Activity main) {
        return main.findViewById(R.id.rv_messages);
    }

    private static int count(RecyclerView list) {
        // Returns -1 when the list isn't inflated yet, so waits on a count keep looping instead of
        // failing on null.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent started(Activity activity) {
        // Waiting with peek leaves the Intent queued until getNextStartedActivity takes it.
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void send(ChatActivity chat, String text) {
        MessageInput input = chat.findViewById(R.id.input);
        input.getInputEditText().setText(text);
        // Child 2 of MessageInput is the send button.
        input.getChildAt(2).performClick();
    }

    /** What a finished pull-down gesture does: SwipeRefreshLayout calls its listener. */
    private static void pull(SwipeRefreshLayout refreshLayout) throws Exception {
        // The listener is a private field, so reflection reads mListener and calls onRefresh
        // directly, with no touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
    }

    /** Another user's session on the back end. */
    private ApiService api(String email) throws Exception {
        // Unlike logIn, this stores no token, so the app's logged-in user stays as it is; the
        // token lives only in the returned ApiService.
        RestClient.getApiService(null).login(email).execute();
        JsonObject token = RestClient.getApiService(null).checkLoginCode(email, backend.lastCode(email)).execute().body();
        return RestClient.getApiService(null, RestClient.getGson().fromJson(token, AccesToken.class));
    }
}
