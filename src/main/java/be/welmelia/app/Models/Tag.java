package be.welmelia.app.Models;

/**
 * A user that can be mentioned in an answer: value is the name to show.
 */
public class Tag {
    private int user_id;
    private String value;
    private String image_url;

    public Tag() {
    }

    public int getUser_id() {
        return user_id;
    }

    public String getValue() {
        return value;
    }

    public String getImage_url() {
        return image_url;
    }
}
