// Stand-in for io.realm.internal.Table (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

/**
 * These native calls and setters do nothing and lookups give NO_MATCH, unlike Realm, where they
 * write to or search the native table.
 */
public class Table {
    public static final long NO_MATCH = -1;

    public static void nativeSetString(long nativeTablePtr, long columnKey, long rowKey, String value, boolean isDefault) {
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long rowKey, boolean isDefault) {
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) {
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long rowKey, double value, boolean isDefault) {
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long rowKey) {
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return NO_MATCH;
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }

    public long getNativePtr() {
        return 0;
    }

    public UncheckedRow getUncheckedRow(long rowKey) {
        return new UncheckedRow();
    }

    public long findFirstLong(long columnKey, long value) {
        return NO_MATCH;
    }

    /**
     * Gives null in this stub, unlike Realm, which returns the table's name.
     */
    public String getName() {
        return null;
    }

    public void setNull(long columnKey, long rowKey, boolean isDefault) {
    }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) {
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) {
    }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) {
    }

    public void setDouble(long columnKey, long rowKey, double value, boolean isDefault) {
    }

    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) {
    }
}
