// Stand-in for io.realm.RealmFieldType: the column kinds named by the generated proxies.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE, OBJECT, INTEGER_LIST
}
