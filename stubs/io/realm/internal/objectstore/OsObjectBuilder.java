// Stand-in for io.realm.internal.objectstore.OsObjectBuilder (Realm's native layer): only the
// members the generated proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
    }

    public void addInteger(long columnKey, Integer value) {
    }

    public void addInteger(long columnKey, Long value) {
    }

    public void addString(long columnKey, String value) {
    }

    public void addBoolean(long columnKey, Boolean value) {
    }

    public void addDouble(long columnKey, Double value) {
    }

    public void addNull(long columnKey) {
    }

    public void addObject(long columnKey, RealmModel value) {
    }

    public void addIntegerList(long columnKey, RealmList<Integer> list) {
    }

    /**
     * Values added above are dropped in this stub; Realm writes them into the new object.
     */
    public UncheckedRow createNewObject() {
        return new UncheckedRow();
    }

    public void updateExistingObject() {
    }
}
