package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Partner extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private String type;
    private String logo_url;
    private String website_url;
    private RealmList<Category> categories;
    private long syncTime;

    public Partner() {
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }
}
