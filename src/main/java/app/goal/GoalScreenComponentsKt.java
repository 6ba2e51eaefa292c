/*
 * Draws a clickable card for the user's goal and sends a click on it to one of three navigation
 * destinations. GoalSection reads a User from the view model's state holder and passes that user's
 * goal, a transition name string resource and a click lambda to GoalCard. GoalCard draws an icon
 * in a filled circle beside exactly one SectionHeader, chosen by whether the goal is null, has no
 * progress metric summaries, has a summary with no first logged date, or has every summary logged.
 * The click lambda tests the same summary conditions to pick a destination, except that a null
 * goal and an empty summary list lead to the same place. Each composable registers a lambda that
 * calls it again with its captured arguments.
 */
package app.goal;

import B.G_2;
import B.J_2;
import B.g_2;

import Dc.N_2;

import H0.F_2;

import M0.e_2;

import Pc.a_2;
import Pc.p_2;
import Pc.q_2;

import Q0.O_2;

import Qc.s_2;

import T.C_2;
import T.j0_2;
import T.k_2;

import app.home2.HomeViewModel;
import app.ui.dialog.NavigationUtils;
import app.ui.theme.ColorPalette;

import X.A1_2;
import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.m_2;
import X.y_2;

import androidx.compose.foundation.d_2;

import com.zalvoza.core.data.model.goals.Goal;
import com.zalvoza.core.data.model.goals.ProgressMetricSummary;
import com.zalvoza.core.data.model.user.User;

import d1.h_2;

import java.util.List;

import k0.c_2;
import k0.i_2;

import k4.n_2;

/**
 * Has only static members and, being abstract, is never instantiated itself; the composables call
 * each other directly through the class name.
 */
public abstract class GoalScreenComponentsKt {
    /**
     * goal may be null, and the header below is chosen for that case. transitionName and
     * onGoalCardClick are checked non-null on entry. Bit 1 of $default tells the method to ignore
     * the passed modifier.
     */
    public static final void GoalCard(i_2 modifier, final Goal goal, final String transitionName, final a_2 onGoalCardClick, m_2 $composer, final int $changed, final int $default) {
        s_2.i(transitionName, "transitionName");
        s_2.i(onGoalCardClick, "onGoalCardClick");
        m_2 $composer3 = $composer.t(-1584335972);
        // With $default = 1 the caller's modifier is replaced by i_2.a_5. GoalSection always
        // passes 0 here, so its own modifier is kept.
        final i_2 modifier4 = ($default & 1) != 0 ? i_2.a_5 : modifier;
        // The transition name is attached to the card's modifier here, and GoalSection passes the
        // same string as the "transitionName" navigation argument, which ties the card to the
        // destination it opens.
        i_2 modifier5 = androidx.compose.ui.layout.a_2.b(androidx.compose.foundation.layout.s_2.s(androidx.compose.foundation.layout.s_2.g(modifier4, 0.0F, 1, null), null, false, 3, null), transitionName);
        $composer3.T(1474367577);
        // The remembered click handler is only rebuilt when onGoalCardClick changed
        boolean zChanged = (($changed & 0x1c00 ^ 0xc00) > 2048 && $composer3.S(onGoalCardClick)) || ($changed & 0xc00) == 2048;
        Object it$iv = $composer3.f();
        if (zChanged || it$iv == m_2.a.a()) {
            // The cached lambda only forwards to onGoalCardClick, so a cached copy behaves the
            // same until the callback itself changes.
            it$iv = (a_2) () -> GoalCard$lambda$9$lambda$8$lambda$7(onGoalCardClick);
            $composer3.J(it$iv);
        }
        a_2 onClick = (a_2) it$iv;
        $composer3.I();
        // The cached handler goes on the outer modifier, so a click anywhere on the card, icon and
        // header included, runs onGoalCardClick.
        i_2 modifierClickable$default = d_2.d(modifier5, false, null, null, onClick, 7, null);
        k_2 cardDefaults = k_2.a;
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // The card's surface colour and its 1-unit border colour both come from ColorPalette. The
        // lambda below fills the card with one row holding the icon box and a header.
        T.m_2.b(modifierClickable$default, null, cardDefaults.j(colorPalette.cardSurface(), 0L, 0L, 0L, $composer3, k_2.b << 12 | 6, 14), null, w.h_2.a(h_2.l(1), colorPalette.cardBorder()), f0.c_2.e(-1618642264, true, new q_2() {
            // Draws behind the icon box in the palette's icon background colour. The radius is
            // half of what q0.m_2.h returns for the drawing area's size, so the circle grows and
            // shrinks with the box.
            private static final N_2 drawCircleBackground(t0.f_2 $this$drawBehind) {
                s_2.i($this$drawBehind, "$this$drawBehind");
                t0.f_2.M0($this$drawBehind, ColorPalette.INSTANCE.getIconBackground(), q0.m_2.h($this$drawBehind.d()) / 2.0F, 0L, 0.0F, null, null, 0, 124, null);
                return N_2.a;
            }

            // Builds a row with a 40-unit icon box padded by 16, then exactly one SectionHeader.
            // unit acts as a marker: it turns non-null once a branch has drawn a header, which
            // stops the fallback branches further down.
            public final void invoke(B.i_2 OutlinedCard, m_2 $composer4, int $changed3) {
                s_2.i(OutlinedCard, "$this$OutlinedCard");
                // When these bits equal 16 and $composer4.w() is true, the whole body is skipped
                // and nothing is redrawn.
                if (($changed3 & 81) == 16 && $composer4.w()) {
                    $composer4.C();
                    return;
                }
                i_2.a_2 $this$Box$iv = i_2.a_5;
                N_2 unit = null;
                i_2 rowModifier = androidx.compose.foundation.layout.s_2.g($this$Box$iv, 0.0F, 1, null);
                c_2.a_2 alignment = c_2.a;
                c_2.c_3 verticalCenter = alignment.h();
                F_2 measurePolicy = G_2.b(B.b_2.a.f(), verticalCenter, $composer4, 48);
                int compositeKeyHash = j_2.a($composer4, 0);
                y_2 localMap$iv = $composer4.F();
                i_2 materializeModifier$iv$iv = k0.h_2.e($composer4, rowModifier);
                androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.l;
                a_2 factory$iv$iv = node.a();
                if (!($composer4.y() instanceof X.f_2)) {
                    j_2.c();
                }
                $composer4.v();
                if ($composer4.n()) {
                    $composer4.x(factory$iv$iv);
                } else {
                    $composer4.H();
                }
                m_2 final$iv$iv = F1_2.a($composer4);
                F1_2.b(final$iv$iv, measurePolicy, node.c());
                F1_2.b(final$iv$iv, localMap$iv, node.e());
                p_2 setCompositeKeyHash$iv$iv = node.b();
                if (final$iv$iv.n() || !s_2.d(final$iv$iv.f(), compositeKeyHash)) {
                    final$iv$iv.J(compositeKeyHash);
                    final$iv$iv.r(compositeKeyHash, setCompositeKeyHash$iv$iv);
                }
                F1_2.b(final$iv$iv, materializeModifier$iv$iv, node.d());
                J_2 rowScope = J_2.a;
                // The box is padded before it is sized, so the circle is drawn in the 40-unit area
                // and not in the padding around it.
                i_2 iconBoxModifier = androidx.compose.ui.draw.b_2.b(androidx.compose.foundation.layout.s_2.m(androidx.compose.foundation.layout.p_2.i($this$Box$iv, h_2.l(16)), h_2.l(40)), drawScope -> drawCircleBackground((t0.f_2) drawScope));
                F_2 boxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(alignment.n(), false);
                int boxKeyHash = j_2.a($composer4, 0);
                y_2 boxLocalMap = $composer4.F();
                i_2 boxMaterializedModifier = k0.h_2.e($composer4, iconBoxModifier);
                a_2 boxFactory = node.a();
                if (!($composer4.y() instanceof X.f_2)) {
                    j_2.c();
                }
                $composer4.v();
                if ($composer4.n()) {
                    $composer4.x(boxFactory);
                } else {
                    $composer4.H();
                }
                m_2 boxUpdater = F1_2.a($composer4);
                F1_2.b(boxUpdater, boxMeasurePolicy, node.c());
                F1_2.b(boxUpdater, boxLocalMap, node.e());
                p_2 boxSetKeyHash = node.b();
                if (boxUpdater.n() || !s_2.d(boxUpdater.f(), boxKeyHash)) {
                    boxUpdater.J(boxKeyHash);
                    boxUpdater.r(boxKeyHash, boxSetKeyHash);
                }
                F1_2.b(boxUpdater, boxMaterializedModifier, node.d());
                B.c_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                w0.c_2 painterPainterResource = e_2.c(2131231453, $composer4, 0);
                long iconTint = ColorPalette.INSTANCE.getIconTint();
                // The 24-unit icon sits inside the 40-unit circle box and is tinted with the
                // palette's icon colour.
                C_2.a(painterPainterResource, "Goal Icon", boxScope.a(androidx.compose.foundation.layout.s_2.m($this$Box$iv, h_2.l(24)), alignment.d()), iconTint, $composer4, 3128, 0);
                $composer4.Q();
                $composer4.T(794612230);
                // Case by case: a null goal skips this block and draws the header at 192. A goal
                // with no summaries draws the header at 184. A goal with an unlogged summary draws
                // the header at 163. Any other goal draws its capitalised custom name at 176.
                if (goal != null) {
                    List<ProgressMetricSummary> progressMetricSummaries = goal.getProgressMetricSummaries();
                    // An empty list is turned into null, so the single null check below covers
                    // both a missing list and an empty one.
                    if (progressMetricSummaries == null || progressMetricSummaries.isEmpty()) {
                        progressMetricSummaries = null;
                    }
                    $composer4.T(794616181);
                    if (progressMetricSummaries != null) {
                        // A metric without a first logged date selects the "all measures" header
                        boolean hasUnloggedMetric = false;
                        for (ProgressMetricSummary summary : progressMetricSummaries) {
                            if (summary.getDateProgressLoggedFirst() == null) {
                                hasUnloggedMetric = true;
                                break;
                            }
                        }
                        if (hasUnloggedMetric) {
                            $composer4.T(923169763);
                            GoalScreenComponentsKt.SectionHeader(M0.j_2.a(2132017745, $composer4, 0), M0.j_2.a(2132017744, $composer4, 0), $composer4, 0);
                            $composer4.I();
                        } else {
                            $composer4.T(923401488);
                            String strStringResource = M0.j_2.a(2132017646, $composer4, 0);
                            String nameCustom = goal.getNameCustom();
                            // Only the first character can change. A lower-case first character is
                            // replaced with je.a_2.g of that character and the rest is appended
                            // unchanged. A name such as "Run" keeps its form because 'R' is not
                            // lower case, and an empty name is shown as it is.
                            if (nameCustom.length() > 0) {
                                StringBuilder sb = new StringBuilder();
                                char cCharAt = nameCustom.charAt(0);
                                StringBuilder capitalized = sb.append(Character.isLowerCase(cCharAt) ? (Object) je.a_2.g(cCharAt) : (Object) String.valueOf(cCharAt));
                                String rest = nameCustom.substring(1);
                                nameCustom = capitalized.append(rest).toString();
                            }
                            GoalScreenComponentsKt.SectionHeader(strStringResource, nameCustom, $composer4, 0);
                            $composer4.I();
                        }
                        // Marking unit here stops the empty-summaries header at 184 from also
                        // being drawn.
                        unit = N_2.a;
                    }
                    $composer4.I();
                    $composer4.T(794614665);
                    // Reached with unit still null only when the goal exists but its summary list
                    // was null or empty.
                    if (unit == null) {
                        GoalScreenComponentsKt.SectionHeader(M0.j_2.a(2132017743, $composer4, 0), M0.j_2.a(2132017742, $composer4, 0), $composer4, 0);
                    }
                    $composer4.I();
                    // Setting unit even when the goal had no summaries stops the null-goal header
                    // at 192, so a non-null goal always yields exactly one header.
                    unit = N_2.a;
                }
                $composer4.I();
                $composer4.T(794612301);
                // Only a null goal leaves unit null by this point.
                if (unit == null) {
                    GoalScreenComponentsKt.SectionHeader(M0.j_2.a(2132017741, $composer4, 0), M0.j_2.a(2132017740, $composer4, 0), $composer4, 0);
                }
                $composer4.I();
                $composer4.Q();
            }

            @Override
            public Object g(Object scope, Object composer, Object changed) {
                invoke((B.i_2) scope, (m_2) composer, ((Number) changed).intValue());
                return N_2.a;
            }
        }, $composer3, 54), $composer3, 221184, 10);
        // The restart lambda is registered only when $composer3.A() returns a scope; it replays
        // GoalCard with the same modifier, goal, name and callback.
        Y0_2 recomposeScopeEndRestartGroup = $composer3.A();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.a((composer, force) -> GoalCard$lambda$10(modifier4, goal, transitionName, onGoalCardClick, $changed, $default, (m_2) composer, (Integer) force));
        }
    }

    private static final N_2 GoalCard$lambda$9$lambda$8$lambda$7(a_2 $onGoalCardClick) {
        s_2.i($onGoalCardClick, "$onGoalCardClick");
        $onGoalCardClick.invoke();
        return N_2.a;
    }

    /**
     * Calls GoalCard again with the captured arguments. It ORs 1 into $changed and passes the
     * result through M0_2.a, while $default is passed through unchanged, so the default modifier
     * rule still holds.
     */
    private static final N_2 GoalCard$lambda$10(i_2 $modifier, Goal userGoalProvided, String transitionName, a_2 onGoalCardClick, int $changed, int $default, m_2 $composer, int $force) {
        s_2.i(transitionName, "$transitionName");
        s_2.i(onGoalCardClick, "$onGoalCardClick");
        GoalCard($modifier, userGoalProvided, transitionName, onGoalCardClick, $composer, M0_2.a($changed | 1), $default);
        return N_2.a;
    }

    /**
     * Stacks title over subtitle in a column. The title uses the palette's title colour and one
     * text style from the theme; the subtitle uses another theme style and no explicit colour.
     */
    public static final void SectionHeader(final String title, final String subtitle, m_2 $composer, final int $changed) {
        s_2.i(title, "title");
        s_2.i(subtitle, "subtitle");
        m_2 $composer2 = $composer.t(-105986846);
        // When the caller's bits for a parameter are zero, 4 or 2 is merged in for title, and 32
        // or 16 for subtitle, depending on $composer2.S for that string.
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer2.S(title) ? 4 : 2;
        }
        int $dirty2 = $dirty;
        if (($changed & 112) == 0) {
            $dirty2 |= $composer2.S(subtitle) ? 32 : 16;
        }
        int $dirty3 = $dirty2;
        // The body is skipped, with $composer2.C() called in its place, only when ($dirty3 & 91)
        // equals 18 and $composer2.w() is true.
        if (($dirty3 & 91) != 18 || !$composer2.w()) {
            i_2.a_2 modifier = i_2.a_5;
            // The padding mask of 1 leaves the first of the four values at its default, and the
            // other three are 16.
            i_2 modifierPadding = androidx.compose.foundation.layout.p_2.m(modifier, 0.0F, h_2.l(16), h_2.l(16), h_2.l(16), 1, null);
            F_2 measurePolicyColumnMeasurePolicy = g_2.a(B.b_2.a.g(), c_2.a.j(), $composer2, 0);
            int compositeKeyHash = j_2.a($composer2, 0);
            y_2 localMap$iv = $composer2.F();
            i_2 materializeModifier$iv$iv = k0.h_2.e($composer2, modifierPadding);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.l;
            a_2 factory$iv$iv = node.a();
            if (!($composer2.y() instanceof X.f_2)) {
                j_2.c();
            }
            $composer2.v();
            if ($composer2.n()) {
                $composer2.x(factory$iv$iv);
            } else {
                $composer2.H();
            }
            m_2 final$iv$iv = F1_2.a($composer2);
            F1_2.b(final$iv$iv, measurePolicyColumnMeasurePolicy, node.c());
            F1_2.b(final$iv$iv, localMap$iv, node.e());
            p_2 setCompositeKeyHash$iv$iv = node.b();
            if (final$iv$iv.n() || !s_2.d(final$iv$iv.f(), compositeKeyHash)) {
                final$iv$iv.J(compositeKeyHash);
                final$iv$iv.r(compositeKeyHash, setCompositeKeyHash$iv$iv);
            }
            F1_2.b(final$iv$iv, materializeModifier$iv$iv, node.d());
            B.j_2 columnScope = B.j_2.a;
            T.J_2 appTheme = T.J_2.a;
            int themeStable = T.J_2.b;
            O_2 titleStyle = appTheme.c($composer2, themeStable).l();
            // Passes title's bits ($dirty3 & 14) together with 0x180 to the text call.
            j0_2.b(title, null, ColorPalette.INSTANCE.getTitleColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer2, $dirty3 & 14 | 0x180, 0, 65530);
            // Shifting right by 3 moves subtitle's bits into the same place as title's: 32 becomes
            // 4 and 16 becomes 2, after masking with 14.
            j0_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c($composer2, themeStable).j(), $composer2, ($dirty3 >> 3) & 14, 0, 65534);
            $composer2.Q();
        } else {
            $composer2.C();
        }
        // Registers a replay of SectionHeader with the same title, subtitle and $changed when
        // $composer2.A() returns a scope.
        Y0_2 recomposeScopeEndRestartGroup = $composer2.A();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.a((composer, force) -> SectionHeader$lambda$18(title, subtitle, $changed, (m_2) composer, (Integer) force));
        }
    }

    /**
     * Calls SectionHeader again with the captured strings, ORing 1 into $changed before passing it
     * through M0_2.a.
     */
    private static final N_2 SectionHeader$lambda$18(String title, String subtitle, int $changed, m_2 $composer, int $force) {
        s_2.i(title, "$title");
        s_2.i(subtitle, "$subtitle");
        SectionHeader(title, subtitle, $composer, M0_2.a($changed | 1));
        return N_2.a;
    }

    /**
     * Ties GoalCard to the view model and the navigation controller. The goal card is shown with a
     * true first argument, and the click handler picks where to navigate. Bit 1 of $default
     * replaces the passed modifier with i_2.a_5.
     */
    public static final void GoalSection(i_2 modifier, final n_2 navController, final HomeViewModel userViewModel, m_2 $composer, final int $changed, final int $default) {
        i_2 modifier2;
        s_2.i(navController, "navController");
        s_2.i(userViewModel, "userViewModel");
        m_2 $composer2 = $composer.t(1343922580);
        if (($default & 1) != 0) {
            modifier2 = i_2.a_5;
        } else {
            modifier2 = modifier;
        }
        // goalState is the holder whose value getUser casts to User. Both the card content and the
        // click handler read through it.
        final A1_2 goalState = g0.b_2.a(userViewModel.getUserState(), $composer2, 8);
        // One string resource serves as the card's transition name and as the "transitionName"
        // navigation argument in every branch below.
        final String goalTransitionName = M0.j_2.a(2132017641, $composer2, 0);
        u.d_2.d(true, null, androidx.compose.animation.f_2.k(null, 0.0F, 3, null), androidx.compose.animation.f_2.m(null, 0.0F, 3, null), null, f0.c_2.e(-415420996, true, new q_2() {
            // Runs on click, not during composition, so it reads the user as it is at that moment.
            // A user with no goal, or a goal with no summaries, goes to 2131361973. A goal with a
            // summary that has no first logged date goes to 2131361982. Any other goal goes to
            // 2131361965, which also receives the goal.
            private static final N_2 invoke$lambda$4(String $goalTransitionName, n_2 $navController, A1_2 $user$delegate) {
                List<ProgressMetricSummary> progressMetricSummaries;
                s_2.i($goalTransitionName, "$goalTransitionName");
                s_2.i($navController, "$navController");
                s_2.i($user$delegate, "$user$delegate");
                // A null user is treated the same as a user without a goal.
                User user = GoalScreenComponentsKt.getUser($user$delegate);
                Goal userGoalProvided = user != null ? user.getGoal() : null;
                if (userGoalProvided != null && (progressMetricSummaries = userGoalProvided.getProgressMetricSummaries()) != null && !progressMetricSummaries.isEmpty()) {
                    // The user is read again here, and the loop runs only if this second read also
                    // has a non-empty summary list. Otherwise control falls through to the goal
                    // destination at 319.
                    User user2 = GoalScreenComponentsKt.getUser($user$delegate);
                    Goal goal = user2 != null ? user2.getGoal() : null;
                    if (goal != null && (progressMetricSummaries = goal.getProgressMetricSummaries()) != null && !progressMetricSummaries.isEmpty()) {
                        // Any metric without a first logged date opens this destination
                        for (ProgressMetricSummary summary : progressMetricSummaries) {
                            if (summary.getDateProgressLoggedFirst() == null) {
                                NavigationUtils.navigate$default($navController, 2131361982, androidx.core.os.b_2.a(Dc.C_2.a("transitionName", $goalTransitionName)), null, null, 12, null);
                                return N_2.a;
                            }
                        }
                    }
                    // The goal is read once more, so the "goal" argument is whatever the state
                    // holds at this point; it is null if the user has meanwhile become null.
                    User user3 = GoalScreenComponentsKt.getUser($user$delegate);
                    NavigationUtils.navigate$default($navController, 2131361965, androidx.core.os.b_2.a(Dc.C_2.a("goal", user3 != null ? user3.getGoal() : null), Dc.C_2.a("transitionName", $goalTransitionName)), null, null, 12, null);
                } else {
                    // Only the transition name is passed here, because there is no goal or no
                    // summary to hand on.
                    NavigationUtils.navigate$default($navController, 2131361973, androidx.core.os.b_2.a(Dc.C_2.a("transitionName", $goalTransitionName)), null, null, 12, null);
                }
                return N_2.a;
            }

            // Reads the user while composing, so the card redraws with the current goal. It passes
            // 64 and a $default of 0, so modifier2 is always used.
            public final void invoke(u.e_2 AnimatedVisibility, m_2 $composer3, int $changed2) {
                s_2.i(AnimatedVisibility, "$this$AnimatedVisibility");
                i_2 modifier4 = modifier2;
                User it$iv = GoalScreenComponentsKt.getUser(goalState);
                Goal goal = it$iv != null ? it$iv.getGoal() : null;
                String str = goalTransitionName;
                // The click lambda captures the state holder and not the goal read above, so
                // navigation depends on the state when clicked.
                GoalScreenComponentsKt.GoalCard(modifier4, goal, str, () -> invoke$lambda$4(str, navController, goalState), $composer3, 64, 0);
            }

            @Override
            public Object g(Object scope, Object composer, Object changed) {
                invoke((u.e_2) scope, (m_2) composer, ((Number) changed).intValue());
                return N_2.a;
            }
        }, $composer2, 54), $composer2, 200070, 18);
        // Registers a replay of GoalSection with the resolved modifier2, so later runs keep the
        // default chosen on this run.
        Y0_2 recomposeScopeEndRestartGroup = $composer2.A();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.a((composer, force) -> GoalSection$lambda$6(modifier2, navController, userViewModel, $changed, $default, (m_2) composer, (Integer) force));
        }
    }

    /**
     * Casts the holder's value to User without checking it, so a null value comes back as null and
     * callers handle that.
     */
    private static final User GoalSection$lambda$3(A1_2 state) {
        return (User) state.getValue();
    }

    /**
     * Calls GoalSection again with the captured arguments, ORing 1 into $changed before passing it
     * through M0_2.a.
     */
    private static final N_2 GoalSection$lambda$6(i_2 $modifier, n_2 $navController, HomeViewModel $userViewModel, int $changed, int $default, m_2 $composer, int $force) {
        s_2.i($navController, "$navController");
        s_2.i($userViewModel, "$userViewModel");
        GoalSection($modifier, $navController, $userViewModel, $composer, M0_2.a($changed | 1), $default);
        return N_2.a;
    }

    /**
     * A public wrapper around the private reader; the card content and the click handler both call
     * it and receive null when no user is present.
     */
    public static final User getUser(A1_2 state) {
        return GoalSection$lambda$3(state);
    }
}
