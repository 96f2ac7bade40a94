// Stand-in for Realm's native storage engine: one in-memory store per process, shared by every
// Realm instance. Model classes are read by reflection; each primary key has one held object.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class RealmStore {
    /** Guards the store and every RealmList; readers and writers on any thread take it. */
    static final Object LOCK = new Object();
    /** Raised by every write and commit; live results re-run when it moved. */
    static long version;

    private static final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
    private static final Map<Class<?>, Map<Object, RealmObject>> byKey = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> fieldsOf = new HashMap<>();
    private static final Set<Runnable> listeners = Collections.newSetFromMap(new WeakHashMap<Runnable, Boolean>());
    private static int depth;

    private RealmStore() {
    }

    // ---- schema by reflection

    /** Persisted fields: static, transient, final, @Ignore and @LinkingObjects fields are skipped. */
    static Map<String, Field> fields(Class<?> cls) {
        Map<String, Field> map = fieldsOf.get(cls);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (Class<?> c = cls; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m)
                            || f.isAnnotationPresent(Ignore.class) || f.isAnnotationPresent(LinkingObjects.class)
                            || map.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            fieldsOf.put(cls, map);
        }
        return map;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object o, String name) {
        Field f = fields(o.getClass()).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + o.getClass().getSimpleName());
        }
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> cls) {
        try {
            Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + cls.getName() + ": " + e);
        }
    }

    private static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    /** Integral keys compare by value, so an int id and a long id of 5 are the same key. */
    private static Object key(Object pk) {
        if (pk instanceof Integer || pk instanceof Long || pk instanceof Short || pk instanceof Byte) {
            return ((Number) pk).longValue();
        }
        return pk;
    }

    private static List<RealmObject> table(Class<?> cls) {
        List<RealmObject> list = objects.get(cls);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(cls, list);
            byKey.put(cls, new HashMap<Object, RealmObject>());
        }
        return list;
    }

    /** Takes a new object into the store; its null lists become empty lists, as in Realm. */
    private static void manage(Realm realm, RealmObject o, Field pk) {
        o.realm = realm;
        table(o.getClass()).add(o);
        if (pk != null) {
            byKey.get(o.getClass()).put(key(read(pk, o)), o);
        }
        for (Field f : fields(o.getClass()).values()) {
            if (f.getType() == RealmList.class && read(f, o) == null) {
                set(f, o, new RealmList<>());
            }
        }
    }

    private static RealmObject held(Class<?> cls, Object pk) {
        table(cls);
        return byKey.get(cls).get(key(pk));
    }

    // ---- reads

    /** A snapshot of the stored objects of one class, in insertion order. */
    @SuppressWarnings("unchecked")
    static <E> List<E> all(Class<E> cls) {
        synchronized (LOCK) {
            return new ArrayList<>((List<E>) table(cls));
        }
    }

    // ---- JSON import

    static <E> E fromJson(Realm realm, Class<E> cls, JSONObject json) {
        synchronized (LOCK) {
            // Unlike Realm, which throws IllegalStateException for a write outside a transaction,
            // this import, copyToRealm and delete run without one.
            version++;
            Field pk = primaryKey(cls);
            RealmObject target;
            if (pk != null) {
                if (!json.has(pk.getName())) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + pk.getName() + "'.");
                }
                Object id = value(json.opt(pk.getName()), pk.getType());
                target = held(cls, id);
                if (target == null) {
                    target = (RealmObject) newInstance(cls);
                    set(pk, target, id);
                    manage(realm, target, pk);
                }
            } else {
                // A class without a primary key gets a fresh object here, where Realm's
                // createOrUpdateObjectFromJson throws IllegalArgumentException for it.
                target = (RealmObject) newInstance(cls);
                manage(realm, target, null);
            }
            for (Field f : fields(cls).values()) {
                if (f != pk && json.has(f.getName())) {
                    Object v = json.opt(f.getName());
                    if (f.getType() == RealmList.class) {
                        List<Object> items = new ArrayList<>();
                        if (v instanceof JSONArray) {
                            JSONArray array = (JSONArray) v;
                            Class<?> type = elementType(f);
                            for (int i = 0; i < array.length(); i++) {
                                Object item = array.opt(i);
                                items.add(RealmObject.class.isAssignableFrom(type) && item instanceof JSONObject
                                        ? fromJson(realm, type, (JSONObject) item) : value(item, type));
                            }
                        }
                        replace(read(f, target), items);
                    } else if (RealmObject.class.isAssignableFrom(f.getType())) {
                        set(f, target, v instanceof JSONObject ? fromJson(realm, f.getType(), (JSONObject) v) : null);
                    } else {
                        set(f, target, value(v, f.getType()));
                    }
                }
            }
            return cls.cast(target);
        }
    }

    /** Converts a JSON value to a field type; JSON null gives null, or zero/false for a primitive. */
    private static Object value(Object v, Class<?> type) {
        // A JSON null for a primitive becomes zero or false here; Realm's import throws
        // IllegalArgumentException for a non-nullable field instead.
        boolean none = v == null || v == JSONObject.NULL;
        if (type == String.class) {
            return none ? null : v.toString();
        }
        if (type == boolean.class || type == Boolean.class) {
            if (none) {
                return type == boolean.class ? Boolean.FALSE : null;
            }
            return v instanceof Boolean ? v : v instanceof Number ? ((Number) v).doubleValue() != 0 : Boolean.valueOf(v.toString());
        }
        Number n = none ? (type.isPrimitive() ? 0 : null) : v instanceof Number ? (Number) v : new BigDecimal(v.toString());
        if (n == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        }
        if (type == long.class || type == Long.class) {
            return n.longValue();
        }
        if (type == double.class || type == Double.class) {
            return n.doubleValue();
        }
        throw new IllegalArgumentException("Unsupported field type " + type.getName());
    }

    /** Gives a held list new contents in place, so whoever holds that list sees them. */
    @SuppressWarnings("unchecked")
    private static void replace(Object list, List<Object> items) {
        RealmList<Object> target = (RealmList<Object>) list;
        target.clear();
        target.addAll(items);
    }

    // ---- copies

    @SuppressWarnings("unchecked")
    static <E> E copyToRealm(Realm realm, E source, Map<Object, Object> done) {
        synchronized (LOCK) {
            if (source == null || ((RealmObject) source).realm != null) {
                return source;
            }
            if (done.containsKey(source)) {
                return (E) done.get(source);
            }
            version++;
            Class<?> cls = source.getClass();
            Field pk = primaryKey(cls);
            // Without a primary key a new object is always made here, where Realm's
            // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
            RealmObject target = pk == null ? null : held(cls, read(pk, source));
            if (target == null) {
                target = (RealmObject) newInstance(cls);
                if (pk != null) {
                    set(pk, target, read(pk, source));
                }
                manage(realm, target, pk);
            }
            done.put(source, target);
            for (Field f : fields(cls).values()) {
                Object v = read(f, source);
                if (f == pk) {
                    continue;
                } else if (f.getType() == RealmList.class) {
                    List<Object> items = new ArrayList<>();
                    if (v != null) {
                        for (Object item : (List<?>) v) {
                            items.add(item instanceof RealmObject ? copyToRealm(realm, item, done) : item);
                        }
                    }
                    replace(read(f, target), items);
                } else {
                    set(f, target, v instanceof RealmObject ? copyToRealm(realm, v, done) : v);
                }
            }
            return (E) target;
        }
    }

    /** A deep copy that belongs to no Realm. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E source, Map<Object, Object> done) {
        // Unmanaged and deleted objects are copied here too; Realm's copyFromRealm throws
        // IllegalArgumentException unless the object is valid and managed.
        if (source == null) {
            return null;
        }
        if (done.containsKey(source)) {
            return (E) done.get(source);
        }
        synchronized (LOCK) {
            E copy = (E) newInstance(source.getClass());
            done.put(source, copy);
            for (Field f : fields(source.getClass()).values()) {
                Object v = read(f, source);
                if (v instanceof RealmList) {
                    RealmList<Object> items = new RealmList<>();
                    for (Object item : (RealmList<?>) v) {
                        items.add(item instanceof RealmObject ? detach(item, done) : item);
                    }
                    v = items;
                } else if (v instanceof RealmObject) {
                    v = detach(v, done);
                }
                set(f, copy, v);
            }
            return copy;
        }
    }

    static Map<Object, Object> newCache() {
        return new IdentityHashMap<>();
    }

    // ---- deletes

    /** Removes objects from the store and drops them from every held list and link. */
    static void delete(Collection<?> gone) {
        synchronized (LOCK) {
            if (gone.isEmpty()) {
                return;
            }
            version++;
            Set<Object> set = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
            set.addAll(gone);
            for (Object o : gone) {
                RealmObject ro = (RealmObject) o;
                if (ro.realm == null || ro.deleted) {
                    continue;
                }
                ro.deleted = true;
                table(o.getClass()).remove(o);
                Field pk = primaryKey(o.getClass());
                if (pk != null) {
                    byKey.get(o.getClass()).remove(key(read(pk, o)));
                }
            }
            for (List<RealmObject> list : objects.values()) {
                for (RealmObject holder : list) {
                    for (Field f : fields(holder.getClass()).values()) {
                        Object v = read(f, holder);
                        if (v instanceof RealmList) {
                            RealmList<?> heldList = (RealmList<?>) v;
                            for (int i = heldList.size() - 1; i >= 0; i--) {
                                if (set.contains(heldList.get(i))) {
                                    heldList.remove(i);
                                }
                            }
                        } else if (v != null && set.contains(v)) {
                            set(f, holder, null);
                        }
                    }
                }
            }
        }
    }

    // ---- transactions and listeners

    /** Runs a write; after the outermost one ends, the listeners run on this thread, outside the lock. */
    static void transaction(Realm realm, Realm.Transaction transaction) {
        List<Runnable> toRun = Collections.emptyList();
        try {
            synchronized (LOCK) {
                // Nested calls only deepen the count here, where Realm throws
                // IllegalStateException when a transaction begins inside another on the same
                // instance.
                depth++;
                try {
                    // If the transaction throws, its writes stay in the store and listeners still
                    // run; Realm cancels the transaction, discarding its writes, before
                    // rethrowing.
                    transaction.execute(realm);
                } finally {
                    version++;
                    if (--depth == 0) {
                        toRun = new ArrayList<>(listeners);
                    }
                }
            }
        } finally {
            // Listeners run synchronously on the committing thread here, whereas Realm delivers
            // change notifications later through the looper of each registering thread.
            for (Runnable listener : toRun) {
                listener.run();
            }
        }
    }

    /** Listeners are held weakly: the owner keeps its listener alive for as long as it lives. */
    static void addListener(Runnable listener) {
        synchronized (LOCK) {
            listeners.add(listener);
        }
    }
}
