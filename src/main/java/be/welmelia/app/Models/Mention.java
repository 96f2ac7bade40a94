package be.welmelia.app.Models;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.linkedin.android.spyglass.mentions.Mentionable;

/**
 * A user tagged in an answer. The editor shows the name; the API gets "@{userId | name}", the
 * form TagManager reads back.
 */
public class Mention implements Mentionable {
    private int userId;
    private String mentionName;

    public Mention() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMentionName() {
        return mentionName;
    }

    public void setMentionName(String mentionName) {
        this.mentionName = mentionName;
    }

    public String getMentionNameForApi() {
        return "@{" + userId + " | " + mentionName + "}";
    }

    @NonNull
    @Override
    public String getTextForDisplayMode(@NonNull MentionDisplayMode mode) {
        return mode == MentionDisplayMode.NONE ? "" : mentionName;
    }

    @NonNull
    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        return userId;
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return mentionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(mentionName);
    }

    /**
     * Read back when the editor restores its state.
     */
    public static final Creator<Mention> CREATOR = new Creator<Mention>() {
        @Override
        public Mention createFromParcel(Parcel in) {
            Mention mention = new Mention();
            mention.userId = in.readInt();
            mention.mentionName = in.readString();
            return mention;
        }

        @Override
        public Mention[] newArray(int size) {
            return new Mention[size];
        }
    };
}
