/*
 * Realm model of one answer to a question: its author, text and creation time, plus a back-link to
 * the questions that list it.
 */
package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * content may hold mentions as "@{userId | name}", which TagManager turns into links.
 */
public class Answer extends RealmObject {
    @PrimaryKey
    private int id;
    private User user;
    private String content;
    private long created_at;
    /**
     * Realm fills this back-link with every Question whose answers list holds this answer; Realm
     * requires the field to be final, and code never sets it.
     */
    @LinkingObjects("answers")
    private final RealmResults<Question> questions = null;

    public Answer() {
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    /**
     * Formats created_at with Question's shared formatter, so answers and questions show dates the
     * same way.
     */
    public String getPublicationDate() {
        return Question.formatDate(created_at);
    }
}
