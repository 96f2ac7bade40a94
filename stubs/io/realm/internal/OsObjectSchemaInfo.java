// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            return this;
        }

        /**
         * Properties added above are dropped in this stub; Realm keeps them in the built schema.
         */
        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo();
        }
    }
}
