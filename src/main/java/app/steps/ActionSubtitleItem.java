/*
 * Lazy-list item body that shows the string for subtitleRes as centred body-large text inside
 * fixed padding. invoke unboxes the Function3 arguments and returns Unit.
 */
package app.steps;

import androidx.compose.foundation.layout.PaddingKt;

import functions.Function3;

import intrinsics.Intrinsics;

import kotlin.Unit;

import lazy.LazyItemScope;

import material3.MaterialTheme;
import material3.TextKt;

import resources.StringResources;

import runtime.Composer;

import style.TextAlignment;

import text.TextStyle;

import ui.Modifier;

import unit.Dimens;

final class ActionSubtitleItem implements Function3 {
    final int subtitleRes;

    ActionSubtitleItem(final int subtitle_res) {
        this.subtitleRes = subtitle_res;
    }

    public final void SubtitleText(final LazyItemScope $this$item, final Composer composer, final int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The body runs unless the masked flags equal 16 while the composer can skip; skipping
        // keeps the earlier text.
        if ((i & 0x0_51) != 16 || !composer.getSkipping()) {
            Modifier horizontal_modifier = Modifier.Companion;
            float top_modifier = Dimens.dp(16);
            float bottom_modifier = Dimens.dp(8);
            // The padding values are 16, 8, 16 and 16 dp in that order, which Compose reads as
            // start, top, end and bottom. The top gap is therefore the 8 dp value held in
            // bottom_modifier.
            Modifier left_modifier = PaddingKt.padding(horizontal_modifier, top_modifier, bottom_modifier, Dimens.dp(16), Dimens.dp(16));

            String modifier = StringResources.stringResource(this.subtitleRes, composer, 0);

            // The style is read from the current MaterialTheme typography, so it follows theme
            // changes.
            TextStyle text_style_text_field = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge();

            TextKt.Text(modifier, left_modifier, 0L, 0L, null, null, null, 0L, null, TextAlignment.box(TextAlignment.Companion.center()), 0L, 0, false, 0, 0, null, text_style_text_field, composer, 0, 0, 65020);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(final Object itemScope, final Object composer, final Object i) {
        SubtitleText((LazyItemScope) itemScope, (Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
