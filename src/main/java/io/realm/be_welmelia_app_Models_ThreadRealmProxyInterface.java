/*
 * Declares the Realm accessor pairs for the Thread model: one realmGet$ and one realmSet$ per
 * stored field, so reads and writes of a thread go through these methods.
 */
package io.realm;

public interface be_welmelia_app_Models_ThreadRealmProxyInterface {
    Integer realmGet$id();
    void realmSet$id(Integer value);
    RealmList<be.welmelia.app.Models.Participant> realmGet$participants();
    void realmSet$participants(RealmList<be.welmelia.app.Models.Participant> value);
    /**
     * A single linked Message, kept apart from the messages list below.
     */
    be.welmelia.app.Models.Message realmGet$latest_message();
    void realmSet$latest_message(be.welmelia.app.Models.Message value);
    RealmList<be.welmelia.app.Models.Message> realmGet$messages();
    void realmSet$messages(RealmList<be.welmelia.app.Models.Message> value);
    /**
     * Boxed Long and Boolean fields can hold null, while syncTime is a primitive long that always
     * has a value.
     */
    Long realmGet$updated_at();
    void realmSet$updated_at(Long value);
    Boolean realmGet$has_new_messages();
    void realmSet$has_new_messages(Boolean value);
    long realmGet$syncTime();
    void realmSet$syncTime(long value);
}
