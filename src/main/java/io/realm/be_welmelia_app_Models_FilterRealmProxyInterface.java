/*
 * Accessors with the same shape as the category ones. Here sub_categories holds Filter objects, so
 * filters nest among themselves, and root_category, selected and syncTime play the same roles.
 */
package io.realm;

import be.welmelia.app.Models.Filter;

public interface be_welmelia_app_Models_FilterRealmProxyInterface {

    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public boolean realmGet$root_category();

    public void realmSet$root_category(boolean value);

    public boolean realmGet$selected();

    public void realmSet$selected(boolean value);

    public long realmGet$syncTime();

    public void realmSet$syncTime(long value);

    public RealmList<Filter> realmGet$sub_categories();

    public void realmSet$sub_categories(RealmList<Filter> value);
}
