// Stand-in for io.realm.Sort: the sort direction of RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
