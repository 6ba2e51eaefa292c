/*
 * Lazy-list item body that draws one image. It loads the painter for resId and passes it to Image
 * with the stored modifier and no content description. invoke unboxes the generic Function3
 * arguments and returns Unit.
 */
package app.steps;

import foundation.ImageKt;

import functions.Function3;

import intrinsics.Intrinsics;

import kotlin.Unit;

import lazy.LazyItemScope;

import resources.ImageResources;

import runtime.Composer;

import ui.Modifier;

final class ActionIconItem implements Function3 {
    final int resId;
    final Modifier modifier;

    ActionIconItem(final int res_id, final Modifier modifier) {
        this.resId = res_id;
        this.modifier = modifier;
    }

    public final void IconItem(final LazyItemScope $this$item, final Composer composer, final int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The image is drawn unless the flags, masked with 0x51, equal 16 while the composer
        // reports it may skip; in that case the earlier output is kept.
        if ((i & 0x51) != 16 || !composer.getSkipping()) {
            ImageKt.Image(ImageResources.painterResource(this.resId, composer, 0), null, this.modifier, null, null, 0.0F, null, composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(final Object _this$item, final Object _composer, final Object i) {
        IconItem((LazyItemScope) _this$item, (Composer) _composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
