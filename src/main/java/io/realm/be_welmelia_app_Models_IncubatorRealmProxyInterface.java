/*
 * Accessors for a stored incubator: id, name, an Address link, type, contact email, a double
 * price_block and an image URL, each with a getter and setter.
 */
package io.realm;

import be.welmelia.app.Models.Address;

public interface be_welmelia_app_Models_IncubatorRealmProxyInterface {

    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public Address realmGet$address();

    public void realmSet$address(Address value);

    public String realmGet$type();

    public void realmSet$type(String value);

    public String realmGet$contact_email();

    public void realmSet$contact_email(String value);

    public double realmGet$price_block();

    public void realmSet$price_block(double value);

    /**
     * The availability bounds are Strings rather than long timestamps, unlike the long time fields
     * on the other records.
     */
    public String realmGet$available_from();

    public void realmSet$available_from(String value);

    public String realmGet$available_until();

    public void realmSet$available_until(String value);

    public String realmGet$image_url();

    public void realmSet$image_url(String value);
}
