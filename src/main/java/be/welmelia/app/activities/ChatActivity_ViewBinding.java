/*
 * Looks up ChatActivity's three bound views by id and assigns them to its fields, failing if a
 * view is missing or has the wrong type. unbind clears the fields and can run only once.
 */
package be.welmelia.app.activities;

import android.view.View;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no root view given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.messagesList, "field 'mMessageList'", MessagesList.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputView'", MessageInput.class);
    target.tvOtherParticipantName = Utils.findRequiredViewAsType(source, R.id.tv_other_participant_name, "field 'tvOtherParticipantName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind call throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageList = null;
    target.inputView = null;
    target.tvOtherParticipantName = null;
  }
}
