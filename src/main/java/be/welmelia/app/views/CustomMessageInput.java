package be.welmelia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import be.welmelia.app.R;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.stfalcon.chatkit.messages.MessageInput;

/**
 * A message input like ChatKit's MessageInput whose text field is a MentionsEditText, so @-mentions
 * can be typed. Send hands the text to the input listener and clears it when the listener accepts.
 */
public class CustomMessageInput extends LinearLayout implements View.OnClickListener {

    private MentionsEditText messageInput;
    private MessageInput.InputListener inputListener;

    public CustomMessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must hold et_message_input and ib_message_send; both are looked up right
        // after inflating.
        inflate(context, R.layout.view_custom_message_input, this);
        messageInput = findViewById(R.id.et_message_input);
        findViewById(R.id.ib_message_send).setOnClickListener(this);
    }

    /**
     * Returned as a plain EditText so callers need not depend on the mentions widget.
     */
    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(MessageInput.InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void onClick(View view) {
        CharSequence input = messageInput.getText();
        // Blank or whitespace-only text is never sent. The listener gets the text untrimmed, with
        // its mention spans; it is cleared only when the listener returns true.
        if (inputListener != null && input.toString().trim().length() > 0 && inputListener.onSubmit(input)) {
            messageInput.setText("");
        }
    }
}
