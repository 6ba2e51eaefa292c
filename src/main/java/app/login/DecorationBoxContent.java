/*
 * Wraps the passed composable function in a box layout. renderInnerTextField fills in the change
 * bits for that function, emits the box node, then calls the function inside it so its content
 * becomes the box's child. g is the three-argument entry point that casts its arguments and
 * delegates to that method.
 */
package app.login;

import Dc.Unit;

import H0.MeasurePolicy;

import Pc.Function0;
import Pc.Function2;
import Pc.Function3;

import Qc.Intrinsics;

import X.Applier;
import X.ComposablesKt;
import X.Composer;
import X.CompositionLocalMap;
import X.Updater;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import k0.Alignment;
import k0.ComposedModifierKt;
import k0.Modifier;

final class DecorationBoxContent implements Function3 {
   public static final DecorationBoxContent INSTANCE = new DecorationBoxContent();

   public final void renderInnerTextField(Function2 innerTextField, Composer composer, int changed) {
      Intrinsics.i(innerTextField, "innerTextField");
      int dirty = changed;
      // When the caller left slot 0 (mask 14) empty, the slot is filled with 4 or 2 according to
      // the composer's check on innerTextField.
      if ((changed & 14) == 0) {
         dirty = changed | (composer.l(innerTextField) ? 4 : 2);
      }

      // Mask 91 covers bit 0 and the two low bits of slots 0 and 1. A result of 18 means both
      // slots hold only their lowest bit and bit 0 is clear, which is the only case where the body
      // may be bypassed.
      if ((dirty & 91) == 18 && composer.w()) {
         composer.C();
      } else {
         Modifier boxModifier = SizeKt.e(Modifier.a_5, 0.0F, 1, null);
         MeasurePolicy measurePolicy = BoxKt.h(Alignment.a.d(), false);
         int keyHash = ComposablesKt.a(composer, 0);
         CompositionLocalMap localMap = composer.F();
         Modifier materialized = ComposedModifierKt.e(composer, boxModifier);
         ComposeUiNode.Companion node = ComposeUiNode.l;
         Function0 factory = node.a();
         if (!(composer.y() instanceof Applier)) {
            ComposablesKt.c();
         }

         composer.v();
         if (composer.n()) {
            composer.x(factory);
         } else {
            composer.H();
         }

         Composer updater = Updater.a(composer);
         Updater.b(updater, measurePolicy, node.c());
         Updater.b(updater, localMap, node.e());
         Function2 setKeyHash = node.b();
         if (updater.n() || !Intrinsics.d(updater.f(), keyHash)) {
            updater.J(keyHash);
            updater.r(keyHash, setKeyHash);
         }

         Updater.b(updater, materialized, node.d());
         BoxScopeInstance boxScope = BoxScopeInstance.a;
         // Only slot 0's bits are forwarded as the inner function's change mask. For example, a
         // dirty value of 7 passes 6, because bit 0 is dropped.
         innerTextField.invoke(composer, dirty & 14);
         composer.Q();
      }
   }

   @Override
   public Object g(Object innerTextField, Object composer, Object changed) {
      renderInnerTextField((Function2)innerTextField, (Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
