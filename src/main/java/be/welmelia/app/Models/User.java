package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * A member of the community; user_type is the id of a UserType, coach the user's own coach.
 */
public class User extends RealmObject {
    @PrimaryKey
    private int id;
    private String email;
    private String first_name;
    private String last_name;
    private String phone_number;
    private String profile_picture_url;
    private String job_title;
    private String job_company;
    private String linked_in_url;
    private String linked_in_id;
    private String about_me;
    private RealmList<Category> categories;
    private boolean isCoach;
    private Integer user_type;
    private boolean confirmed;
    private User coach;
    @Ignore
    private List<LinkedInPosition> positions;

    public User() {
    }

    public int getId() {
        return id;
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

    public String getPhone_number() {
        return phone_number;
    }

    public String getProfile_picture_url() {
        return profile_picture_url;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getJob_company() {
        return job_company;
    }

    public String getLinked_in_url() {
        return linked_in_url;
    }

    public String getLinked_in_id() {
        return linked_in_id;
    }

    public String getAbout_me() {
        return about_me;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public User getCoach() {
        return coach;
    }

    public List<LinkedInPosition> getPositions() {
        return positions;
    }

    public String getFullName() {
        return first_name + " " + last_name;
    }

    /**
     * First letters of first and last name, e.g. "AS" for Ann Smith; an empty name adds nothing.
     */
    public String getInitials() {
        return initial(first_name) + initial(last_name);
    }

    private static String initial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }
}
