// Stand-in for io.realm.RealmSchema: only what the generated proxies call, with a plain body.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }
}
