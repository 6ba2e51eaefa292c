/*
 * Draws an outlined card coloured from ColorPalette. Its row holds an animation, driven by a
 * remembered progress provider, next to a column with a title and an optional subtitle.
 * ProgressHeaderCard works out which arguments changed and skips the body when the check allows
 * it; otherwise it builds the card. The anonymous content class lays out the row and the column
 * step by step, creating or reusing each layout node. A restart lambda runs the function again
 * with the resolved modifier.
 */
package app.habit.ui;

import B.I_2;
import B.K_2;
import B.g_2;

import Dc.N_2;

import H0.F_2;

import Q0.O_2;

import Qc.s_2;

import T.j0_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.f_2;
import X.j_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.node.ComposeUiNode;

import b1.t_2;

import d1.h_2;

import k0.i_2;

import r5.e_2;

import app.ui.theme.ColorPalette;

public abstract class ProgressHeaderCardKt {
  public static final void ProgressHeaderCard(i_2 modifier, String title, String subtitle, X.m_2 composer, int changed, int defaultMask) {
    int changed2 = changed;
    s_2.i(title, "title");
    X.m_2 restartComposer = composer.t(-193233212);
    i_2 resolvedModifier = modifier;
    // For each parameter, a set defaultMask bit marks its slot with 6, 0x30 or 0x180. Otherwise,
    // if the caller left the slot empty, the S check picks 4 or 2, 32 or 16, or 256 or 128.
    if ((defaultMask & 1) != 0) {
      changed2 |= 6;
    } else if ((changed & 0xe) == 0) {
      changed2 |= restartComposer.S(modifier) ? 4 : 2;
    }
    if ((defaultMask & 2) != 0) {
      changed2 |= 0x30;
    } else if ((changed & 0x70) == 0) {
      changed2 |= restartComposer.S(title) ? 32 : 16;
    }
    if ((defaultMask & 4) != 0) {
      changed2 |= 0x180;
    } else if ((changed & 0x380) == 0) {
      changed2 |= restartComposer.S(subtitle) ? 256 : 128;
    }
    // Under mask 0x2db the flags must equal exactly 2|16|128 = 146. If the caller passed 0 and all
    // three checks report false, changed2 is 146 and w() decides; a true check sets 4, 32 or 256
    // instead and prevents the skip.
    if ((changed2 & 0x2db) == 146 && restartComposer.w()) {
      restartComposer.C();
    } else {
      // The default modifier is substituted only on the path that is not skipped.
      if ((defaultMask & 1) != 0) {
        resolvedModifier = i_2.a_5;
      }
      i_2 modifier2 = SizeKt.s(SizeKt.g(resolvedModifier, 0.0F, 1, null), null, false, 3, null);
      long swatch03 = ColorPalette.instance.getSwatch03();
      T.k_2 cardDefaults = T.k_2.a;
      long swatch04 = ColorPalette.instance.getSwatch04();
      // The card colours come from swatch03 and swatch04, and the border is 1 unit wide in
      // BorderColor.
      T.m_2.b(modifier2, null, cardDefaults.j(swatch03, swatch04, 0L, 0L, restartComposer, T.k_2.b << 12 | 0x36, 12), null, w.h_2.a(h_2.l(1), ColorPalette.instance.getBorderColor()), f0.c_2.e(-1256728264, true, new Pc.q_2() {
        private static final e_2 invoke$lambda$1(v5.k_2 stateHolder) {
          return (e_2) stateHolder.getValue();
        }

        private static final float invoke$lambda$3(v5.h_2 progressState) {
          return ((Number) progressState.getValue()).floatValue();
        }

        // Called by the remembered provider, so each call reads the current progress value rather
        // than one fixed earlier.
        private static final float invoke$lambda$4(v5.h_2 progressDelegate$delegate) {
          s_2.i(progressDelegate$delegate, "$progress$delegate");
          return invoke$lambda$3(progressDelegate$delegate);
        }

        public final void content(B.i_2 $this$OutlinedCard, X.m_2 composer2, int changed3) {
          s_2.i($this$OutlinedCard, "$this$OutlinedCard");
          // The content is skipped when its flags under 0x51 equal 16 and composer2.w() allows it.
          if ((changed3 & 0x51) == 16 && composer2.w()) {
            composer2.C();
            return;
          }
          i_2.a_2 modifierCompanion = i_2.a_5;
          float padding = 16;
          i_2 modifier3 = PaddingKt.i(modifierCompanion, h_2.l(padding));
          k0.c_2.a_2 alignments = k0.c_2.a;
          k0.c_2.c_3 vertical = alignments.h();
          String str = title;
          String str2 = subtitle;
          B.b_2 arrangement = B.b_2.a;
          F_2 rowMeasurePolicy = B.G_2.b(arrangement.f(), vertical, composer2, 48);
          int currentCompositeKeyHash = j_2.a(composer2, 0);
          X.y_2 localMap = composer2.F();
          i_2 materialized = k0.h_2.e(composer2, modifier3);
          ComposeUiNode.Companion companion = ComposeUiNode.Companion;
          Pc.a_2 constructor = companion.a();
          // When the applier is not an f_2, j_2.c() is called before continuing.
          if (!(composer2.y() instanceof f_2)) {
            j_2.c();
          }
          composer2.v();
          // When composer2.n() is true the row node is made from constructor; otherwise
          // composer2.H() is used instead.
          if (composer2.n()) {
            composer2.x(constructor);
          } else {
            composer2.H();
          }
          X.m_2 updater = F1_2.a(composer2);
          F1_2.b(updater, rowMeasurePolicy, companion.c());
          F1_2.b(updater, localMap, companion.e());
          Pc.p_2 updateBlock = companion.b();
          // The key hash is stored and the update block run only when n() is true or the stored
          // hash differs, so an unchanged hash causes no extra work.
          if (updater.n() || !s_2.d(updater.f(), currentCompositeKeyHash)) {
            updater.J(currentCompositeKeyHash);
            updater.r(currentCompositeKeyHash, updateBlock);
          }
          F1_2.b(updater, materialized, companion.d());
          B.J_2 rowScope = B.J_2.a;
          // The composition is requested from a raw resource id, and both the progress state and
          // the animation read it through invoke$lambda$1.
          v5.k_2 composition = v5.o_2.r(v5.m_2.a_2.a(v5.m_2.a_2.b(2131951680)), null, null, null, null, null, composer2, 0, 62);
          v5.h_2 progress = v5.a_2.c(invoke$lambda$1(composition), false, false, false, null, 0.0F, Integer.MAX_VALUE, null, false, false, composer2, 1572872, 958);
          e_2 loadedComposition = invoke$lambda$1(composition);
          H0.h_2 contentScale = H0.h_2.a.d();
          i_2 animationModifier = SizeKt.m(modifierCompanion, h_2.l(54));
          composer2.T(-262742118);
          boolean progressChanged = composer2.S(progress);
          Object remembered = composer2.f();
          // The provider lambda is rebuilt only when the progress state object changed or nothing
          // has been remembered yet; otherwise the cached lambda is reused.
          if (progressChanged || remembered == X.m_2.a.a()) {
            remembered = (Pc.a_2) () -> invoke$lambda$4(progress);
            composer2.J(remembered);
          }
          Pc.a_2 progressProvider = (Pc.a_2) remembered;
          composer2.I();
          v5.e_2.a(loadedComposition, progressProvider, animationModifier, false, false, false, null, false, null, null, contentScale, false, false, null, null, false, composer2, 392, 6, 64504);
          // A 16-unit element separates the 54-unit animation from the text column.
          K_2.a(SizeKt.q(modifierCompanion, h_2.l(padding)), composer2, 6);
          // Weight 1.0 gives the column the row's remaining width.
          i_2 weight = I_2.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
          F_2 columnPolicy = g_2.a(arrangement.g(), alignments.j(), composer2, 0);
          int currentCompositeKeyHash2 = j_2.a(composer2, 0);
          X.y_2 localMap2 = composer2.F();
          i_2 materialized2 = k0.h_2.e(composer2, weight);
          Pc.a_2 constructor2 = companion.a();
          if (!(composer2.y() instanceof f_2)) {
            j_2.c();
          }
          composer2.v();
          if (composer2.n()) {
            composer2.x(constructor2);
          } else {
            composer2.H();
          }
          X.m_2 updater2 = F1_2.a(composer2);
          F1_2.b(updater2, columnPolicy, companion.c());
          F1_2.b(updater2, localMap2, companion.e());
          Pc.p_2 updateBlock2 = companion.b();
          if (updater2.n() || !s_2.d(updater2.f(), currentCompositeKeyHash2)) {
            updater2.J(currentCompositeKeyHash2);
            updater2.r(currentCompositeKeyHash2, updateBlock2);
          }
          F1_2.b(updater2, materialized2, companion.d());
          B.j_2 columnScope = B.j_2.a;
          T.J_2 appTheme = T.J_2.a;
          int i = T.J_2.b;
          O_2 titleStyle = appTheme.c(composer2, i).n();
          t_2.a_2 textOverflow = t_2.a;
          // Title and subtitle use the same text arguments and differ only in style: n() for the
          // title, c() for the subtitle.
          j0_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 2, 0, null, titleStyle, composer2, 0, 3120, 55294);
          K_2.a(SizeKt.h(modifierCompanion, M0.f_2.a(2131165791, composer2, 0)), composer2, 0);
          composer2.T(1642118790);
          // A null subtitle leaves only the title in the column, although the gap element above it
          // is still added.
          if (str2 != null) {
            O_2 subtitleStyle = appTheme.c(composer2, i).c();
            j0_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 2, 0, null, subtitleStyle, composer2, 0, 3120, 55294);
          }
          composer2.I();
          // The two Q() calls close the column node and then the row node, matching the two v()
          // openings.
          composer2.Q();
          composer2.Q();
        }

        @Override
        public Object g(Object obj, Object p2, Object obj2) {
          content((B.i_2) obj, (X.m_2) p2, ((Number) obj2).intValue());
          return N_2.a;
        }

      }, restartComposer, 54), restartComposer, 221184, 10);
    }
    Y0_2 scope = restartComposer.A();
    if (scope != null) {
      i_2 capturedModifier = resolvedModifier;
      // The restart lambda carries the resolved modifier and the original changed and defaultMask
      // values; renderProgressHeaderCard sets bit 1 in changed.
      scope.a((nextComposer, nextChanged) -> renderProgressHeaderCard(capturedModifier, title, subtitle, changed, defaultMask, (X.m_2) nextComposer, (Integer) nextChanged));
    }
  }

  private static final N_2 renderProgressHeaderCard(i_2 modifier, String title, String subtitle, int changed, int defaultMask, X.m_2 composer, int composerChanged) {
    s_2.i(title, "$title");
    ProgressHeaderCard(modifier, title, subtitle, composer, M0_2.a(changed | 1), defaultMask);
    return N_2.a;
  }
}
