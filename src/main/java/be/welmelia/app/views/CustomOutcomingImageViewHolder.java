/*
 * Shows an outgoing image message in the chat list, adding a rounded progress background and a
 * read indicator to the library's holder. The constructor binds both views with ButterKnife and
 * shapes the background. onBind then sets the indicator for each message the holder displays.
 */
package be.welmelia.app.views;

import android.view.View;
import android.widget.ImageView;

import be.welmelia.app.Models.ChatMessage;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.RoundedImageView;

public class CustomOutcomingImageViewHolder extends MessageHolders.OutcomingImageMessageViewHolder<ChatMessage> {
    @BindView(R.id.iv_message_read_by_other)
    ImageView ivMessageRead;
    @BindView(R.id.progress_background)
    RoundedImageView progressBackground;

    public CustomOutcomingImageViewHolder(View itemView) {
        super(itemView);
        // Binding must come before setCorners, since progressBackground is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, itemView);

        // Three corners get the bubble radius; the third argument is 0, so that corner stays
        // square.
        progressBackground.setCorners(R.dimen.message_bubble_corners_radius, R.dimen.message_bubble_corners_radius, 0, R.dimen.message_bubble_corners_radius);

    }

    @Override
    public void onBind(ChatMessage message) {
        super.onBind(message);
        // GONE rather than INVISIBLE, so an unread message leaves no empty space where the
        // indicator would be.
        ivMessageRead.setVisibility(message.isRead() ? View.VISIBLE : View.GONE);
    }
}
