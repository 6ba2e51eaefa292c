/*
 * Loads an image string into an ImageView with Glide, in three variants that differ in crop,
 * placeholder and error handling. Every variant skips Glide's memory cache while caching on disk
 * with DiskCacheStrategy.ALL. Repeated loads are therefore served from the disk cache rather than
 * from memory.
 */
package app.ui.dialog;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import android.widget.ImageView;

public abstract class ImageLoadingKt {
    /**
     * Crops the image to a circle and shows a fixed placeholder resource while loading.
     */
    public static final void loadImage(ImageView imageView, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(str).skipMemoryCache(true)).circleCrop().placeholder(2131230860)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * i is the placeholder shown while loading, and i2 is the drawable shown if the load fails.
     * The image is center-cropped.
     */
    public static final void loadImageWithPlaceholder(ImageView imageView, String str, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(str).skipMemoryCache(true)).centerCrop()).error(i2)).placeholder(i)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * fallbackRes serves as the placeholder, the error drawable and the bottom layer. Because both
     * listener callbacks return true, Glide does not put its result into the view. On failure the
     * placeholder already showing stays, and on success the listener sets the view's drawable
     * itself.
     */
    public static final void loadImageWithFallback(final ImageView imageView, String str, final int fallbackRes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(str).skipMemoryCache(true)).centerCrop()).error(fallbackRes)).placeholder(fallbackRes)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, Target target, boolean isFirstResource) {
                return true;
            }

            // Draws the loaded image on top of the fallback drawable
            public boolean setLayeredDrawable(android.graphics.drawable.Drawable drawable, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // Transparent parts of the loaded image let the fallback show through. The
                // fallback drawable is fetched again from resources on each successful load.
                android.graphics.drawable.LayerDrawable layerDrawable = new android.graphics.drawable.LayerDrawable(new android.graphics.drawable.Drawable[]{androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), fallbackRes), drawable});
                imageView.setImageDrawable(layerDrawable);
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // The cast to Drawable holds because the request came from load(str) with no
                // as-type, which yields drawables.
                return setLayeredDrawable((android.graphics.drawable.Drawable) resource, model, target, dataSource, isFirstResource);
            }
        }).into(imageView);
    }
}
