/*
 * Accessors for a stored event: id, name, partner name, website and location text, and an Address
 * link. It also carries a list of Category tags plus long created_at, date and syncTime values.
 */
package io.realm;

import be.welmelia.app.Models.Address;
import be.welmelia.app.Models.Category;

public interface be_welmelia_app_Models_EventRealmProxyInterface {

    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public long realmGet$created_at();

    public void realmSet$created_at(long value);

    public String realmGet$partner_name();

    public void realmSet$partner_name(String value);

    /**
     * Address is a single linked Address object that another record type can also reference.
     */
    public Address realmGet$address();

    public void realmSet$address(Address value);

    public String realmGet$website_url();

    public void realmSet$website_url(String value);

    public String realmGet$location_description();

    public void realmSet$location_description(String value);

    /**
     * The date is a long value, while time_description is free text kept beside it.
     */
    public long realmGet$date();

    public void realmSet$date(long value);

    public String realmGet$time_description();

    public void realmSet$time_description(String value);

    public RealmList<Category> realmGet$categories();

    public void realmSet$categories(RealmList<Category> value);

    public long realmGet$syncTime();

    public void realmSet$syncTime(long value);

}
