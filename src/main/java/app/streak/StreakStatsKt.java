/*
 * Builds a Jetpack Compose section that shows two streak counts and a list of cards, emitting
 * every layout node directly through the composer passed in. StreakStats first folds the change
 * flags for its two Integer arguments into a dirty mask and skips all work when both are reported
 * unchanged. Otherwise it emits an outer column holding a header row with two side-by-side columns
 * (each a title, an icon and a number), a divider, a titled text block, six
 * CardsScreen.drawTextImageCard calls and a trailing spacer. Each node is opened with the same
 * start, create-or-reuse and property-setting sequence and later closed by Q(), so opens and
 * closes must stay paired in nesting order. After the group ends, a restart lambda is registered
 * that calls StreakStats again with the same two values.
 */
package app.streak;

import B.G_2;
import B.I_2;
import B.J_2;
import B.K_2;
import B.b_2;
import B.g_2;

import Dc.N_2;

import H0.F_2;

import M0.f_2;
import M0.k_2;

import Pc.a_2;
import Pc.p_2;

import Q0.O_2;

import T.j0_2;
import T.w_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.m_2;
import X.y_2;

import androidx.compose.foundation.layout.s_2;

import k0.h_2;
import k0.i_2;

import w.C_2;

import x0.d_2;

public abstract class StreakStatsKt {
  /**
   * Null is a valid value for either streak and is rendered as "N/A"; changed carries the caller's
   * per-argument change bits plus bit 0.
   */
  public static final void StreakStats(Integer currentStreak, Integer longestStreak, m_2 composer, int changed) {
    int dirty;
    // The composer returned by t is used for every later call in this method, and A() at the end
    // must pair with it.
    m_2 composerStartRestartGroup = composer.t(-374670246);
    // Bits 1 to 3 (mask 14) describe currentStreak; when the caller leaves them at zero, S
    // compares the value itself, giving 4 if it changed and 2 if not.
    if ((changed & 14) == 0) {
      dirty = (composerStartRestartGroup.S(currentStreak) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // Bits 4 to 6 (mask 112) do the same for longestStreak, giving 32 for changed and 16 for
    // unchanged.
    if ((changed & 112) == 0) {
      dirty |= composerStartRestartGroup.S(longestStreak) ? 32 : 16;
    }
    // Mask 91 keeps bits 0, 1, 3, 4 and 6, so the result is 18 only when both arguments are marked
    // unchanged and bit 0 is clear. Example: changed 0 with both values the same gives dirty 2|16
    // = 18, and the body is skipped if w() is true; a new currentStreak gives 4|16 = 20, 20 & 91 =
    // 16, so the body runs.
    if ((dirty & 91) == 18 && composerStartRestartGroup.w()) {
      composerStartRestartGroup.C();
    } else {
      // These three values are read once and reused by many modifiers below, so changing one
      // resource id affects several places.
      float padding = f_2.a(2131165793, composerStartRestartGroup, 0);
      float dividerThickness = f_2.a(2131165794, composerStartRestartGroup, 0);
      float spacing = f_2.a(2131165791, composerStartRestartGroup, 0);
      i_2.a_2 modifierCompanion = i_2.a_5;
      // modifierCompanion is the empty starting modifier that every modifier in this method is
      // built from.
      i_2 fillMaxSizeModifier = s_2.e(modifierCompanion, 0.0f, 1, null);
      // longestText keeps this default unless longestStreak is non-null.
      String longestText = "N/A";
      i_2 scrollModifier = androidx.compose.foundation.m_2.d(fillMaxSizeModifier, androidx.compose.foundation.m_2.a(0, composerStartRestartGroup, 0, 1), false, null, false, 14, null);
      b_2 arrangement = b_2.a;
      b_2.m_2 verticalArrangement = arrangement.g();
      k0.c_2.a_2 alignment = k0.c_2.a;
      // The measure policy, key hash, local scope and modifier are computed before the node is
      // opened because they are written into it right after.
      F_2 columnMeasurePolicy = g_2.a(verticalArrangement, alignment.j(), composerStartRestartGroup, 0);
      int compoundKeyHash = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope = composerStartRestartGroup.F();
      i_2 materialized = h_2.e(composerStartRestartGroup, scrollModifier);
      androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.l;
      a_2 nodeFactory = nodeCompanion.a();
      // j_2.c() is called whenever y() is not an X.f_2, before any node is emitted.
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      // When n() is true a new node is created from the factory; otherwise H() reuses the node
      // already in this slot, so the setters below run in both cases.
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer = F1_2.a(composerStartRestartGroup);
      // Measure policy, locals, key hash and modifier are applied in this order for every node in
      // the method.
      F1_2.b(nodeComposer, columnMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer, currentCompositionLocalScope, nodeCompanion.e());
      p_2 setKeyHash = nodeCompanion.b();
      // The key hash is written only when inserting or when the stored value differs, so an
      // unchanged node is not updated again.
      if (nodeComposer.n() || !Qc.s_2.d(nodeComposer.f(), compoundKeyHash)) {
        nodeComposer.J(compoundKeyHash);
        nodeComposer.r(compoundKeyHash, setKeyHash);
      }
      F1_2.b(nodeComposer, materialized, nodeCompanion.d());
      B.j_2 columnScope = B.j_2.a;
      // Header row holding the two streak counters
      i_2 headerModifier = androidx.compose.foundation.layout.p_2.m(androidx.compose.foundation.layout.p_2.k(s_2.g(modifierCompanion, 0.0f, 1, null), padding, 0.0f, 2, null), 0.0f, padding, 0.0f, 0.0f, 13, null);
      // Header row that holds both streak columns; it stays open until the three Q() calls after
      // the longest value.
      F_2 headerRowMeasurePolicy = G_2.b(arrangement.d(), alignment.k(), composerStartRestartGroup, 6);
      int compoundKeyHash2 = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope2 = composerStartRestartGroup.F();
      i_2 materialized2 = h_2.e(composerStartRestartGroup, headerModifier);
      a_2 nodeFactory2 = nodeCompanion.a();
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory2);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer2 = F1_2.a(composerStartRestartGroup);
      F1_2.b(nodeComposer2, headerRowMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer2, currentCompositionLocalScope2, nodeCompanion.e());
      p_2 setKeyHash2 = nodeCompanion.b();
      if (nodeComposer2.n() || !Qc.s_2.d(nodeComposer2.f(), compoundKeyHash2)) {
        nodeComposer2.J(compoundKeyHash2);
        nodeComposer2.r(compoundKeyHash2, setKeyHash2);
      }
      F1_2.b(nodeComposer2, materialized2, nodeCompanion.d());
      J_2 rowScope = J_2.a;
      // Both streak columns get the same I_2.c modifier with 1.0f, so the two columns are built
      // identically.
      i_2 currentWeightModifier = I_2.c(rowScope, modifierCompanion, 1.0f, false, 2, null);
      F_2 currentColumnMeasurePolicy = g_2.a(arrangement.g(), alignment.j(), composerStartRestartGroup, 0);
      int compoundKeyHash3 = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope3 = composerStartRestartGroup.F();
      i_2 materialized3 = h_2.e(composerStartRestartGroup, currentWeightModifier);
      a_2 nodeFactory3 = nodeCompanion.a();
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory3);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer3 = F1_2.a(composerStartRestartGroup);
      F1_2.b(nodeComposer3, currentColumnMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer3, currentCompositionLocalScope3, nodeCompanion.e());
      p_2 setKeyHash3 = nodeCompanion.b();
      if (nodeComposer3.n() || !Qc.s_2.d(nodeComposer3.f(), compoundKeyHash3)) {
        nodeComposer3.J(compoundKeyHash3);
        nodeComposer3.r(compoundKeyHash3, setKeyHash3);
      }
      F1_2.b(nodeComposer3, materialized3, nodeCompanion.d());
      String currentTitle = M0.j_2.a(2132017427, composerStartRestartGroup, 0);
      T.J_2 theme = T.J_2.a;
      int themeStable = T.J_2.b;
      // Column title uses the .j() style; the longest column title below uses the same style.
      j0_2.b(currentTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composerStartRestartGroup, themeStable).j(), composerStartRestartGroup, 0, 0, 65534);
      k0.c_2.c_3 verticalAlignment = alignment.h();
      // Inner row that lays out the icon, a spacer and the number in sequence.
      F_2 currentRowMeasurePolicy = G_2.b(arrangement.f(), verticalAlignment, composerStartRestartGroup, 48);
      int compoundKeyHash4 = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope4 = composerStartRestartGroup.F();
      i_2 materialized4 = h_2.e(composerStartRestartGroup, modifierCompanion);
      a_2 nodeFactory4 = nodeCompanion.a();
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory4);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer4 = F1_2.a(composerStartRestartGroup);
      F1_2.b(nodeComposer4, currentRowMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer4, currentCompositionLocalScope4, nodeCompanion.e());
      p_2 setKeyHash4 = nodeCompanion.b();
      if (nodeComposer4.n() || !Qc.s_2.d(nodeComposer4.f(), compoundKeyHash4)) {
        nodeComposer4.J(compoundKeyHash4);
        nodeComposer4.r(compoundKeyHash4, setKeyHash4);
      }
      F1_2.b(nodeComposer4, materialized4, nodeCompanion.d());
      i_2 currentIconModifier = s_2.m(modifierCompanion, d1.h_2.l(28));
      // One icon id is shared by both columns, so changing it updates both icons.
      int fireIconId = 2131231759;
      C_2.b(k_2.b(d_2.k, fireIconId, composerStartRestartGroup, 8), "Fire emoji", currentIconModifier, null, null, 0.0f, null, composerStartRestartGroup, 432, 120);
      // The spacer is sized from spacing, which is also the offset used on the number below it.
      K_2.a(s_2.q(modifierCompanion, spacing), composerStartRestartGroup, 0);
      // A missing value is shown as "N/A"
      String currentValue;
      // Example: currentStreak 5 gives "5", and null gives "N/A". String.valueOf on an int always
      // returns a string, so only the null check picks the fallback.
      if (currentStreak == null || (currentValue = String.valueOf(currentStreak.intValue())) == null) {
        currentValue = "N/A";
      }
      String currentText = currentValue;
      O_2 currentNumberStyle = theme.c(composerStartRestartGroup, themeStable).h();
      i_2 currentTextModifier = androidx.compose.foundation.layout.p_2.m(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13, null);
      j0_2.b(currentText, currentTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentNumberStyle, composerStartRestartGroup, 0, 0, 65532);
      // These two Q() calls close the icon row and then the current column; the header row stays
      // open so the longest column becomes its second child.
      composerStartRestartGroup.Q();
      composerStartRestartGroup.Q();
      // The longest column repeats the current column's structure: a title, then an icon row with
      // a spacer and a number.
      i_2 longestWeightModifier = I_2.c(rowScope, modifierCompanion, 1.0f, false, 2, null);
      b_2.m_2 verticalArrangement2 = arrangement.g();
      F_2 longestColumnMeasurePolicy = g_2.a(verticalArrangement2, alignment.j(), composerStartRestartGroup, 0);
      int compoundKeyHash5 = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope5 = composerStartRestartGroup.F();
      i_2 materialized5 = h_2.e(composerStartRestartGroup, longestWeightModifier);
      a_2 nodeFactory5 = nodeCompanion.a();
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory5);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer5 = F1_2.a(composerStartRestartGroup);
      F1_2.b(nodeComposer5, longestColumnMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer5, currentCompositionLocalScope5, nodeCompanion.e());
      p_2 setKeyHash5 = nodeCompanion.b();
      if (nodeComposer5.n() || !Qc.s_2.d(nodeComposer5.f(), compoundKeyHash5)) {
        nodeComposer5.J(compoundKeyHash5);
        nodeComposer5.r(compoundKeyHash5, setKeyHash5);
      }
      F1_2.b(nodeComposer5, materialized5, nodeCompanion.d());
      j0_2.b(M0.j_2.a(2132017846, composerStartRestartGroup, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composerStartRestartGroup, themeStable).j(), composerStartRestartGroup, 0, 0, 65534);
      k0.c_2.c_3 verticalAlignment2 = alignment.h();
      F_2 longestRowMeasurePolicy = G_2.b(arrangement.f(), verticalAlignment2, composerStartRestartGroup, 48);
      int compoundKeyHash6 = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope6 = composerStartRestartGroup.F();
      i_2 materialized6 = h_2.e(composerStartRestartGroup, modifierCompanion);
      a_2 nodeFactory6 = nodeCompanion.a();
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory6);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer6 = F1_2.a(composerStartRestartGroup);
      F1_2.b(nodeComposer6, longestRowMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer6, currentCompositionLocalScope6, nodeCompanion.e());
      p_2 setKeyHash6 = nodeCompanion.b();
      if (nodeComposer6.n() || !Qc.s_2.d(nodeComposer6.f(), compoundKeyHash6)) {
        nodeComposer6.J(compoundKeyHash6);
        nodeComposer6.r(compoundKeyHash6, setKeyHash6);
      }
      F1_2.b(nodeComposer6, materialized6, nodeCompanion.d());
      i_2 longestIconModifier = s_2.m(modifierCompanion, d1.h_2.l(28));
      C_2.b(k_2.b(d_2.k, fireIconId, composerStartRestartGroup, 8), "Fire emoji", longestIconModifier, null, null, 0.0f, null, composerStartRestartGroup, 432, 120);
      K_2.a(s_2.q(modifierCompanion, spacing), composerStartRestartGroup, 0);
      String longestValue;
      // Example: longestStreak 12 sets longestText to "12"; null leaves the "N/A" set at the
      // start.
      if (longestStreak != null && (longestValue = String.valueOf(longestStreak.intValue())) != null) {
        longestText = longestValue;
      }
      O_2 longestNumberStyle = theme.c(composerStartRestartGroup, themeStable).h();
      i_2 longestTextModifier = androidx.compose.foundation.layout.p_2.m(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13, null);
      j0_2.b(longestText, longestTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, longestNumberStyle, composerStartRestartGroup, 0, 0, 65532);
      // Three closes, innermost first: the longest icon row, the longest column, then the header
      // row.
      composerStartRestartGroup.Q();
      composerStartRestartGroup.Q();
      composerStartRestartGroup.Q();
      // The divider is emitted directly in the outer column, between the header row and the
      // activities block, using dividerThickness and this color.
      long dividerColor = M0.b_2.a(2131099767, composerStartRestartGroup, 0);
      w_2.a(androidx.compose.foundation.layout.p_2.k(s_2.g(modifierCompanion, 0.0f, 1, null), 0.0f, padding, 1, null), dividerThickness, dividerColor, composerStartRestartGroup, 0, 0);
      // Activities block: a title using the .m() style followed by a body text using the .c()
      // style.
      i_2 activitiesModifier = androidx.compose.foundation.layout.p_2.k(s_2.g(modifierCompanion, 0.0f, 1, null), padding, 0.0f, 2, null);
      b_2.m_2 verticalArrangement3 = arrangement.g();
      F_2 activitiesColumnMeasurePolicy = g_2.a(verticalArrangement3, alignment.j(), composerStartRestartGroup, 0);
      int compoundKeyHash7 = j_2.a(composerStartRestartGroup, 0);
      y_2 currentCompositionLocalScope7 = composerStartRestartGroup.F();
      i_2 materialized7 = h_2.e(composerStartRestartGroup, activitiesModifier);
      a_2 nodeFactory7 = nodeCompanion.a();
      if (!(composerStartRestartGroup.y() instanceof X.f_2)) {
        j_2.c();
      }
      composerStartRestartGroup.v();
      if (composerStartRestartGroup.n()) {
        composerStartRestartGroup.x(nodeFactory7);
      } else {
        composerStartRestartGroup.H();
      }
      m_2 nodeComposer7 = F1_2.a(composerStartRestartGroup);
      F1_2.b(nodeComposer7, activitiesColumnMeasurePolicy, nodeCompanion.c());
      F1_2.b(nodeComposer7, currentCompositionLocalScope7, nodeCompanion.e());
      p_2 setKeyHash7 = nodeCompanion.b();
      if (nodeComposer7.n() || !Qc.s_2.d(nodeComposer7.f(), compoundKeyHash7)) {
        nodeComposer7.J(compoundKeyHash7);
        nodeComposer7.r(compoundKeyHash7, setKeyHash7);
      }
      F1_2.b(nodeComposer7, materialized7, nodeCompanion.d());
      String activitiesTitle = M0.j_2.a(2132017712, composerStartRestartGroup, 0);
      O_2 subtitleStyle = theme.c(composerStartRestartGroup, themeStable).m();
      i_2 activitiesTitleModifier = androidx.compose.foundation.layout.p_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7, null);
      j0_2.b(activitiesTitle, activitiesTitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerStartRestartGroup, 0, 0, 65532);
      j0_2.b(M0.j_2.a(2132018395, composerStartRestartGroup, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composerStartRestartGroup, themeStable).c(), composerStartRestartGroup, 0, 0, 65534);
      // Closes the activities column, so the cards below are children of the outer column, not of
      // this block.
      composerStartRestartGroup.Q();
      String firstCardTitle = M0.j_2.a(2132018508, composerStartRestartGroup, 0);
      String firstCardDescription = M0.j_2.a(2132018410, composerStartRestartGroup, 0);
      // Each card gets a title string, a description string and an int array of ids; most calls
      // pass two ids.
      CardsScreen.drawTextImageCard(modifierCompanion, firstCardTitle, firstCardDescription, new int[]{2131231394, 2131231396}, composerStartRestartGroup, 6, 0);
      String secondCardTitle = M0.j_2.a(2132017433, composerStartRestartGroup, 0);
      String secondCardDescription = M0.j_2.a(2132018392, composerStartRestartGroup, 0);
      CardsScreen.drawTextImageCard(modifierCompanion, secondCardTitle, secondCardDescription, new int[]{2131231390, 2131231392}, composerStartRestartGroup, 6, 0);
      // The third card passes only one id.
      CardsScreen.drawTextImageCard(modifierCompanion, M0.j_2.a(2132017268, composerStartRestartGroup, 0), M0.j_2.a(2132018388, composerStartRestartGroup, 0), new int[]{2131231383}, composerStartRestartGroup, 6, 0);
      String fourthCardTitle = M0.j_2.a(2132018420, composerStartRestartGroup, 0);
      String fourthCardDescription = M0.j_2.a(2132018396, composerStartRestartGroup, 0);
      CardsScreen.drawTextImageCard(modifierCompanion, fourthCardTitle, fourthCardDescription, new int[]{2131231395, 2131231391}, composerStartRestartGroup, 6, 0);
      String fifthCardTitle = M0.j_2.a(2132018419, composerStartRestartGroup, 0);
      String fifthCardDescription = M0.j_2.a(2132018393, composerStartRestartGroup, 0);
      CardsScreen.drawTextImageCard(modifierCompanion, fifthCardTitle, fifthCardDescription, new int[]{2131231385, 2131231386}, composerStartRestartGroup, 6, 0);
      String sixthCardTitle = M0.j_2.a(2132018413, composerStartRestartGroup, 0);
      String sixthCardDescription = M0.j_2.a(2132018408, composerStartRestartGroup, 0);
      CardsScreen.drawTextImageCard(modifierCompanion, sixthCardTitle, sixthCardDescription, new int[]{2131231393, 2131231389}, composerStartRestartGroup, 6, 0);
      // The trailing spacer is sized from padding and is the last child of the outer column.
      K_2.a(s_2.h(modifierCompanion, padding), composerStartRestartGroup, 0);
      // Closes the outer column opened at the start of the else branch; this must be the final Q()
      // for the nesting to balance.
      composerStartRestartGroup.Q();
    }
    // Recompose with the same arguments when this scope is invalidated
    Y0_2 scopeUpdateEndRestartGroup = composerStartRestartGroup.A();
    // A() can return null; in that case no restart lambda is registered and this call is not
    // replayed.
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.a((scopeComposer, scopeChanged) -> StreakStats$lambda$0(currentStreak, longestStreak, changed, (m_2) scopeComposer, (Integer) scopeChanged));
    }
  }

  /**
   * The restart callback receives the composer and flags as Objects; they are cast here and
   * forwarded unchanged.
   */
  public static N_2 StreakStats$lambda$0(Integer currentStreak, Integer longestStreak, int changed, m_2 composer, int scopeChanged) {
    return streakStatsScoped(currentStreak, longestStreak, changed, composer, scopeChanged);
  }

  /**
   * Setting bit 0 on changed makes the skip test fail on replay, for example 1 gives dirty 2|1|16
   * = 19, and 19 & 91 = 19 is not 18, so the body runs; the flags pass through M0_2.a first. It
   * always returns N_2.a.
   */
  private static final N_2 streakStatsScoped(Integer currentStreak, Integer longestStreak, int changed, m_2 composer, int scopeChanged) {
    StreakStats(currentStreak, longestStreak, composer, M0_2.a(changed | 1));
    return N_2.a;
  }
}
