/*
 * Renders a card for the user's onboarding call with their trainer and decides what tapping it
 * does. OnboardingHost reads the trainer from the view model's LiveData and checks whether the
 * current time falls inside the call's join window. It then passes name, headshot, call time,
 * joinability and a click handler to OnboardingCard. OnboardingCard builds an outlined card
 * holding a row with the trainer image and OnboardingCardBody, choosing the title, subtitle and
 * button label from those inputs. The card and the body's button trigger the same handler, which
 * navigates to one of two destinations with the card's transition name or opens the call link.
 */
package ui.onboarding;

import B.Arrangement;
import B.ColumnKt;
import B.ColumnScope;
import B.ColumnScopeInstance;
import B.RowKt;
import B.RowScopeInstance;
import B.SpacerKt;
import Dc.TuplesKt;
import Dc.Unit;
import H0.MeasurePolicy;
import M0.StringResources_androidKt;
import Pc.Function0;
import Pc.Function2;
import Pc.Function3;
import Q0.TextStyle;
import Qc.Intrinsics;
import Qc.StringCompanionObject;
import T.CardDefaults;
import T.CardKt;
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
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.BundleKt;
import buttons.TrainerImageKt;
import com.zalvoza.core.data.model.habits.OnboardingCall;
import com.zalvoza.core.data.model.user.Trainer;
import d1.Dp;
import f0.ComposableLambdaKt;
import g0.LiveDataAdapterKt;
import app.home2.HomeViewModel;
import java.time.Instant;
import java.util.Arrays;
import k0.Alignment;
import k0.ComposedModifierKt;
import k0.Modifier;
import k4.NavController;
import app.ui.dialog.NavigationUtils;
import app.ui.theme.ColorPalette;
import u.AnimatedVisibilityKt;
import u.AnimatedVisibilityScope;
import app.time.DateFormatter;
import w.BorderStrokeKt;

public abstract class OnboardingCardKt {
    /**
     * transitionName, trainerName and onOnboardingCardClick must be non-null, while headshotUrl
     * and callTime may be null. Only modifier has a default, selected by bit 0 of $default. There
     * is no skip check here, so each call re-emits the whole card.
     */
    public static final void OnboardingCard(Modifier modifier, final String transitionName, final String trainerName, final String headshotUrl, final Instant callTime, final boolean isJoinable, final Function0 onOnboardingCardClick, Composer $composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(transitionName, "transitionName");
        Intrinsics.checkNotNullParameter(trainerName, "trainerName");
        Intrinsics.checkNotNullParameter(onOnboardingCardClick, "onOnboardingCardClick");
        Composer $composer2 = $composer.startRestartGroup(1693058149);
        Modifier modifier2;
        if (($default & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        // The card is tagged with transitionName as its layout id, the same string the click
        // handler later puts into the navigation bundle.
        Modifier modifier4 = LayoutIdKt.layoutId(SizeKt.s(SizeKt.g(modifier2, 0.0F, 1, null), null, false, 3, null), transitionName);
        $composer2.startReplaceGroup(1172122726);
        // The remembered click wrapper is rebuilt when the callback's slot (bits 19–21, mask
        // 3670016) marks it different, or when that slot is inconclusive and the composer sees a
        // changed instance. Otherwise the wrapper from the previous composition is kept, so the
        // card's modifier receives the same lambda object.
        boolean invalid = ($changed & 3670016 ^ 1572864) > 1048576 && $composer2.changed(onOnboardingCardClick) || ($changed & 1572864) == 1048576;
        Object rememberedValue = $composer2.rememberedValue();
        // Composer.Companion.getEmpty() marks a slot that was never written, so the first
        // composition stores a wrapper whatever the flags say.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) () -> content$lambda$3$lambda$2$lambda$1(onOnboardingCardClick);
            $composer2.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        $composer2.endReplaceGroup();
        Modifier clickableModifier = ClickableKt.d(modifier4, false, null, null, onClick, 7, null);
        CardDefaults cardDefaults = CardDefaults.INSTANCE;
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // Swatches 03 and 09 from ColorPalette feed the card colors, and swatch 04 is used for the
        // stroke passed as the card's border.
        CardKt.OutlinedCard(clickableModifier, null, cardDefaults.j(colorPalette.getSwatch03(), colorPalette.getSwatch09(), 0L, 0L, $composer2, CardDefaults.$stable << 12 | 54, 12), null, BorderStrokeKt.a(Dp.l(1), colorPalette.getSwatch04()),
                ComposableLambdaKt.rememberComposableLambda(-229180303, true, new Function3() {
            // Card content is a row node holding the trainer image and the text body, built step
            // by step the same way OnboardingCardBody builds its column.
            public final void content(ColumnScope $this$OutlinedCard, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter($this$OutlinedCard, "$this$OutlinedCard");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier padding = PaddingKt.i(companion, Dp.l(16));
                    Arrangement.e_2 horizontalArrangement = Arrangement.INSTANCE.f();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.k(), composer, 0);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materialize(composer, padding);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 constructor = companion2.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // A new layout node is created only while the composer is inserting. On later
                    // compositions the existing node is reused and just updated.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.a(composer);
                    Updater.b(updater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
                    Updater.b(updater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
                    // The composite key hash is written to the node only when inserting or when it
                    // differs from the value remembered last time, which avoids a redundant apply
                    // on each recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.b(updater, materialize, companion2.getSetModifier());
                    // The image is emitted first, so it comes before the body in the row. A null
                    // headshotUrl is passed through unchanged.
                    TrainerImageKt.DrawTrainerImage(RowScopeInstance.INSTANCE.align(companion, alignment.h()), headshotUrl, Dp.l(72), composer, 384, 0);
                    // The title is a string resource formatted with trainerName as its single
                    // argument.
                    String title = String.format(StringResources_androidKt.stringResource(2132018135, composer, 0), Arrays.copyOf(new Object[]{trainerName}, 1));
                    Intrinsics.checkNotNullExpressionValue(title, "format(...)");
                    String subtitle;
                    // The subtitle is the formatted call time, or a fallback string resource when
                    // callTime is null.
                    if (callTime != null) {
                        subtitle = DateFormatter.format(callTime);
                    } else {
                        subtitle = null;
                    }
                    // stringResource is a composable call made on only one path, so it sits in its
                    // own replace group to keep slot positions stable whether or not it runs.
                    composer.startReplaceGroup(681217125);
                    if (subtitle == null) {
                        subtitle = StringResources_androidKt.stringResource(2132018134, composer, 0);
                    }
                    composer.endReplaceGroup();
                    String buttonText;
                    // The button label has three cases, each in a group with its own key. A
                    // joinable call uses one resource, a scheduled call that is not joinable
                    // formats another with trainerName, and no call time uses a third. isJoinable
                    // is tested first, so a joinable call never gets the trainer-name label.
                    if (isJoinable) {
                        composer.startReplaceGroup(-356937335);
                        buttonText = StringResources_androidKt.stringResource(2132017770, composer, 0);
                        composer.endReplaceGroup();
                    } else if (callTime != null) {
                        composer.startReplaceGroup(-356818698);
                        buttonText = String.format(StringResources_androidKt.stringResource(2132017984, composer, 0), Arrays.copyOf(new Object[]{trainerName}, 1));
                        Intrinsics.checkNotNullExpressionValue(buttonText, "format(...)");
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-356684406);
                        buttonText = StringResources_androidKt.stringResource(2132018289, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The body's button receives the same callback that the card's click wrapper
                    // invokes, so a tap on either does the same thing.
                    OnboardingCardKt.OnboardingCardBody(title, subtitle, buttonText, onOnboardingCardClick, composer, 0);
                    // Closes the row node opened by startReusableNode.
                    composer.endNode();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                content((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }, $composer2, 54), $composer2, 221184, 10);
        // A non-null scope lets the runtime re-run OnboardingCard later with the captured
        // arguments and resolved modifier.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier6 = modifier2;
            endRestartGroup.updateScope((composer, force) -> invoke$lambda$2(modifier6, transitionName, trainerName, headshotUrl, callTime, isJoinable, onOnboardingCardClick, $changed, $default, (Composer) composer, (Integer) force));
        }
    }

    /**
     * Adapts the caller's callback into the Unit-returning Function0 that the card's modifier is
     * given.
     */
    private static final Unit content$lambda$3$lambda$2$lambda$1(Function0 $onOnboardingCardClick) {
        Intrinsics.checkNotNullParameter($onOnboardingCardClick, "$onOnboardingCardClick");
        $onOnboardingCardClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it passes on the original $default so modifier is defaulted the same
     * way, with bit 0 of $changed set before updateChangedFlags.
     */
    private static final Unit invoke$lambda$2(Modifier $modifier, String $transitionName, String $trainerName, String $headshotUrl, Instant $callTime, boolean $isJoinable, Function0 $onOnboardingCardClick, int $changed, int $default, Composer $composer, int $changed2) {
        Intrinsics.checkNotNullParameter($transitionName, "$transitionName");
        Intrinsics.checkNotNullParameter($trainerName, "$trainerName");
        Intrinsics.checkNotNullParameter($onOnboardingCardClick, "$onOnboardingCardClick");
        OnboardingCard($modifier, $transitionName, $trainerName, $headshotUrl, $callTime, $isJoinable, $onOnboardingCardClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * All four arguments must be non-null. The slots are title in bits 1–3 (mask 14), subtitle 4–6
     * (112), buttonText 7–9 (896) and the callback 10–12 (7168), each probed on the composer only
     * when the caller left it zero.
     */
    public static final void OnboardingCardBody(final String title, final String subtitle, final String buttonText, final Function0 onOnboardingCardClick, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(onOnboardingCardClick, "onOnboardingCardClick");
        Composer $composer2 = $composer.startRestartGroup(1757661446);
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(title) ? 4 : 2) | $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(subtitle) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(buttonText) ? 256 : 128;
        }
        int $dirty2 = ($changed & 7168) == 0 ? $dirty | ($composer2.changedInstance(onOnboardingCardClick) ? 2048 : 1024) : $dirty;
        // 1170 is 2 + 16 + 128 + 1024, the pattern where all four slots report unchanged. Only
        // then, and only if the composer allows it, is the column skipped.
        if (($dirty2 & 5851) == 1170 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // spacing is used twice: in the column's modifier and as the argument for the spacer
            // between the texts and the button.
            float spacing = 16;
            Modifier modifier = PaddingKt.m(companion, Dp.l(spacing), 0.0F, 0.0F, 0.0F, 14, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.j(), $composer2, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materialize($composer2, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.a($composer2);
            Updater.b(updater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.b(updater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materialize, companion2.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // The title Text gets title's own slot ($dirty2 & 14), so it can skip independently of
            // the other arguments.
            TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography($composer2, themeStable).o(), $composer2, $dirty2 & 14, 0, 65534);
            TextStyle subtitleStyle = materialTheme.getTypography($composer2, themeStable).c();
            // Shifting right by 3 realigns the flags. Subtitle's bits 4–6 land in bits 1–3 for its
            // Text, buttonText's bits 7–9 land in 4–6 (the button's second parameter) and the
            // callback's bits 10–12 land in 7–9 (its third). For example, an unchanged-callback
            // flag of 1024 becomes 128.
            int $changed3 = $dirty2 >> 3;
            TextKt.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer2, $changed3 & 14, 0, 65534);
            SpacerKt.Spacer(SizeKt.h(companion, Dp.l(spacing)), $composer2, 6);
            // 6 marks the explicit modifier as static in the button's first slot, and a $default
            // of 0 means every button parameter is supplied.
            FilledTonalButtonKt.FilledTonalTextButton(SizeKt.u(companion, null, false, 3, null), buttonText, onOnboardingCardClick, $composer2, 6 | $changed3 & 112 | $changed3 & 896, 0);
            $composer2.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invoke$lambda$4(title, subtitle, buttonText, onOnboardingCardClick, $changed, (Composer) composer, (Integer) force));
        }
    }

    /**
     * Restart entry point that re-runs the body with the captured strings, callback and original
     * flags.
     */
    private static final Unit invoke$lambda$4(String $title, String $subtitle, String $buttonText, Function0 $onOnboardingCardClick, int $changed, Composer $composer, int $changed2) {
        Intrinsics.checkNotNullParameter($title, "$title");
        Intrinsics.checkNotNullParameter($subtitle, "$subtitle");
        Intrinsics.checkNotNullParameter($buttonText, "$buttonText");
        Intrinsics.checkNotNullParameter($onOnboardingCardClick, "$onOnboardingCardClick");
        OnboardingCardBody($title, $subtitle, $buttonText, $onOnboardingCardClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * navController and userViewModel must be non-null, while onboardingCall may be null. Only
     * modifier can be defaulted.
     */
    public static final void OnboardingHost(Modifier modifier, final NavController navController, final HomeViewModel userViewModel, final OnboardingCall onboardingCall, Composer $composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        Composer $composer2 = $composer.startRestartGroup(1050208286);
        Modifier modifier2 = ($default & 1) != 0 ? Modifier.Companion : modifier;
        // The trainer LiveData becomes Compose State, which the content lambda reads through
        // readTrainer, so a new trainer value recomposes the card content.
        final State trainerState = LiveDataAdapterKt.observeAsState(userViewModel.getTrainerState(), $composer2, 8);
        LiveDataAdapterKt.observeAsState(userViewModel.getUserState(), $composer2, 8);
        // One transition-name string resource feeds both the card's layout id and the navigation
        // bundle, so both sides use the same value.
        final String onboardingTransitionName = StringResources_androidKt.stringResource(2132018136, $composer2, 0);
        final Modifier cardModifier = modifier2;
        // visible is passed as the constant true, so the content is shown, entering with a
        // fade-in.
        AnimatedVisibilityKt.AnimatedVisibility(true, null, EnterExitTransitionKt.fadeIn$default(null, 0.0F, 3, null), EnterExitTransitionKt.fadeOut$default(null, 0.0F, 3, null), null, ComposableLambdaKt.rememberComposableLambda(1916851270, true, new Function3() {
            public final void content(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                // The Android Context is read here because the click handler needs it to start an
                // activity and show a toast.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                OnboardingCall call = onboardingCall;
                // The call can be joined from 10 minutes before until 45 minutes after its start.
                boolean isJoinable;
                // Both bounds are strict. For a call starting at T, now = T − 5 min gives
                // compareTo results > 0 and < 0, so the call is joinable, while exactly T − 10 min
                // or T + 45 min gives 0 and is not. The check uses the clock at the moment this
                // content composes.
                if ((call != null ? call.getDate() : null) != null) {
                    Instant now = Instant.now();
                    Instant date = onboardingCall.getDate();
                    if (now.compareTo(date != null ? date.minusSeconds(600L) : null) > 0) {
                        Instant now2 = Instant.now();
                        Instant date2 = onboardingCall.getDate();
                        if (now2.compareTo(date2 != null ? date2.plusSeconds(2700L) : null) < 0) {
                            isJoinable = true;
                        } else {
                            isJoinable = false;
                        }
                    } else {
                        isJoinable = false;
                    }
                } else {
                    isJoinable = false;
                }
                // When there is no trainer or its first name is null, the name falls back to a
                // string resource. That lookup sits in a replace group because it is a conditional
                // composable call.
                Trainer trainer = OnboardingCardKt.readTrainer(trainerState);
                String firstName;
                if (trainer != null) {
                    firstName = trainer.getFirstName();
                } else {
                    firstName = null;
                }
                composer.startReplaceGroup(-553421207);
                String trainerName = firstName == null ? StringResources_androidKt.stringResource(2132018507, composer, 0) : firstName;
                composer.endReplaceGroup();
                OnboardingCall call1 = onboardingCall;
                // callTime and headshotUrl stay null when the call or the trainer is absent, and
                // OnboardingCard accepts null for both.
                Instant callTime = call1 != null ? call1.getDate() : null;
                Trainer trainer1 = OnboardingCardKt.readTrainer(trainerState);
                String headshotUrl = trainer1 != null ? trainer1.getHeadshotUrl() : null;
                // The click handler captures the joinability computed in this composition, so a
                // tap acts on that value rather than rechecking the clock.
                boolean joinable = isJoinable;
                OnboardingCardKt.OnboardingCard(cardModifier, onboardingTransitionName, trainerName, headshotUrl, callTime, isJoinable, () -> content$lambda$8$2$1$lambda$7(onboardingCall, $this$AnimatedVisibility, joinable, context, onboardingTransitionName, navController), composer, 32768, 0);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                content((AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }, $composer2, 54), $composer2, 200070, 18);
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invoke$lambda$5(cardModifier, navController, userViewModel, onboardingCall, $changed, $default, (Composer) composer, (Integer) force));
        }
    }

    /**
     * Dispatches a tap. With no call or no call date it navigates to one destination, a joinable
     * call opens its link, and any other scheduled call navigates to a second destination. Both
     * navigations carry the transition name under the key transitionName.
     */
    private static final Unit content$lambda$8$2$1$lambda$7(OnboardingCall onboardingCall, AnimatedVisibilityScope $this$AnimatedVisibility, boolean $isJoinable, Context $context, String $onboardingTransitionName, NavController $navController) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this_AnimatedVisibility");
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($onboardingTransitionName, "$onboardingTransitionName");
        Intrinsics.checkNotNullParameter($navController, "$navController");
        if (onboardingCall == null || onboardingCall.getDate() == null) {
            NavigationUtils.navigate($navController, 2131361971, BundleKt.bundleOf(TuplesKt.to("transitionName", $onboardingTransitionName)), null, null, 12, null);
        } else if ($isJoinable) {
            Uri parse = Uri.parse(onboardingCall.getLink());
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            // The link is opened with a generic ACTION_VIEW intent, leaving the choice of app to
            // the system.
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            try {
                $context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText($context, $context.getString(2132017736), 1).show();
            }
        } else {
            NavigationUtils.navigate($navController, 2131361960, BundleKt.bundleOf(TuplesKt.to("transitionName", $onboardingTransitionName)), null, null, 12, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts the State's current value. A null value passes through, so callers must handle a
     * missing trainer.
     */
    private static final Trainer unwrapTrainer(State state) {
        return (Trainer) state.getValue();
    }

    /**
     * Restart entry point for OnboardingHost with the captured arguments and the original
     * $default.
     */
    private static final Unit invoke$lambda$5(Modifier $modifier, NavController $navController, HomeViewModel $userViewModel, OnboardingCall $onboardingCall, int $changed, int $default, Composer $composer, int $changed2) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        Intrinsics.checkNotNullParameter($userViewModel, "$userViewModel");
        OnboardingHost($modifier, $navController, $userViewModel, $onboardingCall, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public accessor that the host's content lambda uses to read the trainer from the observed
     * State.
     */
    public static final Trainer readTrainer(State state) {
        return unwrapTrainer(state);
    }
}
