/*
 * Drives the question screens under Robolectric against the backend from BackendTestBase, checking
 * each step both on screen and in what the backend returns. Each test logs a user in, opens a
 * QuestionDetailActivity and clicks its views. Where the app works asynchronously, waitFor
 * conditions hold the test until rows or Realm data change. open(int) stores the question in Realm
 * before starting the screen, because a screen for a question that isn't stored closes at once.
 * The test's own API calls go through api(), or through a service built on a second user's token.
 */
package be.welmelia.app;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.UploadQuestion;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.ProfileActivity;
import be.welmelia.app.activities.QuestionDetailActivity;
import be.welmelia.app.managers.ApiService;
import be.welmelia.app.managers.RestClient;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My questions and the question detail: answers, mentions, marking, contact me and polling.
 */
public class QuestionDetailTest extends BackendTestBase {

    /** My questions newest first, the detail, an answer with a mention shown back as a link. */
    @Test
    public void answerWithMentionLinksToTheUser() throws Exception {
        logIn("ann@example.com");
        UploadQuestion newer = new UploadQuestion();
        newer.setBasic_text("Who knows");
        newer.setCustom_text("a good oven");
        api().askQuestion(newer).execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottomBar)).setCurrentItem(MainActivity.IDENTIFIER_MY_QUESTIONS);
        waitFor("my two questions", () -> main.findViewById(R.id.rv_questions) != null
                && ((RecyclerView) main.findViewById(R.id.rv_questions)).getChildCount() == 2);
        RecyclerView mine = main.findViewById(R.id.rv_questions);
        // The backend lists a user's questions newest first by created_at, so the question just
        // asked is row 0. It shows as basic and custom text joined by a space, with a question
        // mark added.
        assertEquals("Who knows a good oven?", text(mine.getChildAt(0), R.id.question_text));
        // Row 1 is the older question, which is the one read back below by id 1.
        mine.getChildAt(1).performClick();
        // The click only records a started intent; open(Intent) builds the activity from it and
        // waits for its first answer row.
        QuestionDetailActivity screen = open(shadowOf(main).getNextStartedActivity());
        assertEquals("Who can help me with a logo for my bakery?", text(screen.getWindow().getDecorView(), R.id.tv_question_content_header));

        EditText input = screen.findViewById(R.id.et_message_input);
        input.requestFocus();
        input.append("Ask @Be");
        // The mention popup is a private field read by reflection, so renaming tagPopUpWindow
        // breaks this test.
        PopupWindow tags = ReflectionHelpers.getField(screen, "tagPopUpWindow");
        RecyclerView people = tags.getContentView().findViewById(R.id.rvTags);
        // Exactly one person must match: the backend's tag search skips the viewer and anyone
        // without a first name.
        waitFor("Bert offered", () -> tags.isShowing() && people.getChildCount() == 1);
        people.getChildAt(0).performClick();
        input.append(" about it");
        screen.findViewById(R.id.ib_message_send).performClick();
        RecyclerView answers = screen.findViewById(R.id.rv_questionComments);
        // The question's existing answer plus the new one, which the backend appends at the end.
        waitFor("the answer shown", () -> answers.getChildCount() == 2);

        JsonObject stored = api().getQuestionById(1).execute().body();
        // The backend stores content as sent, only trimmed, so this is the app's own encoding of
        // the mention: user id 2 and the name inside @{...}.
        assertEquals("Ask @{2 | Bert Janssens} about it",
                stored.getAsJsonArray("answers").get(1).getAsJsonObject().get("content").getAsString());
        TextView shown = answers.getChildAt(1).findViewById(R.id.tv_answer_preview);
        assertEquals("Ask @Bert Janssens about it", shown.getText().toString());
        Spanned spanned = (Spanned) shown.getText();
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("@Bert Janssens", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        // Calling onClick directly saves finding the span's pixels. The profile screen only starts
        // some time later, hence the wait.
        link.onClick(shown);
        waitFor("Bert's profile", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("userid", 0));
    }

    /** The author marks an answer and unmarks it; another user's answer comes in while the screen is open. */
    @Test
    public void authorMarksAndUnmarksAndSeesNewAnswers() throws Exception {
        logIn("ann@example.com");
        // Ann asked question 1; for anyone else the backend answers 403 to a mark.
        QuestionDetailActivity screen = open(1);
        RecyclerView answers = screen.findViewById(R.id.rv_questionComments);
        answers.getChildAt(0).findViewById(R.id.ll_mark_as_right).performClick();
        waitFor("marked", () -> marked() != null
                && answers.getChildAt(0).findViewById(R.id.ll_mark_as_wrong).getVisibility() == View.VISIBLE);
        // Marking the marked answer again unmarks it in the backend, so marked() goes back to
        // null.
        answers.getChildAt(0).findViewById(R.id.ll_mark_as_wrong).performClick();
        waitFor("unmarked", () -> marked() == null
                && answers.getChildAt(0).findViewById(R.id.ll_mark_as_right).getVisibility() == View.VISIBLE);

        api().login("chloe@example.com").execute();
        // The code the backend logged for Chloe is read back with lastCode, and her token posts
        // the answer from outside the app.
        JsonObject token = api().checkLoginCode("chloe@example.com", backend.lastCode("chloe@example.com")).execute().body();
        RestClient.getApiService(App.getContext(), RestClient.getGson().fromJson(token, AccesToken.class))
                .addAnswerToQuestion(1, "Try the print shop").execute();
        // Nothing touches the screen here, so the new row can only come from a refresh the screen
        // runs by itself.
        waitFor("Chloe's answer polled in", () -> answers.getChildCount() == 2);
        assertEquals("Try the print shop", text(answers.getChildAt(1), R.id.tv_answer_preview));
    }

    /**
     * On another's question: contact me toggles and shows in the contacts; the author opens their
     * profile. A question that isn't stored closes the screen.
     */
    @Test
    public void contactMeTogglesInTheContacts() throws Exception {
        logIn("ann@example.com");
        // Question 2 isn't in Realm yet, so the screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent(App.getContext(), QuestionDetailActivity.class).putExtra("questionid", 2)).setup().get().isFinishing());
        QuestionDetailActivity screen = open(2);
        View contacts = screen.findViewById(R.id.ll_contacts);
        assertEquals(View.GONE, contacts.getVisibility());
        // Ann isn't the asker of question 2, so the backend adds her as the one contact. The
        // second click below removes her again.
        screen.findViewById(R.id.tv_contact_me).performClick();
        waitFor("Ann in the contacts", () -> contacts.getVisibility() == View.VISIBLE
                && ((RecyclerView) screen.findViewById(R.id.rv_question_contacts)).getChildCount() == 1);
        screen.findViewById(R.id.tv_contact_me).performClick();
        waitFor("contacts empty again", () -> contacts.getVisibility() == View.GONE);

        screen.findViewById(R.id.civ_question_author).performClick();
        assertEquals(3, shadowOf(screen).getNextStartedActivity().getIntExtra("userid", 0));
        waitFor("idle", () -> true);
    }

    /**
     * Calls carry whatever token RestClient.getAccesToken returns at that moment.
     */
    private ApiService api() {
        return RestClient.getApiService(App.getContext(), RestClient.getAccesToken());
    }

    /** The question as the search tab stores it, then its detail screen. */
    private QuestionDetailActivity open(int id) throws Exception {
        JsonObject question = api().getQuestionById(id).execute().body();
        Realm.getDefaultInstance().executeTransaction(r -> r.createOrUpdateObjectFromJson(Question.class, question.toString()));
        return open(new Intent(App.getContext(), QuestionDetailActivity.class).putExtra("questionid", id));
    }

    private QuestionDetailActivity open(Intent intent) {
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, intent);
        // A question without answers never passes this wait, so open only suits questions that
        // already have one.
        waitFor("the answers", () -> ((RecyclerView) detail.findViewById(R.id.rv_questionComments)).getChildCount() > 0);
        return detail;
    }

    /**
     * Reads the Realm copy, so a change shows only once the app has saved the backend's reply.
     * This throws if question 1 was never stored.
     */
    private static Object marked() {
        return Realm.getDefaultInstance().where(Question.class).equalTo("id", 1).findFirst().getMarked_answer();
    }
}
