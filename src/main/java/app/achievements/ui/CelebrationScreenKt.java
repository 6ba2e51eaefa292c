/*
 * Shows an achievement celebration and, when the Celebration has a streak, a streak view after it.
 * CelebrationScreen keeps the current CelebrationStep in a holder created with FIRST. With a
 * non-null getCelebrationStreak() it passes that step and a setter callback to CelebrationContent;
 * otherwise it shows CelebrationOverlay.AchievementCelebration alone with a callback that does
 * nothing. CelebrationContent calls d_2.d twice, once with currentScreen == FIRST for the
 * achievement view and once with currentScreen == SECOND for
 * StreakCelebrationKt.renderStreakCelebration. The achievement view's callback sends SECOND up
 * through onScreenChange into CelebrationScreen's holder, so the step flows down as a parameter
 * and changes flow back up through the callback.
 */
package app.achievements.ui;

import Dc.N_2;

import H0.F_2;

import Pc.a_2;
import Pc.l_2;
import Pc.p_2;
import Pc.q_2;

import Qc.s_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.f_2;
import X.j_2;
import X.m_2;
import X.p1_2;
import X.r0_2;
import X.y_2;

import com.zalvoza.core.data.model.achievements.Celebration;
import com.zalvoza.core.data.model.achievements.CelebrationType;

import k0.c_2;
import k0.h_2;
import k0.i_2;

import u.d_2;
import u.e_2;

public abstract class CelebrationScreenKt {

    public static final void CelebrationScreen(final i_2 modifier, final Celebration celebration, m_2 composer, final int changed) {
        s_2.i(modifier, "modifier");
        s_2.i(celebration, "celebration");
        m_2 restartedComposer = composer.t(793295903);
        restartedComposer.T(284862744);
        Object remembered = restartedComposer.f();
        m_2.a_2 composerCompanion = m_2.a;
        // A new holder starting at FIRST is built only when f() returns the same object as
        // composerCompanion.a(). Any other result is cast to r0_2 below and used as is, so FIRST
        // is set only on this branch.
        if (remembered == composerCompanion.a()) {
            remembered = p1_2.i(CelebrationStep.FIRST, null, 2, null);
            restartedComposer.J(remembered);
        }
        final r0_2 currentScreen = (r0_2) remembered;
        restartedComposer.I();
        F_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(c_2.a.n(), false);
        int groupKey = j_2.a(restartedComposer, 0);
        y_2 localMap = restartedComposer.F();
        // The caller's modifier is used only here, through h_2.e. The children below get modifiers
        // built from i_2.a_5 instead.
        i_2 materializedModifier = h_2.e(restartedComposer, modifier);
        androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.l;
        a_2 nodeConstructor = uiNode.a();
        if (!(restartedComposer.y() instanceof f_2)) {
            j_2.c();
        }
        restartedComposer.v();
        if (restartedComposer.n()) {
            restartedComposer.x(nodeConstructor);
        } else {
            restartedComposer.H();
        }
        m_2 updater = F1_2.a(restartedComposer);
        F1_2.b(updater, measurePolicy, uiNode.c());
        F1_2.b(updater, localMap, uiNode.e());
        p_2 keySetter = uiNode.b();
        if (updater.n() || !s_2.d(updater.f(), Integer.valueOf(groupKey))) {
            updater.J(Integer.valueOf(groupKey));
            updater.r(Integer.valueOf(groupKey), keySetter);
        }
        F1_2.b(updater, materializedModifier, uiNode.d());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        // With a streak, the achievement is shown first and the streak screen after it.
        if (celebration.getCelebrationStreak() != null) {
            restartedComposer.T(1778099736);
            i_2 fillModifier = androidx.compose.foundation.layout.s_2.g(i_2.a_5, 0.0f, 1, null);
            // The step is read each time this method runs, so a step written by the setter lambda
            // reaches CelebrationContent on a later run, not during the current one.
            CelebrationStep screen = getCurrentScreen(currentScreen);
            restartedComposer.T(-2020845085);
            Object onScreenChange = restartedComposer.f();
            // The setter lambda is cached the same way as the holder. It captures only
            // currentScreen, which is itself reused, so one cached instance keeps writing to the
            // same holder.
            if (onScreenChange == composerCompanion.a()) {
                onScreenChange = (l_2) step -> {
                    s_2.i(currentScreen, "$currentScreen$delegate");
                    s_2.i(step, "screen");
                    setCurrentScreen(currentScreen, (CelebrationStep) step);
                    return N_2.a;
                };
                restartedComposer.J(onScreenChange);
            }
            restartedComposer.I();
            CelebrationContent(fillModifier, celebration, screen, (l_2) onScreenChange, restartedComposer, 3142);
            restartedComposer.I();
        } else {
            restartedComposer.T(1778397584);
            // With no streak there is no second step. The achievement view gets a callback that
            // only returns N_2.a, and the holder above stays at FIRST.
            CelebrationOverlay.AchievementCelebration(androidx.compose.foundation.layout.s_2.g(i_2.a_5, 0.0f, 1, null), celebration.getType(),
                    () -> CelebrationScreenKt.AchievementCelebrationScreen$lambda$7$lambda$6(), restartedComposer, 390, 0);
            restartedComposer.I();
        }
        restartedComposer.Q();
        Y0_2 scopeUpdate = restartedComposer.A();
        // When A() returns null, no restart lambda is registered. Otherwise the lambda reruns this
        // method with the same modifier and celebration and with changed | 1 passed through
        // M0_2.a.
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, flags) -> CelebrationScreenKt.AchievementCelebrationScreen$lambda$8(modifier, celebration, changed, (m_2) scopeComposer, ((Integer) flags).intValue()));
        }
    }

    /**
     * The cast holds because the holder starts at FIRST and is written only by setCurrentScreen,
     * which takes a CelebrationStep.
     */
    private static final CelebrationStep getCurrentScreen(r0_2 state) {
        return (CelebrationStep) state.getValue();
    }

    private static final void setCurrentScreen(r0_2 state, CelebrationStep celebrationStep) {
        state.setValue(celebrationStep);
    }

    /**
     * This is the no-op callback for the streak-less branch, so invoking it changes no state.
     */
    private static final N_2 AchievementCelebrationScreen$lambda$7$lambda$6() {
        return N_2.a;
    }

    /**
     * The method keeps no step of its own: it reads currentScreen and reports changes only through
     * onScreenChange. Because CelebrationStep has exactly FIRST and SECOND, exactly one of the two
     * d_2.d calls gets true on any run.
     */
    public static final void CelebrationContent(final i_2 modifier, final Celebration celebration, final CelebrationStep currentScreen, final l_2 onScreenChange, m_2 composer, final int changed) {
        s_2.i(modifier, "modifier");
        s_2.i(celebration, "celebration");
        s_2.i(currentScreen, "currentScreen");
        s_2.i(onScreenChange, "onScreenChange");
        m_2 restartedComposer = composer.t(535759005);

        F_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(c_2.a.n(), false);
        int groupKey = j_2.a(restartedComposer, 0);
        y_2 localMap = restartedComposer.F();
        i_2 materializedModifier = h_2.e(restartedComposer, modifier);
        androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.l;
        a_2 nodeConstructor = uiNode.a();
        if (!(restartedComposer.y() instanceof f_2)) {
            j_2.c();
        }
        restartedComposer.v();
        if (restartedComposer.n()) {
            restartedComposer.x(nodeConstructor);
        } else {
            restartedComposer.H();
        }
        m_2 updater = F1_2.a(restartedComposer);
        F1_2.b(updater, measurePolicy, uiNode.c());
        F1_2.b(updater, localMap, uiNode.e());
        p_2 keySetter = uiNode.b();
        if (updater.n() || !s_2.d(updater.f(), Integer.valueOf(groupKey))) {
            updater.J(Integer.valueOf(groupKey));
            updater.r(Integer.valueOf(groupKey), keySetter);
        }
        F1_2.b(updater, materializedModifier, uiNode.d());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        // The first block gets currentScreen == FIRST and shows the achievement with a callback
        // that moves on to SECOND.
        d_2.d(currentScreen == CelebrationStep.FIRST, null, androidx.compose.animation.f_2.k(null, 0.0f, 3, null), androidx.compose.animation.f_2.m(null, 0.0f, 3, null), null, f0.c_2.e(1511758843, true, new q_2() {
            @Override
            public Object g(Object scope, Object scopeComposer, Object flags) {
                invoke((e_2) scope, (m_2) scopeComposer, ((Number) flags).intValue());
                return N_2.a;
            }

            public final void invoke(e_2 scope, m_2 scopeComposer, int flags) {
                s_2.i(scope, "$this$AnimatedVisibility");
                i_2 fillModifier = androidx.compose.foundation.layout.s_2.g(i_2.a_5, 0.0f, 1, null);
                CelebrationType type = celebration.getType();
                scopeComposer.T(1341750703);
                boolean callbackChanged = scopeComposer.S(onScreenChange);
                final l_2 callback = onScreenChange;
                Object remembered = scopeComposer.f();
                // The callback is rebuilt when S(onScreenChange) returns true or nothing is stored
                // yet. The lambda captures onScreenChange, so an instance kept past a new callback
                // would still forward to the old one.
                if (callbackChanged || remembered == m_2.a.a()) {
                    remembered = (a_2) () -> {
                        s_2.i(callback, "$onScreenChange");
                        // The step only moves forward to SECOND here. For example,
                        // CelebrationScreen stores SECOND and passes it in on its next run, which
                        // flips both booleans.
                        callback.invoke(CelebrationStep.SECOND);
                        return N_2.a;
                    };
                    scopeComposer.J(remembered);
                }
                scopeComposer.I();
                CelebrationOverlay.AchievementCelebration(fillModifier, type, (a_2) remembered, scopeComposer, 6, 0);
            }
        }, restartedComposer, 54), restartedComposer, 200064, 18);
        // The second block gets currentScreen == SECOND. It shows the streak view with the whole
        // celebration and no callback, so SECOND is the last step.
        d_2.d(currentScreen == CelebrationStep.SECOND, null, androidx.compose.animation.f_2.k(null, 0.0f, 3, null), androidx.compose.animation.f_2.m(null, 0.0f, 3, null), null, f0.c_2.e(-1132340686, true, new q_2() {
            @Override
            public Object g(Object scope, Object scopeComposer, Object flags) {
                invoke((e_2) scope, (m_2) scopeComposer, ((Number) flags).intValue());
                return N_2.a;
            }

            public final void invoke(e_2 scope, m_2 scopeComposer, int flags) {
                s_2.i(scope, "$this$AnimatedVisibility");
                StreakCelebrationKt.renderStreakCelebration(androidx.compose.foundation.layout.s_2.g(i_2.a_5, 0.0f, 1, null), celebration, scopeComposer, 70, 0);
            }
        }, restartedComposer, 54), restartedComposer, 200064, 18);
        restartedComposer.Q();
        Y0_2 scopeUpdate = restartedComposer.A();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, flags) -> CelebrationScreenKt.CelebrationContent$lambda$11(modifier, celebration, currentScreen, onScreenChange, changed, (m_2) scopeComposer, ((Integer) flags).intValue()));
        }
    }

    /**
     * This is the restart entry for CelebrationContent. It ignores flags and reuses the captured
     * arguments with changed | 1, like AchievementCelebrationScreen$lambda$8 does for
     * CelebrationScreen.
     */
    private static final N_2 CelebrationContent$lambda$11(i_2 modifier, Celebration celebration, CelebrationStep currentScreen, l_2 onScreenChange, int changed, m_2 composer, int flags) {
        s_2.i(modifier, "$modifier");
        s_2.i(celebration, "$celebration");
        s_2.i(currentScreen, "$currentScreen");
        s_2.i(onScreenChange, "$onScreenChange");
        CelebrationContent(modifier, celebration, currentScreen, onScreenChange, composer, M0_2.a(changed | 1));
        return N_2.a;
    }

    private static final N_2 AchievementCelebrationScreen$lambda$8(i_2 modifier, Celebration celebration, int changed, m_2 composer, int flags) {
        s_2.i(modifier, "$modifier");
        s_2.i(celebration, "$celebration");
        CelebrationScreen(modifier, celebration, composer, M0_2.a(changed | 1));
        return N_2.a;
    }
}
