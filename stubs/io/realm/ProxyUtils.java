// Stand-in for io.realm.ProxyUtils: the value-list helpers the generated proxies call, plain bodies.
package io.realm;

import android.util.JsonReader;

import org.json.JSONObject;

class ProxyUtils {
    static <E> void setRealmListWithJsonObject(RealmList<E> realmList, JSONObject json, String fieldName) {
    }

    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader reader) {
        return new RealmList<>();
    }
}
