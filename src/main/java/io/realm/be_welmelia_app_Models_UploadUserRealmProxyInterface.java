/*
 * Declares the Realm getter and setter pairs for the UploadUser model, one pair per stored field.
 * The profile fields mirror the User interface below, but categories and coach are stored
 * differently.
 */
package io.realm;

import be.welmelia.app.Models.UploadUser;

public interface be_welmelia_app_Models_UploadUserRealmProxyInterface {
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
     * Unlike User, categories here are a list of Integer values rather than Category objects.
     */
    RealmList<Integer> realmGet$categories();
    void realmSet$categories(RealmList<Integer> value);
    /**
     * user_type is a boxed Integer and may be null, whereas confirmed is a primitive boolean.
     */
    Integer realmGet$user_type();
    void realmSet$user_type(Integer value);
    boolean realmGet$confirmed();
    void realmSet$confirmed(boolean value);
    /**
     * coach links to another UploadUser, so upload users can reference each other of the same
     * type.
     */
    UploadUser realmGet$coach();
    void realmSet$coach(UploadUser value);
}
