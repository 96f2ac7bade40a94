package be.welmelia.app.Models;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A chat message; posted is in seconds, picture_url is null for a text message.
 */
public class Message extends RealmObject {
    @Expose
    @PrimaryKey
    private int id;
    @Expose
    private String body;
    @Expose
    private int user_id;
    @Expose
    private String picture_url;
    @Expose
    private long posted;

    public Message() {
    }

    public int getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public long getPosted() {
        return posted;
    }
}
