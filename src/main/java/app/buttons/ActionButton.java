/*
 * Builds a Buttons.a button from onClick, a sized modifier, the enabled flag, a CornerSize from
 * DimenResources and CardComponents.primaryButtonColors, with its content lambda drawing text
 * through TextView2.b. The method first folds the caller's change flags and its own comparisons
 * into dirty, one three-bit slot per argument. It then either runs the body or calls composer.C().
 * Finally it hands composer.A()'s result a lambda that calls drawActionButton again.
 */
package app.buttons;

import foundation.WeightModifier;

import stdlib.Unit;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import intrinsics.Intrinsics;

import runtime.ChangedBits;
import runtime.Composer;
import runtime.ScopeUpdate;

import material.AppTheme;
import material.Buttons;
import material.TextView2;

import shape.CornerSize;

import resources.DimenResources;

import app.ui.theme.CardComponents;

import composable.ComposableLambdaFactory;

import androidx.compose.foundation.layout.s_2;

import unit.Dimens;

import ui.Modifier;

public abstract class ActionButton {
   public static final void drawActionButton(Modifier modifier, String text, boolean enabled, Function0 onClick, Composer parentComposer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.i(text, "text");
      Intrinsics.i(onClick, "onClick");
      Composer composer = parentComposer.t(-452359237);
      // defaults bit 0 covers modifier, bit 1 text, bit 2 enabled and bit 3 onClick. A set bit
      // forces that slot to a value the skip test reads as unchanged: 6 sets bit 1, which the mask
      // keeps, and bit 2, which it drops.
      int modifierDefault = defaults & 1;
      if(modifierDefault != 0) {
         dirty |= 6;
      } else if((changed & 14) == 0) {
         int modifierChange;
         if(composer.S(modifier)) {
            modifierChange = 4;
         } else {
            modifierChange = 2;
         }

         dirty |= modifierChange;
      }

      int change;
      if((defaults & 2) != 0) {
         dirty |= 48;
      } else if((changed & 112) == 0) {
         if(composer.S(text)) {
            change = 32;
         } else {
            change = 16;
         }

         dirty |= change;
      }

      if((defaults & 4) != 0) {
         dirty |= 384;
      } else if((changed & 896) == 0) {
         if(composer.c(enabled)) {
            change = 256;
         } else {
            change = 128;
         }

         dirty |= change;
      }

      if((defaults & 8) != 0) {
         dirty |= 3072;
      } else if((changed & 7168) == 0) {
         if(composer.l(onClick)) {
            change = 2048;
         } else {
            change = 1024;
         }

         dirty |= change;
      }

      // Both start as the passed values and take their defaults only inside the body, so a skipped
      // call gives the restart lambda the values as passed.
      Modifier actualModifier = modifier;
      boolean actualEnabled = enabled;
      // Skipped when no argument changed and the composer allows skipping.
      if((5851 & dirty) != 1170 || !composer.w()) {
         // 1170 is 2 + 16 + 128 + 1024, the values stored when every comparison returns false.
         // 5851 keeps bit 0 plus the lowest and highest bit of each slot, so a slot holding 4, 32,
         // 256 or 2048, or a set bit 0, sends control here.
         if(modifierDefault != 0) {
            actualModifier = Modifier.a_5;
         }

         // Defaults bit 2 makes enabled true whatever the caller passed.
         if((defaults & 4) != 0) {
            actualEnabled = true;
         }

         Modifier filled = s_2.g(actualModifier, 0.0F, 1, (Object)null);
         // The same 48 value, through Dimens.l, is given for two size arguments of s_2.p.
         float minSize = (float)48;
         // In the flags argument, dirty >> 9 & 14 moves onClick's slot (bits 10 to 12) into bits 1
         // to 3, and dirty & 896 keeps enabled's slot at bits 7 to 9. These match onClick and
         // actualEnabled as the first and third arguments of Buttons.a.
         Buttons.a(onClick, s_2.p(filled, Dimens.l(minSize), Dimens.l(minSize), 0.0F, 0.0F, 12, (Object)null), actualEnabled, CornerSize.c(DimenResources.a(2131165274, composer, 0)), CardComponents.primaryButtonColors(composer, 0), null, null, null, null, ComposableLambdaFactory.e(2117846475, true, new Function3() {
            public final void drawContent(WeightModifier $this$Button, Composer contentComposer, int contentChanged) {
               Intrinsics.i($this$Button, "$this$Button");
               // 81 keeps bits 0, 4 and 6; composer.C() runs only when bit 4 alone of these is set
               // and contentComposer.w() is true, otherwise the captured text is drawn.
               if((contentChanged & 81) == 16 && contentComposer.w()) {
                  contentComposer.C();
               } else {
                  TextView2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.a.c(contentComposer, AppTheme.b).o(), contentComposer, 0, 0, 65534);
               }
            }

            @Override
            public Object g(Object scope, Object contentComposer, Object contentChanged) {
               this.drawContent((WeightModifier)scope, (Composer)contentComposer, ((Number)contentChanged).intValue());
               return Unit.a;
            }
         }, composer, 54), composer, dirty >> 9 & 14 | 805306368 | dirty & 896, 480);
      } else {
         composer.C();
      }

      ScopeUpdate scope = composer.A();
      if(scope != null) {
         Modifier finalModifier = actualModifier;
         boolean finalEnabled = actualEnabled;
         // The lambda passes the resolved modifier and enabled but the unchanged defaults, so
         // defaulted arguments are replaced again in the body; changed goes through ChangedBits.a
         // with bit 0 set.
         scope.a((Function2) (restartComposer, ignored) -> {
            Intrinsics.i(text, "$text");
            Intrinsics.i(onClick, "$onClick");
            drawActionButton(finalModifier, text, finalEnabled, onClick, (Composer)restartComposer, ChangedBits.a(changed | 1), defaults);
            return Unit.a;
         });
      }

   }
}
