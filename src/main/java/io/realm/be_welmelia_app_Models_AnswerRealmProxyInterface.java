/*
 * Accessors for a stored answer: id, author User, content and a long created_at, each with a
 * getter and setter.
 */
package io.realm;

import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;

public interface be_welmelia_app_Models_AnswerRealmProxyInterface {
    public int realmGet$id();

    public void realmSet$id(int value);

    public User realmGet$user();

    public void realmSet$user(User value);

    public String realmGet$content();

    public void realmSet$content(String value);

    public long realmGet$created_at();

    public void realmSet$created_at(long value);

    /**
     * Questions has a getter only and yields RealmResults, a query result, rather than a settable
     * list.
     */
    public RealmResults<Question> realmGet$questions();
}
