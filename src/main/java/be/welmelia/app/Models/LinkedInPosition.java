package be.welmelia.app.Models;

import be.welmelia.app.App;
import be.welmelia.app.R;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A job the user held; at most one position is selected, and that one becomes the profile's job.
 */
public class LinkedInPosition extends RealmObject {
    @PrimaryKey
    private long id;
    private String title;
    private LinkedInCompany company;
    private boolean current;
    private boolean selected;

    public LinkedInPosition() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LinkedInCompany getCompany() {
        return company;
    }

    public void setCompany(LinkedInCompany company) {
        this.company = company;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * "title at company", the way a profile shows the job.
     */
    public String getFullTitle() {
        return title + " " + App.getContext().getString(R.string.at_company) + " " + company.getName();
    }
}
