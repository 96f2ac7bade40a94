// Stand-in for io.realm.internal.OsObject (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

public class OsObject {
    /**
     * Always 0 in this stub; Realm returns the key of the created row.
     */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        return 0;
    }
}
