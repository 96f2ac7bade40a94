/*
 * Realm model of a bookable space: name, type, address, contact address, price per block, opening
 * hours and an image URL.
 */
package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A bookable space; available_from and available_until are opening hours as text, price_block the
 * price of one block (half a day).
 */
public class Incubator extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Address has its own primary key, so importing an incubator updates the Address row with that
     * id instead of adding a copy.
     */
    private Address address;
    private String type;
    private String contact_email;
    /**
     * Has no getter here; it is kept from the JSON and can be reached by field name in queries.
     */
    private double price_block;
    private String available_from;
    private String available_until;
    private String image_url;

    public Incubator() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getAvailable_from() {
        return available_from;
    }

    public String getAvailable_until() {
        return available_until;
    }

    public String getImage_url() {
        return image_url;
    }
}
