// Stand-in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou, not served): a Glide request that
// decodes an SVG address with AndroidSVG (com.caverock:androidsvg) into a PictureDrawable.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * This stub offers only init, with and getRequestBuilder, while the library also loads an address
 * straight into an ImageView through load.
 */
public class GlideToVectorYou {

    private static WeakReference<Glide> registeredOn = new WeakReference<>(null);
    private Context context;

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public RequestBuilder<PictureDrawable> getRequestBuilder() {
        Glide glide = Glide.get(context);
        if (registeredOn.get() != glide) {
            glide.getRegistry().append(InputStream.class, PictureDrawable.class, new SvgDecoder());
            registeredOn = new WeakReference<>(glide);
        }
        return Glide.with(context).as(PictureDrawable.class).listener(new RequestListener<PictureDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<PictureDrawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // A Picture is drawn only on a software layer.
                if (target instanceof ImageViewTarget) {
                    ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                return false;
            }
        });
    }

    private static class SvgDecoder implements ResourceDecoder<InputStream, PictureDrawable> {
        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) {
            return true;
        }

        @Override
        public Resource<PictureDrawable> decode(@NonNull InputStream source, int width, int height,
                                                @NonNull Options options) throws IOException {
            try {
                return new SimpleResource<>(new PictureDrawable(SVG.getFromInputStream(source).renderToPicture()));
            } catch (SVGParseException e) {
                throw new IOException("Not an SVG image", e);
            }
        }
    }
}
