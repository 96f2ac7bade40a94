// Stand-in for io.realm.Realm (Realm's engine is native to Android devices): every instance is a
// view on the one in-memory store of RealmStore. Writes run under the store's lock; change
// listeners run after the outermost transaction commits.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private boolean closed;

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /** A new instance over the shared store. */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public void executeTransaction(Transaction transaction) {
        RealmStore.transaction(this, transaction);
    }

    /** Runs the transaction at once on this thread, then reports to onSuccess or onError. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            // Realm runs this on a background thread; here the callbacks fire before this returns.
            executeTransaction(transaction);
        } catch (Throwable e) {
            if (onError != null) {
                onError.onError(e);
            }
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    /** Upserts by primary key: the held object and its lists are updated in place. */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        try {
            return RealmStore.fromJson(this, clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw (RealmException) new RealmException("Could not create Json object from string").initCause(e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                RealmStore.fromJson(this, clazz, array.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw (RealmException) new RealmException("Could not create JSON array from string").initCause(e);
        }
    }

    /** Returns the managed object for this one, copying its fields, links and lists into the store. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // No open transaction is needed here; Realm throws IllegalStateException outside one.
        return RealmStore.copyToRealm(this, object, RealmStore.newCache());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = RealmStore.newCache();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(RealmStore.copyToRealm(this, object, done));
        }
        return managed;
    }

    /** A deep copy that belongs to no Realm. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return RealmStore.detach(object, RealmStore.newCache());
    }

    // Members the generated proxies call; the store does not use the proxies.

    public <E extends RealmModel> E copyToRealm(E object) {
        // An existing primary key is updated here, where Realm's copyToRealm throws instead.
        return copyToRealmOrUpdate(object);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return null;
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return null;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
