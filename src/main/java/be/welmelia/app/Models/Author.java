/*
 * Plain object, not stored in Realm, that gives the ChatKit chat views a message sender's id,
 * display name and avatar through the IUser getters.
 */
package be.welmelia.app.Models;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * Sender of a ChatMessage; id is the user id as text.
 */
public class Author implements IUser {
    /**
     * Held as text because IUser's getId returns a String.
     */
    private String id;
    private String name;
    private String avatar;

    public Author() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
