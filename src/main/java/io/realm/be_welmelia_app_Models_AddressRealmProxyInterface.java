/*
 * Declares paired realmGet$/realmSet$ accessors for a stored address: an int id and string fields
 * for street, number, city, zipcode and country.
 */
package io.realm;

public interface be_welmelia_app_Models_AddressRealmProxyInterface {

    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$street();

    public void realmSet$street(String value);

    public String realmGet$street_number();

    public void realmSet$street_number(String value);

    public String realmGet$city();

    public void realmSet$city(String value);

    public String realmGet$zipcode();

    public void realmSet$zipcode(String value);

    public String realmGet$country();

    public void realmSet$country(String value);

    /**
     * Latitude and longitude are boxed Double, so either may be null when no coordinates are
     * known.
     */
    public Double realmGet$latitude();

    public void realmSet$latitude(Double value);

    public Double realmGet$longitude();

    public void realmSet$longitude(Double value);

}
