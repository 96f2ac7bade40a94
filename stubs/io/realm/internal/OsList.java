// Stand-in for io.realm.internal.OsList (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

public class OsList {
    public OsList(UncheckedRow row, long columnKey) {
    }

    public void removeAll() {
    }

    public void addNull() {
    }

    /**
     * Does nothing in this stub; Realm appends the value to the native list.
     */
    public void addLong(long value) {
    }
}
