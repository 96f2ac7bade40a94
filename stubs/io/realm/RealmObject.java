// Stand-in for io.realm.RealmObject: the base of every stored model. Its own state is transient,
// so Gson and the store's reflection see only the model's fields.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    /** The Realm that took this object into the store; null while unmanaged. */
    transient Realm realm;
    transient boolean deleted;

    /** The Realm of a managed object, null for an unmanaged one. */
    public Realm getRealm() {
        return realm;
    }

    /** Removes this object from the store; results and lists drop it. */
    public final void deleteFromRealm() {
        // An unmanaged object is skipped silently here; Realm throws for it.
        RealmStore.delete(Collections.singletonList(this));
    }

    /** False once the object has been deleted; an unmanaged object is always valid. */
    public final boolean isValid() {
        return !deleted;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
