/*
 * Shows an outgoing text message in the chat list and adds a read indicator that appears only once
 * the message has been read.
 */
package be.welmelia.app.views;

import android.view.View;
import android.widget.ImageView;

import be.welmelia.app.Models.ChatMessage;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stfalcon.chatkit.messages.MessageHolders;

public class CustomOutcomingMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatMessage> {
        @BindView(R.id.iv_message_read_by_other)
        ImageView ivMessageRead;

        public CustomOutcomingMessageViewHolder(View itemView) {
            super(itemView);
            // This fills ivMessageRead; onBind would fail if the bind were skipped.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(ChatMessage message) {
            super.onBind(message);
            // GONE removes the indicator from the layout for unread messages instead of leaving a
            // gap.
            ivMessageRead.setVisibility(message.isRead() ? View.VISIBLE : View.GONE);
        }
    }
