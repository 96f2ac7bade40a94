// Stand-in for ChatKit's MessageInput (com.github.stfalcon:chatkit, not served): a row with an optional attachment
// button (attr showAttachmentButton), a text field and a send button that hands the text to the InputListener.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import be.welmelia.app.R;

public class MessageInput extends LinearLayout {

    private final EditText input;
    private final ImageButton sendButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only showAttachmentButton is read from the layout attributes here. ChatKit's other
        // MessageInput styling attributes, such as inputHint, have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MessageInput);
        boolean showAttachment = a.getBoolean(R.styleable.MessageInput_showAttachmentButton, false);
        a.recycle();

        ImageButton attachmentButton = button(android.R.drawable.ic_menu_gallery, "Add attachment");
        attachmentButton.setVisibility(showAttachment ? VISIBLE : GONE);
        attachmentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachmentsListener != null) attachmentsListener.onAddAttachments();
            }
        });
        addView(attachmentButton);

        input = new EditText(context);
        input.setHint("Enter a message");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendButton = button(android.R.drawable.ic_menu_send, "Send");
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null && inputListener.onSubmit(input.getText())) input.setText("");
            }
        });
        addView(sendButton);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button turns on only when the text contains something other than
                // whitespace. ChatKit's MessageInput enables it for any non-empty text.
                sendButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private ImageButton button(int icon, String description) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setContentDescription(description);
        return button;
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }

    public interface InputListener {
        /** Returns true when the text was taken, which clears the field. */
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }
}
