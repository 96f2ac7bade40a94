package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A role a user can have; User.user_type holds its id.
 */
public class UserType extends RealmObject {
    @PrimaryKey
    private int id;
    private String type;
    private boolean selected;

    public UserType() {
    }

    public UserType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
