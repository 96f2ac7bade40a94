package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A booking of an incubator; reserved_for, paid_at and created_at are in seconds, mollie_url is
 * the payment page.
 */
public class Reservation extends RealmObject {
    @PrimaryKey
    private int id;
    private long reserved_for;
    private boolean coupon_used;
    private String time_tag;
    private int blocks;
    private double total_price;
    private long paid_at;
    private long created_at;
    private String mollie_url;
    private Incubator incubator;

    public Reservation() {
    }

    public String getTime_tag() {
        return time_tag;
    }

    public String getMollie_url() {
        return mollie_url;
    }
}
