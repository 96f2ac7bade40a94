/*
 * Accessors for a stored coach profile. It links to a User and carries its own string fields:
 * email, names, company, function, linked_in, profile_url, quote and tags. It also keeps long
 * created_at and syncTime values, and each field has a getter and setter.
 */
package io.realm;

import be.welmelia.app.Models.User;

public interface be_welmelia_app_Models_CoachRealmProxyInterface {

    public int realmGet$id();

    public void realmSet$id(int value);

    /**
     * The User is a linked object, not copied fields, so the name and email below are stored
     * separately from it.
     */
    public User realmGet$user();

    public void realmSet$user(User value);

    public long realmGet$created_at();

    public void realmSet$created_at(long value);

    public String realmGet$email();

    public void realmSet$email(String value);

    public String realmGet$first_name();

    public void realmSet$first_name(String value);

    public String realmGet$last_name();

    public void realmSet$last_name(String value);

    public String realmGet$company();

    public void realmSet$company(String value);

    public String realmGet$function();

    public void realmSet$function(String value);

    public String realmGet$linked_in();

    public void realmSet$linked_in(String value);

    public String realmGet$profile_url();

    public void realmSet$profile_url(String value);

    public String realmGet$quote();

    public void realmSet$quote(String value);

    /**
     * Tags is a single String, not a list, so any splitting into separate tags happens wherever it
     * is read.
     */
    public String realmGet$tags();

    public void realmSet$tags(String value);

    public long realmGet$syncTime();

    public void realmSet$syncTime(long value);
}
