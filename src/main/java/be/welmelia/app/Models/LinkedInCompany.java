package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LinkedInCompany extends RealmObject {
    @PrimaryKey
    private long id;
    private String name;

    public LinkedInCompany() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
