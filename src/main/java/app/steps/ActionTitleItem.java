/*
 * Lazy-list item body that shows the string for titleRes as centred headline-small text, padded on
 * three sides. invoke unboxes the Function3 arguments and returns Unit.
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

final class ActionTitleItem implements Function3 {
    final int titleRes;

    ActionTitleItem(final int title_res) {
        this.titleRes = title_res;
    }

    public final void TitleText(final LazyItemScope $this$item, final Composer composer, final int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The body runs unless the masked flags equal 16 while the composer can skip; skipping
        // keeps the earlier text.
        if ((i & 0x0_51) != 16 || !composer.getSkipping()) {
            Modifier left_padding = Modifier.Companion;
            float y_axis = Dimens.dp(16);
            // The values are start 16, top 16 and end 16 dp. Mask 8 marks the fourth (bottom)
            // value as defaulted, so padding's own default replaces the 0.0F passed there.
            Modifier text_view_modifier = PaddingKt.padding$default(left_padding, Dimens.dp(16), y_axis, Dimens.dp(16), 0.0F, 8, null);

            String modifier = StringResources.stringResource(this.titleRes, composer, 0);

            int font_weight = TextAlignment.Companion.center();

            TextStyle text_style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();

            TextKt.Text(modifier, text_view_modifier, 0L, 0L, null, null, null, 0L, null, TextAlignment.box(font_weight), 0L, 0, false, 0, 0, null, text_style, composer, 0, 0, 65020);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(final Object itemScope, final Object composer, final Object i) {
        TitleText((LazyItemScope) itemScope, (Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
