/*
 * Lays out two outlined text buttons in a row with a spacer between them, and tracks which one is
 * selected in a MutableIntState read back through composer.f(). The state starts from
 * initialIndex. Clicking the left button stores 0 and clicking the right stores 1, and each then
 * passes that index to onButtonSelected. Each button is drawn selected when the stored index
 * equals its position. As in ActionButton, change flags are gathered into dirty, the body is run
 * or skipped, and a lambda calling TwoButtons again is handed to composer.A()'s result.
 */
package app.buttons;

import foundation.Alignment;
import foundation.RowLayout;
import foundation.RowScope;
import foundation.Spacer;
import foundation.WeightModifier;

import stdlib.Unit;

import measure.MeasurePolicy;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import intrinsics.Intrinsics;

import runtime.ApplierProvider;
import runtime.ChangedBits;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerOps;
import runtime.CompositionLocal;
import runtime.MutableIntState;
import runtime.ScopeUpdate;
import runtime.SnapshotIntStates;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.s_2;

import unit.Dimens;

import ui.Alignments;
import ui.BoxKt;
import ui.Modifier;

public abstract class TwoButtonRow {
   public static final void TwoButtons(String leftText, String rightText, int initialIndex, Function1 onButtonSelected, Composer parentComposer, int changed) {
      int dirty = changed;
      Intrinsics.i(leftText, "leftText");
      Intrinsics.i(rightText, "rightText");
      Intrinsics.i(onButtonSelected, "onButtonSelected");
      Composer composer = parentComposer.t(867691599);
      // Slots follow argument order: leftText in bits 1 to 3 (mask 14), rightText 4 to 6,
      // initialIndex 7 to 9, onButtonSelected 10 to 12. Each slot is filled from a composer
      // comparison only when the caller left it zero.
      if ((changed & 14) == 0) {
         int leftTextChange;
         if (composer.S(leftText)) {
            leftTextChange = 4;
         } else {
            leftTextChange = 2;
         }

         dirty |= leftTextChange;
      }

      if ((changed & 112) == 0) {
         int rightTextChange;
         if (composer.S(rightText)) {
            rightTextChange = 32;
         } else {
            rightTextChange = 16;
         }

         dirty |= rightTextChange;
      }

      if ((changed & 896) == 0) {
         int indexChange;
         if (composer.h(initialIndex)) {
            indexChange = 256;
         } else {
            indexChange = 128;
         }

         dirty |= indexChange;
      }

      if ((changed & 7168) == 0) {
         int callbackChange;
         if (composer.l(onButtonSelected)) {
            callbackChange = 2048;
         } else {
            callbackChange = 1024;
         }

         dirty |= callbackChange;
      }

      // Skipped when no argument changed and the composer allows skipping.
      if ((dirty & 5851) != 1170 || !composer.w()) {
         // With no defaults parameter, the skip value 1170 needs the four slots to hold exactly 2,
         // 16, 128 and 1024.
         composer.T(-1435965942);
         Object remembered = composer.f();
         Composer.Companion companion = Composer.a;
         // initialIndex is read only in this branch, taken when composer.f() returns
         // companion.a(); on any other pass the object from composer.f() is used as it is.
         if (remembered == companion.a()) {
            remembered = SnapshotIntStates.a(initialIndex);
            composer.J(remembered);
         }

         // Both click lambdas capture and write this state, and the two selection checks below
         // read it.
         final MutableIntState selectedIndex$delegate = (MutableIntState)remembered;
         composer.I();
         Modifier rowModifier = p_2.k(s_2.g(Modifier.a_5, 0.0F, 1, (Object)null), Dimens.l((float)16), 0.0F, 2, (Object)null);
         MeasurePolicy measurePolicy = RowLayout.b(Alignment.a.b(), Alignments.a.k(), composer, 6);
         int compositeKeyHash = ComposablesKt.a(composer, 0);
         CompositionLocal localMap = composer.F();
         Modifier materializedModifier = BoxKt.e(composer, rowModifier);
         androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.l;
         Function0 factory = node.a();
         if (!(composer.y() instanceof ApplierProvider)) {
            ComposablesKt.c();
         }

         composer.v();
         // composer.n() chooses between composer.x(factory) and composer.H(); the updater writes
         // that follow run in both cases.
         if (composer.n()) {
            composer.x(factory);
         } else {
            composer.H();
         }

         Composer updater = ComposerOps.a(composer);
         ComposerOps.b(updater, measurePolicy, node.c());
         ComposerOps.b(updater, localMap, node.e());
         Function2 setCompositeKeyHash = node.b();
         // The key hash is written when updater.n() is true or updater.f() differs from
         // compositeKeyHash, so an equal stored hash is not set again.
         if (updater.n() || !Intrinsics.d(updater.f(), compositeKeyHash)) {
            updater.J(compositeKeyHash);
            updater.r(compositeKeyHash, setCompositeKeyHash);
         }

         ComposerOps.b(updater, materializedModifier, node.d());
         RowScope rowScope = RowScope.a;
         composer.T(1395339056);
         boolean leftChanged;
         // True only when onButtonSelected's slot holds 2048, the value stored when composer.l
         // returned true; any other slot value keeps a cached lambda.
         if ((dirty & 7168) == 2048) {
            leftChanged = true;
         } else {
            leftChanged = false;
         }

         Object leftCallback = composer.f();
         if (leftChanged || leftCallback == companion.a()) {
            // The lambda captures onButtonSelected and the state, so it is rebuilt when the
            // callback's slot signals a change or nothing is cached yet.
            leftCallback = (Function0) () -> TwoButtonRow.selectLeft(onButtonSelected, selectedIndex$delegate);
            composer.J(leftCallback);
         }

         Function0 onLeftClick = (Function0)leftCallback;
         composer.I();
         Modifier leftModifier = WeightModifier.c(rowScope, (Modifier)Modifier.a_5, 1.0F, false, 2, (Object)null);
         boolean leftSelected;
         // Worked case: an initialIndex of 2 leaves neither button selected until one is clicked,
         // because only 0 and 1 match.
         if (getSelectedIndex(selectedIndex$delegate) == 0) {
            leftSelected = true;
         } else {
            leftSelected = false;
         }
         // dirty << 6 & 896 moves leftText's slot from bits 1 to 3 into bits 7 to 9, the slot of
         // the third argument, which is leftText.
         OutlinedTextButton.drawOutlinedTextButton(onLeftClick, leftModifier, leftText, leftSelected, false, composer, dirty << 6 & 896, 16);
         Spacer.a(s_2.q(Modifier.a_5, Dimens.l((float)16)), composer, 6);
         composer.T(1395348816);
         boolean rightChanged;
         // Same test as the left callback; both lambdas depend only on onButtonSelected's slot.
         if ((dirty & 7168) == 2048) {
            rightChanged = true;
         } else {
            rightChanged = false;
         }

         Object rightCallback = composer.f();
         if (rightChanged || rightCallback == companion.a()) {
            rightCallback = (Function0) () -> TwoButtonRow.selectRight(onButtonSelected, selectedIndex$delegate);
            composer.J(rightCallback);
         }

         Function0 onRightClick = (Function0)rightCallback;
         composer.I();
         Modifier rightModifier = WeightModifier.c(rowScope, (Modifier)Modifier.a_5, 1.0F, false, 2, (Object)null);
         boolean rightSelected;
         if (getSelectedIndex(selectedIndex$delegate) == 1) {
            rightSelected = true;
         } else {
            rightSelected = false;
         }

         // dirty << 3 & 896 moves rightText's slot from bits 4 to 6 into bits 7 to 9.
         OutlinedTextButton.drawOutlinedTextButton(onRightClick, rightModifier, rightText, rightSelected, false, composer, dirty << 3 & 896, 16);
         composer.Q();
      } else {
         composer.C();
      }

      ScopeUpdate scope = composer.A();
      if (scope != null) {
         scope.a((Function2) (restartComposer, ignored) -> {
            // Restarts pass the original initialIndex, with changed given bit 0 through
            // ChangedBits.a.
            TwoButtonRow.TwoButtons(leftText, rightText, initialIndex, onButtonSelected, (Composer)restartComposer, ChangedBits.a(changed | 1));
            return Unit.a;
         });
      }

   }

   /**
    * Reads go through state.d() and writes through state.p(); the body and both click lambdas
    * share this one object.
    */
   private static final int getSelectedIndex(MutableIntState state) {
      return state.d();
   }

   private static final void setSelectedIndex(MutableIntState state, int value) {
      state.p(value);
   }

   /**
    * Stores 0 before invoking onButtonSelected with 0, so the callback sees the new index already
    * stored; clicking an already selected button still calls it.
    */
   private static final Unit selectLeft(Function1 $onButtonSelected, MutableIntState $selectedIndex$delegate) {
      Intrinsics.i($onButtonSelected, "$onButtonSelected");
      Intrinsics.i($selectedIndex$delegate, "$selectedIndex$delegate");
      setSelectedIndex($selectedIndex$delegate, 0);
      $onButtonSelected.invoke(Integer.valueOf(0));
      return Unit.a;
   }

   /**
    * Mirror of selectLeft for index 1.
    */
   private static final Unit selectRight(Function1 $onButtonSelected, MutableIntState $selectedIndex$delegate) {
      Intrinsics.i($onButtonSelected, "$onButtonSelected");
      Intrinsics.i($selectedIndex$delegate, "$selectedIndex$delegate");
      setSelectedIndex($selectedIndex$delegate, 1);
      $onButtonSelected.invoke(Integer.valueOf(1));
      return Unit.a;
   }
}
