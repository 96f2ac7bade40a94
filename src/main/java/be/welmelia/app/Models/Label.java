package be.welmelia.app.Models;

import io.realm.RealmObject;

public class Label extends RealmObject {
    private String label;

    public Label() {
    }

    public String getLabel() {
        return label;
    }
}
