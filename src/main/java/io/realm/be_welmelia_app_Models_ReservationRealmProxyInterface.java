package io.realm;

import be.welmelia.app.Models.Incubator;

/**
 * Accessors for a reservation of an incubator. time_tag and mollie_url are the only nullable
 * values.
 */
public interface be_welmelia_app_Models_ReservationRealmProxyInterface {

    /**
     * The primitive values here read as 0, false or 0.0 when unset; only the String accessors can
     * return null.
     */
    public int realmGet$id();

    public void realmSet$id(int value);

    /**
     * reserved_for, paid_at and created_at are longs, like the other timestamps.
     */
    public long realmGet$reserved_for();

    public void realmSet$reserved_for(long value);

    public boolean realmGet$coupon_used();

    public void realmSet$coupon_used(boolean value);

    /**
     * One of the two nullable values, so callers must handle null here.
     */
    public String realmGet$time_tag();

    public void realmSet$time_tag(String value);

    public int realmGet$blocks();

    public void realmSet$blocks(int value);

    public double realmGet$total_price();

    public void realmSet$total_price(double value);

    public long realmGet$paid_at();

    public void realmSet$paid_at(long value);

    public long realmGet$created_at();

    public void realmSet$created_at(long value);

    /**
     * The payment page address; nullable like time_tag.
     */
    public String realmGet$mollie_url();

    public void realmSet$mollie_url(String value);

    public Incubator realmGet$incubator();

    public void realmSet$incubator(Incubator value);

}
