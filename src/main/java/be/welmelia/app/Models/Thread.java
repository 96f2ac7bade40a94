/*
 * Holds one message thread as a Realm object that Gson can also fill from JSON. Under Gson's
 * default naming, the exposed snake_case fields take their JSON keys from the field names, while
 * the accessors present them in camelCase. Participants, the latest message and the message list
 * are Realm links to other stored objects.
 */
package be.welmelia.app.Models;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Thread extends RealmObject {
    @Expose
    private Boolean has_new_messages;

    @Expose
    @PrimaryKey
    private Integer id;

    @Expose
    private Long updated_at;

    @Expose
    private RealmList<Participant> participants;

    @Expose
    private Message latest_message;

    @Expose
    private RealmList<Message> messages;

    private long syncTime;

    public Thread() {
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getUpdatedAt() {
        return updated_at;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updated_at = updatedAt;
    }

    /**
     * Returns the boxed value as stored, which may be null; unboxing it straight into a boolean
     * would then throw.
     */
    public Boolean getHasNewMessages() {
        return has_new_messages;
    }

    public void setHasNewMessages(Boolean hasNewMessages) {
        this.has_new_messages = hasNewMessages;
    }

    public RealmList<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(RealmList<Participant> participants) {
        this.participants = participants;
    }

    public Message getLatestMessage() {
        return latest_message;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latest_message = latestMessage;
    }

    public RealmList<Message> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<Message> messages) {
        this.messages = messages;
    }
}
