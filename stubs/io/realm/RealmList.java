// Stand-in for io.realm.RealmList: a plain list that every thread reads under the store's lock.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    /** Used by the generated proxies only. */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
    }

    @Override
    public E get(int index) {
        synchronized (RealmStore.LOCK) {
            return items.get(index);
        }
    }

    @Override
    public int size() {
        synchronized (RealmStore.LOCK) {
            return items.size();
        }
    }

    @Override
    public E set(int index, E element) {
        synchronized (RealmStore.LOCK) {
            return items.set(index, element);
        }
    }

    @Override
    public void add(int index, E element) {
        synchronized (RealmStore.LOCK) {
            items.add(index, element);
        }
    }

    @Override
    public E remove(int index) {
        synchronized (RealmStore.LOCK) {
            return items.remove(index);
        }
    }

    @Override
    public void clear() {
        synchronized (RealmStore.LOCK) {
            items.clear();
        }
    }

    /** Iterates over a snapshot, so a write on another thread can't break the loop. */
    @Override
    public Iterator<E> iterator() {
        synchronized (RealmStore.LOCK) {
            return new ArrayList<>(items).iterator();
        }
    }

    /** A query over the objects in this list. */
    public RealmQuery<E> where() {
        // Works on an unmanaged list too; Realm throws UnsupportedOperationException there.
        return new RealmQuery<>(null, this);
    }
}
