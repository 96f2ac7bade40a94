package be.welmelia.app.Models;

import android.text.SpannableStringBuilder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

/**
 * A posted question: the UploadQuestion text (basic_text + custom_text) with its asker, answers,
 * the users who asked to be contacted and the answer the asker marked. created_at is in seconds.
 */
public class Question extends RealmObject {
    @PrimaryKey
    private int id;
    private User user;
    private String basic_text;
    private String custom_text;
    private long created_at;
    private RealmList<Answer> answers;
    private int answers_count;
    private RealmList<User> contacts;
    private boolean contact_me;
    private Answer marked_answer;
    private RealmList<Category> categories;

    public Question() {
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public RealmList<Answer> getAnswers() {
        return answers;
    }

    public int getAnswers_count() {
        return answers_count;
    }

    public RealmList<User> getContacts() {
        return contacts;
    }

    public boolean isContact_me() {
        return contact_me;
    }

    public Answer getMarked_answer() {
        return marked_answer;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    /**
     * Same text and colours as UploadQuestion.getColoredQuestion().
     */
    public SpannableStringBuilder getColoredQuestion() {
        UploadQuestion question = new UploadQuestion();
        question.setBasic_text(basic_text);
        question.setCustom_text(custom_text);
        return question.getColoredQuestion();
    }

    public String getFullQuestion() {
        return basic_text + " " + custom_text + "?";
    }

    public String getPublicationDate() {
        return formatDate(created_at);
    }

    /**
     * Seconds to a day, e.g. "05 March 2020", like the event dates.
     */
    static String formatDate(long seconds) {
        return new DateTime(seconds * 1000L).toString(DateTimeFormat.forPattern("dd MMMM yyyy").withLocale(Locale.getDefault()));
    }
}
