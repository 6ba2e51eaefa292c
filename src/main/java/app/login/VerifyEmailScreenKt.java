/*
 * Draws an email-verification screen as one column: spacers, a logo, a banner, a message formatted
 * with the view model's email, a button that calls onOpenEmail, a resend button driven by a
 * countdown, and a linked text pinned to the bottom. VerifyEmailContent first builds a change mask
 * with three bits per parameter and substitutes defaults for a missing modifier or view model. It
 * then reads two view-model values as State, so their updates redraw the column. Afterwards it
 * registers a restart lambda that goes through recomposeVerifyEmailContent back into
 * VerifyEmailContent with bit 0 of changed set.
 */
package app.login;

import B.Arrangement;
import B.ColumnKt;
import B.ColumnScope;
import B.ColumnScopeInstance;
import B.SpacerKt;
import B.U_2;

import Dc.Unit;

import H0.MeasurePolicy;

import M0.PainterResources_androidKt;
import M0.PrimitiveResources_androidKt;
import M0.StringResources_androidKt;

import Pc.Function0;
import Pc.Function2;

import Q0.TextStyle;

import Qc.Intrinsics;
import Qc.Reflection;
import Qc.StringCompanionObject;

import T.MaterialTheme;
import T.TextKt;

import X.Applier;
import X.ComposablesKt;
import X.Composer;
import X.CompositionLocalMap;
import X.RecomposeScopeImplKt;
import X.ScopeUpdateScope;
import X.State;
import X.Updater;

import android.text.format.DateUtils;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.buttons.ActionButton;
import app.buttons.TextIconButton;

import b1.TextAlign;

import com.zalvoza.lorlera.ui.login.VerifyEmailViewModel;

import d1.Dp;

import java.util.Arrays;

import k0.Alignment;
import k0.ComposedModifierKt;
import k0.Modifier;

import lf.Scope;

import w.ImageKt;

public abstract class VerifyEmailScreenKt {
   /**
    * Target of the restart lambda; it forwards every argument unchanged.
    */
   public static Unit onRecompose(Modifier modifier, Function0 onOpenEmail, Function0 onResendEmail, VerifyEmailViewModel viewModel, int changed, int defaults, Composer composer, int force) {
      return recomposeVerifyEmailContent(modifier, onOpenEmail, onResendEmail, viewModel, changed, defaults, composer, force);
   }

   public static final void VerifyEmailContent(Modifier modifier, Function0 onOpenEmail, Function0 onResendEmail, VerifyEmailViewModel viewModel, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.i(onOpenEmail, "onOpenEmail");
      Intrinsics.i(onResendEmail, "onResendEmail");
      Composer restartComposer = composer.t(-1285479055);
      // Bits 1, 2, 4 and 8 of defaults mark modifier, onOpenEmail, onResendEmail and viewModel as
      // defaulted. A defaulted parameter gets a fixed value in its slot (masks 14, 112, 896, 7168)
      // instead of a composer check.
      int modifierDefault = defaults & 1;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 14) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.S(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= restartComposer.l(onOpenEmail) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= restartComposer.l(onResendEmail) ? 256 : 128;
      }

      int viewModelDefault = defaults & 8;
      if (viewModelDefault != 0) {
         dirty |= 1024;
      }

      VerifyEmailViewModel currentViewModel;
      // Skip the body when nothing changed since the last composition.
      if (viewModelDefault == 8 && (dirty & 5851) == 1170 && restartComposer.w()) {
         restartComposer.C();
         currentViewModel = viewModel;
      } else {
         restartComposer.s();
         // When bit 0 of changed is set and the composer's check is false, the passed arguments
         // are kept. A defaulted view model's slot is cleared with -7169, which is ~7168.
         if ((changed & 1) != 0 && !restartComposer.G()) {
            restartComposer.C();
            if (viewModelDefault != 0) {
               dirty &= -7169;
            }

            currentViewModel = viewModel;
         } else {
            // Otherwise a defaulted modifier is replaced by the empty Modifier companion.
            currentModifier = modifierDefault != 0 ? Modifier.a_5 : currentModifier;
            if (viewModelDefault != 0) {
               // Resolve the view model from the current Koin scope when none was passed.
               restartComposer.e(414512006);
               Scope koinScope = Xe.a_2.c(restartComposer, 0);
               restartComposer.e(1274527078);
               restartComposer.P();
               restartComposer.e(511388516);
               // The view model is fetched again only if either check reports true or nothing was
               // stored yet; otherwise the stored instance is reused across recompositions.
               boolean invalid = restartComposer.S(null) | restartComposer.S(koinScope);
               Object cached = restartComposer.f();
               if (invalid || cached == Composer.a.a()) {
                  cached = koinScope.e(Reflection.b(VerifyEmailViewModel.class), null, null);
                  restartComposer.J(cached);
               }

               restartComposer.P();
               restartComposer.P();
               currentViewModel = (VerifyEmailViewModel)cached;
               // Clearing slot 3 removes the defaulted marker now that a concrete view model is in
               // hand.
               dirty &= -7169;
            } else {
               currentViewModel = viewModel;
            }
         }

         restartComposer.R();
         State emailState = U2.a_2.b(currentViewModel.getEmailInput(), null, null, null, restartComposer, 8, 7);
         Modifier columnModifier = U_2.a(SizeKt.e(currentModifier, 0.0F, 1, null));
         Alignment.Horizontal horizontalAlignment = Alignment.a.f();
         MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.g(), horizontalAlignment, restartComposer, 48);
         int keyHash = ComposablesKt.a(restartComposer, 0);
         CompositionLocalMap localMap = restartComposer.F();
         Modifier materialized = ComposedModifierKt.e(restartComposer, columnModifier);
         ComposeUiNode.Companion node = ComposeUiNode.l;
         Function0 factory = node.a();
         if (!(restartComposer.y() instanceof Applier)) {
            ComposablesKt.c();
         }

         restartComposer.v();
         if (restartComposer.n()) {
            restartComposer.x(factory);
         } else {
            restartComposer.H();
         }

         Composer updater = Updater.a(restartComposer);
         Updater.b(updater, measurePolicy, node.c());
         Updater.b(updater, localMap, node.e());
         Function2 setKeyHash = node.b();
         if (updater.n() || !Intrinsics.d(updater.f(), keyHash)) {
            updater.J(keyHash);
            updater.r(keyHash, setKeyHash);
         }

         Updater.b(updater, materialized, node.d());
         ColumnScopeInstance columnScope = ColumnScopeInstance.a;
         Modifier.Companion companion = Modifier.a_5;
         SpacerKt.a(SizeKt.h(companion, PrimitiveResources_androidKt.a(2131165795, restartComposer, 0)), restartComposer, 0);
         float padding = 16;
         Modifier logoModifier = PaddingKt.k(companion, Dp.l(padding), 0.0F, 2, null);
         ImageKt.a(PainterResources_androidKt.c(2131231800, restartComposer, 0), "App Logo", logoModifier, null, null, 0.0F, null, restartComposer, 440, 120);
         SpacerKt.a(SizeKt.h(companion, PrimitiveResources_androidKt.a(2131165795, restartComposer, 0)), restartComposer, 0);
         ImageKt.a(PainterResources_androidKt.c(2131231560, restartComposer, 0), "Banner image", null, null, null, 0.0F, null, restartComposer, 56, 124);
         SpacerKt.a(SizeKt.h(companion, PrimitiveResources_androidKt.a(2131165795, restartComposer, 0)), restartComposer, 0);
         Modifier messageModifier = PaddingKt.k(companion, Dp.l(padding), 0.0F, 2, null);
         StringCompanionObject stringCompanion = StringCompanionObject.a;
         // The resource string is formatted with exactly one argument, the email currently held in
         // emailState.
         String message = String.format(StringResources_androidKt.a(2132017352, restartComposer, 0), Arrays.copyOf(new Object[]{unwrapString(emailState)}, 1));
         Intrinsics.h(message, "format(...)");
         TextStyle textStyle = MaterialTheme.a.c(restartComposer, MaterialTheme.b).n();
         TextKt.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, textStyle, restartComposer, 48, 0, 65020);
         SpacerKt.a(SizeKt.h(companion, PrimitiveResources_androidKt.a(2131165795, restartComposer, 0)), restartComposer, 0);
         // Shifting dirty left by 6 moves onOpenEmail's slot (mask 112) into slot 3 (mask 7168),
         // where this call takes its click handler. The 6 fills slot 0.
         ActionButton.drawActionButton(PaddingKt.k(companion, Dp.l(padding), 0.0F, 2, null), StringResources_androidKt.a(2132018140, restartComposer, 0), false, onOpenEmail, restartComposer, dirty << 6 & 7168 | 6, 4);
         SpacerKt.a(SizeKt.h(companion, Dp.l(8)), restartComposer, 6);
         State timerState = U2.a_2.b(currentViewModel.getTimerSecondsFlow(), null, null, null, restartComposer, 8, 7);
         restartComposer.T(1283084564);
         String resendLabel;
         // Example: 75 remaining seconds gives "Resend email in 01:15" through
         // DateUtils.formatElapsedTime. At 0 or below, the label comes from a string resource
         // instead.
         if (unwrapLong(timerState) > 0L) {
            resendLabel = String.format("Resend email in " + DateUtils.formatElapsedTime(unwrapLong(timerState)), Arrays.copyOf(new Object[0], 0));
            Intrinsics.h(resendLabel, "format(...)");
         } else {
            resendLabel = StringResources_androidKt.a(2132018246, restartComposer, 0);
         }

         restartComposer.I();
         // Enabled only when the countdown is at zero or below, the same condition that switches
         // the label.
         boolean resendEnabled = unwrapLong(timerState) <= 0L;
         // Shifting by 3 moves onResendEmail's slot (mask 896) into slot 3 (mask 7168) for the
         // click handler.
         TextIconButton.drawTextIconButton(PaddingKt.k(companion, Dp.l(padding), 0.0F, 2, null), resendLabel, resendEnabled, onResendEmail, restartComposer, dirty << 3 & 7168 | 6, 0);
         // Weight 1 makes this spacer take the leftover height, pushing the linked text and the
         // final spacer to the bottom.
         SpacerKt.a(ColumnScope.b(columnScope, companion, 1.0F, false, 2, null), restartComposer, 0);
         LinkedTextKt.LinkedText(PaddingKt.k(SizeKt.g(companion, 0.0F, 1, null), Dp.l(padding), 0.0F, 2, null), restartComposer, 6, 0);
         SpacerKt.a(SizeKt.h(companion, Dp.l(padding)), restartComposer, 6);
         restartComposer.Q();
      }

      ScopeUpdateScope scopeUpdate = restartComposer.A();
      if (scopeUpdate != null) {
         // The restart lambda captures the modifier and view model resolved above, not the
         // original arguments.
         Modifier finalModifier = currentModifier;
         VerifyEmailViewModel finalViewModel = currentViewModel;
         // Re-run this composable with the same arguments on recomposition.
         scopeUpdate.a((nextComposer, force) -> onRecompose(finalModifier, onOpenEmail, onResendEmail, finalViewModel, changed, defaults, (Composer)nextComposer, (Integer)force));
      }
   }

   /**
    * Casts the State's value, so a non-String value throws ClassCastException.
    */
   private static final String unwrapString(State state) {
      return (String)state.getValue();
   }

   /**
    * Accepts any Number and converts it to long.
    */
   private static final long unwrapLong(State state) {
      return ((Number)state.getValue()).longValue();
   }

   private static final Unit recomposeVerifyEmailContent(Modifier modifier, Function0 $onOpenEmail, Function0 $onResendEmail, VerifyEmailViewModel viewModel, int changed, int defaults, Composer composer, int force) {
      Intrinsics.i($onOpenEmail, "$onOpenEmail");
      Intrinsics.i($onResendEmail, "$onResendEmail");
      // Sets bit 0 of changed before re-entering, so the (changed & 1) test in VerifyEmailContent
      // sees a restart.
      VerifyEmailContent(modifier, $onOpenEmail, $onResendEmail, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.a;
   }
}
