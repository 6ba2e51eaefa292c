/*
 * Builds a Compose phone-number login screen as one column: logo and banner images, two resource
 * texts, a phone field with a country code picker, a sign-in button, an "or continue with" divider
 * row, an email button, an optional troubleshooting button, a register button and linked text.
 * Typed text is filtered and kept in a saveable state, while a LoginState from PhoneLoginForm
 * backs the picker and supplies the full number handed to onLogin. The other callbacks go straight
 * to their buttons. LoginScreen records which arguments changed so it can skip itself, and it
 * registers a restart lambda that calls it again with the same arguments.
 */
package app.login;

import com.zalvoza.lorlera.R;
import B.U_2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import app.buttons.ActionButton;
import app.buttons.OutlinedIconButton;
import app.buttons.TextIconButton;
import app.phone.LoginState;
import app.phone.PhoneLoginForm;
import app.ui.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class PhoneLoginScreenKt {

    /**
     * Composable entry point: changed carries the caller's per-argument change flags and defaults
     * has one bit per argument that should take its default (1 modifier, 2 onLogin, 4
     * onLoginWithEmail, 8 onRegister, 0x10 onTroubleShooting, 0x20 troubleshootingInfo). The four
     * callbacks must be non-null or checkNotNullParameter throws, while a null troubleshootingInfo
     * just hides the troubleshooting button. Only the null-ness of troubleshootingInfo and its
     * changed() result are used; its text is never shown.
     */
    public static final void LoginScreen(Modifier modifier, Function1<? super String, Unit> onLogin, Function0<Unit> onLoginWithEmail, Function0<Unit> onRegister, Function0<Unit> onTroubleShooting, String troubleshootingInfo, Composer composer, int changed, int defaults) {
        // dirty gives each argument a three-bit slot above bit 0: modifier bits 1-3, onLogin 4-6,
        // onLoginWithEmail 7-9, onRegister 10-12, onTroubleShooting 13-15, troubleshootingInfo
        // 16-18.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onLoginWithEmail, "onLoginWithEmail");
        Intrinsics.checkNotNullParameter(onRegister, "onRegister");
        Intrinsics.checkNotNullParameter(onTroubleShooting, "onTroubleShooting");
        Composer restartComposer = composer.startRestartGroup(-40283614);
        int modifierDefault = defaults & 1;
        Modifier screenModifier;
        // A defaulted argument writes 6 into its slot; the skip mask below keeps only the lower
        // bit of those two, so a defaulted argument reads as unchanged and never blocks skipping.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            screenModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            screenModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            screenModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // changedInstance compares the callbacks by instance, so a new lambda with the same
            // body still counts as changed (32 rather than 16 in this slot).
            dirty |= restartComposer.changedInstance(onLogin) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changedInstance(onLoginWithEmail) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changedInstance(onRegister) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= restartComposer.changedInstance(onTroubleShooting) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((0x70000 & changed) == 0) {
            dirty |= restartComposer.changed(troubleshootingInfo) ? 131072 : 65536;
        }
        // 74898 (0x12492) has exactly the "same" bit of each of the six slots set, and the mask
        // 0x5b6db also covers bit 0, so the body is skipped only when every argument is unchanged,
        // nothing is forcing a recomposition and the composer allows skipping. For example, a
        // changed onLogin puts 32 in bits 4-6, the masked value no longer equals 74898 and the
        // body runs.
        if ((dirty & 0x5b6db) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is applied only on the branch that composes, so the skip
                // path never needs it.
                screenModifier = Modifier.Companion;
            }
            // Holds the typed phone text, starting empty through createPhoneNumberState; with no
            // keys, rememberSaveable keeps the same state object across recompositions and
            // restores its value after recreation.
            MutableState phoneNumber$delegate = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], null, null, () -> createPhoneNumberState(), restartComposer, 3080, 6);
            // The same LoginState instance feeds the country code picker, the keyboard done action
            // and the sign-in callback.
            LoginState loginState = PhoneLoginForm.rememberLoginState(null, null, false, false, restartComposer, 0, 15);
            Modifier columnModifier = U_2.a(SizeKt.e(TestTagKt.testTag(screenModifier, "phone_login_screen"), 0.0F, 1, null));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.f();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), horizontalAlignment, restartComposer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 columnConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Emits the column's layout node: a node is created on first insertion and reused
            // afterwards, then the measure policy, composition locals, key hash and modifier are
            // written onto it before any child is emitted.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.a(restartComposer);
            Updater.b(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when the node is new or the remembered hash
            // differs, which avoids a redundant update on each recomposition.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            Updater.b(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.h(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.twenty_five_dp, restartComposer, 0)), restartComposer, 0);
            // largeSpacing (16 dp) serves both as horizontal padding and as vertical spacer height
            // across the screen; smallSpacing (8 dp) is used in the divider row and around the
            // lower buttons.
            float largeSpacing = 16;
            Modifier logoModifier = PaddingKt.k(companion, Dp.l(largeSpacing), 0.0F, 2, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.logo_main, restartComposer, 0), "App Logo", logoModifier, null, null, 0.0F, null, restartComposer, 440, 120);
            SpacerKt.Spacer(SizeKt.h(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.twenty_five_dp, restartComposer, 0)), restartComposer, 0);
            Modifier bannerModifier = SizeKt.g(companion, 0.0F, 1, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.word_touch_img, restartComposer, 0), "Login Banner", bannerModifier, null, null, 0.0F, null, restartComposer, 440, 120);
            SpacerKt.Spacer(SizeKt.h(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.twenty_five_dp, restartComposer, 0)), restartComposer, 0);
            Modifier captionModifier = PaddingKt.k(companion, Dp.l(largeSpacing), 0.0F, 2, null);
            String captionText = StringResources_androidKt.stringResource(R.string.bleeper_touch_captions, restartComposer, 0);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStability = MaterialTheme.$stable;
            TextKt.b(captionText, captionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(restartComposer, themeStability).i(), restartComposer, 48, 0, 65532);
            Modifier labelModifier = PaddingKt.k(companion, Dp.l(largeSpacing), 0.0F, 2, null);
            String labelText = StringResources_androidKt.stringResource(R.string.Bleeper_Label, restartComposer, 0);
            TextStyle labelStyle = materialTheme.getTypography(restartComposer, themeStability).c();
            TextKt.b(labelText, labelModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, labelStyle, restartComposer, 48, 0, 65020);
            SpacerKt.Spacer(SizeKt.h(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.twenty_five_dp, restartComposer, 0)), restartComposer, 0);
            Modifier phoneFieldModifier = PaddingKt.k(SizeKt.g(SemanticsModifierKt.semantics$default(TestTagKt.testTag(companion, "phone_number_text_field"), false, receiver -> phoneNumberSemantics((SemanticsPropertyReceiver) receiver), 1, null), 0.0F, 1, null), Dp.l(largeSpacing), 0.0F, 2, null);
            // Reading the state during composition ties this scope to it, so each accepted
            // keystroke recomposes the screen with the new text.
            String phoneNumber = getPhoneNumber(phoneNumber$delegate);
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, KeyboardType.Companion.g(), ImeAction.Companion.b(), null, null, null, 115, null);
            // The done callback is cached in the slot table so the field receives the same
            // function object between recompositions unless loginState itself changes.
            restartComposer.startReplaceGroup(-114211455);
            boolean loginStateChanged = restartComposer.changed(loginState);
            Object rememberedDoneAction = restartComposer.rememberedValue();
            // getEmpty() marks a slot that has never been filled, so the lambda is built on first
            // composition and then again only when changed(loginState) reports a different state.
            if (loginStateChanged || rememberedDoneAction == Composer.Companion.getEmpty()) {
                rememberedDoneAction = (Function1) scope -> handleKeyboardAction(loginState, (KeyboardActionScope) scope);
                restartComposer.updateRememberedValue(rememberedDoneAction);
            }
            Function1 onDone = (Function1) rememberedDoneAction;
            restartComposer.endReplaceGroup();
            KeyboardActions keyboardActions = new KeyboardActions(onDone, null, null, null, null, null, 62, null);
            restartComposer.startReplaceGroup(-114225929);
            // Keyed on the saveable state object, which rememberSaveable keeps the same, so this
            // filter callback is normally built once.
            boolean phoneStateChanged = restartComposer.changed(phoneNumber$delegate);
            Object rememberedValueChange = restartComposer.rememberedValue();
            if (phoneStateChanged || rememberedValueChange == Composer.Companion.getEmpty()) {
                rememberedValueChange = (Function1) text -> phoneNumberChanged(phoneNumber$delegate, (String) text);
                restartComposer.updateRememberedValue(rememberedValueChange);
            }
            Function1 onValueChange = (Function1) rememberedValueChange;
            restartComposer.endReplaceGroup();
            // Wires the filtered text state, the cached callbacks, the keyboard options and a
            // remembered composable lambda that draws the country code picker inside the phone
            // field.
            OutlinedTextFieldKt.OutlinedTextField(phoneNumber, onValueChange, phoneFieldModifier, false, false, null, null, VerificationPreviews.INSTANCE.getPreviewStringResource(), ComposableLambdaKt.rememberComposableLambda(-267516432, true, (Function2) (innerComposer, innerChanged) -> LoginScreen$lambda$1$lambda$0(phoneNumber$delegate, loginState, (Composer) innerComposer, ((Number) innerChanged).intValue()), restartComposer, 54), null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, restartComposer, 113246208, 12779520, 0, 8158840);
            SpacerKt.Spacer(SizeKt.h(companion, Dp.l(largeSpacing)), restartComposer, 6);
            Modifier signInModifier = PaddingKt.k(SizeKt.g(SemanticsModifierKt.semantics$default(TestTagKt.testTag(companion, "phone_sig_in_button"), false, receiver -> phoneSignInSemantics((SemanticsPropertyReceiver) receiver), 1, null), 0.0F, 1, null), Dp.l(largeSpacing), 0.0F, 2, null);
            String nextText = StringResources_androidKt.stringResource(R.string.next, restartComposer, 0);
            restartComposer.startReplaceGroup(-114182618);
            // (dirty & 0x70) == 32 is true when the onLogin slot recorded a different instance.
            // The non-short-circuit | makes changed(loginState) run on every pass, so its slot is
            // always read and updated.
            boolean signInChanged = (dirty & 0x70) == 32 | restartComposer.changed(loginState);
            Object rememberedSignIn = restartComposer.rememberedValue();
            if (signInChanged || rememberedSignIn == Composer.Companion.getEmpty()) {
                // Sign-in sends loginState.getFullPhoneNumber() to onLogin, not the raw text held
                // in the field state.
                rememberedSignIn = (Function0) () -> LoginScreen$lambda$4$lambda$3(onLogin, loginState);
                restartComposer.updateRememberedValue(rememberedSignIn);
            }
            Function0 onSignIn = (Function0) rememberedSignIn;
            restartComposer.endReplaceGroup();
            ActionButton.drawActionButton(signInModifier, nextText, false, onSignIn, restartComposer, 0, 4);
            SpacerKt.Spacer(SizeKt.h(companion, Dp.l(largeSpacing)), restartComposer, 6);
            Modifier rowModifier = PaddingKt.k(SizeKt.g(companion, 0.0F, 1, null), Dp.l(largeSpacing), 0.0F, 2, null);
            // Emits the divider row node through the same create-or-reuse sequence as the column.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.b(), alignmentCompanion.h(), restartComposer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            Function0 rowConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.a(restartComposer);
            Updater.b(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            Updater.b(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Both dividers get weight 1, so they split the width left over by the centred text
            // equally on either side.
            Modifier leftDividerModifier = RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null);
            ColorPalette colorPalette = ColorPalette.INSTANCE;
            DividerKt.a(leftDividerModifier, 0.0F, colorPalette.getSwatch11(), restartComposer, 384, 2);
            String orContinueText = StringResources_androidKt.stringResource(R.string.or_continue_with, restartComposer, 0);
            float smallSpacing = 8;
            Modifier orContinueModifier = PaddingKt.m(companion, Dp.l(smallSpacing), 0.0F, Dp.l(smallSpacing), 0.0F, 10, null);
            TextStyle orContinueStyle = materialTheme.getTypography(restartComposer, themeStability).b();
            TextKt.b(orContinueText, orContinueModifier, colorPalette.getSwatch12(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, orContinueStyle, restartComposer, 432, 0, 65528);
            DividerKt.a(RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null), 0.0F, colorPalette.getSwatch11(), restartComposer, 384, 2);
            // Closes the row node; the email button that follows is emitted back into the column.
            restartComposer.endNode();
            Modifier emailModifier = PaddingKt.k(SizeKt.g(SemanticsModifierKt.semantics$default(TestTagKt.testTag(companion, "continue_with_email_button"), false, receiver -> continueEmailSemantics((SemanticsPropertyReceiver) receiver), 1, null), 0.0F, 1, null), Dp.l(largeSpacing), 0.0F, 2, null);
            String emailText = StringResources_androidKt.stringResource(R.string.continue_with_email, restartComposer, 0);
            // Shifting by 3 moves each slot up one parameter position: onLoginWithEmail's bits 7-9
            // (0x380) land in bits 10-12 (0x1c00), the slot for the fourth argument it is passed
            // as, and onRegister's bits 10-12 land in bits 13-15 (0xe000), the fifth-argument slot
            // used below.
            int shiftedDirty = dirty << 3;
            TextIconButton.drawTextIconButton(emailModifier, emailText, false, onLoginWithEmail, restartComposer, shiftedDirty & 0x1c00, 4);
            // Weighted spacer that takes the column's leftover height, pushing the remaining
            // controls toward the bottom when there is space to spare.
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            // The replace group wraps the conditional button so the slot table stays aligned
            // whether the button is present or absent.
            restartComposer.startReplaceGroup(-114138380);
            if (troubleshootingInfo != null) {
                // dirty >> 3 moves onTroubleShooting's bits 13-15 (0xe000) down to bits 10-12
                // (0x1c00), the fourth-argument slot it occupies in this call.
                TextIconButton.drawTextIconButton(SemanticsModifierKt.semantics$default(TestTagKt.testTag(companion, "troubleshooting_button"), false, receiver -> troubleshootingSemantics((SemanticsPropertyReceiver) receiver), 1, null), StringResources_androidKt.stringResource(R.string.title_troubleshooting, restartComposer, 0), false, onTroubleShooting, restartComposer, dirty >> 3 & 0x1c00, 4);
                SpacerKt.Spacer(SizeKt.h(companion, Dp.l(smallSpacing)), restartComposer, 6);
            }
            restartComposer.endReplaceGroup();
            OutlinedIconButton.drawOutlinedIconButton(PaddingKt.k(SizeKt.g(SemanticsModifierKt.semantics$default(TestTagKt.testTag(companion, "register_button"), false, receiver -> registerSemantics((SemanticsPropertyReceiver) receiver), 1, null), 0.0F, 1, null), Dp.l(largeSpacing), 0.0F, 2, null), StringResources_androidKt.stringResource(R.string.register, restartComposer, 0), null, false, onRegister, restartComposer, shiftedDirty & 0xe000, 12);
            SpacerKt.Spacer(SizeKt.h(companion, Dp.l(smallSpacing)), restartComposer, 6);
            LinkedTextKt.LinkedText(PaddingKt.k(SizeKt.g(companion, 0.0F, 1, null), Dp.l(largeSpacing), 0.0F, 2, null), restartComposer, 6, 0);
            SpacerKt.Spacer(SizeKt.h(companion, Dp.l(largeSpacing)), restartComposer, 6);
            // Closes the column node opened before the first spacer; every child above sits inside
            // it.
            restartComposer.endNode();
        }
        // A non-null scope means the body read state it must re-run for, so a restart lambda is
        // registered with the original arguments and flags.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Modifier finalModifier = screenModifier;
            // The original changed value is captured instead of dirty, so a restart re-derives
            // every slot rather than reusing stale comparisons.
            scopeUpdate.updateScope((nextComposer, nextChanged) -> LoginScreen$lambda$15(finalModifier, onLogin, onLoginWithEmail, onRegister, onTroubleShooting, troubleshootingInfo, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Composable content of the phone field: when its flags show no forced recomposition and the
     * composer is skipping, it does nothing. Otherwise it draws the country code picker tagged
     * "country_code_picker", giving it the shared LoginState and the current typed text.
     */
    private static final Unit LoginScreen$lambda$1$lambda$0(MutableState phoneNumber$delegate, LoginState loginState, Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierSemantics = SemanticsModifierKt.semantics$default(TestTagKt.testTag(Modifier.Companion, "country_code_picker"), false, receiver -> LoginScreen$lambda$1$lambda$0$lambda$11((SemanticsPropertyReceiver) receiver), 1, null);
            String phoneNumber = getPhoneNumber(phoneNumber$delegate);
            // The picker's change callback is LoginScreen$lambda$1$lambda$0$lambda$12, so this
            // file does not update the text state from the picker.
            PhoneLoginForm.countryCodePicker(loginState, phoneNumber, it -> LoginScreen$lambda$1$lambda$0$lambda$12((String) it), modifierSemantics, false, true, null, null, null, null, 0L, 0L, null, null, null, composer, 196992, 0, 32720);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda: re-checks the captured callbacks and calls LoginScreen again with bit 0 set
     * in the flags through updateChangedFlags; bit 0 lies inside the skip mask, so that call
     * cannot take the skip path.
     */
    private static final Unit LoginScreen$lambda$15(Modifier modifier, Function1 onLogin, Function0 onLoginWithEmail, Function0 onRegister, Function0 onTroubleShooting, String troubleshootingInfo, int changed, int defaults, Composer composer, int ignoredChanged) {
        Intrinsics.checkNotNullParameter(onLogin, "$onLogin");
        Intrinsics.checkNotNullParameter(onLoginWithEmail, "$onLoginWithEmail");
        Intrinsics.checkNotNullParameter(onRegister, "$onRegister");
        Intrinsics.checkNotNullParameter(onTroubleShooting, "$onTroubleShooting");
        LoginScreen(modifier, onLogin, onLoginWithEmail, onRegister, onTroubleShooting, troubleshootingInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The phone state always starts as the empty string; rememberSaveable calls this only when it
     * has nothing stored.
     */
    private static final MutableState createPhoneNumberState() {
        return SnapshotStateKt.mutableStateOf$default("", null, 2, null);
    }

    /**
     * Reads the phone state and casts it to String, which holds because only strings are ever
     * stored in it.
     */
    private static final String getPhoneNumber(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * The only writer of the phone state, called from phoneNumberChanged after filtering.
     */
    private static final void setPhoneNumber(MutableState mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Attaches the picker's label string through SemanticsPropertiesKt.V, the same way as the
     * other semantics helpers below.
     */
    private static final Unit LoginScreen$lambda$1$lambda$0$lambda$11(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.V(semantics, "Country Code Picker");
        return Unit.INSTANCE;
    }

    /**
     * Accepts the picked value, throwing only if it is null, and changes no state.
     */
    private static final Unit LoginScreen$lambda$1$lambda$0$lambda$12(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Sign-in action: reads the full number from LoginState at click time, so it reflects the
     * state as of the press rather than the last recomposition.
     */
    private static final Unit LoginScreen$lambda$4$lambda$3(Function1 function1, LoginState loginState) {
        Intrinsics.checkNotNullParameter(function1, "$onLogin");
        Intrinsics.checkNotNullParameter(loginState, "$state");
        function1.invoke(loginState.getFullPhoneNumber());
        return Unit.INSTANCE;
    }

    /**
     * Attaches the email button's label string for the semantics tree.
     */
    private static final Unit continueEmailSemantics(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.V(semantics, "Continue With Email Button");
        return Unit.INSTANCE;
    }

    /**
     * Keyboard done action: reads loginState.getFullPhoneNumber() and returns Unit, so it has no
     * further effect within this file.
     */
    private static final Unit handleKeyboardAction(LoginState loginState, KeyboardActionScope keyboardActionScope) {
        Intrinsics.checkNotNullParameter(loginState, "$state");
        Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
        loginState.getFullPhoneNumber();
        return Unit.INSTANCE;
    }

    // Keeps only digits, dashes and spaces from the typed text
    private static final Unit phoneNumberChanged(MutableState mutableState, String it) {
        Intrinsics.checkNotNullParameter(mutableState, "$phoneNumber$delegate");
        Intrinsics.checkNotNullParameter(it, "it");
        // Character.isDigit also accepts non-ASCII Unicode digits. For example, "+1 (555)
        // 123-4567" drops '+', '(' and ')' and becomes "1 555 123-4567"; empty input stores the
        // empty string.
        StringBuilder sb2 = new StringBuilder();
        int length = it.length();
        for (int index = 0; index < length; index++) {
            char cCharAt = it.charAt(index);
            if (Character.isDigit(cCharAt) || cCharAt == '-' || cCharAt == ' ') {
                sb2.append(cCharAt);
            }
        }
        // The filtered text replaces the state value even when nothing was removed, so the field
        // always shows exactly what passed the filter.
        String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        setPhoneNumber(mutableState, string);
        return Unit.INSTANCE;
    }

    /**
     * Attaches the phone field's label string for the semantics tree.
     */
    private static final Unit phoneNumberSemantics(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.V(semantics, "Phone Number Text Field");
        return Unit.INSTANCE;
    }

    /**
     * Attaches the sign-in button's label string for the semantics tree.
     */
    private static final Unit phoneSignInSemantics(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.V(semantics, "Phone Sign In Button");
        return Unit.INSTANCE;
    }

    /**
     * Attaches the register button's label string for the semantics tree.
     */
    private static final Unit registerSemantics(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.V(semantics, "Register Button");
        return Unit.INSTANCE;
    }

    /**
     * Attaches the troubleshooting button's label string; it is used only when troubleshootingInfo
     * is non-null and the button is drawn.
     */
    private static final Unit troubleshootingSemantics(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.V(semantics, "Troubleshooting Button");
        return Unit.INSTANCE;
    }
}
