/*
 * Realm model of an event: its name, partner, address, website, date and time text and the
 * categories it belongs to.
 */
package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * date is in seconds.
 */
public class Event extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private long created_at;
    private String partner_name;
    private Address address;
    private String website_url;
    private String location_description;
    private long date;
    private String time_description;
    /**
     * Links to Category rows that the event does not own; deleting the event leaves those
     * categories in place.
     */
    private RealmList<Category> categories;
    private long syncTime;

    public Event() {
    }

    public String getName() {
        return name;
    }

    /**
     * Exposed as getPartnerName instead of the field's underscore JSON name.
     */
    public String getPartnerName() {
        return partner_name;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getLocation_description() {
        return location_description;
    }

    /**
     * In seconds, so multiply by 1000 before passing it to java.util.Date or other millisecond
     * APIs.
     */
    public long getDate() {
        return date;
    }

    public String getTime_description() {
        return time_description;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }
}
