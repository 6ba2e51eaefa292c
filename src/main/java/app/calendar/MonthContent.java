/*
 * Draws one calendar month as the body of a composable lambda: the month's formatted name as a
 * Text styled from the current theme colors, laid out with a modifier built from dimension
 * resources. invoke adapts the untyped Function4 call by casting its arguments and unboxing the
 * change flags. On first composition the month is stored in the remember slot, and later
 * compositions use that stored month instead of the argument.
 */
package app.calendar;

import scope.CardScope;

import base.Unit;

import calendar.CalendarMonth;

import res.DimenResources;

import functions.Function4;

import intrinsics.Intrinsics;

import material.AppTheme;
import material.TextView2;

import runtime.Composer;

import ui.Modifier;

import androidx.compose.foundation.layout.p_2;

final class MonthContent implements Function4 {
    public static final MonthContent INSTANCE = new MonthContent();

    MonthContent() {
    }

    public final void drawMonth(CardScope drawMonth, CalendarMonth month, Composer composer, int i) {
        Object current = month;
        Intrinsics.checkNotNullParameter(drawMonth, "$this$VerticalCalendar");
        Intrinsics.checkNotNullParameter(month, "month");
        // Skips when the month is unchanged and the composer allows skipping
        if ((((i & 0x70) == 0 ? i | (composer.changed(month) ? 32 : 16) : i) & 0x2d1) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-2024246987);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                composer.updateRememberedValue(month);
            } else {
                current = remembered;
            }
            CalendarMonth month2 = (CalendarMonth) current;
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            float largeSpacing = DimenResources.dimensionResource(2131165795, composer, 0);
            float smallSpacing = DimenResources.dimensionResource(2131165793, composer, 0);
            // The same dimension resource fills the first and third values, with largeSpacing
            // second and smallSpacing fourth.
            Modifier modifier = p_2.l(companion, DimenResources.dimensionResource(2131165793, composer, 0), largeSpacing, DimenResources.dimensionResource(2131165793, composer, 0), smallSpacing);
            TextView2.Text(CalendarFormatter.formatMonth(month2), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTheme.Colors.current(composer, AppTheme.LocalColors).textStyle(), composer, 0, 0, 65532);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        drawMonth((CardScope) obj, (CalendarMonth) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
