/*
 * Binds Incubator objects to Realm rows, using nine column keys that are looked up once per schema
 * in IncubatorColumnInfo. Each proxy instance attaches to a row through the thread-local
 * BaseRealm.objectContext, which the static factories set just before constructing a proxy and
 * clear just after. Data enters by four routes: a JSONObject updates fields on a found or new
 * managed row; a JsonReader fills an unmanaged object that is then copied in; copyOrUpdate goes
 * through an OsObjectBuilder; and insert/insertOrUpdate write columns directly with native table
 * calls. createDetachedCopy goes the other way, copying a managed object out into a plain
 * Incubator. copyOrUpdate, write and the JSONObject path find rows by the integer id primary key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import be.welmelia.app.Models.Address;
import be.welmelia.app.Models.Incubator;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for Incubator, holding the members that the Reservation proxy calls for its
 * incubator link. Address has no generated proxy in this tree, so the address link goes through
 * the Realm API instead.
 */
@SuppressWarnings("all")
public class be_welmelia_app_Models_IncubatorRealmProxy extends Incubator
    implements RealmObjectProxy {

    /**
     * Caches the native column key for each persisted property, so that reads and writes do not
     * look columns up by name.
     */
    static final class IncubatorColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long addressColKey;
        long typeColKey;
        long contact_emailColKey;
        long price_blockColKey;
        long available_fromColKey;
        long available_untilColKey;
        long image_urlColKey;

        IncubatorColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine column keys, one for each persisted property.
            super(9);
            // Keys come from the "Incubator" object schema; each addColumnDetails call maps a Java
            // field name to its column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Incubator");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.contact_emailColKey = addColumnDetails("contact_email", "contact_email", objectSchemaInfo);
            this.price_blockColKey = addColumnDetails("price_block", "price_block", objectSchemaInfo);
            this.available_fromColKey = addColumnDetails("available_from", "available_from", objectSchemaInfo);
            this.available_untilColKey = addColumnDetails("available_until", "available_until", objectSchemaInfo);
            this.image_urlColKey = addColumnDetails("image_url", "image_url", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object, taking over all nine keys via copy(src,
         * this); mutable decides whether the copy may change later.
         */
        IncubatorColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IncubatorColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be IncubatorColumnInfo, since the casts throw otherwise; every key
         * is overwritten, so dst keeps nothing of its own.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IncubatorColumnInfo src = (IncubatorColumnInfo) rawSrc;
            final IncubatorColumnInfo dst = (IncubatorColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.addressColKey = src.addressColKey;
            dst.typeColKey = src.typeColKey;
            dst.contact_emailColKey = src.contact_emailColKey;
            dst.price_blockColKey = src.price_blockColKey;
            dst.available_fromColKey = src.available_fromColKey;
            dst.available_untilColKey = src.available_untilColKey;
            dst.image_urlColKey = src.image_urlColKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; they then hold this proxy's
     * column keys and its Realm and row.
     */
    private IncubatorColumnInfo columnInfo;
    private ProxyState<Incubator> proxyState;

    /**
     * Each caller shown sets BaseRealm.objectContext before this constructor and clears it
     * afterward, so that the proxy can take its row from it.
     */
    be_welmelia_app_Models_IncubatorRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per instance: later calls keep the first Realm and row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that the factory set for this construction; the proxy
        // state takes the Realm, row, default-value flag and excluded fields from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IncubatorColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Incubator>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds or upserts an Incubator from a JSONObject; absent keys leave fields untouched.
     */
    public static Incubator createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        Incubator obj = null;
        // With update, a row whose id matches json's "id" is reused; a JSON null id skips the
        // lookup and falls through to creating a new object.
        if (update) {
            Table table = realm.getTable(Incubator.class);
            IncubatorColumnInfo columnInfo = (IncubatorColumnInfo) realm.getSchema().getColumnInfo(Incubator.class);
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(columnInfo.idColKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row is handed to the new proxy through the thread-local context; the
                    // finally clears it even if construction throws, so no later proxy on this
                    // thread picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    obj = new be_welmelia_app_Models_IncubatorRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Without an existing row, the key "id" must be present, though it may be null, which
            // passes a null primary key to createObjectInternal.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // The id is read as an int here, while the lookup above reads it as a long.
            obj = realm.createObjectInternal(Incubator.class, json.isNull("id") ? null : json.getInt("id"), true, Collections.<String>emptyList());
        }
        final be_welmelia_app_Models_IncubatorRealmProxyInterface objProxy = (be_welmelia_app_Models_IncubatorRealmProxyInterface) obj;
        if (json.has("name")) {
            objProxy.realmSet$name(json.isNull("name") ? null : json.getString("name"));
        }
        // A non-null address is created or updated through the Realm API from its own JSON text,
        // and the returned object is linked.
        if (json.has("address")) {
            objProxy.realmSet$address(json.isNull("address") ? null
                    : realm.createOrUpdateObjectFromJson(Address.class, json.getJSONObject("address").toString()));
        }
        if (json.has("type")) {
            objProxy.realmSet$type(json.isNull("type") ? null : json.getString("type"));
        }
        if (json.has("contact_email")) {
            objProxy.realmSet$contact_email(json.isNull("contact_email") ? null : json.getString("contact_email"));
        }
        // price_block is a primitive double, so an explicit JSON null is rejected rather than
        // stored; a missing key leaves the field as it was.
        if (json.has("price_block")) {
            if (json.isNull("price_block")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price_block' to null.");
            }
            objProxy.realmSet$price_block(json.getDouble("price_block"));
        }
        if (json.has("available_from")) {
            objProxy.realmSet$available_from(json.isNull("available_from") ? null : json.getString("available_from"));
        }
        if (json.has("available_until")) {
            objProxy.realmSet$available_until(json.isNull("available_until") ? null : json.getString("available_until"));
        }
        if (json.has("image_url")) {
            objProxy.realmSet$image_url(json.isNull("image_url") ? null : json.getString("image_url"));
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged Incubator and copies it into the Realm at the end. A
     * nested address is skipped here, as there is no Address proxy to read it.
     */
    public static Incubator createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields fill an unmanaged object first; it becomes managed only in the copyToRealm at the
        // end, so a reader error leaves nothing in the Realm.
        final Incubator obj = new Incubator();
        final be_welmelia_app_Models_IncubatorRealmProxyInterface objProxy = (be_welmelia_app_Models_IncubatorRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null on any field except id and price_block is consumed and stored as null. A
            // null id or price_block instead reaches nextInt or nextDouble, which reject a null
            // token.
            if (reader.peek() == JsonToken.NULL && !name.equals("id") && !name.equals("price_block")) {
                reader.skipValue();
                if (name.equals("name")) objProxy.realmSet$name(null);
                else if (name.equals("type")) objProxy.realmSet$type(null);
                else if (name.equals("contact_email")) objProxy.realmSet$contact_email(null);
                else if (name.equals("available_from")) objProxy.realmSet$available_from(null);
                else if (name.equals("available_until")) objProxy.realmSet$available_until(null);
                else if (name.equals("image_url")) objProxy.realmSet$image_url(null);
                else if (name.equals("address")) objProxy.realmSet$address(null);
            } else if (name.equals("id")) {
                objProxy.realmSet$id((int) reader.nextInt());
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                objProxy.realmSet$name(reader.nextString());
            } else if (name.equals("type")) {
                objProxy.realmSet$type(reader.nextString());
            } else if (name.equals("contact_email")) {
                objProxy.realmSet$contact_email(reader.nextString());
            } else if (name.equals("price_block")) {
                objProxy.realmSet$price_block(reader.nextDouble());
            } else if (name.equals("available_from")) {
                objProxy.realmSet$available_from(reader.nextString());
            } else if (name.equals("available_until")) {
                objProxy.realmSet$available_until(reader.nextString());
            } else if (name.equals("image_url")) {
                objProxy.realmSet$image_url(reader.nextString());
            } else {
                // Unknown names and a non-null address are skipped, so the result has no address
                // unless one is set elsewhere.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is read, so "id" may appear anywhere among the keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed Incubator for this one: an object already in this Realm as it is, else the
     * row with the same id (updated when update is true) or a new row.
     */
    public static Incubator copyOrUpdate(Realm realm, IncubatorColumnInfo columnInfo,
            Incubator object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // An unfrozen proxy that already belongs to a Realm at the same path is returned as is; a
        // frozen one falls through and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its managed copy within one copy operation, so an
        // object met twice links to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Incubator) cachedRealmObject;
        }

        be_welmelia_app_Models_IncubatorRealmProxyInterface source = (be_welmelia_app_Models_IncubatorRealmProxyInterface) object;
        Table table = realm.getTable(Incubator.class);
        // Without update, the lookup is skipped and the builder always creates a new row.
        long rowIndex = update ? table.findFirstLong(columnInfo.idColKey, source.realmGet$id()) : Table.NO_MATCH;

        // All columns are staged in the builder and written in one step below, either onto the
        // matched row or as a new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, source.realmGet$id());
        builder.addString(columnInfo.nameColKey, source.realmGet$name());
        builder.addString(columnInfo.typeColKey, source.realmGet$type());
        builder.addString(columnInfo.contact_emailColKey, source.realmGet$contact_email());
        builder.addDouble(columnInfo.price_blockColKey, source.realmGet$price_block());
        builder.addString(columnInfo.available_fromColKey, source.realmGet$available_from());
        builder.addString(columnInfo.available_untilColKey, source.realmGet$available_until());
        builder.addString(columnInfo.image_urlColKey, source.realmGet$image_url());
        // A non-null address is made managed first with copyToRealmOrUpdate, and its result is
        // what the column links to.
        Address addressObj = source.realmGet$address();
        if (addressObj == null) {
            builder.addNull(columnInfo.addressColKey);
        } else {
            builder.addObject(columnInfo.addressColKey, realm.copyToRealmOrUpdate(addressObj));
        }

        Row row;
        if (rowIndex != Table.NO_MATCH) {
            builder.updateExistingObject();
            row = table.getUncheckedRow(rowIndex);
        } else {
            row = builder.createNewObject();
        }
        // Unlike the JSONObject path, this clear is not in a finally, so a throwing constructor
        // would leave the context set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, columnInfo, false, Collections.emptyList());
        be_welmelia_app_Models_IncubatorRealmProxy realmObjectCopy = new be_welmelia_app_Models_IncubatorRealmProxy();
        objectContext.clear();
        // Recorded only after the row is written, under the original source object as key.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Example: writing an Incubator with id 7 when a row with id 7 exists throws here, but
     * overwrites that row through insertOrUpdate.
     */
    public static long insert(Realm realm, Incubator object, Map<RealmModel,Long> cache) {
        return write(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Incubator object, Map<RealmModel,Long> cache) {
        return write(realm, object, cache, true);
    }

    /**
     * Writes one object straight into its table: insert throws on an existing id, insertOrUpdate
     * overwrites that row.
     */
    private static long write(Realm realm, Incubator object, Map<RealmModel,Long> cache, boolean update) {
        // An unfrozen object already managed by this Realm is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        be_welmelia_app_Models_IncubatorRealmProxyInterface source = (be_welmelia_app_Models_IncubatorRealmProxyInterface) object;
        Table table = realm.getTable(Incubator.class);
        long tableNativePtr = table.getNativePtr();
        IncubatorColumnInfo columnInfo = (IncubatorColumnInfo) realm.getSchema().getColumnInfo(Incubator.class);
        // Looks up by primary key on the native table; a miss creates a row that carries only the
        // id, and the columns are filled in below.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idColKey, source.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idColKey, source.realmGet$id());
        } else if (!update) {
            Table.throwDuplicatePrimaryKeyException(source.realmGet$id());
        }
        // Recorded before the columns are set, mapping the source object to its row for the rest
        // of this operation.
        cache.put(object, rowIndex);
        setString(tableNativePtr, columnInfo.nameColKey, rowIndex, source.realmGet$name());
        setString(tableNativePtr, columnInfo.typeColKey, rowIndex, source.realmGet$type());
        setString(tableNativePtr, columnInfo.contact_emailColKey, rowIndex, source.realmGet$contact_email());
        // price_block is a primitive, so it is always written; strings go through setString, which
        // turns null into a null cell.
        Table.nativeSetDouble(tableNativePtr, columnInfo.price_blockColKey, rowIndex, source.realmGet$price_block(), false);
        setString(tableNativePtr, columnInfo.available_fromColKey, rowIndex, source.realmGet$available_from());
        setString(tableNativePtr, columnInfo.available_untilColKey, rowIndex, source.realmGet$available_until());
        setString(tableNativePtr, columnInfo.image_urlColKey, rowIndex, source.realmGet$image_url());

        Address addressObj = source.realmGet$address();
        if (addressObj != null) {
            Long cacheaddress = cache.get(addressObj);
            // The cache is checked first, so an address already written in this operation links to
            // its existing row; otherwise it is copied in with copyToRealmOrUpdate and its object
            // key is used.
            if (cacheaddress == null) {
                RealmModel managedAddress = realm.copyToRealmOrUpdate(addressObj);
                cacheaddress = ((RealmObjectProxy) managedAddress).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, rowIndex, cacheaddress, false);
        } else {
            // A null address clears any link the row already had, which matters when an existing
            // row is overwritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Writes value to the cell, or sets the cell to null when value is null.
     */
    private static void setString(long tableNativePtr, long columnKey, long rowIndex, String value) {
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnKey, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnKey, rowIndex, false);
        }
    }

    /**
     * Builds an unmanaged copy; past maxDepth the branch is cut off and null is returned.
     */
    public static Incubator createDetachedCopy(Incubator realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the object at depth 0 is copied, and its address at depth 1 is
        // cut off to null below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Incubator unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Incubator();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If this object was already copied at the same or a shallower depth, that copy is
            // reused. If it was copied at a deeper depth, the same copy is filled again from here
            // and its minDepth is lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (Incubator) cachedObject.object;
            }
            unmanagedObject = (Incubator) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        be_welmelia_app_Models_IncubatorRealmProxyInterface unmanagedCopy = (be_welmelia_app_Models_IncubatorRealmProxyInterface) unmanagedObject;
        be_welmelia_app_Models_IncubatorRealmProxyInterface realmSource = (be_welmelia_app_Models_IncubatorRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$contact_email(realmSource.realmGet$contact_email());
        unmanagedCopy.realmSet$price_block(realmSource.realmGet$price_block());
        unmanagedCopy.realmSet$available_from(realmSource.realmGet$available_from());
        unmanagedCopy.realmSet$available_until(realmSource.realmGet$available_until());
        unmanagedCopy.realmSet$image_url(realmSource.realmGet$image_url());
        // The address is detached with RealmStore.detach using a new cache, not the cache passed
        // into this method.
        unmanagedCopy.realmSet$address(currentDepth + 1 > maxDepth ? null
                : RealmStore.detach(realmSource.realmGet$address(), RealmStore.newCache()));
        return unmanagedObject;
    }
}
