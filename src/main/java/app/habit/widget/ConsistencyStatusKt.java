/*
 * Renders one horizontal row that tells the user whether consistency mode is on or off: a
 * localized label, then a 24dp icon, spaced evenly across the row. The label depends on the widget
 * data's consistency flag and is resolved with a Context taken from the composition before the row
 * body runs. The composable opens a restart group. When the runtime hands back a scope, it
 * registers a callback that calls the same composable again with the same arguments, so the row
 * can be recomposed on its own.
 */
package app.habit.widget;

import android.content.Context;

import app.widget.WidgetIcons;
import app.widget.WidgetStrings;

import com.zalvoza.core.data.model.widget.WidgetData;

import compose.ComposableLambdaFactory;

import functions.Function3;

import intrinsics.Intrinsics;

import lang.Unit;

import layout.Arrangement;
import layout.RowKt;
import layout.RowScope;
import layout.SizeKt;

import runtime.ChangedBits;
import runtime.Composer;
import runtime.ScopeUpdate;

import text.TextKt;

import theme.ContentColors;
import theme.Palette;

import ui.CompositionLocals;
import ui.IconDefaults;
import ui.IconKt;
import ui.Modifier;

import unit.Dimens;

public abstract class ConsistencyStatusKt {
    // Called by the restart scope to recompose consistencyRow.
    public static Unit consistencyRowRestart(Modifier modifier, WidgetData widgetData, int changed, int defaults, Composer composer, int force) {
        // Forwards to the private body. The force argument is accepted but nothing on this path
        // uses it.
        return consistencyRow$lambda$7(modifier, widgetData, changed, defaults, composer, force);
    }

    public static final void consistencyRow(Modifier modifier, WidgetData widgetData, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(widgetData, "widgetData");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1616987227);
        // Bit 1 of defaults means the caller left modifier out, so the plain Modifier instance is
        // used instead.
        if ((defaults & 1) != 0) {
            modifier = Modifier.INSTANCE;
        }
        // Read once here, outside the row lambda, and captured by that lambda to resolve the label
        // strings.
        Context context = (Context) composerStartRestartGroup.consume(CompositionLocals.getLocalContext());
        int verticalAlignment = Arrangement.Vertical.INSTANCE.center();
        RowKt.Row(modifier, Arrangement.Horizontal.INSTANCE.getHorizontalSpaceEvenly(), verticalAlignment, ComposableLambdaFactory.composableLambda(composerStartRestartGroup, 1446959113, true, new Function3() {
            public final void invoke(RowScope rowScope, Composer composerInvoke, int rowChanged) {
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                Modifier.Companion companion = Modifier.INSTANCE;
                Modifier modifierAlign = rowScope.align(companion);
                // Only an explicit TRUE selects the disabled text. Both false and null show the
                // enabled text.
                String string = Intrinsics.areEqual(widgetData.getConsistencyModeDisabled(), Boolean.TRUE) ? context.getString(WidgetStrings.CONSISTENCY_DISABLED)
                        : context.getString(WidgetStrings.CONSISTENCY_ENABLED);
                Intrinsics.checkNotNull(string);
                TextKt.Text(string, modifierAlign, Palette.secondary(), 1, composerInvoke, 3456, 0);
                Modifier modifierSize = SizeKt.size(companion, Dimens.dp(24));
                // No content description is passed, and the tint comes from the default content
                // color.
                IconKt.Icon(IconKt.painterResource(WidgetIcons.ICON_CONSISTENCY), null, modifierSize, 0, IconDefaults.Tint.tint(ContentColors.Default.contentColor()), composerInvoke, IconDefaults.TintMask << 12 | 0x38, 8);
            }

            @Override
            public Object invoke(Object scope, Object composerArg, Object changedArg) {
                invoke((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composerStartRestartGroup, changed & 0xe | 0xc00, 0);
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The lambda needs an effectively final variable, and the defaults check may have
            // reassigned modifier, so its current value is copied first.
            Modifier modifier2 = modifier;
            scopeUpdateEndRestartGroup.updateScope((restartComposer, force) -> consistencyRowRestart(modifier2, widgetData, changed, defaults, (Composer) restartComposer, (Integer) force));
        }
    }

    private static final Unit consistencyRow$lambda$7(Modifier modifier, WidgetData widgetData, int changed, int defaults, Composer composer, int force) {
        Intrinsics.checkNotNullParameter(widgetData, "$widgetData");
        // Calls the composable again with the arguments captured on the first call, so a restart
        // repeats the same defaults handling.
        consistencyRow(modifier, widgetData, composer, ChangedBits.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
