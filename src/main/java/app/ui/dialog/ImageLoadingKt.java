package app.ui.dialog;

import Z5.g_2;

import a6.h_2;

import android.widget.ImageView;

public abstract class ImageLoadingKt {
    /**
     * Loads str into the view with a fixed placeholder resource.
     */
    public static final void loadImage(ImageView imageView, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).t(str).f0(true)).J0().W(2131230860)).g(J5.j_2.a)).x0(imageView);
    }

    /**
     * Parameter i is the placeholder and i2 the error drawable.
     */
    public static final void loadImageWithPlaceholder(ImageView imageView, String str, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).t(str).f0(true)).k()).j(i2)).W(i)).g(J5.j_2.a)).x0(imageView);
    }

    /**
     * Uses fallbackRes as both placeholder and error image; a successful load is drawn on top of
     * it instead of replacing it.
     */
    public static final void loadImageWithFallback(final ImageView imageView, String str, final int fallbackRes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).t(str).f0(true)).k()).j(fallbackRes)).W(fallbackRes)).g(J5.j_2.a)).l0(new g_2() {
            @Override
            public boolean g(J5.q_2 exception, Object model, h_2 target, boolean isFirstResource) {
                // Returning true on failure stops Glide from handling the failure itself.
                return true;
            }

            // Draws the loaded image on top of the fallback drawable
            public boolean setLayeredDrawable(android.graphics.drawable.Drawable drawable, Object model, h_2 target, H5.a_2 dataSource, boolean isFirstResource) {
                android.graphics.drawable.LayerDrawable layerDrawable = new android.graphics.drawable.LayerDrawable(new android.graphics.drawable.Drawable[]{i.a_2.b(imageView.getContext(), fallbackRes), drawable});
                imageView.setImageDrawable(layerDrawable);
                return true;
            }

            @Override
            public boolean m(Object resource, Object model, h_2 target, H5.a_2 dataSource, boolean isFirstResource) {
                // Returning true means Glide will not set the resource; setLayeredDrawable has
                // already put the layered drawable into the view.
                return setLayeredDrawable((android.graphics.drawable.Drawable) resource, model, target, dataSource, isFirstResource);
            }
        }).x0(imageView);
    }
}
