// Stand-in for io.realm.RealmResults: a live query result. It runs its query (and sort) again
// whenever the store changed since it last looked, so it always shows the committed contents.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final String[] fields;
    private final Sort[] orders;
    private List<E> rows;
    private long seen = -1;

    RealmResults(RealmQuery<E> query, String[] fields, Sort[] orders) {
        this.query = query;
        this.fields = fields;
        this.orders = orders;
    }

    private List<E> rows() {
        synchronized (RealmStore.LOCK) {
            // Realm refreshes a looper thread's results only once a commit reaches it; here any
            // write under the lock shows up on the next call from any thread.
            if (rows == null || seen != RealmStore.version) {
                List<E> found = query.evaluate();
                found.sort((a, b) -> {
                    for (int i = 0; i < fields.length; i++) {
                        List<Object> va = RealmQuery.values(a, fields[i]);
                        List<Object> vb = RealmQuery.values(b, fields[i]);
                        int c = RealmQuery.compare(va.isEmpty() ? null : va.get(0), vb.isEmpty() ? null : vb.get(0));
                        if (c != 0) {
                            return orders[i] == Sort.DESCENDING ? -c : c;
                        }
                    }
                    return 0;
                });
                rows = found;
                seen = RealmStore.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        synchronized (RealmStore.LOCK) {
            return rows().get(index);
        }
    }

    @Override
    public int size() {
        synchronized (RealmStore.LOCK) {
            return rows().size();
        }
    }

    @Override
    public Iterator<E> iterator() {
        synchronized (RealmStore.LOCK) {
            return new ArrayList<>(rows()).iterator();
        }
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        return new RealmResults<>(query, fields, orders);
    }

    /** Deletes every object in these results from the store. */
    public boolean deleteAllFromRealm() {
        // No transaction check here; Realm throws IllegalStateException outside a write
        // transaction.
        List<E> gone = new ArrayList<>(rows());
        RealmStore.delete(gone);
        return !gone.isEmpty();
    }
}
