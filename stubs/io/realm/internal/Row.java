// Stand-in for io.realm.internal.Row (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Getters here return fixed values and setters do nothing, unlike Realm, whose rows read and write
 * the native object's columns.
 */
public class Row {
    public long getLong(long columnKey) {
        return 0;
    }

    public boolean getBoolean(long columnKey) {
        return false;
    }

    public double getDouble(long columnKey) {
        return 0;
    }

    public String getString(long columnKey) {
        return null;
    }

    public boolean isNull(long columnKey) {
        return true;
    }

    public boolean isNullLink(long columnKey) {
        return true;
    }

    public long getLink(long columnKey) {
        return Table.NO_MATCH;
    }

    public void setLong(long columnKey, long value) {
    }

    public void setBoolean(long columnKey, boolean value) {
    }

    public void setDouble(long columnKey, double value) {
    }

    public void setString(long columnKey, String value) {
    }

    public void setNull(long columnKey) {
    }

    public void setLink(long columnKey, long value) {
    }

    public void nullifyLink(long columnKey) {
    }

    public Table getTable() {
        return new Table();
    }

    public long getObjectKey() {
        return Table.NO_MATCH;
    }

    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        return new OsList(null, columnKey);
    }
}
