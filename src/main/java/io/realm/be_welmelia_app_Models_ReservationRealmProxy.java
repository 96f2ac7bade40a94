/*
 * Stores Reservation objects in a Realm database and exposes them as live objects. Each accessor
 * reads or writes one column of the row that the proxy's ProxyState points at. It uses column keys
 * resolved once per schema into ReservationColumnInfo. Static helpers bring data in from a
 * JSONObject or a JsonReader, from plain objects through copy, copyOrUpdate and update, or through
 * native writes in insert and insertOrUpdate. Each of these follows the incubator link into the
 * matching Incubator helper and shares a cache, so an object reached twice is written once.
 * createDetachedCopy brings data back out as plain objects up to a chosen depth. A proxy takes its
 * realm, row and column info from the thread-local object context, so every construction site here
 * sets that context right before calling the constructor and clears it right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import be.welmelia.app.Models.Incubator;
import be.welmelia.app.Models.Reservation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A live view over one Reservation row. It extends the model so it can be used wherever a
 * Reservation is expected, and it implements the accessor interface so that code casting to that
 * interface reaches the database row, not Java fields.
 */
@SuppressWarnings("all")
public class be_welmelia_app_Models_ReservationRealmProxy extends Reservation
    implements RealmObjectProxy, be_welmelia_app_Models_ReservationRealmProxyInterface {

    /**
     * Holds the column keys for the ten persisted Reservation properties, looked up by name from
     * the schema. Accessors and static helpers pass these keys to Row and Table instead of
     * property names.
     */
    static final class ReservationColumnInfo extends ColumnInfo {
        /**
         * Each key here is filled only by addColumnDetails in the schema constructor or by
         * copy(ColumnInfo, ColumnInfo). A new key needs a line in both places, or copies would
         * keep the Java default for it.
         */
        long idColKey;
        long reserved_forColKey;
        long coupon_usedColKey;
        long time_tagColKey;
        long blocksColKey;
        long total_priceColKey;
        long paid_atColKey;
        long created_atColKey;
        long mollie_urlColKey;
        long incubatorColKey;

        /**
         * super(10) gives the column count, which must equal the number of addColumnDetails calls
         * below. The names used here must match those in createExpectedObjectSchemaInfo, or the
         * lookup finds no column.
         */
        ReservationColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // "Reservation" is the same internal class name that getSimpleClassName and
            // ClassNameHelper report.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Reservation");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.reserved_forColKey = addColumnDetails("reserved_for", "reserved_for", objectSchemaInfo);
            this.coupon_usedColKey = addColumnDetails("coupon_used", "coupon_used", objectSchemaInfo);
            this.time_tagColKey = addColumnDetails("time_tag", "time_tag", objectSchemaInfo);
            this.blocksColKey = addColumnDetails("blocks", "blocks", objectSchemaInfo);
            this.total_priceColKey = addColumnDetails("total_price", "total_price", objectSchemaInfo);
            this.paid_atColKey = addColumnDetails("paid_at", "paid_at", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.mollie_urlColKey = addColumnDetails("mollie_url", "mollie_url", objectSchemaInfo);
            this.incubatorColKey = addColumnDetails("incubator", "incubator", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The mutable flag goes to the base class, and then copy(src, this)
         * moves every key across field by field.
         */
        ReservationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability, so the caller
         * does not share this object.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReservationColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ReservationColumnInfo, so passing the column info of another
         * model fails with a ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReservationColumnInfo src = (ReservationColumnInfo) rawSrc;
            final ReservationColumnInfo dst = (ReservationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.reserved_forColKey = src.reserved_forColKey;
            dst.coupon_usedColKey = src.coupon_usedColKey;
            dst.time_tagColKey = src.time_tagColKey;
            dst.blocksColKey = src.blocksColKey;
            dst.total_priceColKey = src.total_priceColKey;
            dst.paid_atColKey = src.paid_atColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.mollie_urlColKey = src.mollie_urlColKey;
            dst.incubatorColKey = src.incubatorColKey;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext. No code in this class assigns it
     * again afterwards.
     */
    private ReservationColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The constructor, every accessor, toString,
     * hashCode and equals all dereference it, so a proxy used before injection fails with a
     * NullPointerException.
     */
    private ProxyState<Reservation> proxyState;

    /**
     * The field has no initializer, so this body depends on proxyState having been built from the
     * thread-local context earlier in construction. newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject all set that context before calling this constructor. After
     * this call, setters stop taking the construction branch.
     */
    be_welmelia_app_Models_ReservationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names out of the
     * thread-local context. The early return makes any second call a no-op, so the state from the
     * first injection stays.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The caller must have set this context already. Its row decides which database object
        // this proxy reads and writes for its whole life.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReservationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Reservation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column holds a 64-bit integer and the (int) cast keeps only the low 32 bits. For
     * example, a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Every getter starts with checkIfValid, which throws if this Realm instance can no longer
        // be used here, for example after it was closed.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction the call is ignored, so an assignment made while the proxy is being
     * built cannot replace the key the row was created with. After construction every call throws.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // Throws even when value equals the current id. An existing row's primary key cannot be
        // set through this proxy at all.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored 64-bit value unchanged, with no narrowing.
     */
    public long realmGet$reserved_for() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.reserved_forColKey);
    }

    /**
     * During construction the value is written only when the context accepts defaults; otherwise
     * it is dropped. After construction it is a plain write to the row, behind the same validity
     * check the getters use. The other scalar setters follow this same two-branch shape.
     */
    public void realmSet$reserved_for(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The write goes through the Table with the row's object key, and the final true marks
            // it as a default value rather than a user write.
            row.getTable().setLong(columnInfo.reserved_forColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.reserved_forColKey, value);
    }

    /**
     * coupon_used is a required boolean in the schema, so the getter has no null state to report.
     */
    public boolean realmGet$coupon_used() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.coupon_usedColKey);
    }

    public void realmSet$coupon_used(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.coupon_usedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.coupon_usedColKey, value);
    }

    /**
     * This can return null, because time_tag is one of only two optional string columns in the
     * schema.
     */
    public String realmGet$time_tag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.time_tagColKey);
    }

    public void realmSet$time_tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null string is stored as an empty cell through setNull. setString is called only
            // with non-null values.
            if (value == null) {
                row.getTable().setNull(columnInfo.time_tagColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.time_tagColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.time_tagColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.time_tagColKey, value);
        }
    }

    /**
     * Same narrowing as the id getter: blocks is stored as a 64-bit integer and read back through
     * an (int) cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$blocks() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.blocksColKey);
    }

    /**
     * The int argument widens to long without loss, so any int written here reads back unchanged.
     */
    public void realmSet$blocks(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.blocksColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.blocksColKey, value);
    }

    /**
     * Stored as a DOUBLE column, which is required, so there is no null case.
     */
    public double realmGet$total_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.total_priceColKey);
    }

    public void realmSet$total_price(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.total_priceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.total_priceColKey, value);
    }

    /**
     * paid_at is a required 64-bit integer column and is returned without narrowing. created_at
     * follows the same rule.
     */
    public long realmGet$paid_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.paid_atColKey);
    }

    public void realmSet$paid_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.paid_atColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.paid_atColKey, value);
    }

    public long realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.created_atColKey);
    }

    public void realmSet$created_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.created_atColKey, value);
    }

    /**
     * mollie_url is the second optional string column, so null is a valid result.
     */
    public String realmGet$mollie_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mollie_urlColKey);
    }

    public void realmSet$mollie_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same null handling as time_tag: setNull for null, setString for any other value.
            if (value == null) {
                row.getTable().setNull(columnInfo.mollie_urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mollie_urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mollie_urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mollie_urlColKey, value);
        }
    }

    /**
     * An empty link column gives null. Otherwise realm.get wraps the linked object key in a
     * managed Incubator, with an empty exclude list and no default values accepted.
     */
    public Incubator realmGet$incubator() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.incubatorColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Incubator.class, proxyState.getRow$realm().getLink(columnInfo.incubatorColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is set only when defaults are accepted and "incubator" is not
     * in the excluded list. createOrUpdateUsingJsonObject adds it to that list whenever the JSON
     * has the key, so the JSON value decides the link instead.
     */
    public void realmSet$incubator(Incubator value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("incubator")) {
                return;
            }
            // A link can only hold the object key of a managed row. An unmanaged Incubator is
            // therefore copied in with copyToRealm first, and the link points at that copy, not at
            // the caller's object.
            if (value != null &&!RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.incubatorColKey);
            } else {
                // checkValidObject runs before the object key is read from the value's ProxyState.
                // The cast to RealmObjectProxy relies on the value being managed by this point.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.incubatorColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Unlike the construction branch, this path does not call copyToRealm. The value goes to
        // checkValidObject exactly as the caller passed it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.incubatorColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.incubatorColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Builds the schema this proxy expects for the "Reservation" class, with room for ten
     * persisted and zero computed properties. Each call sets primary key, indexed and required, in
     * that order. id is all three; time_tag and mollie_url are the only optional properties; the
     * remaining scalars are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Reservation", 10, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("reserved_for", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("coupon_used", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("time_tag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("blocks", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("total_price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("paid_at", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("created_at", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mollie_url", RealmFieldType.STRING, false, false, false);
        // The link column targets the Incubator class and can be empty, which realmGet$incubator
        // reports as null.
        builder.addPersistedLinkProperty("incubator", RealmFieldType.OBJECT, "Incubator");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new ReservationColumnInfo from the given schema on each call. Nothing is cached
     * here.
     */
    public static ReservationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReservationColumnInfo(schemaInfo);
    }

    /**
     * Applies a JSONObject to a managed Reservation. With update true, it first looks for a row
     * whose id equals the JSON id and writes into it if one exists. Otherwise it creates a row
     * from the JSON id. Other keys are applied only if present: absent keys keep the row's current
     * values, and an explicit null on a required field throws IllegalArgumentException.
     */
    public static Reservation createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Capacity is one because incubator is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("incubator")) {
            excludeFields.add("incubator");
        }
        be_welmelia_app_Models_ReservationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Reservation.class);
            ReservationColumnInfo columnInfo = (ReservationColumnInfo) realm.getSchema().getColumnInfo(Reservation.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id leaves rowIndex at NO_MATCH, so even with update true the method
            // falls through to creating a new object.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for accepting defaults means setters called while the proxy is
                    // built are dropped, so the found row keeps its stored values. Example: with
                    // {"id":7,"blocks":3} and an existing row id 7, only blocks becomes 3.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Reservation.class), false, Collections.emptyList());
                    obj = new be_welmelia_app_Models_ReservationRealmProxy();
                } finally {
                    // Cleared in finally, so a failure while building the proxy does not leave
                    // this row in the thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating a row requires the id key. {"blocks":3} throws here, while {"id":null} is
            // passed on to the null-key branch below.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (be_welmelia_app_Models_ReservationRealmProxy) realm.createObjectInternal(Reservation.class, null, true, excludeFields);
            } else {
                // The id is read with getInt on this path, but with getLong for the update lookup.
                // excludeFields keeps the incubator default from being applied because the JSON
                // will set that link.
                obj = (be_welmelia_app_Models_ReservationRealmProxy) realm.createObjectInternal(Reservation.class, json.getInt("id"), true, excludeFields);
            }
        }

        // Each required field follows this shape: an absent key is skipped, an explicit null
        // throws, and otherwise the typed JSONObject getter reads the value and throws
        // JSONException if it cannot convert it.
        if (json.has("reserved_for")) {
            if (json.isNull("reserved_for")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reserved_for' to null.");
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$reserved_for((long) json.getLong("reserved_for"));
            }
        }
        if (json.has("coupon_used")) {
            if (json.isNull("coupon_used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coupon_used' to null.");
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$coupon_used((boolean) json.getBoolean("coupon_used"));
            }
        }
        // time_tag and mollie_url accept an explicit null and clear the column.
        if (json.has("time_tag")) {
            if (json.isNull("time_tag")) {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$time_tag(null);
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$time_tag((String) json.getString("time_tag"));
            }
        }
        // getInt truncates a fractional number, so a JSON value of 3.9 stores 3.
        if (json.has("blocks")) {
            if (json.isNull("blocks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blocks' to null.");
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$blocks((int) json.getInt("blocks"));
            }
        }
        if (json.has("total_price")) {
            if (json.isNull("total_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_price' to null.");
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$total_price((double) json.getDouble("total_price"));
            }
        }
        if (json.has("paid_at")) {
            if (json.isNull("paid_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paid_at' to null.");
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$paid_at((long) json.getLong("paid_at"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$created_at((long) json.getLong("created_at"));
            }
        }
        if (json.has("mollie_url")) {
            if (json.isNull("mollie_url")) {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$mollie_url(null);
            } else {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$mollie_url((String) json.getString("mollie_url"));
            }
        }
        // A nested object is created or updated through the Incubator proxy with the same update
        // flag before it is linked. That way realmSet$incubator receives an object that is already
        // managed.
        if (json.has("incubator")) {
            if (json.isNull("incubator")) {
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$incubator(null);
            } else {
                Incubator incubatorObj = be_welmelia_app_Models_IncubatorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("incubator"), update);
                ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$incubator(incubatorObj);
            }
        }
        // Returns the found or created proxy with every present JSON key applied in the order of
        // the checks above.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Reservation, then copies it in with
     * copyToRealm. Names may come in any order, and there is no update-by-id path here. A null on
     * a required field throws after skipValue has consumed the null token.
     */
    public static Reservation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Reservation obj = new Reservation();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // realmSet$id here acts on a plain Reservation, not a proxy, so it stores the value
            // instead of throwing.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Marked only after a non-null id was read, since a null id has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("reserved_for")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reserved_for' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$reserved_for((long) reader.nextLong());
                }
            } else if (name.equals("coupon_used")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coupon_used' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$coupon_used((boolean) reader.nextBoolean());
                }
            } else if (name.equals("time_tag")) {
                // For the optional strings, a null token is consumed and then stored as null
                // rather than rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$time_tag(null);
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$time_tag((String) reader.nextString());
                }
            } else if (name.equals("blocks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blocks' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$blocks((int) reader.nextInt());
                }
            } else if (name.equals("total_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_price' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$total_price((double) reader.nextDouble());
                }
            } else if (name.equals("paid_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paid_at' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$paid_at((long) reader.nextLong());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$created_at((long) reader.nextLong());
                }
            } else if (name.equals("mollie_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$mollie_url(null);
                } else {
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$mollie_url((String) reader.nextString());
                }
            } else if (name.equals("incubator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$incubator(null);
                } else {
                    // The Incubator helper consumes the whole nested object from the same reader,
                    // so the loop then continues at the next name of this object.
                    Incubator incubatorObj = be_welmelia_app_Models_IncubatorRealmProxy.createUsingJsonStream(realm, reader);
                    ((be_welmelia_app_Models_ReservationRealmProxyInterface) obj).realmSet$incubator(incubatorObj);
                }
            } else {
                // Unknown names are ignored, and skipValue consumes their whole value, including
                // nested arrays or objects.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after endObject, so a missing key is reported after the whole
        // object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Example: {"blocks":2,"id":4} is accepted because order does not matter, while
        // {"blocks":2} throws just above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy without accepting defaults and with an empty exclude
     * list, so setter calls made during construction leave the row untouched.
     */
    private static be_welmelia_app_Models_ReservationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Reservation.class), false, Collections.emptyList());
        be_welmelia_app_Models_ReservationRealmProxy obj = new be_welmelia_app_Models_ReservationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Reservation for object. Same-file managed objects come back as they are.
     * With update, a row holding the same id is overwritten through update(); otherwise a new row
     * is made through copy(). The cache maps each source object to its managed result across one
     * whole graph.
     */
    public static Reservation copyOrUpdate(Realm realm, ReservationColumnInfo columnInfo,
            Reservation object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so even one from this file is copied like a plain
        // object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from another thread are rejected before any cache lookup or
                // write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A live object already in this same file is returned unchanged. One from a
                // different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the result made earlier in this graph, so an object reached twice
        // maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Reservation) cachedRealmObject;
        }

        Reservation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Reservation.class);
            long pkColumnIndex = columnInfo.idColKey;
            // The lookup uses the source's id; it is an int, so it always has a value to search
            // for.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row this becomes a plain copy. The original update flag is
                // still passed to copy, so a nested Incubator can still be updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new be_welmelia_app_Models_ReservationRealmProxy();
                    // Cached before update() runs, so a link that leads back to this source
                    // resolves to the existing row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source's values and returns a proxy for it. The scalar columns
     * are collected in an OsObjectBuilder and written in one createNewObject call, and the link is
     * set afterwards on the proxy.
     */
    public static Reservation copy(Realm realm, ReservationColumnInfo columnInfo,
            Reservation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A source already copied in this graph is not copied again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Reservation) cachedRealmObject;
        }

        be_welmelia_app_Models_ReservationRealmProxyInterface realmObjectSource = (be_welmelia_app_Models_ReservationRealmProxyInterface) newObject;

        Table table = realm.getTable(Reservation.class);
        // The import flags go to the builder, which applies them when writing the collected
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.reserved_forColKey, realmObjectSource.realmGet$reserved_for());
        builder.addBoolean(columnInfo.coupon_usedColKey, realmObjectSource.realmGet$coupon_used());
        builder.addString(columnInfo.time_tagColKey, realmObjectSource.realmGet$time_tag());
        builder.addInteger(columnInfo.blocksColKey, realmObjectSource.realmGet$blocks());
        builder.addDouble(columnInfo.total_priceColKey, realmObjectSource.realmGet$total_price());
        builder.addInteger(columnInfo.paid_atColKey, realmObjectSource.realmGet$paid_at());
        builder.addInteger(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.mollie_urlColKey, realmObjectSource.realmGet$mollie_url());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        be_welmelia_app_Models_ReservationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add the field that references another Realm object
        Incubator incubatorObj = realmObjectSource.realmGet$incubator();
        if (incubatorObj == null) {
            realmObjectCopy.realmSet$incubator(null);
        } else {
            // A cached Incubator is reused. Otherwise the Incubator helper copies or updates it
            // with the same cache, which registers it for later references.
            Incubator cacheincubator = (Incubator) cache.get(incubatorObj);
            if (cacheincubator != null) {
                realmObjectCopy.realmSet$incubator(cacheincubator);
            } else {
                realmObjectCopy.realmSet$incubator(be_welmelia_app_Models_IncubatorRealmProxy.copyOrUpdate(realm, (be_welmelia_app_Models_IncubatorRealmProxy.IncubatorColumnInfo) realm.getSchema().getColumnInfo(Incubator.class), incubatorObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls and returns its object key. A managed
     * object from the same file is not written again; its existing key is returned. A row that
     * already has the same id makes the call throw.
     */
    public static long insert(Realm realm, Reservation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Reservation.class);
        long tableNativePtr = table.getNativePtr();
        ReservationColumnInfo columnInfo = (ReservationColumnInfo) realm.getSchema().getColumnInfo(Reservation.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxing an int never gives null, so the id lookup always runs.
        Object primaryKeyValue = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
        } else {
            // Throws, so an existing id stops the insert before any column of that row is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object key is cached before the link is followed, so a path that leads back to this
        // object finds it in the cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.reserved_forColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$reserved_for(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.coupon_usedColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$coupon_used(), false);
        String realmGet$time_tag = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$time_tag();
        // On a new row an optional string is written only when non-null. Otherwise the column
        // keeps the value the row was created with.
        if (realmGet$time_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.time_tagColKey, rowIndex, realmGet$time_tag, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.blocksColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$blocks(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.total_priceColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$total_price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.paid_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$paid_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.created_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$created_at(), false);
        String realmGet$mollie_url = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$mollie_url();
        if (realmGet$mollie_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mollie_urlColKey, rowIndex, realmGet$mollie_url, false);
        }

        // An empty link is left unwritten. An Incubator already inserted in this batch is found in
        // the cache by its key; any other one is inserted first.
        Incubator incubatorObj = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$incubator();
        if (incubatorObj != null) {
            Long cacheincubator = cache.get(incubatorObj);
            if (cacheincubator == null) {
                cacheincubator = be_welmelia_app_Models_IncubatorRealmProxy.insert(realm, incubatorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.incubatorColKey, rowIndex, cacheincubator, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert, sharing one table handle and one column info across all objects. It
     * has the same duplicate-id rule: an id that is already stored throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Reservation.class);
        long tableNativePtr = table.getNativePtr();
        ReservationColumnInfo columnInfo = (ReservationColumnInfo) realm.getSchema().getColumnInfo(Reservation.class);
        long pkColumnKey = columnInfo.idColKey;
        Reservation object = null;
        while (objects.hasNext()) {
            object = (Reservation) objects.next();
            // Skips objects already written in this batch, whether they appeared twice in the
            // iterator or were reached through an earlier link.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if(proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object of this file is only recorded under its existing key, without
                    // rewriting its columns.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.reserved_forColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$reserved_for(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.coupon_usedColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$coupon_used(), false);
            String realmGet$time_tag = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$time_tag();
            if (realmGet$time_tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.time_tagColKey, rowIndex, realmGet$time_tag, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.blocksColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$blocks(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_priceColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$total_price(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.paid_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$paid_at(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.created_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$created_at(), false);
            String realmGet$mollie_url = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$mollie_url();
            if (realmGet$mollie_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mollie_urlColKey, rowIndex, realmGet$mollie_url, false);
            }

            Incubator incubatorObj = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$incubator();
            if (incubatorObj != null) {
                Long cacheincubator = cache.get(incubatorObj);
                if (cacheincubator == null) {
                    cacheincubator = be_welmelia_app_Models_IncubatorRealmProxy.insert(realm, incubatorObj, cache);
                }
                table.setLink(columnInfo.incubatorColKey, rowIndex, cacheincubator, false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the same id is overwritten instead of causing an
     * error. Every column, including the optional strings and the link, is written on both new and
     * existing rows, so no old value survives.
     */
    public static long insertOrUpdate(Realm realm, Reservation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Reservation.class);
        long tableNativePtr = table.getNativePtr();
        ReservationColumnInfo columnInfo = (ReservationColumnInfo) realm.getSchema().getColumnInfo(Reservation.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.reserved_forColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$reserved_for(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.coupon_usedColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$coupon_used(), false);
        String realmGet$time_tag = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$time_tag();
        if (realmGet$time_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.time_tagColKey, rowIndex, realmGet$time_tag, false);
        } else {
            // On an existing row the old string could remain, so null is written explicitly.
            // Example: id 7 had time_tag "x"; insertOrUpdate with time_tag null clears it, where
            // insert would have thrown on the duplicate id.
            Table.nativeSetNull(tableNativePtr, columnInfo.time_tagColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.blocksColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$blocks(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.total_priceColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$total_price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.paid_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$paid_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.created_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$created_at(), false);
        String realmGet$mollie_url = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$mollie_url();
        if (realmGet$mollie_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mollie_urlColKey, rowIndex, realmGet$mollie_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mollie_urlColKey, rowIndex, false);
        }

        Incubator incubatorObj = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$incubator();
        if (incubatorObj != null) {
            Long cacheincubator = cache.get(incubatorObj);
            if (cacheincubator == null) {
                cacheincubator = be_welmelia_app_Models_IncubatorRealmProxy.insertOrUpdate(realm, incubatorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.incubatorColKey, rowIndex, cacheincubator, false);
        } else {
            // Clears any link the existing row held when the source has no Incubator.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.incubatorColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects cached earlier in the batch, and records
     * same-file live objects by key without rewriting them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Reservation.class);
        long tableNativePtr = table.getNativePtr();
        ReservationColumnInfo columnInfo = (ReservationColumnInfo) realm.getSchema().getColumnInfo(Reservation.class);
        long pkColumnKey = columnInfo.idColKey;
        Reservation object = null;
        while (objects.hasNext()) {
            object = (Reservation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if(proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.reserved_forColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$reserved_for(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.coupon_usedColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$coupon_used(), false);
            String realmGet$time_tag = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$time_tag();
            if (realmGet$time_tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.time_tagColKey, rowIndex, realmGet$time_tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.time_tagColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.blocksColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$blocks(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_priceColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$total_price(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.paid_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$paid_at(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.created_atColKey, rowIndex, ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$created_at(), false);
            String realmGet$mollie_url = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$mollie_url();
            if (realmGet$mollie_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mollie_urlColKey, rowIndex, realmGet$mollie_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mollie_urlColKey, rowIndex, false);
            }

            Incubator incubatorObj = ((be_welmelia_app_Models_ReservationRealmProxyInterface) object).realmGet$incubator();
            if (incubatorObj != null) {
                Long cacheincubator = cache.get(incubatorObj);
                if (cacheincubator == null) {
                    cacheincubator = be_welmelia_app_Models_IncubatorRealmProxy.insertOrUpdate(realm, incubatorObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.incubatorColKey, rowIndex, cacheincubator, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.incubatorColKey, rowIndex);
            }
        }
    }

    /**
     * Builds plain, unmanaged copies starting at currentDepth and follows links until maxDepth.
     * The cache keeps one copy per source along with the smallest depth at which it was filled, so
     * shared and cyclic references map to one copy.
     */
    public static Reservation createDetachedCopy(Reservation realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the Reservation is copied at depth 0 and its Incubator at
        // depth 1, and anything linked from that Incubator is asked for at depth 2 and becomes
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Reservation unmanagedObject;
        // The new copy is cached before its fields are filled, so a cycle that comes back to this
        // source gets the same object.
        if (cachedObject == null) {
            unmanagedObject = new Reservation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was filled at this depth or a shallower one, so it already
                // holds at least as many levels.
                return (Reservation) cachedObject.object;
            }
            unmanagedObject = (Reservation) cachedObject.object;
            // The source was first met deeper than now, so its copy is refilled from here, letting
            // its links reach further before maxDepth cuts them off.
            cachedObject.minDepth = currentDepth;
        }
        be_welmelia_app_Models_ReservationRealmProxyInterface unmanagedCopy = (be_welmelia_app_Models_ReservationRealmProxyInterface) unmanagedObject;
        be_welmelia_app_Models_ReservationRealmProxyInterface realmSource = (be_welmelia_app_Models_ReservationRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Reservation, so this sets the id directly; the primary-key
        // rule in this proxy does not apply.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$reserved_for(realmSource.realmGet$reserved_for());
        unmanagedCopy.realmSet$coupon_used(realmSource.realmGet$coupon_used());
        unmanagedCopy.realmSet$time_tag(realmSource.realmGet$time_tag());
        unmanagedCopy.realmSet$blocks(realmSource.realmGet$blocks());
        unmanagedCopy.realmSet$total_price(realmSource.realmGet$total_price());
        unmanagedCopy.realmSet$paid_at(realmSource.realmGet$paid_at());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$mollie_url(realmSource.realmGet$mollie_url());

        // Deep copy of incubator
        unmanagedCopy.realmSet$incubator(be_welmelia_app_Models_IncubatorRealmProxy.createDetachedCopy(realmSource.realmGet$incubator(), currentDepth + 1, maxDepth, cache));

        // Returns the filled copy, which is the same instance the cache holds for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with every value of newObject, including id and the link,
     * through one OsObjectBuilder. It then returns realmObject.
     */
    static Reservation update(Realm realm, ReservationColumnInfo columnInfo,
            Reservation realmObject, Reservation newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        be_welmelia_app_Models_ReservationRealmProxyInterface realmObjectTarget = (be_welmelia_app_Models_ReservationRealmProxyInterface) realmObject;
        be_welmelia_app_Models_ReservationRealmProxyInterface realmObjectSource = (be_welmelia_app_Models_ReservationRealmProxyInterface) newObject;
        Table table = realm.getTable(Reservation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.reserved_forColKey, realmObjectSource.realmGet$reserved_for());
        builder.addBoolean(columnInfo.coupon_usedColKey, realmObjectSource.realmGet$coupon_used());
        builder.addString(columnInfo.time_tagColKey, realmObjectSource.realmGet$time_tag());
        builder.addInteger(columnInfo.blocksColKey, realmObjectSource.realmGet$blocks());
        builder.addDouble(columnInfo.total_priceColKey, realmObjectSource.realmGet$total_price());
        builder.addInteger(columnInfo.paid_atColKey, realmObjectSource.realmGet$paid_at());
        builder.addInteger(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.mollie_urlColKey, realmObjectSource.realmGet$mollie_url());

        // An empty source link is written as null, so the stored link is cleared rather than kept.
        Incubator incubatorObj = realmObjectSource.realmGet$incubator();
        if (incubatorObj == null) {
            builder.addNull(columnInfo.incubatorColKey);
        } else {
            Incubator cacheincubator = (Incubator) cache.get(incubatorObj);
            if (cacheincubator != null) {
                builder.addObject(columnInfo.incubatorColKey, cacheincubator);
            } else {
                // A nested Incubator missing from the cache is copied or updated with update
                // forced to true, whatever flag the outer call had.
                builder.addObject(columnInfo.incubatorColKey, be_welmelia_app_Models_IncubatorRealmProxy.copyOrUpdate(realm, (be_welmelia_app_Models_IncubatorRealmProxy.IncubatorColumnInfo) realm.getSchema().getColumnInfo(Incubator.class), incubatorObj, true, cache, flags));
            }
        }

        // All values collected above are applied to the existing object in this one step.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Example output: Reservation = proxy[{id:5},{reserved_for:0},...,{incubator:Incubator}].
     * Optional strings print as null when empty.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object is reported as "Invalid object" instead of reaching the
        // getters, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Reservation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reserved_for:");
        stringBuilder.append(realmGet$reserved_for());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon_used:");
        stringBuilder.append(realmGet$coupon_used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_tag:");
        stringBuilder.append(realmGet$time_tag() != null ? realmGet$time_tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocks:");
        stringBuilder.append(realmGet$blocks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_price:");
        stringBuilder.append(realmGet$total_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paid_at:");
        stringBuilder.append(realmGet$paid_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mollie_url:");
        stringBuilder.append(realmGet$mollie_url() != null ? realmGet$mollie_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{incubator:");
        // The link prints only the class name, so printing never reads the Incubator's columns.
        stringBuilder.append(realmGet$incubator() != null ? "Incubator" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row to code holding this as a RealmObjectProxy, such as the
     * managed-object checks in copyOrUpdate and insert, and the link writes in realmSet$incubator.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the file path, table name and object key, which are the identity fields equals
     * compares. Proxies that equals accepts have matching values in all three, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. For example, key 4294967301 has
        // high half 1 and low half 5, and contributes 4.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, the same file path, the same frozen
     * state, the same version, the same table and the same object key. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        be_welmelia_app_Models_ReservationRealmProxy aReservation = (be_welmelia_app_Models_ReservationRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aReservation.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReservation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same object key in the same table and file means the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aReservation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same internal name the schema uses, "Reservation".
     */
    public static String getSimpleClassName() {
        return "Reservation";
    }

    /**
     * Exposes the internal class name as a compile-time constant, the same value
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Reservation";
    }
}
