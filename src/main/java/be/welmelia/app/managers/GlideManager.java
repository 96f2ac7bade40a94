package be.welmelia.app.managers;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Loads pictures by URL (which may be null) into image views, with the view's own context.
 */
public class GlideManager {

    /**
     * Without a placeholder (resource 0 is none).
     */
    public static void loadImage(ImageView imageView, String url) {
        // Passes 0, the resource id Glide treats as no placeholder, so nothing shows while loading
        // or after a failure.
        loadImage(imageView, url, 0);
    }

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholder) {
        // The error drawable is the placeholder too, so a failed or null url looks the same as a
        // load still under way.
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Without a placeholder: a null url leaves the view empty, so what lies behind it (initials) shows.
     */
    public static void loadCircularImage(ImageView imageView, String url) {
        if (url == null) {
            // Clearing cancels an earlier request on this reused view, so a late result cannot
            // fill it after the drawable is set to null.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        loadCircularImage(imageView, url, 0);
    }

    public static void loadCircularImage(ImageView imageView, String url, @DrawableRes int placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(imageView);
    }
}
