/*
 * Declares the Realm getter and setter pair for each stored field of an UploadQuestion.
 */
package io.realm;

public interface be_welmelia_app_Models_UploadQuestionRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$basic_text();
    void realmSet$basic_text(String value);
    String realmGet$custom_text();
    void realmSet$custom_text(String value);
    /**
     * Categories are held as plain Integer values, not linked objects.
     */
    RealmList<Integer> realmGet$categories();
    void realmSet$categories(RealmList<Integer> value);
}
