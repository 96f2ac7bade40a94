/*
 * Checks the rules the models apply to data imported from the back end's JSON. It covers how
 * names, initials, job titles and addresses read as one line, and how a question builds its text,
 * colored span and date. It also checks that a re-import updates the same managed question and
 * answer list in place, which notification types give which text, and that a mention sent to the
 * API reads back through TagManager as a tappable name. Every model is loaded through one Realm
 * transaction per JSON string.
 */
package be.welmelia.app;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import be.welmelia.app.Models.Address;
import be.welmelia.app.Models.LinkedInCompany;
import be.welmelia.app.Models.LinkedInPosition;
import be.welmelia.app.Models.Mention;
import be.welmelia.app.Models.Notification;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.managers.TagManager;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The model rules the screens rest on, through the models as the back end's JSON fills them.
 */
public class ModelRulesTest extends BackendTestBase {

    /**
     * Each test instance opens the default Realm once and uses it for all of its imports and
     * queries.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /**
     * Imports the JSON with createOrUpdate, then finds the stored object by the "id" read back
     * from that same JSON. A JSON string without an id fails at getAsInt.
     */
    private <E extends RealmObject> E load(Class<E> cls, String json) {
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(cls, json));
        return realm.where(cls).equalTo("id", new JsonParser().parse(json).getAsJsonObject().get("id").getAsInt()).findFirst();
    }

    @Test
    public void namesJobsAndAddressesReadAsOneLine() {
        // Field values are not changed on import: "ann" stays lowercase in the full name, while
        // the initials upper-case it, so "ann Peeters" gives "AP".
        User ann = load(User.class, "{\"id\": 1, \"first_name\": \"ann\", \"last_name\": \"Peeters\"}");
        assertEquals("ann Peeters", ann.getFullName());
        assertEquals("AP", ann.getInitials());
        // A null first name and an empty last name give empty initials rather than an exception.
        assertEquals("", load(User.class, "{\"id\": 4, \"first_name\": null, \"last_name\": \"\"}").getInitials());

        LinkedInPosition position = new LinkedInPosition();
        position.setTitle("Founder");
        position.setCompany(new LinkedInCompany());
        position.getCompany().setName("Bakery Ann");
        // The full title joins the title and the company name with " at ".
        assertEquals("Founder at Bakery Ann", position.getFullTitle());

        // Street and number, then zip code and city; the country never appears.
        assertEquals("Dok Noord 9, 9000 Gent", load(Address.class, "{\"id\": 1, \"street\": \"Dok Noord\", "
                + "\"street_number\": \"9\", \"city\": \"Gent\", \"zipcode\": \"9000\", \"country\": \"Belgium\"}").getFullAddress());
        // Missing parts drop out along with their spaces: without a number or zip code only the
        // street and city remain, separated by a comma.
        assertEquals("Kaai, Antwerpen", load(Address.class, "{\"id\": 2, \"street\": \"Kaai\", \"city\": \"Antwerpen\"}").getFullAddress());
        // With no street, the comma goes too and only "zip city" is left.
        assertEquals("9000 Gent", load(Address.class, "{\"id\": 3, \"city\": \"Gent\", \"zipcode\": \"9000\"}").getFullAddress());
    }

    @Test
    public void questionTextAndDateAndInPlaceUpdate() {
        Question question = load(Question.class, "{\"id\": 1, \"basic_text\": \"Who can help me with\", \"custom_text\": "
                + "\"a logo\", \"created_at\": 1735732800, \"answers\": [{\"id\": 1, \"content\": \"Me\"}]}");
        // The basic text and the custom text are joined with a space, and a question mark is added
        // at the end.
        assertEquals("Who can help me with a logo?", question.getFullQuestion());
        SpannableStringBuilder colored = question.getColoredQuestion();
        assertEquals("Who can help me with a logo?", colored.toString());
        // The custom part starts at offset 21 ("Who can help me with " is 21 characters), so the
        // span found there is the one that colors "a logo".
        ForegroundColorSpan custom = colored.getSpans(21, 22, ForegroundColorSpan.class)[0];
        assertEquals(ContextCompat.getColor(App.getContext(), R.color.colorPrimaryDark), custom.getForegroundColor());
        // The span covers exactly the custom text, 6 characters, not the question mark.
        assertEquals("a logo".length(), colored.getSpanEnd(custom) - colored.getSpanStart(custom));
        assertEquals("01 January 2025", question.getPublicationDate());

        // The detail screen holds the question and its answer list while a refresh imports it again.
        RealmList<?> answers = question.getAnswers();
        // This second import leaves out basic_text and created_at, and getFullQuestion still reads
        // the old basic text. The update only replaces the fields that appear in the JSON.
        Question again = load(Question.class, "{\"id\": 1, \"custom_text\": \"a new logo\", \"answers\": "
                + "[{\"id\": 1, \"content\": \"Me\"}, {\"id\": 2, \"content\": \"Me too\"}]}");
        // The query returns the same Java object, and the answer list the screen held now has both
        // answers. A holder of the old reference therefore sees the refresh without re-reading.
        assertSame(question, again);
        assertSame(answers, question.getAnswers());
        assertEquals(2, answers.size());
        assertEquals("Who can help me with a new logo?", question.getFullQuestion());
    }

    @Test
    public void notificationTypesGiveTheirTextAndTarget() {
        // Each known type string sets exactly one of the type checks and gives its own sentence
        // built around the sender name.
        Notification thread = load(Notification.class, "{\"id\": 1, \"type\": \"new_thread\", \"sender_name\": \"Bert\"}");
        assertTrue(thread.isNewMessageOrThreadNotification());
        assertEquals("Bert started a conversation with you", thread.getNotificationString());
        Notification marked = load(Notification.class, "{\"id\": 2, \"type\": \"marked_answer\", \"sender_name\": \"Bert\"}");
        assertTrue(marked.isMarkedAnswerNotification());
        assertEquals("Bert marked your answer as the right one", marked.getNotificationString());
        Notification asked = load(Notification.class, "{\"id\": 3, \"type\": \"new_question\", \"sender_name\": \"Bert\"}");
        assertTrue(asked.isNewQuestionNotification());
        assertEquals("Bert asked a new question", asked.getNotificationString());
        // An unknown type matches none of the six type checks, and its text falls back to the
        // notification's message field.
        Notification unknown = load(Notification.class, "{\"id\": 4, \"type\": \"birthday\", \"message\": \"Party\"}");
        assertFalse(unknown.isNewMessageOrThreadNotification() || unknown.isMarkedAnswerNotification()
                || unknown.isNewQuestionNotification() || unknown.isNewAnswerNotification()
                || unknown.isContactMeNotification() || unknown.isSendToAllNotification());
        assertEquals("Party", unknown.getNotificationString());
    }

    @Test
    public void mentionSentToTheApiReadsBackAsTappableName() {
        Mention mention = new Mention();
        mention.setUserId(2);
        mention.setMentionName("Bert Janssens");
        // as QuestionDetailActivity sends an answer, and AnswerAdapter shows it
        String sent = ("Thanks " + mention.getMentionName() + "!")
                .replace(mention.getMentionName(), mention.getMentionNameForApi());
        TagManager tagManager = new TagManager();
        List<Integer> tapped = new ArrayList<>();
        tagManager.setOnTagClickListener(tapped::add);
        // TagManager turns the API form back into "@" plus the name and puts a ClickableSpan over
        // exactly that text.
        SpannableString shown = tagManager.getContentWithTextActivated(sent);
        assertEquals("Thanks @Bert Janssens!", shown.toString());
        ClickableSpan tag = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        assertEquals("@Bert Janssens", shown.subSequence(shown.getSpanStart(tag), shown.getSpanEnd(tag)).toString());
        // Clicking the span hands the mentioned user's id to the listener, so the list records 2.
        tag.onClick(null);
        assertEquals(List.of(2), tapped);
        // the same manager on the next message shows only that message's tags
        assertEquals("Ask @Chloe Maes", tagManager.getContentWithTextActivated("Ask @{3 | Chloe Maes}").toString());
    }
}
