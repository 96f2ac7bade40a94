package be.welmelia.app.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The login token as the API sends it; stored as one row with id 1.
 */
public class AccesToken extends RealmObject {
    /**
     * Login sets this to 1 before storing, so each new token replaces the last one.
     */
    @PrimaryKey
    private int id;
    private String token_type;
    private String refresh_token;
    private long expires_in;
    private String access_token;

    public AccesToken() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }
}
