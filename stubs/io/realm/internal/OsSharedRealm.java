// Stand-in for io.realm.internal.OsSharedRealm (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

public class OsSharedRealm {
    /**
     * Returns itself in this stub; Realm returns a VersionID.
     */
    public Object getVersionID() {
        return this;
    }
}
