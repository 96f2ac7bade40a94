/*
 * Declares the Realm getter and setter pairs for a UserType record's id, type and selected flag.
 */
package io.realm;

public interface be_welmelia_app_Models_UserTypeRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$type();
    void realmSet$type(String value);
    boolean realmGet$selected();
    void realmSet$selected(boolean value);
}
