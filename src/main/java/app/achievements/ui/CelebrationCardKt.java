/*
 * Builds a card as nested nodes: an outer node holds a second node, made of CelebrationScreen
 * followed by a row with one DayCell per streak state, and then an ActionButton.
 * renderCelebrationCard is the entry point. It registers a lambda that goes through
 * restartCelebrationCard and recomposeCelebrationCard back into renderCelebrationCard with the
 * same celebration, text resource, click handler and changed value. DayCell taps go through
 * onDayClick to ignoreDayClick, which returns N_2.a.
 */
package app.achievements.ui;

import B.G_2;
import B.I_2;
import B.J_2;
import B.U_2;
import B.b_2;

import Dc.N_2;

import H0.F_2;

import Pc.a_2;

import Qc.s_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.y_2;

import androidx.compose.foundation.layout.p_2;

import app.buttons.ActionButton;
import app.calendar.HabitCalendarKt;
import app.dates.WeekCalculator;

import com.zalvoza.core.data.model.achievements.Celebration;
import com.zalvoza.core.data.model.habits.StreakState;

import java.time.LocalDate;
import java.util.List;

import k0.c_2;
import k0.h_2;
import k0.i_2;

import o0.e_2;

public abstract class CelebrationCardKt {
    /**
     * Public bridge used by the restart lambda in renderCelebrationCard. It delegates to
     * recomposeCelebrationCard, which stays private.
     */
    public static N_2 restartCelebrationCard(Celebration celebration, int actionTextRes, a_2 onActionClick, int changed,
            X.m_2 composer, int scopeChanged) {
        return recomposeCelebrationCard(celebration, actionTextRes, onActionClick, changed, composer, scopeChanged);
    }

    /**
     * Given to each DayCell as its click lambda, so a tapped day never reaches onActionClick.
     */
    public static N_2 onDayClick(LocalDate date) {
        return ignoreDayClick(date);
    }

    /**
     * The same changed value is reshaped for the text lookup and the button call, and is captured
     * unchanged for the restart lambda.
     */
    public static final void renderCelebrationCard(Celebration celebration, int actionTextRes, a_2 onActionClick,
            X.m_2 composer, int changed) {
        s_2.i(celebration, "celebration");
        s_2.i(onActionClick, "onActionClick");
        // Every later call uses the composer returned here, not the composer argument.
        X.m_2 composerStartRestartGroup = composer.t(-1055419133);
        i_2.a_2 companion = i_2.a_5;
        // Resource 2131165793 is read again for modifierK on the row, so changing it affects both
        // places.
        i_2 modifierWrap = U_2.c(p_2.i(companion, M0.f_2.a(2131165793, composerStartRestartGroup, 0)));
        b_2 arrangement = b_2.a;
        b_2.m_2 verticalArrangement = arrangement.a();
        c_2.a_2 alignments = c_2.a;
        F_2 measurePolicyLayoutPolicy = B.g_2.a(verticalArrangement, alignments.j(), composerStartRestartGroup, 6);
        // Each node below repeats this sequence: read the key hash and local map, materialize the
        // modifier, check y() against X.f_2, call v(), choose x(nodeConstructor) or H() by n(),
        // then write the policy, local map, key hash and modifier through the F1_2 updater in that
        // order.
        int iCurrentCompositeKeyHash = X.j_2.a(composerStartRestartGroup, 0);
        y_2 currentCompositionLocalMap = composerStartRestartGroup.F();
        i_2 modifierMaterialize = h_2.e(composerStartRestartGroup, modifierWrap);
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
        Pc.p_2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only on the n() path or when f() differs from
        // iCurrentCompositeKeyHash. An equal stored hash skips both J and r.
        if (composerUpdaterOf.n() || !s_2.d(composerUpdaterOf.f(), iCurrentCompositeKeyHash)) {
            composerUpdaterOf.J(iCurrentCompositeKeyHash);
            composerUpdaterOf.r(iCurrentCompositeKeyHash, setCompositeKeyHash);
        }
        F1_2.b(composerUpdaterOf, modifierMaterialize, uiNode.d());
        // The second node, built from modifierWeight, holds CelebrationScreen and the row. The
        // ActionButton is emitted only after this node is closed, so the button follows it inside
        // the outer node.
        i_2 modifierWeight = B.i_2.b(B.j_2.a, androidx.compose.foundation.layout.s_2.e(companion, 0.0F, 1, null), 1.0F,
                false, 2, null);
        F_2 measurePolicyLayoutPolicy2 = B.g_2.a(arrangement.b(), alignments.j(), composerStartRestartGroup, 6);
        int iCurrentCompositeKeyHash2 = X.j_2.a(composerStartRestartGroup, 0);
        y_2 currentCompositionLocalMap2 = composerStartRestartGroup.F();
        i_2 modifierMaterialize2 = h_2.e(composerStartRestartGroup, modifierWeight);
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
        F1_2.b(composerUpdaterOf2, measurePolicyLayoutPolicy2, uiNode.c());
        F1_2.b(composerUpdaterOf2, currentCompositionLocalMap2, uiNode.e());
        Pc.p_2 setCompositeKeyHash2 = uiNode.b();
        if (composerUpdaterOf2.n() || !s_2.d(composerUpdaterOf2.f(), iCurrentCompositeKeyHash2)) {
            composerUpdaterOf2.J(iCurrentCompositeKeyHash2);
            composerUpdaterOf2.r(iCurrentCompositeKeyHash2, setCompositeKeyHash2);
        }
        F1_2.b(composerUpdaterOf2, modifierMaterialize2, uiNode.d());
        CelebrationScreenKt.CelebrationScreen(androidx.compose.foundation.layout.s_2.u(companion, null, false, 3, null),
                celebration, composerStartRestartGroup, 70);
        i_2 modifierK = p_2.k(androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null), 0.0F,
                M0.f_2.a(2131165793, composerStartRestartGroup, 0), 1, null);
        F_2 measurePolicyRow = G_2.b(arrangement.f(), alignments.k(), composerStartRestartGroup, 0);
        int iCurrentCompositeKeyHash3 = X.j_2.a(composerStartRestartGroup, 0);
        y_2 currentCompositionLocalMap3 = composerStartRestartGroup.F();
        i_2 modifierMaterialize3 = h_2.e(composerStartRestartGroup, modifierK);
        a_2 nodeConstructor3 = uiNode.a();
        if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
            X.j_2.c();
        }
        composerStartRestartGroup.v();
        if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.x(nodeConstructor3);
        } else {
            composerStartRestartGroup.H();
        }
        X.m_2 composerUpdaterOf3 = F1_2.a(composerStartRestartGroup);
        F1_2.b(composerUpdaterOf3, measurePolicyRow, uiNode.c());
        F1_2.b(composerUpdaterOf3, currentCompositionLocalMap3, uiNode.e());
        Pc.p_2 setCompositeKeyHash3 = uiNode.b();
        if (composerUpdaterOf3.n() || !s_2.d(composerUpdaterOf3.f(), iCurrentCompositeKeyHash3)) {
            composerUpdaterOf3.J(iCurrentCompositeKeyHash3);
            composerUpdaterOf3.r(iCurrentCompositeKeyHash3, setCompositeKeyHash3);
        }
        F1_2.b(composerUpdaterOf3, modifierMaterialize3, uiNode.d());
        J_2 rowScope = J_2.a;
        WeekCalculator.Companion weekCalculator = WeekCalculator.Companion;
        // The week comes from today's date, not from any date in celebration.
        LocalDate now = LocalDate.now();
        s_2.h(now, "now(...)");
        List listWeekOf = weekCalculator.weekOf(now);
        Iterable streakStateListAfter = celebration.getStreakStateListAfter();
        // T(-267668316) is matched by the I() after the if. Both run whether or not the list is
        // null, so the two paths stay balanced.
        composerStartRestartGroup.T(-267668316);
        // A null list gives an empty row: no cells are emitted, but the row node is still created
        // and closed.
        if (streakStateListAfter != null) {
            int index = 0;
            for (Object obj : streakStateListAfter) {
                // nextIndex is taken before the body so that index stays the current element's
                // position. index only goes negative if the count overflows int.
                int nextIndex = index + 1;
                if (index < 0) {
                    Ec.s_2.v();
                }
                StreakState streakState = (StreakState) obj;
                // Every cell's modifier is built from rowScope with the same 1.0F. Each cell is
                // its own node, closed by the Q() at the end of the iteration.
                i_2 modifierClip = e_2.b(I_2.c(rowScope, i_2.a_5, 1.0F, false, 2, null));
                F_2 measurePolicyH = androidx.compose.foundation.layout.f_2.h(c_2.a.n(), false);
                int iCurrentCompositeKeyHash4 = X.j_2.a(composerStartRestartGroup, 0);
                y_2 currentCompositionLocalMap4 = composerStartRestartGroup.F();
                i_2 modifierMaterialize4 = h_2.e(composerStartRestartGroup, modifierClip);
                androidx.compose.ui.node.c_2.a_2 uiNode2 = androidx.compose.ui.node.c_2.l;
                a_2 nodeConstructor4 = uiNode2.a();
                if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
                    X.j_2.c();
                }
                composerStartRestartGroup.v();
                if (composerStartRestartGroup.n()) {
                    composerStartRestartGroup.x(nodeConstructor4);
                } else {
                    composerStartRestartGroup.H();
                }
                X.m_2 composerUpdaterOf4 = F1_2.a(composerStartRestartGroup);
                F1_2.b(composerUpdaterOf4, measurePolicyH, uiNode2.c());
                F1_2.b(composerUpdaterOf4, currentCompositionLocalMap4, uiNode2.e());
                Pc.p_2 setCompositeKeyHash4 = uiNode2.b();
                if (composerUpdaterOf4.n() || !s_2.d(composerUpdaterOf4.f(), iCurrentCompositeKeyHash4)) {
                    composerUpdaterOf4.J(iCurrentCompositeKeyHash4);
                    composerUpdaterOf4.r(iCurrentCompositeKeyHash4, setCompositeKeyHash4);
                }
                F1_2.b(composerUpdaterOf4, modifierMaterialize4, uiNode2.d());
                androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                // Days beyond the current week fall back to today
                LocalDate localDate = (LocalDate) Ec.s_2.n0(listWeekOf, index);
                // A null from the lookup is replaced by a fresh LocalDate.now(), read here rather
                // than reusing the now taken before the loop.
                if (localDate == null) {
                    localDate = LocalDate.now();
                }
                s_2.f(localDate);
                HabitCalendarKt.DayCell(localDate, null, null, streakState, day -> onDayClick((LocalDate) day),
                        composerStartRestartGroup, 28728, 4);
                composerStartRestartGroup.Q();
                index = nextIndex;
            }
            N_2 unit = N_2.a;
        }
        // I() closes the group opened before the loop. The next two Q() calls close the row node
        // and then the second node, in that order.
        composerStartRestartGroup.I();
        composerStartRestartGroup.Q();
        composerStartRestartGroup.Q();
        // The label uses changed >> 3 & 0xe; for example, changed 80 gives 80 >> 3 = 10, and 10 &
        // 14 = 10. The button flags are 6 | ((changed << 3) & 0x1c00), since << binds tighter than
        // & and & binds tighter than |; for example, changed 896 gives 7168 & 7168 = 7168, then
        // 7174.
        ActionButton.drawActionButton(p_2.m(i_2.a_5, 0.0F, 0.0F, 0.0F, d1.h_2.l(8), 7, null),
                M0.j_2.a(actionTextRes, composerStartRestartGroup, changed >> 3 & 0xe), false, onActionClick,
                composerStartRestartGroup, 6 | changed << 3 & 0x1c00, 4);
        // This Q() closes the outer node, so the button is its last child.
        composerStartRestartGroup.Q();
        // When A() returns null, no restart lambda is registered.
        Y0_2 scopeUpdateEndRestartGroup = composerStartRestartGroup.A();
        if (scopeUpdateEndRestartGroup != null) {
            // The lambda captures the original changed, not the reshaped values, and scopeChanged
            // is unboxed from Integer to int when passed on.
            scopeUpdateEndRestartGroup.a((scopeComposer, scopeChanged) -> restartCelebrationCard(celebration,
                    actionTextRes, onActionClick, changed, (X.m_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Calls s_2.i on the date and returns N_2.a. Nothing is read or stored, so day taps change
     * nothing in this card.
     */
    private static final N_2 ignoreDayClick(LocalDate it) {
        s_2.i(it, "it");
        return N_2.a;
    }

    /**
     * Forwards to renderCelebrationCard with M0_2.a(changed | 1); for example, changed 6 becomes 7
     * before that call.
     */
    private static final N_2 recomposeCelebrationCard(Celebration celebration, int actionTextRes, a_2 onActionClick,
            int changed, X.m_2 composer, int scopeChanged) {
        s_2.i(celebration, "$celebration");
        s_2.i(onActionClick, "$onActionClick");
        renderCelebrationCard(celebration, actionTextRes, onActionClick, composer, M0_2.a(changed | 1));
        return N_2.a;
    }
}
