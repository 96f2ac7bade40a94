/*
 * Stores one search result as a single Realm object whose fields cover several kinds of item at
 * once. There is a shared block (id, name, picture, reaction count, item type), a question block,
 * and separate groups used by partners, events and coaches. The item type string tells readers
 * which group applies. The class checks nothing itself, so fields of the other groups simply stay
 * null or zero, and values pass through the getters and setters unchanged.
 */
package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SearchItem extends RealmObject {
    /**
     * Question model variables
     */
    private String question;
    /**
     * Realm manages this as a to-many link to Label objects; on a fresh unmanaged instance it is
     * null until set.
     */
    private RealmList<Label> labels;
    /**
     * Item type constants
     */
    public static final String TYPE_PARTNER = "partners";
    /**
     * These are the values itemType is expected to hold. Realm does not persist static fields, and
     * nothing here rejects a type outside this set.
     */
    public static final String TYPE_EVENT = "events";
    public static final String TYPE_COACH = "coaches";
    public static final String TYPE_COMMUNITY = "community";

    /**
     * Realm allows one row per id: a plain insert of a duplicate id fails, while an
     * insert-or-update replaces the stored row.
     */
    @PrimaryKey
    private int id;
    private String questionPosted;
    private String name;
    private String itemType;
    private int picture;
    private int amountOfReactions;

    /**
     * Partner model variables
     */
    private String typeOfCompany;
    private String company;

    /**
     * Event model variables
     **/
    private String eventTitle;
    /**
     * Event fields are free-form strings, so date and time schedule are kept as given, with no
     * parsing or ordering.
     */
    private String date;
    private String location;
    private String timeSchedule;

    /**
     * Coach model variables
     **/
    private String role;
    private String website;

    /**
     * Realm needs a public no-argument constructor; it leaves every field at its default, null for
     * objects and zero for ints.
     */
    public SearchItem() {
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionPosted() {
        return questionPosted;
    }

    public void setQuestionPosted(String questionPosted) {
        this.questionPosted = questionPosted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public int getAmountOfReactions() {
        return amountOfReactions;
    }

    public void setAmountOfReactions(int amountOfReactions) {
        this.amountOfReactions = amountOfReactions;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public RealmList<Label> getLabels() {
        return labels;
    }

    public void setLabels(RealmList<Label> labels) {
        this.labels = labels;
    }

    public String getTypeOfCompany() {
        return typeOfCompany;
    }

    public void setTypeOfCompany(String typeOfCompany) {
        this.typeOfCompany = typeOfCompany;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTimeSchedule() {
        return timeSchedule;
    }

    public void setTimeSchedule(String timeSchedule) {
        this.timeSchedule = timeSchedule;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
