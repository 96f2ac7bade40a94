/*
 * Realm model of a skill category, where root categories link to their children through
 * sub_categories and a flag records whether the user has picked it.
 */
package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A skill; root categories hold their sub_categories. selected marks the user's current choice.
 */
public class Category extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private boolean root_category;
    private boolean selected;
    /**
     * Has no accessor here; it is filled from a JSON key of the same name on import and can be
     * queried by field name.
     */
    private long syncTime;
    /**
     * A Realm list of links to other Category rows; removing a child from the list does not delete
     * that row.
     */
    private RealmList<Category> sub_categories;

    public Category() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isRoot_category() {
        return root_category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public RealmList<Category> getSub_categories() {
        return sub_categories;
    }

    public void setSub_categories(RealmList<Category> sub_categories) {
        this.sub_categories = sub_categories;
    }
}
