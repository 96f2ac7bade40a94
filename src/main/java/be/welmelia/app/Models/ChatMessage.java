/*
 * Plain chat message object that the ChatKit message list reads through its interfaces: id, text,
 * sender, date and, for image messages, the picture URL. It is built with the setters and is not
 * stored in Realm.
 */
package be.welmelia.app.Models;

import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/**
 * A Message as the chat list shows it. A message with a picture_url is drawn as an image.
 */
public class ChatMessage implements MessageContentType.Image {
    private String id;
    private String text;
    private Author author;
    private String picture_url;
    private Date createdAt;
    private boolean read;

    public ChatMessage() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the Author as ChatKit's IUser, while setAuthor takes the concrete Author type.
     */
    @Override
    public IUser getUser() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    /**
     * Returns the same value as getPicture_url; ChatKit reads this getter to draw the image.
     */
    @Override
    public String getImageUrl() {
        return picture_url;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Not part of ChatKit's interfaces; the flag is only carried on this object.
     */
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
