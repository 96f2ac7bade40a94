// Stand-in for io.realm.RealmModel: marks the classes a Realm can store.
package io.realm;

public interface RealmModel {
}
