// Stand-in for ChatKit's MessageHolders (com.github.stfalcon:chatkit, not served): which holder class and item layout
// show each kind of message (incoming/outgoing x text/image), and the base holders that bind ChatKit's view ids.
// Resources come from stubs/res, compiled into the app's R.
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageHolders {

    /**
     * This stub has only these four view types. ChatKit's MessageHolders also has a date-header
     * type and lets the app register its own content types, and it ships default layouts for all
     * four message kinds.
     */
    static final int INCOMING_TEXT = 0, OUTCOMING_TEXT = 1, INCOMING_IMAGE = 2, OUTCOMING_IMAGE = 3;

    private final Class<?>[] holderClasses = {IncomingTextMessageViewHolder.class, OutcomingTextMessageViewHolder.class,
            IncomingImageMessageViewHolder.class, OutcomingImageMessageViewHolder.class};
    // Only incoming text has a default layout; the app gives the other three.
    private final int[] layouts = {R.layout.chatkit_item_incoming_text_message, 0, 0, 0};

    @SuppressWarnings("rawtypes")
    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        holderClasses[OUTCOMING_TEXT] = holder;
        layouts[OUTCOMING_TEXT] = layout;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        holderClasses[OUTCOMING_IMAGE] = holder;
        layouts[OUTCOMING_IMAGE] = layout;
        return this;
    }

    public MessageHolders setIncomingImageLayout(@LayoutRes int layout) {
        layouts[INCOMING_IMAGE] = layout;
        return this;
    }

    static int viewType(boolean outgoing, boolean image) {
        return (image ? INCOMING_IMAGE : INCOMING_TEXT) + (outgoing ? 1 : 0);
    }

    int layout(int viewType) {
        return layouts[viewType];
    }

    BaseMessageViewHolder create(int viewType, View itemView) {
        try {
            return (BaseMessageViewHolder) holderClasses[viewType].getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Holder " + holderClasses[viewType] + " needs a public (View) constructor", e);
        }
    }

    /** Binds whichever ChatKit views the item layout has: text, time, picture and sender avatar. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        ImageLoader imageLoader;
        protected final TextView text;
        protected final TextView time;
        protected final ImageView image;
        protected final ImageView userAvatar;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
            image = itemView.findViewById(R.id.image);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        public void onBind(MESSAGE message) {
            if (text != null) text.setText(message.getText());
            if (time != null && message.getCreatedAt() != null) {
                time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt()));
            }
            if (imageLoader == null) return;
            if (image != null && message instanceof MessageContentType.Image) {
                imageLoader.loadImage(image, ((MessageContentType.Image) message).getImageUrl(), null);
            }
            if (userAvatar != null && message.getUser() != null) {
                imageLoader.loadImage(userAvatar, message.getUser().getAvatar(), null);
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends BaseMessageViewHolder<MESSAGE> {
        public IncomingImageMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingImageMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
