// Stand-in for ChatKit's MessageContentType (com.github.stfalcon:chatkit, not served): marks messages with other content.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    /** A message that shows a picture; getImageUrl() == null means a plain text message. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
