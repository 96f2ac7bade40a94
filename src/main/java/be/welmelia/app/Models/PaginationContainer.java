package be.welmelia.app.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One page of the community questions, id "userId_page"; storing it stores its questions.
 */
public class PaginationContainer extends RealmObject {
    @PrimaryKey
    private String id;
    private RealmList<Question> questions;

    public PaginationContainer() {
    }
}
