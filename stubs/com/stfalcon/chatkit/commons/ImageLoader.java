// Stand-in for ChatKit's ImageLoader (com.github.stfalcon:chatkit, not served): the app loads avatars and pictures itself.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface ImageLoader {
    void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload);
}
