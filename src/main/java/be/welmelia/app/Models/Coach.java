/*
 * Realm model of a coach profile card, with contact and company fields and an optional link to the
 * coach's User account.
 */
package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A coach card; user is the coach's app account, null while the coach has not registered.
 */
public class Coach extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * Links to the User row by its primary key, so an update to that user shows through every
     * coach that points to it.
     */
    private User user;
    private long created_at;
    private String email;
    private String first_name;
    private String last_name;
    private String company;
    private String function;
    private String linked_in;
    private String profile_url;
    private String quote;
    private String tags;
    /**
     * Fields without getters here, such as quote, tags and syncTime, are still filled from JSON by
     * name and can be used in Realm queries.
     */
    private long syncTime;

    public Coach() {
    }

    public User getUser() {
        return user;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getCompany() {
        return company;
    }

    public String getProfile_url() {
        return profile_url;
    }
}
