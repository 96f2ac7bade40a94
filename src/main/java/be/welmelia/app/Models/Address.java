/*
 * Realm model of a postal address with coordinates that can print itself on one line.
 */
package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Address extends RealmObject {
    @PrimaryKey
    private int id;
    private String street;
    private String street_number;
    private String city;
    private String zipcode;
    private String country;
    /**
     * Boxed Double, so a missing coordinate stays null rather than becoming 0.0.
     */
    private Double latitude;
    private Double longitude;

    public Address() {
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * One line, e.g. "Main street 12, 1000 Brussels"; null parts are left out.
     */
    public String getFullAddress() {
        // Example: street null, number "12", zipcode "1000", city null gives line "12" and place
        // "1000", so the result is "12, 1000"; with every part null both halves are empty and the
        // result is "".
        String line = join(street, street_number);
        String place = join(zipcode, city);
        // The comma appears only when both halves are non-empty, so an empty half yields the other
        // one alone.
        return line.isEmpty() || place.isEmpty() ? line + place : line + ", " + place;
    }

    /**
     * Joins with one space and skips a null side; two nulls give the empty string, never "null".
     */
    private static String join(String first, String second) {
        if (first == null)
            return second == null ? "" : second;
        return second == null ? first : first + " " + second;
    }
}
