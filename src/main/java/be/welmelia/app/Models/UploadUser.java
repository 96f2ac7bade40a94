/*
 * Builds a Realm-storable copy of a User that holds plain fields, a nested coach of the same type,
 * and category ids instead of category objects. createFromUser copies each field from the User,
 * recursing into the coach, and turns the categories into their ids through getCategoryIds.
 * isComplete then checks whether the profile fields it requires are filled.
 */
package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class UploadUser extends RealmObject {
    @PrimaryKey
    private int id;
    private String first_name;
    private String last_name;
    private String email;
    private String phone_number;
    private String about_me;
    private String linked_in_id;
    private String linked_in_url;
    private boolean confirmed;
    private String profile_picture_url;
    /**
     * Stored as a Realm link to another UploadUser, so copying a user into Realm also copies the
     * coach it points to.
     */
    private UploadUser coach;
    @Ignore
    private List<LinkedInPosition> positions;
    private String job_title;
    private String job_company;
    /**
     * Boxed, so a missing user type stays null instead of becoming zero.
     */
    private Integer user_type;
    private RealmList<Integer> categories;

    public UploadUser() {
    }

    /**
     * Assigns every argument directly, with no copying, so the positions and categories lists
     * passed in are shared with the caller.
     */
    public UploadUser(int id, String first_name, String last_name,
                      String email, String phone_number, String about_me,
                      String linked_in_id, String linked_in_url, boolean confirmed,
                      String profile_picture_url, UploadUser coach,
                      List<LinkedInPosition> positions, String job_title,
                      String job_company, Integer user_type, RealmList<Integer> categories) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.phone_number = phone_number;
        this.about_me = about_me;
        this.linked_in_id = linked_in_id;
        this.linked_in_url = linked_in_url;
        this.confirmed = confirmed;
        this.profile_picture_url = profile_picture_url;
        this.coach = coach;
        this.positions = positions;
        this.job_title = job_title;
        this.job_company = job_company;
        this.user_type = user_type;
        this.categories = categories;
    }

    public static UploadUser createFromUser(final User user) {
        // A null user returns null, and this is also how the recursion on the coach stops. A user
        // without a coach gets a null coach; a user whose coach has no coach yields a two-level
        // copy.
        if (user != null)
            return new UploadUser(user.getId(), user.getFirst_name(), user.getLast_name(),
                    user.getEmail(), user.getPhone_number(), user.getAbout_me(),
                    user.getLinked_in_id(), user.getLinked_in_url(), user.isConfirmed(),
                    user.getProfile_picture_url(), createFromUser(user.getCoach()),
                    user.getPositions(), user.getJob_title(),
                    user.getJob_company(), user.getUser_type(),
                    getCategoryIds(user.getCategories()));
        else
            return null;
    }

    /**
     * Collects the id of each Category, in iteration order, into a new unmanaged RealmList.
     * Duplicates are kept and an empty list gives an empty result, while the loop expects a
     * non-null list.
     */
    private static RealmList<Integer> getCategoryIds(RealmList<Category> categories) {
        RealmList<Integer> categoryIds = new RealmList<>();
        for (Category category : categories) {
            categoryIds.add(category.getId());
        }

        return categoryIds;
    }

    public RealmList<Integer> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Integer> categories) {
        this.categories = categories;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getJob_company() {
        return job_company;
    }

    public void setJob_company(String job_company) {
        this.job_company = job_company;
    }

    public List<LinkedInPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<LinkedInPosition> positions) {
        this.positions = positions;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getAbout_me() {
        return about_me;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    public String getLinked_in_id() {
        return linked_in_id;
    }

    public void setLinked_in_id(String linked_in_id) {
        this.linked_in_id = linked_in_id;
    }

    public String getLinked_in_url() {
        return linked_in_url;
    }

    public void setLinked_in_url(String linked_in_url) {
        this.linked_in_url = linked_in_url;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getProfile_picture_url() {
        return profile_picture_url;
    }

    public void setProfile_picture_url(String profile_picture_url) {
        this.profile_picture_url = profile_picture_url;
    }

    public UploadUser getCoach() {
        return coach;
    }

    public void setCoach(UploadUser coach) {
        this.coach = coach;
    }

    /**
     * Returns true only when first name, last name, phone number and about me are all non-null.
     * Empty strings pass, and email, job and picture fields are not checked. Example: a user with
     * every field set except a null phone number is incomplete.
     */
    public boolean isComplete() {
        return getFirst_name() != null && getLast_name() != null && getPhone_number() != null
                && getAbout_me() != null;
    }
}
