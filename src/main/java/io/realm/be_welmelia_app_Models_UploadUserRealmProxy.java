/*
 * Maps UploadUser objects onto rows of a Realm table. A proxy subclass sends each field read and
 * write to the row held in its ProxyState, using column keys that UploadUserColumnInfo resolves
 * once per schema. Static helpers move data the other way: they turn JSON objects, JSON streams
 * and unmanaged instances into rows, or turn managed rows back into detached copies. Rows are
 * created new, or an existing row is found by the integer primary key id and overwritten. The
 * coach field links one UploadUser to another, and each path follows it recursively, with a cache
 * keyed by source object so shared or cyclic references are written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import be.welmelia.app.Models.UploadUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * A proxy is usable only once proxyState is set. Every accessor first calls checkIfValid on the
 * owning Realm, so using a proxy after its Realm is closed, or from another thread, fails there
 * and not in the row access.
 */
public class be_welmelia_app_Models_UploadUserRealmProxy extends UploadUser
    implements RealmObjectProxy, be_welmelia_app_Models_UploadUserRealmProxyInterface {

    /**
     * Holds one column key per persisted field of the UploadUser table. Keys are resolved by name
     * against the schema once, so accessors never look columns up by name. The fifteen fields must
     * match the count passed to super and the properties declared in
     * createExpectedObjectSchemaInfo.
     */
    static final class UploadUserColumnInfo extends ColumnInfo {
        long idColKey;
        long first_nameColKey;
        long last_nameColKey;
        long emailColKey;
        long phone_numberColKey;
        long about_meColKey;
        long linked_in_idColKey;
        long linked_in_urlColKey;
        long confirmedColKey;
        long profile_picture_urlColKey;
        long coachColKey;
        long job_titleColKey;
        long job_companyColKey;
        long user_typeColKey;
        long categoriesColKey;

        /**
         * Resolves each key from the schema's UploadUser entry. addColumnDetails takes the Java
         * field name and the internal column name, which are identical here for all fifteen
         * columns.
         */
        UploadUserColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 15 equals the number of addColumnDetails calls below.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UploadUser");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.first_nameColKey = addColumnDetails("first_name", "first_name", objectSchemaInfo);
            this.last_nameColKey = addColumnDetails("last_name", "last_name", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.phone_numberColKey = addColumnDetails("phone_number", "phone_number", objectSchemaInfo);
            this.about_meColKey = addColumnDetails("about_me", "about_me", objectSchemaInfo);
            this.linked_in_idColKey = addColumnDetails("linked_in_id", "linked_in_id", objectSchemaInfo);
            this.linked_in_urlColKey = addColumnDetails("linked_in_url", "linked_in_url", objectSchemaInfo);
            this.confirmedColKey = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.profile_picture_urlColKey = addColumnDetails("profile_picture_url", "profile_picture_url", objectSchemaInfo);
            this.coachColKey = addColumnDetails("coach", "coach", objectSchemaInfo);
            this.job_titleColKey = addColumnDetails("job_title", "job_title", objectSchemaInfo);
            this.job_companyColKey = addColumnDetails("job_company", "job_company", objectSchemaInfo);
            this.user_typeColKey = addColumnDetails("user_type", "user_type", objectSchemaInfo);
            this.categoriesColKey = addColumnDetails("categories", "categories", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, mutable or not as the caller asks, then moves the
         * fifteen keys across through copy(src, dst).
         */
        UploadUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class obtain a mutable or immutable snapshot of this info as a new object
         * of the same type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UploadUserColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be UploadUserColumnInfo or the casts throw ClassCastException. Every
         * key is copied here, so a newly added column must be added to this method as well as to
         * the constructors.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UploadUserColumnInfo src = (UploadUserColumnInfo) rawSrc;
            final UploadUserColumnInfo dst = (UploadUserColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.first_nameColKey = src.first_nameColKey;
            dst.last_nameColKey = src.last_nameColKey;
            dst.emailColKey = src.emailColKey;
            dst.phone_numberColKey = src.phone_numberColKey;
            dst.about_meColKey = src.about_meColKey;
            dst.linked_in_idColKey = src.linked_in_idColKey;
            dst.linked_in_urlColKey = src.linked_in_urlColKey;
            dst.confirmedColKey = src.confirmedColKey;
            dst.profile_picture_urlColKey = src.profile_picture_urlColKey;
            dst.coachColKey = src.coachColKey;
            dst.job_titleColKey = src.job_titleColKey;
            dst.job_companyColKey = src.job_companyColKey;
            dst.user_typeColKey = src.user_typeColKey;
            dst.categoriesColKey = src.categoriesColKey;
        }
    }

    /**
     * Built once when the class loads and then shared; it describes the table layout this proxy
     * expects to work with.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext and null until then; every accessor reads its keys.
     */
    @SuppressWarnings("all")
    private UploadUserColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row. Its being non-null is what makes
     * realm$injectObjectContext run only once.
     */
    @SuppressWarnings("all")
    private ProxyState<UploadUser> proxyState;
    /**
     * Lazily built view of the categories list column, kept so that repeated reads return the same
     * RealmList instance.
     */
    @SuppressWarnings("all")
    private RealmList<Integer> categoriesRealmList;

    /**
     * proxyState must already be non-null when this body runs, which requires
     * realm$injectObjectContext to have run while the thread's object context was set. That is why
     * newProxyInstance and the update paths set the context before constructing a proxy and clear
     * it after.
     */
    be_welmelia_app_Models_UploadUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields from the
     * thread-local object context into a new ProxyState. Callers must set that context just before
     * constructing a proxy, or these reads see whatever the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy that is already bound is never moved to a
        // different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy must be constructed on the thread that filled
        // it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UploadUserColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<UploadUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the stored long and narrows it to int. The column is declared required, so no null
     * check is needed.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction the call is ignored, because the id was already supplied when the row
     * was created. Afterwards any call throws RealmException, even one that passes the current id.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // Validity is checked first, so a closed or invalid Realm reports that error in place of
        // the primary-key one.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null. Every other string getter below reads its own
     * column in the same way.
     */
    @Override
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.first_nameColKey);
    }

    /**
     * Writes in one of two modes. During construction the value is written only when default
     * values are accepted, through the table with a last argument of true that marks it as a
     * default-value write. Otherwise it is a normal write on the row after a validity check. The
     * string setters below all follow this pattern.
     */
    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is nullable, so null gets its own table call and is stored as a real
            // null, not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.first_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path for an object that is fully built: check validity, then write through the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.first_nameColKey, value);
        }
    }

    @Override
    public String realmGet$last_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_nameColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the last_name column; null clears the column.
     */
    @Override
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.last_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_nameColKey, value);
        }
    }

    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the email column; null clears the column.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    @Override
    public String realmGet$phone_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phone_numberColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the phone_number column; null clears the
     * column.
     */
    @Override
    public void realmSet$phone_number(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone_numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.phone_numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phone_numberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phone_numberColKey, value);
        }
    }

    @Override
    public String realmGet$about_me() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.about_meColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the about_me column; null clears the column.
     */
    @Override
    public void realmSet$about_me(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.about_meColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.about_meColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.about_meColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.about_meColKey, value);
        }
    }

    @Override
    public String realmGet$linked_in_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linked_in_idColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the linked_in_id column; null clears the
     * column.
     */
    @Override
    public void realmSet$linked_in_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linked_in_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linked_in_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linked_in_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linked_in_idColKey, value);
        }
    }

    @Override
    public String realmGet$linked_in_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linked_in_urlColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the linked_in_url column; null clears the
     * column.
     */
    @Override
    public void realmSet$linked_in_url(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linked_in_urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linked_in_urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linked_in_urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linked_in_urlColKey, value);
        }
    }

    /**
     * The confirmed column is required, so there is no null branch and the cast only restates the
     * type.
     */
    @Override
    public boolean realmGet$confirmed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.confirmedColKey);
    }

    /**
     * Takes a primitive, so the only path is a boolean write. A JSON null for this field is
     * rejected by both JSON importers before it can reach here.
     */
    @Override
    public void realmSet$confirmed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.confirmedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.confirmedColKey, value);
    }

    @Override
    public String realmGet$profile_picture_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profile_picture_urlColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the profile_picture_url column; null clears
     * the column.
     */
    @Override
    public void realmSet$profile_picture_url(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profile_picture_urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.profile_picture_urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profile_picture_urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profile_picture_urlColKey, value);
        }
    }

    /**
     * Follows the link column. An empty link gives null; otherwise the target row is wrapped as a
     * managed UploadUser through Realm.get, with default values not accepted and no fields
     * excluded.
     */
    @Override
    public UploadUser realmGet$coach() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.coachColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UploadUser.class, proxyState.getRow$realm().getLink(columnInfo.coachColKey), false, Collections.<String>emptyList());
    }

    /**
     * Differs from the string setters in two ways during construction. It honours excludeFields,
     * so a link that the caller sets separately is not written twice. It also copies an unmanaged
     * value into the Realm first, because a link can only point at a managed row.
     */
    @Override
    public void realmSet$coach(UploadUser value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coach")) {
                return;
            }
            // Once the unmanaged coach is managed, the link stores the object key of that managed
            // copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.coachColKey);
            } else {
                // checkValidObject rejects a value that is not a valid managed object of this
                // proxy's Realm before its object key is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.coachColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction an unmanaged value is not copied in, so passing one fails in
        // checkValidObject. Callers must pass an object already managed by this Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.coachColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.coachColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$job_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.job_titleColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the job_title column; null clears the column.
     */
    @Override
    public void realmSet$job_title(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.job_titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.job_titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.job_titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.job_titleColKey, value);
        }
    }

    @Override
    public String realmGet$job_company() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.job_companyColKey);
    }

    /**
     * Same two-mode write as realmSet$first_name, on the job_company column; null clears the
     * column.
     */
    @Override
    public void realmSet$job_company(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.job_companyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.job_companyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.job_companyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.job_companyColKey, value);
        }
    }

    /**
     * Nullable integer column. The null check comes first so that a null cell is reported as null,
     * not as a number; a stored value is narrowed from long to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$user_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_typeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_typeColKey);
    }

    /**
     * A non-null Integer is unboxed and widened for setLong; null clears the column. The
     * construction mode works as in the string setters.
     */
    @Override
    public void realmSet$user_type(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_typeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_typeColKey, value);
        }
    }

    /**
     * The first call builds the list from the column's OsList and stores it. Later reads return
     * that same managed list, which reflects the row's current contents.
     */
    @Override
    public RealmList<Integer> realmGet$categories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesRealmList != null) {
            return categoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoriesColKey, RealmFieldType.INTEGER_LIST);
            categoriesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return categoriesRealmList;
        }
    }

    /**
     * Replaces the whole list. During construction it stops when defaults are refused or the field
     * is excluded; otherwise it falls through to the same write as a normal call. Null items are
     * stored as null elements, and other items are widened to long. Example: [3, null, 9] written
     * to a row holding [1] leaves [3, null, 9].
     */
    @Override
    public void realmSet$categories(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categories")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoriesColKey, RealmFieldType.INTEGER_LIST);
        // The list is cleared before the null check, so a null argument leaves an empty list, not
        // the old contents.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer integerItem : value) {
            if (integerItem == null) {
                osList.addNull();
            } else {
                osList.addLong(integerItem.longValue());
            }
        }
    }

    /**
     * Declares the table: 15 persisted properties and 0 computed ones. The three booleans are
     * primary key, indexed and required. Only id sets all three; confirmed is required but not
     * indexed; every string and user_type is nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UploadUser", 15, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("about_me", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("linked_in_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("linked_in_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("profile_picture_url", RealmFieldType.STRING, false, false, false);
        // coach links back to the same UploadUser class, which allows chains and cycles of users.
        builder.addPersistedLinkProperty("coach", RealmFieldType.OBJECT, "UploadUser");
        builder.addPersistedProperty("job_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("job_company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_type", RealmFieldType.INTEGER, false, false, false);
        // false makes the list elements nullable, matching the addNull calls in the writers below.
        builder.addPersistedValueListProperty("categories", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded; callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new set of column keys, resolving each one against the given schema.
     */
    public static UploadUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UploadUserColumnInfo(schemaInfo);
    }

    /**
     * The table and schema name, which must match the strings used in the schema builder and the
     * column info.
     */
    public static String getSimpleClassName() {
        return "UploadUser";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UploadUser";
    }

    /**
     * With update set, an object whose id already has a row is bound to that row, and only the
     * keys present in the JSON overwrite it. Otherwise a new row is created from id. Absent keys
     * leave fields untouched, while explicit JSON nulls clear them. Example: {"id":7,"email":null}
     * with update and an existing row 7 clears only email; without update, a new row with id 7 is
     * requested.
     */
    @SuppressWarnings("cast")
    public static UploadUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the fields the JSON will set itself, so object creation does not first apply
        // defaults to them. The capacity of 2 fits the only two candidates, coach and categories.
        final List<String> excludeFields = new ArrayList<String>(2);
        be_welmelia_app_Models_UploadUserRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UploadUser.class);
            UploadUserColumnInfo columnInfo = (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id cannot match any row, so the lookup is skipped and rowIndex stays
            // NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context, so it is set just before
                // construction and cleared in finally, even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UploadUser.class), false, Collections.<String> emptyList());
                    obj = new be_welmelia_app_Models_UploadUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has this id.
        if (obj == null) {
            if (json.has("coach")) {
                excludeFields.add("coach");
            }
            if (json.has("categories")) {
                excludeFields.add("categories");
            }
            // The id key is required for creation; if it is absent, this throws before any row is
            // made.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // createObjectInternal creates the row keyed by the id. The true argument
                    // accepts default values, so setters that run during construction write
                    // defaults except for the excluded fields.
                    obj = (be_welmelia_app_Models_UploadUserRealmProxy) realm.createObjectInternal(UploadUser.class, null, true, excludeFields);
                } else {
                    obj = (be_welmelia_app_Models_UploadUserRealmProxy) realm.createObjectInternal(UploadUser.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here the same setters serve both a bound existing row and a freshly created one.
        be_welmelia_app_Models_UploadUserRealmProxyInterface objProxy = (be_welmelia_app_Models_UploadUserRealmProxyInterface) obj;
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                objProxy.realmSet$last_name(null);
            } else {
                objProxy.realmSet$last_name((String) json.getString("last_name"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("phone_number")) {
            if (json.isNull("phone_number")) {
                objProxy.realmSet$phone_number(null);
            } else {
                objProxy.realmSet$phone_number((String) json.getString("phone_number"));
            }
        }
        if (json.has("about_me")) {
            if (json.isNull("about_me")) {
                objProxy.realmSet$about_me(null);
            } else {
                objProxy.realmSet$about_me((String) json.getString("about_me"));
            }
        }
        if (json.has("linked_in_id")) {
            if (json.isNull("linked_in_id")) {
                objProxy.realmSet$linked_in_id(null);
            } else {
                objProxy.realmSet$linked_in_id((String) json.getString("linked_in_id"));
            }
        }
        if (json.has("linked_in_url")) {
            if (json.isNull("linked_in_url")) {
                objProxy.realmSet$linked_in_url(null);
            } else {
                objProxy.realmSet$linked_in_url((String) json.getString("linked_in_url"));
            }
        }
        // confirmed is a required column, so a JSON null throws instead of being stored. A missing
        // key leaves the field as it is.
        if (json.has("confirmed")) {
            if (json.isNull("confirmed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'confirmed' to null.");
            } else {
                objProxy.realmSet$confirmed((boolean) json.getBoolean("confirmed"));
            }
        }
        if (json.has("profile_picture_url")) {
            if (json.isNull("profile_picture_url")) {
                objProxy.realmSet$profile_picture_url(null);
            } else {
                objProxy.realmSet$profile_picture_url((String) json.getString("profile_picture_url"));
            }
        }
        // A nested coach object goes through this same method with the same update flag. It is
        // therefore created, or matched by its own id, before it is linked.
        if (json.has("coach")) {
            if (json.isNull("coach")) {
                objProxy.realmSet$coach(null);
            } else {
                UploadUser coachObj = be_welmelia_app_Models_UploadUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coach"), update);
                objProxy.realmSet$coach(coachObj);
            }
        }
        if (json.has("job_title")) {
            if (json.isNull("job_title")) {
                objProxy.realmSet$job_title(null);
            } else {
                objProxy.realmSet$job_title((String) json.getString("job_title"));
            }
        }
        if (json.has("job_company")) {
            if (json.isNull("job_company")) {
                objProxy.realmSet$job_company(null);
            } else {
                objProxy.realmSet$job_company((String) json.getString("job_company"));
            }
        }
        if (json.has("user_type")) {
            if (json.isNull("user_type")) {
                objProxy.realmSet$user_type(null);
            } else {
                objProxy.realmSet$user_type((int) json.getInt("user_type"));
            }
        }
        // categories is handed to ProxyUtils with its JSON key; that helper decides what an absent
        // key does to the list.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$categories(), json, "categories");
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged UploadUser, then copies it into
     * the Realm in one step. Unlike the JSONObject path, it never merges into an existing row. The
     * reader must be positioned at the start of an object, and it is left just after the matching
     * end.
     */
    @SuppressWarnings("cast")
    public static UploadUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UploadUser obj = new UploadUser();
        be_welmelia_app_Models_UploadUserRealmProxyInterface objProxy = (be_welmelia_app_Models_UploadUserRealmProxyInterface) obj;
        reader.beginObject();
        // Fields may arrive in any order, so whether id appeared can only be checked after the
        // loop.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                foundPrimaryKey = true;
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$first_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_name(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("phone_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone_number(null);
                }
            } else if (name.equals("about_me")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$about_me((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$about_me(null);
                }
            } else if (name.equals("linked_in_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$linked_in_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$linked_in_id(null);
                }
            } else if (name.equals("linked_in_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$linked_in_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$linked_in_url(null);
                }
            } else if (name.equals("confirmed")) {
                // Required column: a null token is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'confirmed' to null.");
                } else {
                    objProxy.realmSet$confirmed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("profile_picture_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile_picture_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile_picture_url(null);
                }
            } else if (name.equals("coach")) {
                // A nested coach is read recursively from the same reader. The inner call returns
                // an object already managed by this Realm, which the outer copyToRealm links to as
                // it is.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coach(null);
                } else {
                    UploadUser coachObj = be_welmelia_app_Models_UploadUserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$coach(coachObj);
                }
            } else if (name.equals("job_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$job_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$job_title(null);
                }
            } else if (name.equals("job_company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$job_company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$job_company(null);
                }
            } else if (name.equals("user_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_type(null);
                }
            } else if (name.equals("categories")) {
                // The whole list is built from the stream by ProxyUtils and then set at once.
                objProxy.realmSet$categories(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                // Unknown keys are skipped together with their values, so extra JSON fields are
                // tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing id is found only after the whole object has been read. No row for this object
        // exists yet, though a nested coach may already have been copied in.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the row without update, so an id that already exists is not merged
        // into the stored row.
        return realm.copyToRealm(obj);
    }

    @SuppressWarnings("cast")
    private static be_welmelia_app_Models_UploadUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(UploadUser.class), false, Collections.<String>emptyList());
        final be_welmelia_app_Models_UploadUserRealmProxy obj = new be_welmelia_app_Models_UploadUserRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this Realm. An object already managed by this Realm
     * file is returned as it is; one managed on another thread is rejected. Frozen objects and
     * objects from other files are copied. The cache maps source objects to managed results, so an
     * object reached twice through coach links yields one row.
     */
    @SuppressWarnings("cast")
    public static UploadUser copyOrUpdate(Realm realm, UploadUserColumnInfo columnInfo, UploadUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects skip both checks and fall through to the cache and copy logic, even
            // when they come from the same file.
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so no copy is needed.
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UploadUser) cachedRealmObject;
        }

        be_welmelia_app_Models_UploadUserRealmProxy realmObject = null;
        // canUpdate turns false when no row has the id, so an update request for a new id still
        // creates the row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UploadUser.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new be_welmelia_app_Models_UploadUserRealmProxy();
                    // The proxy for the existing row is cached before updating, so a coach cycle
                    // that leads back to this object finds it instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every scalar and list field of the source in one builder call,
     * then fills in the coach link. The source is read through the proxy interface, so it may be
     * unmanaged or managed by another Realm. A source that is already cached returns its earlier
     * copy.
     */
    public static UploadUser copy(Realm realm, UploadUserColumnInfo columnInfo, UploadUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UploadUser) cachedRealmObject;
        }

        be_welmelia_app_Models_UploadUserRealmProxyInterface unmanagedSource = (be_welmelia_app_Models_UploadUserRealmProxyInterface) newObject;

        Table table = realm.getTable(UploadUser.class);
        // The builder gathers the values and writes them only when the object is created, so the
        // row appears with every scalar field already set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.first_nameColKey, unmanagedSource.realmGet$first_name());
        builder.addString(columnInfo.last_nameColKey, unmanagedSource.realmGet$last_name());
        builder.addString(columnInfo.emailColKey, unmanagedSource.realmGet$email());
        builder.addString(columnInfo.phone_numberColKey, unmanagedSource.realmGet$phone_number());
        builder.addString(columnInfo.about_meColKey, unmanagedSource.realmGet$about_me());
        builder.addString(columnInfo.linked_in_idColKey, unmanagedSource.realmGet$linked_in_id());
        builder.addString(columnInfo.linked_in_urlColKey, unmanagedSource.realmGet$linked_in_url());
        builder.addBoolean(columnInfo.confirmedColKey, unmanagedSource.realmGet$confirmed());
        builder.addString(columnInfo.profile_picture_urlColKey, unmanagedSource.realmGet$profile_picture_url());
        builder.addString(columnInfo.job_titleColKey, unmanagedSource.realmGet$job_title());
        builder.addString(columnInfo.job_companyColKey, unmanagedSource.realmGet$job_company());
        builder.addInteger(columnInfo.user_typeColKey, unmanagedSource.realmGet$user_type());
        builder.addIntegerList(columnInfo.categoriesColKey, unmanagedSource.realmGet$categories());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy once construction has finished, so the later
        // realmSet$coach takes the normal write path, not the default-value one.
        be_welmelia_app_Models_UploadUserRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add any object or list references
        UploadUser coachObj = unmanagedSource.realmGet$coach();
        if (coachObj == null) {
            managedCopy.realmSet$coach(null);
        } else {
            // A coach already copied in this operation is linked directly from the cache; this
            // includes the object itself when it is its own coach.
            UploadUser cachecoach = (UploadUser) cache.get(coachObj);
            if (cachecoach != null) {
                managedCopy.realmSet$coach(cachecoach);
            } else {
                // Otherwise the coach goes through copyOrUpdate with the same update flag, which
                // may match an existing row by its id.
                managedCopy.realmSet$coach(copyOrUpdate(realm, (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class), coachObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * Writes one object straight into the table through native calls, without building a managed
     * proxy, and returns the row's object key. An object already managed by this Realm file just
     * returns its key. A new row is created from id; if a row with that id exists,
     * throwDuplicatePrimaryKeyException is called.
     */
    public static long insert(Realm realm, UploadUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UploadUser.class);
        long tableNativePtr = table.getNativePtr();
        UploadUserColumnInfo columnInfo = (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxed so it can be handed to throwDuplicatePrimaryKeyException if the lookup finds a
        // row.
        Object primaryKeyValue = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before links are written, so a coach chain that returns to this
        // object reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$first_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$first_name();
        // The row was just created, so null values are skipped rather than written; each later
        // string field follows the same rule.
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
        }
        String realmGet$email = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$phone_number = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
        }
        String realmGet$about_me = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$about_me();
        if (realmGet$about_me != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.about_meColKey, rowIndex, realmGet$about_me, false);
        }
        String realmGet$linked_in_id = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_id();
        if (realmGet$linked_in_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linked_in_idColKey, rowIndex, realmGet$linked_in_id, false);
        }
        String realmGet$linked_in_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_url();
        if (realmGet$linked_in_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linked_in_urlColKey, rowIndex, realmGet$linked_in_url, false);
        }
        // confirmed is a primitive in a required column, so it is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedColKey, rowIndex, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$profile_picture_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$profile_picture_url();
        if (realmGet$profile_picture_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picture_urlColKey, rowIndex, realmGet$profile_picture_url, false);
        }
        UploadUser realmGet$coach = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$coach();
        if (realmGet$coach != null) {
            // A coach already inserted in this operation reuses its row key; otherwise it is
            // inserted now, which throws as well if its id is already stored.
            Long cachecoach = cache.get(realmGet$coach);
            if (cachecoach == null) {
                cachecoach = insert(realm, realmGet$coach, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coachColKey, rowIndex, cachecoach, false);
        }
        String realmGet$job_title = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_title();
        if (realmGet$job_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_titleColKey, rowIndex, realmGet$job_title, false);
        }
        String realmGet$job_company = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_company();
        if (realmGet$job_company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_companyColKey, rowIndex, realmGet$job_company, false);
        }
        Number realmGet$user_type = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$user_type();
        if (realmGet$user_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_typeColKey, rowIndex, realmGet$user_type.longValue(), false);
        }
        RealmList<Integer> realmGet$categories = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$categories();
        // A null list writes nothing; otherwise each element is appended to the new row's list,
        // with null items kept as null.
        if (realmGet$categories != null) {
            OsList osListcategories = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColKey);
            for (Integer categoriesItem : realmGet$categories) {
                if (categoriesItem == null) {
                    osListcategories.addNull();
                } else {
                    osListcategories.addLong(categoriesItem.longValue());
                }
            }
        }
        // The value returned is the row's object key, the same kind of value the callers store in
        // link columns, as with cachecoach above.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for all
     * objects. Objects already in the cache are skipped entirely. Objects already managed by this
     * Realm file are only recorded in the cache. Every other object is written as in the
     * single-object insert, including the exception on a duplicate id.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UploadUser.class);
        long tableNativePtr = table.getNativePtr();
        UploadUserColumnInfo columnInfo = (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class);
        long pkColumnKey = columnInfo.idColKey;
        UploadUser object = null;
        while (objects.hasNext()) {
            object = (UploadUser) objects.next();
            // Everything up to the second-to-last closing brace runs only for objects not yet
            // cached, so an object that appears twice in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$first_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
            }
            String realmGet$last_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$last_name();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
            }
            String realmGet$email = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            }
            String realmGet$phone_number = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$phone_number();
            if (realmGet$phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
            }
            String realmGet$about_me = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$about_me();
            if (realmGet$about_me != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.about_meColKey, rowIndex, realmGet$about_me, false);
            }
            String realmGet$linked_in_id = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_id();
            if (realmGet$linked_in_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linked_in_idColKey, rowIndex, realmGet$linked_in_id, false);
            }
            String realmGet$linked_in_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_url();
            if (realmGet$linked_in_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linked_in_urlColKey, rowIndex, realmGet$linked_in_url, false);
            }
            // Written unconditionally, as in the single-object form.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedColKey, rowIndex, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$confirmed(), false);
            String realmGet$profile_picture_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$profile_picture_url();
            if (realmGet$profile_picture_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profile_picture_urlColKey, rowIndex, realmGet$profile_picture_url, false);
            }
            UploadUser realmGet$coach = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$coach();
            if (realmGet$coach != null) {
                Long cachecoach = cache.get(realmGet$coach);
                if (cachecoach == null) {
                    // The coach goes through the single-object insert, which handles its own cache
                    // entry and its own coach.
                    cachecoach = insert(realm, realmGet$coach, cache);
                }
                // Same link write as the single-object form, made here through the Table wrapper.
                table.setLink(columnInfo.coachColKey, rowIndex, cachecoach, false);
            }
            String realmGet$job_title = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_title();
            if (realmGet$job_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.job_titleColKey, rowIndex, realmGet$job_title, false);
            }
            String realmGet$job_company = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_company();
            if (realmGet$job_company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.job_companyColKey, rowIndex, realmGet$job_company, false);
            }
            Number realmGet$user_type = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$user_type();
            if (realmGet$user_type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_typeColKey, rowIndex, realmGet$user_type.longValue(), false);
            }
            RealmList<Integer> realmGet$categories = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$categories();
            if (realmGet$categories != null) {
                // The list of the new row is appended to directly, since it starts out freshly
                // created.
                OsList osListcategories = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColKey);
                for (Integer categoriesItem : realmGet$categories) {
                    if (categoriesItem == null) {
                        osListcategories.addNull();
                    } else {
                        osListcategories.addLong(categoriesItem.longValue());
                    }
                }
            }
            }
        }
    }

    /**
     * Like insert, but a row that already has the id is reused and overwritten instead of raising
     * an exception. The row may hold older values, so every nullable column is written even when
     * null, the coach link is cleared when absent, and the list is emptied before refilling.
     * Example: stored row 4 has an email, object 4 has email null, and afterwards the email column
     * is null.
     */
    public static long insertOrUpdate(Realm realm, UploadUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UploadUser.class);
        long tableNativePtr = table.getNativePtr();
        UploadUserColumnInfo columnInfo = (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
        }
        // There is no else branch: a row that was found is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$first_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
        } else {
            // An explicit null makes sure an old value in an existing row does not survive; every
            // later nullable column does the same.
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowIndex, false);
        }
        String realmGet$last_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_nameColKey, rowIndex, false);
        }
        String realmGet$email = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$phone_number = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, false);
        }
        String realmGet$about_me = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$about_me();
        if (realmGet$about_me != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.about_meColKey, rowIndex, realmGet$about_me, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.about_meColKey, rowIndex, false);
        }
        String realmGet$linked_in_id = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_id();
        if (realmGet$linked_in_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linked_in_idColKey, rowIndex, realmGet$linked_in_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linked_in_idColKey, rowIndex, false);
        }
        String realmGet$linked_in_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_url();
        if (realmGet$linked_in_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linked_in_urlColKey, rowIndex, realmGet$linked_in_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linked_in_urlColKey, rowIndex, false);
        }
        // Written unconditionally, which also replaces any earlier value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedColKey, rowIndex, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$profile_picture_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$profile_picture_url();
        if (realmGet$profile_picture_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picture_urlColKey, rowIndex, realmGet$profile_picture_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_picture_urlColKey, rowIndex, false);
        }
        UploadUser realmGet$coach = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$coach();
        if (realmGet$coach != null) {
            Long cachecoach = cache.get(realmGet$coach);
            if (cachecoach == null) {
                // The recursion uses insertOrUpdate, so the coach row is matched by its own id as
                // well.
                cachecoach = insertOrUpdate(realm, realmGet$coach, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coachColKey, rowIndex, cachecoach, false);
        } else {
            // An absent coach clears any link the existing row may have had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coachColKey, rowIndex);
        }
        String realmGet$job_title = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_title();
        if (realmGet$job_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_titleColKey, rowIndex, realmGet$job_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.job_titleColKey, rowIndex, false);
        }
        String realmGet$job_company = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_company();
        if (realmGet$job_company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_companyColKey, rowIndex, realmGet$job_company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.job_companyColKey, rowIndex, false);
        }
        Number realmGet$user_type = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$user_type();
        if (realmGet$user_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_typeColKey, rowIndex, realmGet$user_type.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_typeColKey, rowIndex, false);
        }
        // The list is cleared even when the source list is null, so a null source leaves an empty
        // list.
        OsList osListcategories = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColKey);
        osListcategories.removeAll();
        RealmList<Integer> realmGet$categories = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$categories();
        if (realmGet$categories != null) {
            for (Integer categoriesItem : realmGet$categories) {
                if (categoriesItem == null) {
                    osListcategories.addNull();
                } else {
                    osListcategories.addLong(categoriesItem.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are ignored, and objects managed by this file are only recorded. Every other object is
     * created or overwritten by id, with nulls, an absent coach and the list all written
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UploadUser.class);
        long tableNativePtr = table.getNativePtr();
        UploadUserColumnInfo columnInfo = (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class);
        long pkColumnKey = columnInfo.idColKey;
        UploadUser object = null;
        while (objects.hasNext()) {
            object = (UploadUser) objects.next();
            // The body runs only for objects not yet cached, up to the second-to-last closing
            // brace.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$first_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowIndex, false);
            }
            String realmGet$last_name = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$last_name();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_nameColKey, rowIndex, false);
            }
            String realmGet$email = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
            }
            String realmGet$phone_number = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$phone_number();
            if (realmGet$phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, false);
            }
            String realmGet$about_me = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$about_me();
            if (realmGet$about_me != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.about_meColKey, rowIndex, realmGet$about_me, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.about_meColKey, rowIndex, false);
            }
            String realmGet$linked_in_id = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_id();
            if (realmGet$linked_in_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linked_in_idColKey, rowIndex, realmGet$linked_in_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linked_in_idColKey, rowIndex, false);
            }
            String realmGet$linked_in_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$linked_in_url();
            if (realmGet$linked_in_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linked_in_urlColKey, rowIndex, realmGet$linked_in_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linked_in_urlColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedColKey, rowIndex, ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$confirmed(), false);
            String realmGet$profile_picture_url = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$profile_picture_url();
            if (realmGet$profile_picture_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profile_picture_urlColKey, rowIndex, realmGet$profile_picture_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profile_picture_urlColKey, rowIndex, false);
            }
            UploadUser realmGet$coach = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$coach();
            if (realmGet$coach != null) {
                Long cachecoach = cache.get(realmGet$coach);
                if (cachecoach == null) {
                    // The single-object insertOrUpdate handles the coach, including its cache
                    // entry.
                    cachecoach = insertOrUpdate(realm, realmGet$coach, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.coachColKey, rowIndex, cachecoach, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.coachColKey, rowIndex);
            }
            String realmGet$job_title = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_title();
            if (realmGet$job_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.job_titleColKey, rowIndex, realmGet$job_title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.job_titleColKey, rowIndex, false);
            }
            String realmGet$job_company = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$job_company();
            if (realmGet$job_company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.job_companyColKey, rowIndex, realmGet$job_company, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.job_companyColKey, rowIndex, false);
            }
            Number realmGet$user_type = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$user_type();
            if (realmGet$user_type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_typeColKey, rowIndex, realmGet$user_type.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_typeColKey, rowIndex, false);
            }
            // The existing list is emptied first, then refilled from the source, if it has one.
            OsList osListcategories = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColKey);
            osListcategories.removeAll();
            RealmList<Integer> realmGet$categories = ((be_welmelia_app_Models_UploadUserRealmProxyInterface) object).realmGet$categories();
            if (realmGet$categories != null) {
                for (Integer categoriesItem : realmGet$categories) {
                    if (categoriesItem == null) {
                        osListcategories.addNull();
                    } else {
                        osListcategories.addLong(categoriesItem.longValue());
                    }
                }
            }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows coach links down to maxDepth; any
     * link past that depth becomes null. Example with maxDepth 1: the root at depth 0 is copied,
     * its coach at depth 1 is copied, and that coach's own coach, at depth 2, is set to null.
     * Returns null at once for a null object or when currentDepth exceeds maxDepth.
     */
    public static UploadUser createDetachedCopy(UploadUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        UploadUser unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UploadUser) cachedObject.object;
            }
            // Refill path: minDepth drops to the current depth and every field is copied again
            // below, so the links gain a level. Example with maxDepth 2: first copied at depth 2,
            // its coach was null; met again at depth 1, its coach is copied.
            unmanagedObject = (UploadUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new UploadUser();
            // The copy is cached before its fields are filled, so a coach cycle back to this
            // source gets this same copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        be_welmelia_app_Models_UploadUserRealmProxyInterface unmanagedCopy = (be_welmelia_app_Models_UploadUserRealmProxyInterface) unmanagedObject;
        be_welmelia_app_Models_UploadUserRealmProxyInterface realmSource = (be_welmelia_app_Models_UploadUserRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$last_name(realmSource.realmGet$last_name());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$phone_number(realmSource.realmGet$phone_number());
        unmanagedCopy.realmSet$about_me(realmSource.realmGet$about_me());
        unmanagedCopy.realmSet$linked_in_id(realmSource.realmGet$linked_in_id());
        unmanagedCopy.realmSet$linked_in_url(realmSource.realmGet$linked_in_url());
        unmanagedCopy.realmSet$confirmed(realmSource.realmGet$confirmed());
        unmanagedCopy.realmSet$profile_picture_url(realmSource.realmGet$profile_picture_url());

        // Deep copy of coach
        unmanagedCopy.realmSet$coach(be_welmelia_app_Models_UploadUserRealmProxy.createDetachedCopy(realmSource.realmGet$coach(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$job_title(realmSource.realmGet$job_title());
        unmanagedCopy.realmSet$job_company(realmSource.realmGet$job_company());
        unmanagedCopy.realmSet$user_type(realmSource.realmGet$user_type());
        // A new unmanaged RealmList receives the elements, so the detached copy does not share the
        // managed list.
        unmanagedCopy.realmSet$categories(new RealmList<Integer>());
        unmanagedCopy.realmGet$categories().addAll(realmSource.realmGet$categories());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row with the source's values in one builder
     * write, including nulls, and returns the managed target. The coach is resolved first. It
     * comes from the cache if present; otherwise it goes through copyOrUpdate with update true, so
     * it too is matched by id.
     */
    static UploadUser update(Realm realm, UploadUserColumnInfo columnInfo, UploadUser realmObject, UploadUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        be_welmelia_app_Models_UploadUserRealmProxyInterface realmObjectTarget = (be_welmelia_app_Models_UploadUserRealmProxyInterface) realmObject;
        be_welmelia_app_Models_UploadUserRealmProxyInterface realmObjectSource = (be_welmelia_app_Models_UploadUserRealmProxyInterface) newObject;
        Table table = realm.getTable(UploadUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.first_nameColKey, realmObjectSource.realmGet$first_name());
        builder.addString(columnInfo.last_nameColKey, realmObjectSource.realmGet$last_name());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.phone_numberColKey, realmObjectSource.realmGet$phone_number());
        builder.addString(columnInfo.about_meColKey, realmObjectSource.realmGet$about_me());
        builder.addString(columnInfo.linked_in_idColKey, realmObjectSource.realmGet$linked_in_id());
        builder.addString(columnInfo.linked_in_urlColKey, realmObjectSource.realmGet$linked_in_url());
        builder.addBoolean(columnInfo.confirmedColKey, realmObjectSource.realmGet$confirmed());
        builder.addString(columnInfo.profile_picture_urlColKey, realmObjectSource.realmGet$profile_picture_url());
        UploadUser coachObj = realmObjectSource.realmGet$coach();
        if (coachObj == null) {
            // addNull on the link column clears any coach the row had.
            builder.addNull(columnInfo.coachColKey);
        } else {
            UploadUser cachecoach = (UploadUser) cache.get(coachObj);
            if (cachecoach != null) {
                builder.addObject(columnInfo.coachColKey, cachecoach);
            } else {
                builder.addObject(columnInfo.coachColKey, copyOrUpdate(realm, (UploadUserColumnInfo) realm.getSchema().getColumnInfo(UploadUser.class), coachObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.job_titleColKey, realmObjectSource.realmGet$job_title());
        builder.addString(columnInfo.job_companyColKey, realmObjectSource.realmGet$job_company());
        builder.addInteger(columnInfo.user_typeColKey, realmObjectSource.realmGet$user_type());
        builder.addIntegerList(columnInfo.categoriesColKey, realmObjectSource.realmGet$categories());
        // All collected values reach the row in this single call; nothing is written before it.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * An object that is no longer valid prints only a marker instead of throwing. Links and lists
     * are summarised, not expanded: coach prints the class name and categories prints its size.
     * Example: a row with id 3, no first name and two categories starts "UploadUser =
     * proxy[{id:3},{first_name:null}," and ends "{categories:RealmList<Integer>[2]}]".
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UploadUser = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_name:");
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_name:");
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone_number:");
        stringBuilder.append(realmGet$phone_number() != null ? realmGet$phone_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{about_me:");
        stringBuilder.append(realmGet$about_me() != null ? realmGet$about_me() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linked_in_id:");
        stringBuilder.append(realmGet$linked_in_id() != null ? realmGet$linked_in_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linked_in_url:");
        stringBuilder.append(realmGet$linked_in_url() != null ? realmGet$linked_in_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(realmGet$confirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_picture_url:");
        stringBuilder.append(realmGet$profile_picture_url() != null ? realmGet$profile_picture_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coach:");
        // Only the type name is printed, which also keeps a self-referencing coach from recursing.
        stringBuilder.append(realmGet$coach() != null ? "UploadUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_title:");
        stringBuilder.append(realmGet$job_title() != null ? realmGet$job_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_company:");
        stringBuilder.append(realmGet$job_company() != null ? realmGet$job_company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_type:");
        stringBuilder.append(realmGet$user_type() != null ? realmGet$user_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        // Prints only the element count, read from the managed list.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The copy and insert helpers use this to reach another proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17 and 31 multipliers, so
     * it matches equals for the same row; field values do not affect it. The key's two 32-bit
     * halves are folded together by XOR. For example, key 5 contributes 5, and key 2^32
     * contributes 1 after the cast to int.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same frozen state,
     * same version, same table name and same object key. Field values are not compared, so two
     * different rows with identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a plain unmanaged UploadUser never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        be_welmelia_app_Models_UploadUserRealmProxy aUploadUser = (be_welmelia_app_Models_UploadUserRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUploadUser.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The versions must also match, so the same row seen through frozen snapshots of different
        // versions is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUploadUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once the row is known to be in the same file and table.
        if (proxyState.getRow$realm().getObjectKey() != aUploadUser.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
