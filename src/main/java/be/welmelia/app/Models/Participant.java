package be.welmelia.app.Models;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;

/**
 * A user as member of one thread; last_read (seconds) is when they last read it, so it belongs to
 * the thread and has no key of its own.
 */
public class Participant extends RealmObject {
    @Expose
    private int user_id;
    @Expose
    private String first_name;
    @Expose
    private String last_name;
    @Expose
    private String picture_url;
    @Expose
    private long last_read;

    public Participant() {
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public long getLast_read() {
        return last_read;
    }

    public String getFullName() {
        return first_name + " " + last_name;
    }
}
