/*
 * Draws the login screen as one column: logo, banner, title and subtitle, an email field, a login
 * button, a row with a divider on each side of a text, a phone-login button, an optional
 * troubleshooting button, a register button and a footer. The only state is the email text, held
 * in a MutableState that is stored in the composition and shared by three lambdas: the field's
 * change handler writes it, and the keyboard action and the login button both read it and pass it
 * to onLogin. The other callbacks go straight to their buttons, and error decides only whether the
 * troubleshooting button appears. Change bits for each parameter are packed into $dirty to decide
 * whether the body can be skipped, and a restart lambda re-runs LoginScreen with the same
 * arguments.
 */
package app.login;

import B.Arrangement;
import B.ColumnLayout;
import B.ColumnScope;
import B.ColumnWeightModifier;
import B.InsetsPadding;
import B.RowLayout;
import B.RowScope;
import B.Spacer;
import B.WeightModifier;

import Dc.Unit;

import H.KeyboardActionScope;
import H.KeyboardOptions;
import H.MediatorHelper;

import H0.MeasurePolicy;

import M0.DimenResources;
import M0.ImageResources;
import M0.StringResources;

import Pc.Function0;
import Pc.Function1;
import Pc.Function2;

import Qc.Intrinsics;

import T.AppTheme;
import T.Divider;
import T.TextInputField;
import T.TextView2;

import W0.ImeAction;
import W0.KeyboardType;

import X.ApplierProvider;
import X.ChangedBits;
import X.ComposablesKt;
import X.Composer;
import X.CompositionLocalMap;
import X.MutableState;
import X.ScopeUpdate;
import X.SnapshotStateKt;
import X.Updater;

import app.buttons.ActionButton;
import app.buttons.OutlinedIconButton;
import app.buttons.TextIconButton;

import b1.FontWeightTokens;

import d1.Dimens;

import app.ui.theme.ColorPalette;

import k0.Alignments;
import k0.Modifier;
import k0.ModifierMaterializer;

import Q0.TextStyle;

import w.Image;

public abstract class LoginScreenKt
{
    /**
     * Each of the six parameters owns a three-bit slot in $changed and $dirty, starting at bit 1
     * (masks 14, 112, 896, 7168, 57344, 458752). A defaulted slot gets 6, a computed one gets 4 or
     * 2, and a slot the caller already filled is kept. Bits 0 to 5 of $default mark the parameters
     * in order, and only modifier has a replacement value.
     */
    public static final void LoginScreen(Modifier modifier, final Function1 onLogin, final Function0 onLoginWithPhone, final Function0 onRegister, final Function0 onTroubleShooting, final String error, Composer composer, final int $changed, final int $default)
    {
        int $dirty = $changed;
        Intrinsics.i(onLogin, "onLogin");
        Intrinsics.i(onLoginWithPhone, "onLoginWithPhone");
        Intrinsics.i(onRegister, "onRegister");
        Intrinsics.i(onTroubleShooting, "onTroubleShooting");
        // The key -308679738 opens this call, and every path, skipped or not, reaches the
        // $Composer.A() call at the end.
        Composer $Composer = composer.t(-308679738);
        int defaultModifier = $default & 1;
        Modifier modifier2;
        if (defaultModifier != 0)
        {
            // A defaulted modifier puts 6 in slot 0. Every later defaulted slot gets 6 shifted
            // three bits further: 48, 384, 3072, 24576, 196608.
            $dirty = $changed | 6;
            modifier2 = modifier;
        }
        else if (($changed & 14) == 0)
        {
            modifier2 = modifier;
            // This runs only when the caller left slot 0 at zero. The slot becomes 4 when
            // $Composer.S(modifier) is true, and 2 otherwise.
            $dirty = ($Composer.S(modifier) ? 4 : 2) | $changed;
        }
        else
        {
            modifier2 = modifier;
        }
        if (($default & 2) != 0)
        {
            $dirty |= 48;
        }
        else if (($changed & 112) == 0)
        {
            // The pattern is the same for each callback, 4 or 2 shifted into its own slot. For
            // onLogin that gives 32 or 16, and this value is tested again when the lambdas that
            // capture onLogin are cached.
            $dirty |= $Composer.l(onLogin) ? 32 : 16;
        }
        if (($default & 4) != 0)
        {
            $dirty |= 384;
        }
        else if (($changed & 896) == 0)
        {
            $dirty |= $Composer.l(onLoginWithPhone) ? 256 : 128;
        }
        if (($default & 8) != 0)
        {
            $dirty |= 3072;
        }
        else if (($changed & 7168) == 0)
        {
            $dirty |= $Composer.l(onRegister) ? 2048 : 1024;
        }
        if (($default & 16) != 0)
        {
            $dirty |= 24576;
        }
        else if (($changed & 57344) == 0)
        {
            $dirty |= $Composer.l(onTroubleShooting) ? 16384 : 8192;
        }
        if (($default & 32) != 0)
        {
            $dirty |= 196608;
        }
        else if (($changed & 458752) == 0)
        {
            // The error check uses S like the modifier, not l like the callbacks, giving 131072 (4
            // << 15) or 65536 (2 << 15).
            $dirty |= $Composer.S(error) ? 131072 : 65536;
        }
        // Skip the body when no parameter changed and the composer allows skipping
        if (($dirty & 374491) == 74898 && $Composer.w())
        {
            // To reach this line, every slot must have bit 3i+1 set and bit 3i+3 clear, so each
            // reads 2 or 6, never 4, and bit 0 must be clear. For example, all six slots at 2 give
            // 2+16+128+1024+8192+65536 = 74898, which matches.
            $Composer.C();
        }
        else
        {
            if (defaultModifier != 0)
            {
                // Modifier.instance replaces a defaulted modifier only on this drawing path. The
                // same modifier2 is then captured for the restart lambda.
                modifier2 = Modifier.instance;
            }
            $Composer.T(-1965008591);
            Object emailValue = $Composer.f();
            // composerCompanion.a() is the value every cache check below compares against before
            // it builds and stores a new object.
            Composer.Companion composerCompanion = Composer.a;
            if (emailValue == composerCompanion.a())
            {
                // The state, starting as an empty string, is built only when the slot still holds
                // the companion value. After that the same emailState is reused on every
                // recomposition, so text typed in the field persists.
                emailValue = SnapshotStateKt.i("", null, 2, null);
                $Composer.J(emailValue);
            }
            MutableState emailState = (MutableState) emailValue;
            $Composer.I();
            Modifier columnModifier = InsetsPadding.a(androidx.compose.foundation.layout.s_2.e(modifier2, 0.0F, 1, null));
            Alignments.Companion alignments = Alignments.a;
            Alignments.Horizontal columnAlignment = alignments.f();
            Arrangement arrangement = Arrangement.a;
            MeasurePolicy columnPolicy = ColumnLayout.a(arrangement.g(), columnAlignment, $Composer, 48);
            int columnHash = ComposablesKt.a($Composer, 0);
            CompositionLocalMap columnLocals = $Composer.F();
            Modifier columnMaterialized = ModifierMaterializer.e($Composer, columnModifier);
            // The column and the row below are emitted in the same order: applier check, then
            // either x(factory) or H(), then policy, locals, hash and materialized modifier
            // through the updater, then the children.
            androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.l;
            Function0 columnFactory = uiNode.a();
            if (!($Composer.y() instanceof ApplierProvider))
            {
                ComposablesKt.c();
            }
            $Composer.v();
            if ($Composer.n())
            {
                $Composer.x(columnFactory);
            }
            else
            {
                $Composer.H();
            }
            Composer columnUpdater = Updater.a($Composer);
            Updater.b(columnUpdater, columnPolicy, uiNode.c());
            Updater.b(columnUpdater, columnLocals, uiNode.e());
            Function2 columnSetHash = uiNode.b();
            // The hash is rewritten only when the updater's n() is true or its stored value
            // differs from columnHash. An unchanged hash causes no write.
            if (columnUpdater.n() || !Intrinsics.d(columnUpdater.f(), columnHash))
            {
                columnUpdater.J(columnHash);
                columnUpdater.r(columnHash, columnSetHash);
            }
            Updater.b(columnUpdater, columnMaterialized, uiNode.d());
            ColumnScope columnScope = ColumnScope.a;
            // The same dimension resource 2131165795 sizes each of the four spacers in the upper
            // part: after the top, the logo, the banner and the subtitle.
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, DimenResources.a(2131165795, $Composer, 0)), $Composer, 0);
            // spacing (16) and smallSpacing (8, set further down) are the only raw numbers passed
            // through Dimens.l for the modifiers and spacers on this screen.
            float spacing = 16;
            Modifier logoModifier = androidx.compose.foundation.layout.p_2.k(Modifier.instance, Dimens.l(spacing), 0.0F, 2, null);
            Image.a(ImageResources.c(2131231800, $Composer, 0), "App Logo", logoModifier, null, null, 0.0F, null, $Composer, 440, 120);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, DimenResources.a(2131165795, $Composer, 0)), $Composer, 0);
            Modifier bannerModifier = androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null);
            Image.a(ImageResources.c(2131231560, $Composer, 0), "Login Banner", bannerModifier, null, null, 0.0F, null, $Composer, 440, 120);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, DimenResources.a(2131165795, $Composer, 0)), $Composer, 0);
            Modifier titleModifier = androidx.compose.foundation.layout.p_2.k(Modifier.instance, Dimens.l(spacing), 0.0F, 2, null);
            String titleText = StringResources.a(2132017839, $Composer, 0);
            AppTheme appTheme = AppTheme.a;
            int themeKey = AppTheme.b;
            // Using the same slot encoding as LoginScreen, $changed 48 is 6 << 3, which reports
            // titleModifier as static. The mask 65532 has bits 0 and 1 clear, so text and modifier
            // are supplied and the remaining parameters are defaulted.
            TextView2.b(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c($Composer, themeKey).i(), $Composer, 48, 0, 65532);
            Modifier subtitleModifier = androidx.compose.foundation.layout.p_2.k(Modifier.instance, Dimens.l(spacing), 0.0F, 2, null);
            String subtitleText = StringResources.a(2132017830, $Composer, 0);
            TextStyle subtitleStyle = appTheme.c($Composer, themeKey).c();
            // 65020 differs from the title's 65532 only by 512 (bit 9). That bit matches the tenth
            // argument, the FontWeightTokens weight, which this call supplies instead of leaving
            // at its default.
            TextView2.b(subtitleText, subtitleModifier, 0L, 0L, null, null, null, 0L, null, FontWeightTokens.h(FontWeightTokens.b.a()), 0L, 0, false, 0, 0, null, subtitleStyle, $Composer, 48, 0, 65020);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, DimenResources.a(2131165795, $Composer, 0)), $Composer, 0);
            Modifier emailModifier = androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null), Dimens.l(spacing), 0.0F, 2, null);
            // The field's text is read from emailState on each composition, so it always shows the
            // latest value written by onEmailChange.
            String email = LoginScreen$lambda$0(emailState);
            TextStyle emailStyle = appTheme.c($Composer, themeKey).b();
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, KeyboardType.b.c(), ImeAction.b.b(), null, null, null, 115, null);
            $Composer.T(-1651204029);
            int onLoginBits = $dirty & 112;
            // onLoginBits equals 32 only when the onLogin slot reads 4. In that case the cached
            // keyboard action is rebuilt so it never calls an older onLogin. With 16 or 48 the
            // stored lambda is kept.
            int invalidKeyboardAction = onLoginBits == 32 ? 1 : 0;
            Object keyboardActionValue = $Composer.f();
            if (invalidKeyboardAction != 0 || keyboardActionValue == composerCompanion.a())
            {
                keyboardActionValue = (Function1) scope -> updateLoginScreen$lambda$7$lambda$1$lambda$0(onLogin, emailState, (KeyboardActionScope) scope);
                $Composer.J(keyboardActionValue);
            }
            Function1 keyboardAction = (Function1) keyboardActionValue;
            $Composer.I();
            // keyboardAction is the first argument, and 62 sets bits 1 through 5, matching the
            // five null arguments after it.
            MediatorHelper keyboardActions = new MediatorHelper(keyboardAction, null, null, null, null, null, 62, null);
            $Composer.T(-1651216289);
            Object valueChangeValue = $Composer.f();
            if (valueChangeValue == composerCompanion.a())
            {
                // This lambda captures only emailState, which itself persists across
                // recompositions, so unlike the two onLogin lambdas it is built once and never
                // rebuilt.
                valueChangeValue = (Function1) text -> updateLoginScreen$lambda$7$lambda$3$lambda$2(emailState, (String) text);
                $Composer.J(valueChangeValue);
            }
            Function1 onEmailChange = (Function1) valueChangeValue;
            $Composer.I();
            // The text preview from LoginStatePreviews, which draws a single string resource, is
            // passed as one of the field's arguments.
            TextInputField.a(email, onEmailChange, emailModifier, false, false, emailStyle, null, LoginStatePreviews.instance.getTextPreview(), null, null, null, null, null, false, null, keyboardOptions, keyboardActions, false, 0, 0, null, null, null, $Composer, 12583344, 196608, 0, 8290136);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, Dimens.l(spacing)), $Composer, 6);
            Modifier loginButtonModifier = androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null), Dimens.l(spacing), 0.0F, 2, null);
            String loginButtonText = StringResources.a(2132017305, $Composer, 0);
            $Composer.T(-1651195937);
            // The same onLogin test as the keyboard action applies here, so both submit paths
            // always use the current callback and send the same email text.
            int invalidLoginClick = onLoginBits == 32 ? 1 : 0;
            Object loginClickValue = $Composer.f();
            if (invalidLoginClick != 0 || loginClickValue == composerCompanion.a())
            {
                loginClickValue = (Function0) () -> updateLoginScreen$lambda$7$lambda$6$lambda$5(onLogin, emailState);
                $Composer.J(loginClickValue);
            }
            Function0 onLoginClick = (Function0) loginClickValue;
            $Composer.I();
            // $changed 6 reports loginButtonModifier as static, and the default mask 4 (bit 2)
            // matches the false third argument.
            ActionButton.drawActionButton(loginButtonModifier, loginButtonText, false, onLoginClick, $Composer, 6, 4);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, Dimens.l(spacing)), $Composer, 6);
            Modifier rowModifier = androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null), Dimens.l(spacing), 0.0F, 2, null);
            MeasurePolicy rowPolicy = RowLayout.b(arrangement.b(), alignments.h(), $Composer, 54);
            int rowHash = ComposablesKt.a($Composer, 0);
            CompositionLocalMap rowLocals = $Composer.F();
            Modifier rowMaterialized = ModifierMaterializer.e($Composer, rowModifier);
            Function0 rowFactory = uiNode.a();
            if (!($Composer.y() instanceof ApplierProvider))
            {
                ComposablesKt.c();
            }
            $Composer.v();
            if ($Composer.n())
            {
                $Composer.x(rowFactory);
            }
            else
            {
                $Composer.H();
            }
            Composer rowUpdater = Updater.a($Composer);
            Updater.b(rowUpdater, rowPolicy, uiNode.c());
            Updater.b(rowUpdater, rowLocals, uiNode.e());
            Function2 rowSetHash = uiNode.b();
            if (rowUpdater.n() || !Intrinsics.d(rowUpdater.f(), rowHash))
            {
                rowUpdater.J(rowHash);
                rowUpdater.r(rowHash, rowSetHash);
            }
            Updater.b(rowUpdater, rowMaterialized, uiNode.d());
            RowScope rowScope = RowScope.a;
            // The divider on each side of the text is built with the same WeightModifier.c call
            // and a weight of 1.0F.
            Modifier leftDividerModifier = WeightModifier.c(rowScope, Modifier.instance, 1.0F, false, 2, null);
            ColorPalette colorPalette = ColorPalette.instance;
            Divider.a(leftDividerModifier, 0.0F, colorPalette.getSwatch11(), $Composer, 384, 2);
            String dividerText = StringResources.a(2132018143, $Composer, 0);
            float smallSpacing = 8;
            Modifier dividerTextModifier = androidx.compose.foundation.layout.p_2.m(Modifier.instance, Dimens.l(smallSpacing), 0.0F, Dimens.l(smallSpacing), 0.0F, 10, null);
            TextStyle dividerStyle = appTheme.c($Composer, themeKey).b();
            // 432 is 48 + 384, reporting the modifier and color slots as static. 65528 leaves bits
            // 0 to 2 clear, so text, modifier and color are supplied.
            TextView2.b(dividerText, dividerTextModifier, colorPalette.getSwatch12(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dividerStyle, $Composer, 432, 0, 65528);
            Divider.a(WeightModifier.c(rowScope, Modifier.instance, 1.0F, false, 2, null), 0.0F, colorPalette.getSwatch11(), $Composer, 384, 2);
            // This Q() follows the row's last child. The second Q() near the end follows the
            // column's last child.
            $Composer.Q();
            Modifier phoneButtonModifier = androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null), Dimens.l(spacing), 0.0F, 2, null);
            String phoneButtonText = StringResources.a(2132017841, $Composer, 0);
            int shiftedDirty = $dirty << 3;
            // Shifting $dirty left by 3 moves onLoginWithPhone's slot (896) to 7168, which is the
            // slot of the button's fourth argument. The | 6 marks phoneButtonModifier as static.
            TextIconButton.drawTextIconButton(phoneButtonModifier, phoneButtonText, false, onLoginWithPhone, $Composer, (shiftedDirty & 7168) | 6, 4);
            // A spacer with a column weight of 1.0F separates the upper content from the bottom
            // group of buttons and the footer.
            Spacer.spacer(ColumnWeightModifier.b(columnScope, Modifier.instance, 1.0F, false, 2, null), $Composer, 0);
            $Composer.T(-1651157490);
            // Only null-ness matters here; the error text itself is never drawn, so an empty
            // string still shows the troubleshooting button.
            if (error != null)
            {
                // Shifting right by 3 moves onTroubleShooting's slot (57344) to 7168, the
                // fourth-argument slot. The default mask 5 sets bits 0 and 2, matching the null
                // modifier and the false third argument.
                TextIconButton.drawTextIconButton(null, StringResources.a(2132018195, $Composer, 0), false, onTroubleShooting, $Composer, ($dirty >> 3) & 7168, 5);
                Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, Dimens.l(smallSpacing)), $Composer, 6);
            }
            $Composer.I();
            // shiftedDirty & 57344 takes onRegister's slot (7168 << 3), which lines up with the
            // fifth argument of drawOutlinedIconButton.
            OutlinedIconButton.drawOutlinedIconButton(androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null), Dimens.l(spacing), 0.0F, 2, null), StringResources.a(2132018233, $Composer, 0), null, false, onRegister, $Composer, (shiftedDirty & 57344) | 6, 12);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, Dimens.l(smallSpacing)), $Composer, 6);
            LoginFooterKt.LoginFooter(androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(Modifier.instance, 0.0F, 1, null), Dimens.l(spacing), 0.0F, 2, null), $Composer, 6, 0);
            Spacer.spacer(androidx.compose.foundation.layout.s_2.h(Modifier.instance, Dimens.l(spacing)), $Composer, 6);
            $Composer.Q();
        }
        ScopeUpdate endRestartGroup = $Composer.A();
        if (endRestartGroup != null)
        {
            // Java lambdas can capture only effectively final locals, so modifier2 is copied into
            // restartModifier before the restart lambda is built.
            final Modifier restartModifier = modifier2;
            // Recompose with the same arguments when the scope is invalidated
            endRestartGroup.a((restartComposer, force) -> updateLoginScreen$lambda$8(restartModifier, onLogin, onLoginWithPhone, onRegister, onTroubleShooting, error, $changed, $default, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * This is the single read path for the email; every caller gets the state's current value cast
     * to String.
     */
    private static final String LoginScreen$lambda$0(MutableState $email$delegate)
    {
        return (String) $email$delegate.getValue();
    }

    /**
     * The only caller is the field's change lambda, so typing is the only thing that changes the
     * email text.
     */
    private static final void setEmail(MutableState mutableState, String str)
    {
        mutableState.setValue(str);
    }

    /**
     * The keyboard action ignores its scope and sends the current email text to onLogin, the same
     * result as tapping the login button.
     */
    private static final Unit updateLoginScreen$lambda$7$lambda$1$lambda$0(Function1 $onLogin, MutableState $email$delegate, KeyboardActionScope $this$KeyboardActions)
    {
        Intrinsics.i($onLogin, "$onLogin");
        Intrinsics.i($email$delegate, "$email$delegate");
        Intrinsics.i($this$KeyboardActions, "$this$KeyboardActions");
        $onLogin.invoke(LoginScreen$lambda$0($email$delegate));
        return Unit.a;
    }

    private static final Unit updateLoginScreen$lambda$7$lambda$3$lambda$2(MutableState $email$delegate, String it)
    {
        Intrinsics.i($email$delegate, "$email$delegate");
        Intrinsics.i(it, "it");
        setEmail($email$delegate, it);
        return Unit.a;
    }

    private static final Unit updateLoginScreen$lambda$7$lambda$6$lambda$5(Function1 $onLogin, MutableState $email$delegate)
    {
        Intrinsics.i($onLogin, "$onLogin");
        Intrinsics.i($email$delegate, "$email$delegate");
        $onLogin.invoke(LoginScreen$lambda$0($email$delegate));
        return Unit.a;
    }

    /**
     * $$changed | 1 sets bit 0 before ChangedBits.a is applied. The skip mask 374491 includes bit
     * 0, and 74898 expects it clear, so a value that keeps this bit cannot pass the skip test.
     */
    private static final Unit updateLoginScreen$lambda$8(Modifier $modifier, Function1 $onLogin, Function0 $onLoginWithPhone, Function0 $onRegister, Function0 $onTroubleShooting, String $error, int $$changed, int $$default, Composer $composer, int p8)
    {
        Intrinsics.i($onLogin, "$onLogin");
        Intrinsics.i($onLoginWithPhone, "$onLoginWithPhone");
        Intrinsics.i($onRegister, "$onRegister");
        Intrinsics.i($onTroubleShooting, "$onTroubleShooting");
        LoginScreen($modifier, $onLogin, $onLoginWithPhone, $onRegister, $onTroubleShooting, $error, $composer, ChangedBits.a($$changed | 1), $$default);
        return Unit.a;
    }
}
