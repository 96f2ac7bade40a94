package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A category as a search filter: kept apart from Category so that filtering does not change the
 * user's skills or the categories of a question being asked.
 */
public class Filter extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private boolean root_category;
    private boolean selected;
    /**
     * FilterCategoryFragment sets one time per download and deletes rows with any other value
     * afterwards.
     */
    private long syncTime;
    /**
     * Once the object is managed, Realm gives an empty list here, not null. FilterCategoryFragment
     * tests its size to decide whether to open sub-categories.
     */
    private RealmList<Filter> sub_categories;

    public Filter() {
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

    /**
     * Must be called inside a Realm transaction when the object is managed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public RealmList<Filter> getSub_categories() {
        return sub_categories;
    }
}
