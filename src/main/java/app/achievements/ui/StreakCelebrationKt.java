/*
 * Emits an outer node whose first child is a box. The box draws an image painter from
 * compositionResult through a remembered progress lambda, with a CountUpCounter over it when the
 * celebration has a streak after value. Two text lines from string resources follow the box.
 * renderStreakCelebration is the entry point, and its restart lambda returns through
 * restartStreakCelebration and recomposeStreakCelebration with the resolved modifier, the
 * celebration and the same defaults. getImagePainter and getProgress read current values from
 * their holders, and currentProgress is what the progress lambda calls on each invocation.
 */
package app.achievements.ui;

import B.b_2;

import Dc.N_2;

import H0.F_2;

import Pc.a_2;
import Pc.p_2;

import Q0.O_2;

import Qc.s_2;

import T.J_2;
import T.j0_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.y_2;

import com.zalvoza.core.data.model.achievements.Celebration;
import com.zalvoza.core.data.model.achievements.CelebrationStreak;

import k0.c_2;
import k0.h_2;
import k0.i_2;

import r5.e_2;

import v5.k_2;

public abstract class StreakCelebrationKt {
    /**
     * Public bridge for the restart lambda; it delegates to the private
     * recomposeStreakCelebration.
     */
    public static N_2 restartStreakCelebration(i_2 modifier, Celebration celebration, int changed, int defaults,
            X.m_2 composer, int scopeChanged) {
        return recomposeStreakCelebration(modifier, celebration, changed, defaults, composer, scopeChanged);
    }

    public static final void renderStreakCelebration(i_2 modifier, Celebration celebration, X.m_2 composer, int changed,
            int defaults) {
        s_2.i(celebration, "celebration");
        // Every later call uses the composer returned here, not the composer argument.
        X.m_2 composerStartRestartGroup = composer.t(209937875);
        i_2 modifier2;
        // When bit 1 of defaults is set, i_2.a_5 replaces the modifier argument; for example,
        // defaults 1 ignores modifier and defaults 0 uses it.
        if ((defaults & 1) != 0) {
            modifier2 = i_2.a_5;
        } else {
            modifier2 = modifier;
        }
        b_2.f_2 columnArrangement = b_2.a.b();
        c_2.a_2 alignments = c_2.a;
        // The outer content uses alignments.f(), the same value later given to modifierTitle.
        F_2 measurePolicyLayoutPolicy = B.g_2.a(columnArrangement, alignments.f(), composerStartRestartGroup, 54);
        int iCurrentCompositeKeyHash = X.j_2.a(composerStartRestartGroup, 0);
        y_2 currentCompositionLocalMap = composerStartRestartGroup.F();
        i_2 modifierMaterialize = h_2.e(composerStartRestartGroup, modifier2);
        androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.l;
        a_2 nodeConstructor = uiNode.a();
        if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
            X.j_2.c();
        }
        composerStartRestartGroup.v();
        if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.x(nodeConstructor);
        } else {
            composerStartRestartGroup.H();
        }
        X.m_2 composerUpdaterOf = F1_2.a(composerStartRestartGroup);
        F1_2.b(composerUpdaterOf, measurePolicyLayoutPolicy, uiNode.c());
        F1_2.b(composerUpdaterOf, currentCompositionLocalMap, uiNode.e());
        p_2 setCompositeKeyHash = uiNode.b();
        if (composerUpdaterOf.n() || !s_2.d(composerUpdaterOf.f(), iCurrentCompositeKeyHash)) {
            composerUpdaterOf.J(iCurrentCompositeKeyHash);
            composerUpdaterOf.r(iCurrentCompositeKeyHash, setCompositeKeyHash);
        }
        F1_2.b(composerUpdaterOf, modifierMaterialize, uiNode.d());
        B.j_2 columnScope = B.j_2.a;
        i_2.a_2 companion = i_2.a_5;
        // The box node gets the plain companion modifier, so modifier2 applies only to the outer
        // node.
        F_2 measurePolicyH = androidx.compose.foundation.layout.f_2.h(alignments.n(), false);
        int iCurrentCompositeKeyHash2 = X.j_2.a(composerStartRestartGroup, 0);
        y_2 currentCompositionLocalMap2 = composerStartRestartGroup.F();
        i_2 modifierMaterialize2 = h_2.e(composerStartRestartGroup, companion);
        a_2 nodeConstructor2 = uiNode.a();
        if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
            X.j_2.c();
        }
        composerStartRestartGroup.v();
        if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.x(nodeConstructor2);
        } else {
            composerStartRestartGroup.H();
        }
        X.m_2 composerUpdaterOf2 = F1_2.a(composerStartRestartGroup);
        F1_2.b(composerUpdaterOf2, measurePolicyH, uiNode.c());
        F1_2.b(composerUpdaterOf2, currentCompositionLocalMap2, uiNode.e());
        p_2 setCompositeKeyHash2 = uiNode.b();
        if (composerUpdaterOf2.n() || !s_2.d(composerUpdaterOf2.f(), iCurrentCompositeKeyHash2)) {
            composerUpdaterOf2.J(iCurrentCompositeKeyHash2);
            composerUpdaterOf2.r(iCurrentCompositeKeyHash2, setCompositeKeyHash2);
        }
        F1_2.b(composerUpdaterOf2, modifierMaterialize2, uiNode.d());
        B.c_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        // compositionResult is read twice through getImagePainter, once for progressState and once
        // for drawing, so each use gets the value current at that read.
        k_2 compositionResult = v5.o_2.r(v5.m_2.a_2.a(v5.m_2.a_2.b(2131951673)), null, null, null, null, null,
                composerStartRestartGroup, 0, 62);
        e_2 imagePainter = getImagePainter(compositionResult);
        i_2 restartModifier = modifier2;
        v5.h_2 progressState = v5.a_2.c(imagePainter, false, false, false, null, 0.0F, Integer.MAX_VALUE, null, false,
                false, composerStartRestartGroup, 1572872, 958);
        e_2 imagePainter2 = getImagePainter(compositionResult);
        H0.h_2 contentScale = H0.h_2.a.b();
        // The group keyed 1647435308 wraps the remember step and is closed by I() right after it,
        // whichever branch runs.
        composerStartRestartGroup.T(1647435308);
        boolean zChanged = composerStartRestartGroup.S(progressState);
        Object objRememberedValue = composerStartRestartGroup.f();
        // A new lambda is built and stored with J only when zChanged is true or f() returns
        // X.m_2.a.a(). Otherwise the stored lambda is reused and cast back to a_2.
        if (zChanged || objRememberedValue == X.m_2.a.a()) {
            // The lambda reads progressState each time it is called rather than capturing a float,
            // so the drawing call sees the latest value.
            objRememberedValue = (a_2) () -> currentProgress(progressState);
            composerStartRestartGroup.J(objRememberedValue);
        }
        a_2 progressProvider = (a_2) objRememberedValue;
        composerStartRestartGroup.I();
        v5.e_2.a(imagePainter2, progressProvider, null, false, false, false, null, false, null, null, contentScale, false,
                false, null, null, false, composerStartRestartGroup, 8, 6, 64508);
        // When getCelebrationStreak() or getStreakAfter() is null, no counter is emitted, but the
        // image and both texts still render.
        CelebrationStreak celebrationStreak = celebration.getCelebrationStreak();
        // Each T here is matched by an I() on the same path: 1647439212 by the I() inside the
        // branch, and 1647437614 by the I() after the if.
        composerStartRestartGroup.T(1647437614);
        if (celebrationStreak != null) {
            Number streakAfter = celebrationStreak.getStreakAfter();
            composerStartRestartGroup.T(1647439212);
            if (streakAfter != null) {
                int iIntValue = streakAfter.intValue();
                // The counter sits in the box over the image, placed with alignments.a() and with
                // d1.h_2.l(8) as the last of four spacing values.
                i_2 modifierAlign = androidx.compose.foundation.layout.p_2.m(boxScope.a(
                        androidx.compose.foundation.layout.s_2.w(companion, null, false, 3, null), alignments.a()), 0.0F,
                        0.0F, 0.0F, d1.h_2.l(8), 7, null);
                // For example, streakAfter 5 with streakBefore 3 gives a counter from 3 to 5, and
                // with streakBefore null it gives 4 to 5.
                Integer streakBefore = celebrationStreak.getStreakBefore();
                // Without a starting value the counter starts one below the new streak
                CountUpCounter.CounterText(modifierAlign, streakBefore != null ? streakBefore.intValue() : iIntValue - 1,
                        iIntValue, composerStartRestartGroup, 0, 0);
            }
            composerStartRestartGroup.I();
        }
        composerStartRestartGroup.I();
        // Q() closes the box, so both texts are children of the outer node and come after the box.
        composerStartRestartGroup.Q();
        // Resource 2131165793 supplies spacing for both texts, as the second argument of p_2.i for
        // the title and of p_2.k for the body.
        String strStringResource = M0.j_2.a(2132017436, composerStartRestartGroup, 0);
        i_2 modifierTitle = androidx.compose.foundation.layout.s_2.w(androidx.compose.foundation.layout.p_2.i(
                androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null),
                M0.f_2.a(2131165793, composerStartRestartGroup, 0)), alignments.f(), false, 2, null);
        J_2 appTheme = J_2.a;
        int themeStable = J_2.b;
        j0_2.b(strStringResource, modifierTitle, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                appTheme.c(composerStartRestartGroup, themeStable).g(), composerStartRestartGroup, 0, 0, 65532);
        String strStringResource2 = M0.j_2.a(2132017435, composerStartRestartGroup, 0);
        i_2 modifierK = androidx.compose.foundation.layout.p_2.k(
                androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null),
                M0.f_2.a(2131165793, composerStartRestartGroup, 0), 0.0F, 2, null);
        O_2 body = appTheme.c(composerStartRestartGroup, themeStable).c();
        j0_2.b(strStringResource2, modifierK, 0L, 0L, null, null, null, 0L, null, b1.j_2.h(b1.j_2.b.a()), 0L, 0, false,
                0, 0, null, body, composerStartRestartGroup, 0, 0, 65020);
        // Closes the outer node before A() is read.
        composerStartRestartGroup.Q();
        Y0_2 scopeUpdateEndRestartGroup = composerStartRestartGroup.A();
        if (scopeUpdateEndRestartGroup != null) {
            // restartModifier holds modifier2, so a restart passes the already-resolved modifier
            // together with the original defaults.
            scopeUpdateEndRestartGroup.a((scopeComposer, scopeChanged) -> restartStreakCelebration(restartModifier,
                    celebration, changed, defaults, (X.m_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Casts the holder's current value to e_2 on every call.
     */
    private static final e_2 getImagePainter(k_2 compositionResult) {
        return (e_2) compositionResult.getValue();
    }

    /**
     * Unboxes the holder's value as a Number and converts it to float; a value that is not a
     * Number throws ClassCastException.
     */
    private static final float getProgress(v5.h_2 progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }

    /**
     * Called by the remembered lambda: applies s_2.i to the holder, then returns getProgress of
     * it.
     */
    private static final float currentProgress(v5.h_2 progressDelegate) {
        s_2.i(progressDelegate, "$progress$delegate");
        return getProgress(progressDelegate);
    }

    /**
     * Re-enters renderStreakCelebration with M0_2.a(changed | 1) and unchanged defaults; for
     * example, changed 0 becomes 1 before M0_2.a.
     */
    private static final N_2 recomposeStreakCelebration(i_2 modifier, Celebration celebration, int changed,
            int defaults, X.m_2 composer, int scopeChanged) {
        s_2.i(celebration, "$celebration");
        renderStreakCelebration(modifier, celebration, composer, M0_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
