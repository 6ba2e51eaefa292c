/*
 * Builds the static preview. A modifier chain starts from U1.m_2.a_5 with an 8-unit value and adds
 * the widget_background drawable and the WidgetActions.launchTarget action. That chain goes to
 * b2.b_2.a together with the column lambda from ComposableSingletons. A restart lambda is then
 * registered so that a later pass re-enters PreviewContent through previewWrapper.
 */
package app.habit.widget;

import Dc.N_2;

import U1.p_2;

import V1.b_2;

import X.M0_2;
import X.Y0_2;
import X.m_2;

import b2.q_2;

import d1.h_2;

import widget.Drawables;
import widget.WidgetActions;

public abstract class PreviewContentKt {
    public static final void PreviewContent(m_2 composer, int changed) {
        m_2 restartComposer = composer.t(-1368833652);
        // The body is rebuilt when changed is non-zero or w() is false; otherwise only C() runs.
        if (changed != 0 || !restartComposer.w()) {
            b2.b_2.a(b_2.a(U1.c_2.b(q_2.b(b2.l_2.b(U1.m_2.a_5, h_2.l(8))), p_2.b(Drawables.widget_background), 0, 2, null), V1.i_2.b(WidgetActions.launchTarget(), null, 2, null)), 0, 0, ComposableSingletons.INSTANCE.getColumnLambda(), restartComposer, 3072, 6);
        } else {
            restartComposer.C();
        }
        // Register how to restart this composable on recomposition
        Y0_2 scope = restartComposer.A();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> previewWrapper(changed, (m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Takes the captured changed value, not the one the restart passes in, and sets bit 1 before
     * calling PreviewContent again.
     */
    private static final N_2 previewWrapper(int changed, m_2 composer, int ignored) {
        PreviewContent(composer, M0_2.a(changed | 1));
        return N_2.a;
    }
}
