/*
 * Draws a horizontal row of three one-time-code fields labelled "1", "2" and "3", when invoke is
 * called with a composer and a change mask. renderChips builds the row's modifier, alignment and
 * measure policy, emits the row node, then loops over the labels. Each field gets its position,
 * its label, a list of six digit strings, a length of six, six fresh FocusRequesters and the
 * composition-local value read at the start. Both callbacks passed to the fields ignore their
 * input and return Unit, so nothing here reacts to typing.
 */
package app.login;

import B.Arrangement;
import B.RowKt;
import B.RowScope;
import B.RowScopeInstance;

import Dc.Unit;

import Ec.CollectionsKt;

import H0.MeasurePolicy;

import Pc.Function0;
import Pc.Function2;

import Qc.Intrinsics;

import X.Applier;
import X.ComposablesKt;
import X.Composer;
import X.CompositionLocalMap;
import X.Updater;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import d1.Dp;

import java.util.ArrayList;
import java.util.List;

import k0.Alignment;
import k0.ComposedModifierKt;
import k0.Modifier;

import p0.e_2;

final class ChipRowContent implements Function2 {
   public static final ChipRowContent INSTANCE = new ChipRowContent();

   /**
    * Used as every field's value callback: it discards the value and returns Unit.
    */
   public static Unit onChipValueChange(String value) {
      return renderChips$lambda$3$lambda$1(value);
   }

   private static final Unit renderChips$lambda$3$lambda$1(String it) {
      Intrinsics.i(it, "it");
      return Unit.a;
   }

   private static final Unit renderChips$lambda$3$lambda$2() {
      return Unit.a;
   }

   public final void renderChips(Composer composer, int changed) {
      // Mask 11 keeps bit 0 and the two low bits of slot 0 (bits 1–3). The result equals 2 only
      // when bit 0 is clear and slot 0 holds just its lowest bit, and only then is the composer's
      // check consulted before the body is bypassed.
      if ((changed & 11) == 2 && composer.w()) {
         composer.C();
      } else {
         // Read once before the row, so all three fields receive the same value.
         e_2 focusLocal = (e_2)composer.k(CompositionLocalsKt.f());
         Modifier rowModifier = SizeKt.u(Modifier.a_5, null, false, 3, null);
         Alignment.Vertical verticalAlignment = Alignment.a.h();
         MeasurePolicy measurePolicy = RowKt.b(Arrangement.a.e(), verticalAlignment, composer, 54);
         int keyHash = ComposablesKt.a(composer, 0);
         CompositionLocalMap localMap = composer.F();
         Modifier materialized = ComposedModifierKt.e(composer, rowModifier);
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
         RowScope rowScope = RowScopeInstance.a;
         Iterable labels = CollectionsKt.r(new String[]{"1", "2", "3"});
         composer.T(797755264);
         int index = 0;

         // index counts from 0, so the fields get positions 0, 1 and 2 alongside labels "1", "2"
         // and "3".
         for (Object item : labels) {
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionsKt.v();
            }

            String label = (String)item;
            // Each field gets 8 dp of padding and 48 dp of size on one side, weight 1 so the three
            // share the row width equally, a 1:1 aspect ratio, and the row's vertical alignment.
            Modifier fieldModifier = rowScope.b(AspectRatioKt.b(RowScope.c(rowScope, SizeKt.p(PaddingKt.m(Modifier.a_5, 0.0F, 0.0F, 0.0F, Dp.l(8), 7, null), 0.0F, 0.0F, 0.0F, Dp.l(48), 7, null), 1.0F, false, 2, null), 1.0F, false, 2, null), Alignment.a.h());
            List digits = CollectionsKt.r(new String[]{"1", "2", "3", "4", "5", "6"});
            // A new list of six FocusRequesters is built on every pass, one for each place of the
            // length 6 passed below.
            ArrayList focusRequesters = new ArrayList<>(6);
            for (int i = 0; i < 6; i++) {
               focusRequesters.add(new FocusRequester());
            }

            OtpTextFieldKt.OtpTextField(fieldModifier, index, label, digits, 6, focusRequesters, null, focusLocal, value -> onChipValueChange((String)value), () -> renderChips$lambda$3$lambda$2(), false, composer, 924610560, 6, 0);
            index = nextIndex;
         }

         composer.I();
         composer.Q();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      renderChips((Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
