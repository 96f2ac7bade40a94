package be.welmelia.app.Models;

import android.text.format.DateUtils;

import be.welmelia.app.App;
import be.welmelia.app.R;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Something that happened to the user. type says what, notifiable_id names what it is about: the
 * thread for a message, the question for a question or answer, the user for a contact request.
 * sender_name is who caused it; message is the text of an announcement sent to all users.
 */
public class Notification extends RealmObject {
    public static final String TYPE_NEW_MESSAGE = "new_message";
    public static final String TYPE_NEW_THREAD = "new_thread";
    public static final String TYPE_MARKED_ANSWER = "marked_answer";
    public static final String TYPE_NEW_QUESTION = "new_question";
    public static final String TYPE_NEW_ANSWER = "new_answer";
    public static final String TYPE_CONTACT_ME = "contact_me";
    public static final String TYPE_SEND_TO_ALL = "send_to_all";

    @PrimaryKey
    private int id;
    private String type;
    private int notifiable_id;
    private String sender_name;
    private String message;
    private long created_at;
    private long syncTime;

    public Notification() {
    }

    public int getNotifiable_id() {
        return notifiable_id;
    }

    public boolean isNewMessageOrThreadNotification() {
        return TYPE_NEW_MESSAGE.equals(type) || TYPE_NEW_THREAD.equals(type);
    }

    public boolean isMarkedAnswerNotification() {
        return TYPE_MARKED_ANSWER.equals(type);
    }

    public boolean isNewQuestionNotification() {
        return TYPE_NEW_QUESTION.equals(type);
    }

    public boolean isNewAnswerNotification() {
        return TYPE_NEW_ANSWER.equals(type);
    }

    public boolean isContactMeNotification() {
        return TYPE_CONTACT_ME.equals(type);
    }

    public boolean isSendToAllNotification() {
        return TYPE_SEND_TO_ALL.equals(type);
    }

    /**
     * The line shown in the list, e.g. "Ann Smith answered your question"; an announcement, or a
     * type this app does not know, shows its message.
     */
    public String getNotificationString() {
        int text;
        if (TYPE_NEW_MESSAGE.equals(type))
            text = R.string.notification_new_message;
        else if (TYPE_NEW_THREAD.equals(type))
            text = R.string.notification_new_thread;
        else if (isMarkedAnswerNotification())
            text = R.string.notification_marked_answer;
        else if (isNewQuestionNotification())
            text = R.string.notification_new_question;
        else if (isNewAnswerNotification())
            text = R.string.notification_new_answer;
        else if (isContactMeNotification())
            text = R.string.notification_contact_me;
        else
            return message;
        return App.getContext().getString(text, sender_name);
    }

    /**
     * created_at is in seconds; gives e.g. "5 minutes ago" in the device language.
     */
    public String getTimeAgo() {
        return DateUtils.getRelativeTimeSpanString(created_at * 1000L, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
