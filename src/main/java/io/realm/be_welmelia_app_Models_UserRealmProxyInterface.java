/*
 * Declares the Realm getter and setter pairs for the stored fields of the User model. It carries
 * the same profile fields as UploadUser, but links to Category objects and to another User as
 * coach.
 */
package io.realm;

import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.User;

public interface be_welmelia_app_Models_UserRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$email();
    void realmSet$email(String value);
    String realmGet$first_name();
    void realmSet$first_name(String value);
    String realmGet$last_name();
    void realmSet$last_name(String value);
    String realmGet$phone_number();
    void realmSet$phone_number(String value);
    String realmGet$profile_picture_url();
    void realmSet$profile_picture_url(String value);
    String realmGet$job_title();
    void realmSet$job_title(String value);
    String realmGet$job_company();
    void realmSet$job_company(String value);
    String realmGet$linked_in_url();
    void realmSet$linked_in_url(String value);
    String realmGet$linked_in_id();
    void realmSet$linked_in_id(String value);
    String realmGet$about_me();
    void realmSet$about_me(String value);
    /**
     * Holds linked Category objects, where UploadUser keeps only Integer values.
     */
    RealmList<Category> realmGet$categories();
    void realmSet$categories(RealmList<Category> value);
    /**
     * A primitive coach flag, kept separately from the coach link at the end.
     */
    boolean realmGet$isCoach();
    void realmSet$isCoach(boolean value);
    /**
     * Boxed Integer, so user_type may be unset (null).
     */
    Integer realmGet$user_type();
    void realmSet$user_type(Integer value);
    boolean realmGet$confirmed();
    void realmSet$confirmed(boolean value);
    /**
     * Links a User to another User object.
     */
    User realmGet$coach();
    void realmSet$coach(User value);
}
