package be.welmelia.app.views;

import android.view.View;

import be.welmelia.app.Models.ChatMessage;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.RoundedImageView;

/**
 * Incoming image message holder with a progress overlay rounded to match the bubble.
 */
public class CustomIncomingImageViewHolder extends MessageHolders.IncomingImageMessageViewHolder<ChatMessage> {
    @BindView(R.id.progress_background)
    RoundedImageView progressBackground;

    public CustomIncomingImageViewHolder(View itemView) {
        super(itemView);
        // Must run before setCorners, which uses the bound field.
        ButterKnife.bind(this, itemView);

        // The bottom-left corner, where the bubble points to the sender, stays square.
        progressBackground.setCorners(R.dimen.message_bubble_corners_radius, R.dimen.message_bubble_corners_radius, R.dimen.message_bubble_corners_radius, 0);
    }
}
