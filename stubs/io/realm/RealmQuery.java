// Stand-in for io.realm.RealmQuery: conditions over the stored objects of one class (or over one
// RealmList). A dotted path follows links; over a list it matches when any element matches.
// Conditions joined by or() form groups; the implicit AND binds tighter, not() negates the next one.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<E> list;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Class<E> clazz, List<E> list) {
        this.clazz = clazz;
        this.list = list;
        groups.add(new ArrayList<Predicate<Object>>());
    }

    public RealmQuery<E> equalTo(String path, Integer value) {
        return add(path, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String path, Long value) {
        return add(path, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String path, Boolean value) {
        return add(path, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String path, String value) {
        return add(path, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String path, Integer value) {
        return add(path, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String path, Long value) {
        return add(path, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String path, Boolean value) {
        return add(path, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String path, String value) {
        return add(path, v -> !same(v, value));
    }

    public RealmQuery<E> in(String path, Integer[] values) {
        return add(path, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, new String[0], new Sort[0]);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** The largest value of a field, as a Long or Double; null when nothing matches. */
    public Number max(String field) {
        Number max = null;
        for (E e : evaluate()) {
            Object v = RealmStore.get(e, field);
            // Non-numeric values are skipped here, where Realm's max throws
            // IllegalArgumentException for a field that is not numeric.
            if (v instanceof Number && (max == null || compare(v, max) > 0)) {
                max = (Number) v;
            }
        }
        if (max == null) {
            return null;
        }
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    /**
     * Unlike Realm, which checks the field name when the condition is added and throws
     * IllegalArgumentException, here a bad name throws only when an object is tested, so an empty
     * store never fails.
     */
    private RealmQuery<E> add(String path, Predicate<Object> test) {
        boolean negate = negateNext;
        negateNext = false;
        Predicate<Object> condition = o -> values(o, path).stream().anyMatch(test);
        groups.get(groups.size() - 1).add(negate ? condition.negate() : condition);
        return this;
    }

    /** The matching objects, in store (or list) order. */
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            for (E e : list != null ? new ArrayList<>(list) : RealmStore.all(clazz)) {
                if (groups.stream().anyMatch(group -> group.stream().allMatch(c -> c.test(e)))) {
                    found.add(e);
                }
            }
        }
        return found;
    }

    /** The values a dotted path reaches from an object; lists on the way are expanded. */
    static List<Object> values(Object o, String path) {
        List<Object> current = new ArrayList<>();
        current.add(o);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object x : current) {
                if (x == null) {
                    continue;
                }
                Object v = RealmStore.get(x, name);
                if (v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : a.equals(b);
    }

    /** Orders values; null comes first, numbers compare by value whatever their box type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
