/*
 * Lays out a full-width column with top padding of 16. It holds an optional title and an optional
 * subtitle, each padded by 16 on both sides, followed by the element built from dividerModifier
 * with 16 units and swatch03. A null title or subtitle is simply left out. The function works out
 * the changed flags, skips when the check allows it, and registers a restart lambda that runs it
 * again.
 */
package app.habit.ui;

import B.g_2;

import Dc.N_2;

import H0.F_2;

import Pc.a_2;

import Q0.O_2;

import Qc.s_2;

import T.j0_2;
import T.w_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.f_2;
import X.j_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.node.ComposeUiNode;

import d1.h_2;

import k0.i_2;

import app.ui.theme.ColorPalette;

public abstract class TitleSubtitleKt {
  public static final void TitleSubtitle(String title, String subtitle, X.m_2 composer, int changed) {
    int changed2 = changed;
    X.m_2 restartComposer = composer.t(5960175);
    // An empty slot is filled from S: 4 or 2 for the title, 32 or 16 for the subtitle.
    if ((changed & 0xe) == 0) {
      changed2 |= restartComposer.S(title) ? 4 : 2;
    }
    if ((changed & 0x70) == 0) {
      changed2 |= restartComposer.S(subtitle) ? 32 : 16;
    }
    // The body is skipped when the masked flags equal 18: with changed 0 and both checks false,
    // 2|16 is 18 under 0x5b, and then w() decides.
    if ((changed2 & 0x5b) == 18 && restartComposer.w()) {
      restartComposer.C();
    } else {
      i_2 columnModifier = PaddingKt.m(SizeKt.s(SizeKt.g(i_2.a_5, 0.0F, 1, null), null, false, 3, null), 0.0F, h_2.l(16), 0.0F, 0.0F, 13, null);
      F_2 columnPolicy = g_2.a(B.b_2.a.g(), k0.c_2.a.j(), restartComposer, 0);
      int currentCompositeKeyHash = j_2.a(restartComposer, 0);
      X.y_2 localMap = restartComposer.F();
      i_2 materialized = k0.h_2.e(restartComposer, columnModifier);
      ComposeUiNode.Companion companion = ComposeUiNode.Companion;
      a_2 constructor = companion.a();
      // The node follows the same create-or-reuse and key-hash steps as the row and column in
      // ProgressHeaderCard.
      if (!(restartComposer.y() instanceof f_2)) {
        j_2.c();
      }
      restartComposer.v();
      if (restartComposer.n()) {
        restartComposer.x(constructor);
      } else {
        restartComposer.H();
      }
      X.m_2 updater = F1_2.a(restartComposer);
      F1_2.b(updater, columnPolicy, companion.c());
      F1_2.b(updater, localMap, companion.e());
      Pc.p_2 updateBlock = companion.b();
      if (updater.n() || !s_2.d(updater.f(), currentCompositeKeyHash)) {
        updater.J(currentCompositeKeyHash);
        updater.r(currentCompositeKeyHash, updateBlock);
      }
      F1_2.b(updater, materialized, companion.d());
      B.j_2 columnScope = B.j_2.a;
      // This group is opened and closed whether the title is null or not, and the subtitle group
      // below works the same way.
      restartComposer.T(-1856506263);
      if (title != null) {
        i_2 textModifier = PaddingKt.m(i_2.a_5, h_2.l(16), 0.0F, h_2.l(16), 0.0F, 10, null);
        O_2 titleStyle = T.J_2.a.c(restartComposer, T.J_2.b).n();
        j0_2.b(title, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 48, 0, 65532);
      }
      restartComposer.I();
      restartComposer.T(-1856499000);
      if (subtitle != null) {
        i_2 textModifier2 = PaddingKt.m(i_2.a_5, h_2.l(16), 0.0F, h_2.l(16), 0.0F, 10, null);
        O_2 bodyStyle = T.J_2.a.c(restartComposer, T.J_2.b).b();
        j0_2.b(subtitle, textModifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, restartComposer, 48, 0, 65532);
      }
      restartComposer.I();
      i_2 dividerModifier = PaddingKt.m(i_2.a_5, 0.0F, h_2.l(16), 0.0F, 0.0F, 13, null);
      long swatch03 = ColorPalette.instance.getSwatch03();
      // Unlike the texts, this element is always added, even when both title and subtitle are
      // null.
      w_2.a(dividerModifier, h_2.l(16), swatch03, restartComposer, 438, 0);
      // Q() closes the column node opened by v().
      restartComposer.Q();
    }
    Y0_2 scope = restartComposer.A();
    if (scope != null) {
      scope.a((nextComposer, nextChanged) -> renderTitleSubtitle(title, subtitle, changed, (X.m_2) nextComposer, (Integer) nextChanged));
    }
  }

  /**
   * Restart path, with bit 1 set in changed and composerChanged unused.
   */
  private static final N_2 renderTitleSubtitle(String title, String subtitle, int changed, X.m_2 composer, int composerChanged) {
    TitleSubtitle(title, subtitle, composer, M0_2.a(changed | 1));
    return N_2.a;
  }
}
