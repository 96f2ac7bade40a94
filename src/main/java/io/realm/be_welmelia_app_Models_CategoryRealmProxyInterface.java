/*
 * Accessors for a stored category. Because sub_categories holds Category objects, categories nest
 * into a tree. root_category marks top-level entries, and selected and syncTime are plain
 * per-record flags and times.
 */
package io.realm;

import be.welmelia.app.Models.Category;

/**
 * Every field here has both realmGet$ and realmSet$, including the nested list.
 */
public interface be_welmelia_app_Models_CategoryRealmProxyInterface {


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

    public RealmList<Category> realmGet$sub_categories();

    public void realmSet$sub_categories(RealmList<Category> value);
}
