/*
 * Builds a three-page intro screen from images, titles and subtitles, then a row of page dots and
 * two buttons below it. IntroScreen creates the pager state and hands each page index to the
 * anonymous drawPage, which reads that index from all three lists. IntroScreen then passes the
 * list size and pagerState.v() to PageIndicator. Both public functions fold per-argument checks
 * into a "dirty" bit set and skip their body when that set shows nothing changed. Each then
 * registers a lambda through an *Update helper that calls it again with the original arguments and
 * bit 0 of changed set.
 */
package app.login;

import com.zalvoza.lorlera.R;
import B.G_2;
import B.J_2;
import B.K_2;

import Dc.N_2;

import E.C_2;
import E.D_2;

import G.g_2;

import H0.F_2;

import O0.t_2;
import O0.v_2;

import Pc.a_2;
import Pc.p_2;
import Pc.r_2;

import Qc.s_2;

import T.j0_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.y_2;

import app.buttons.ActionButton;
import app.buttons.OutlinedIconButton;

import app.ui.theme.ColorPalette;

import androidx.compose.ui.platform.i1_2;

import java.util.List;

import k0.h_2;
import k0.i_2;

import o0.e_2;

/**
 * Only static functions live here, and the class is abstract, so it cannot be instantiated
 * directly.
 */
public abstract class IntroScreenKt {
    /**
     * Draws count dots in a row, one per page, and highlights the dot at currentPage. Each
     * argument owns a 3-bit field of changed: count uses bits 1–3 (mask 14), currentPage bits 4–6
     * (mask 112) and modifier bits 7–9 (mask 896). A field the caller left at zero is filled from
     * groupComposer: 4, 32 or 256 when the check returns true, and 2, 16 or 128 when it returns
     * false.
     */
    public static final void PageIndicator(int count, int currentPage, i_2 modifier, X.m_2 composer, int changed) {
        int dirty;
        X.m_2 groupComposer = composer.t(1408264201);
        if ((changed & 14) == 0) {
            dirty = (groupComposer.h(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= groupComposer.h(currentPage) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= groupComposer.S(modifier) ? 256 : 128;
        }
        // 731 keeps bit 0 and, in each field, bits worth 2 and 8 times its base, and 146 equals
        // 2|16|128. So the body is skipped only if all three checks gave the "false" value, bit 0
        // of changed is clear and groupComposer.w() is true. Example: changed = 0 with every check
        // false gives dirty 146, which skips; changed = 1 gives 147, which runs.
        if ((dirty & 731) == 146 && groupComposer.w()) {
            groupComposer.C();
        } else {
            k0.c_2.c_3 verticalAlignment = k0.c_2.a.h();
            F_2 measurePolicy = G_2.b(B.b_2.a.f(), verticalAlignment, groupComposer, 48);
            int compositeKeyHash = j_2.a(groupComposer, 0);
            y_2 localMap = groupComposer.F();
            i_2 materializedModifier = h_2.e(groupComposer, modifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.l;
            a_2 nodeConstructor = nodeCompanion.a();
            if (!(groupComposer.y() instanceof X.f_2)) {
                j_2.c();
            }
            groupComposer.v();
            // n() decides whether a new node is built with nodeConstructor or H() is called
            // instead. Each box and column in this file repeats the same v()/x-or-H/Q() sequence.
            if (groupComposer.n()) {
                groupComposer.x(nodeConstructor);
            } else {
                groupComposer.H();
            }
            X.m_2 updater = F1_2.a(groupComposer);
            F1_2.b(updater, measurePolicy, nodeCompanion.c());
            F1_2.b(updater, localMap, nodeCompanion.e());
            p_2 setKeyHash = nodeCompanion.b();
            // The key hash is written only when n() is true or the stored value f() differs, so an
            // unchanged hash skips the J/r calls.
            if (updater.n() || !s_2.d(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.J(Integer.valueOf(compositeKeyHash));
                updater.r(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            F1_2.b(updater, materializedModifier, nodeCompanion.d());
            J_2 rowScope = J_2.a;
            // Opens a group closed by I() after the loop. Each T(...) in this file is matched by
            // I(), and each v() by Q(), so any new early exit must still close them in the same
            // order.
            groupComposer.T(1159589669);
            // One dot per page; the dot of the current page is highlighted
            for (int index = 0; index < count; index++) {
                i_2.a_2 modifierCompanion = i_2.a_5;
                i_2 dotModifier = e_2.a(androidx.compose.foundation.layout.p_2.i(androidx.compose.foundation.layout.s_2.m(modifierCompanion,
                        d1.h_2.l(8)), d1.h_2.l(2)), g_2.c(d1.h_2.l(4)));
                F_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.n(), false);
                int boxKeyHash = j_2.a(groupComposer, 0);
                y_2 boxLocalMap = groupComposer.F();
                i_2 boxModifier = h_2.e(groupComposer, dotModifier);
                androidx.compose.ui.node.c_2.a_2 boxNodeCompanion = androidx.compose.ui.node.c_2.l;
                a_2 boxConstructor = boxNodeCompanion.a();
                if (!(groupComposer.y() instanceof X.f_2)) {
                    j_2.c();
                }
                groupComposer.v();
                if (groupComposer.n()) {
                    groupComposer.x(boxConstructor);
                } else {
                    groupComposer.H();
                }
                X.m_2 boxUpdater = F1_2.a(groupComposer);
                F1_2.b(boxUpdater, boxPolicy, boxNodeCompanion.c());
                F1_2.b(boxUpdater, boxLocalMap, boxNodeCompanion.e());
                p_2 boxSetKeyHash = boxNodeCompanion.b();
                if (boxUpdater.n() || !s_2.d(boxUpdater.f(), Integer.valueOf(boxKeyHash))) {
                    boxUpdater.J(Integer.valueOf(boxKeyHash));
                    boxUpdater.r(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                }
                F1_2.b(boxUpdater, boxModifier, boxNodeCompanion.d());
                androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                // The two branches differ only in their group key, the palette colour and the
                // singleton shape. If currentPage is negative or not below count, no index matches
                // and every dot is drawn unselected.
                if (index == currentPage) {
                    groupComposer.T(-149006591);
                    T.e0_2.a(androidx.compose.foundation.layout.s_2.e(modifierCompanion, 0.0F, 1, null), null,
                            ColorPalette.INSTANCE.getIndicatorSelected(), 0L, 0.0F, 0.0F, null,
                            IntroScreenSingletons.INSTANCE.getSelectedDot(), groupComposer, 12583302, 122);
                    groupComposer.I();
                } else {
                    groupComposer.T(-148832898);
                    T.e0_2.a(androidx.compose.foundation.layout.s_2.e(modifierCompanion, 0.0F, 1, null), null,
                            ColorPalette.INSTANCE.getIndicatorUnselected(), 0L, 0.0F, 0.0F, null,
                            IntroScreenSingletons.INSTANCE.getUnselectedDot(), groupComposer, 12583302, 122);
                    groupComposer.I();
                }
                groupComposer.Q();
            }
            groupComposer.I();
            groupComposer.Q();
        }
        // A null scope means nothing is registered. Otherwise the lambda captures the original
        // count, currentPage, modifier and changed rather than the computed dirty value.
        Y0_2 scope = groupComposer.A();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> PageIndicatorUpdate(count, currentPage, modifier, changed,
                    (X.m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Calls PageIndicator again with changed | 1. Setting bit 0 stops the 731/146 test from
     * matching, so the re-entered call draws its body.
     */
    private static final N_2 PageIndicatorUpdate(int count, int currentPage, i_2 modifier, int changed, X.m_2 composer, int force) {
        s_2.i(modifier, "$modifier");
        PageIndicator(count, currentPage, modifier, composer, M0_2.a(changed | 1));
        return N_2.a;
    }

    /**
     * The bits of defaults mark arguments the caller omitted: bit 0 for modifier, bit 1 for
     * onStartFreeTrial and bit 2 for onContinue. The changed fields use the same layout as
     * PageIndicator: bits 1–3, 4–6 and 7–9.
     */
    public static final void IntroScreen(i_2 modifier, a_2 onStartFreeTrial, a_2 onContinue, X.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        s_2.i(onStartFreeTrial, "onStartFreeTrial");
        s_2.i(onContinue, "onContinue");
        X.m_2 groupComposer = composer.t(-2003031180);
        i_2 screenModifier = modifier;
        int useDefaultModifier = defaults & 1;
        if (useDefaultModifier != 0) {
            // An omitted argument gets 6, 48 or 384 in its field. Masked by 731, these leave 2, 16
            // or 128, the same values as an unchanged argument. Example: defaults = 7 gives dirty
            // 438, and 438 & 731 = 146, so an all-default call can skip.
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= groupComposer.S(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.l(onStartFreeTrial) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.l(onContinue) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && groupComposer.w()) {
            groupComposer.C();
        } else {
            // The default modifier is substituted only when the body runs. A skipped call leaves
            // screenModifier holding whatever the caller passed.
            if (useDefaultModifier != 0) {
                screenModifier = i_2.a_5;
            }
            // images, titles and subtitles are indexed by the same page number. Each must hold at
            // least introPageCount() entries, in matching order, or get(page) asks for an index
            // past the end.
            final List images = Ec.s_2.o(new Integer[]{R.drawable.ic_intro_image1, R.drawable.ic_intro_image2,
                    R.drawable.ic_intro_image3});
            final List<String> titles = Ec.s_2.o(new String[]{M0.j_2.a(R.string.intro_title_1, groupComposer, 0),
                    M0.j_2.a(R.string.intro_title_2, groupComposer, 0), M0.j_2.a(R.string.intro_title_3, groupComposer, 0)});
            final List<String> subtitles = Ec.s_2.o(new String[]{M0.j_2.a(R.string.intro_subtitle_1, groupComposer, 0),
                    M0.j_2.a(R.string.intro_subtitle_2, groupComposer, 0), M0.j_2.a(R.string.intro_subtitle_3, groupComposer, 0)});
            // The count comes from introPageCount(), not from the list sizes. Adding a page means
            // changing both this function and all three lists.
            a_2 pageCountProvider = () -> introPageCount();
            C_2 pagerState = D_2.k(0, 0.0F, pageCountProvider, groupComposer, 384, 3);
            i_2 rootModifier = i1_2.a(androidx.compose.foundation.layout.s_2.e(screenModifier, 0.0F, 1, null), "intro_screen");
            k0.c_2.b_2 horizontalAlignment = k0.c_2.a.f();
            F_2 measurePolicy = B.g_2.a(B.b_2.a.g(), horizontalAlignment, groupComposer, 48);
            int compositeKeyHash = j_2.a(groupComposer, 0);
            y_2 localMap = groupComposer.F();
            i_2 materializedModifier = h_2.e(groupComposer, rootModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.l;
            a_2 nodeConstructor = nodeCompanion.a();
            if (!(groupComposer.y() instanceof X.f_2)) {
                j_2.c();
            }
            groupComposer.v();
            if (groupComposer.n()) {
                groupComposer.x(nodeConstructor);
            } else {
                groupComposer.H();
            }
            X.m_2 updater = F1_2.a(groupComposer);
            F1_2.b(updater, measurePolicy, nodeCompanion.c());
            F1_2.b(updater, localMap, nodeCompanion.e());
            p_2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !s_2.d(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.J(Integer.valueOf(compositeKeyHash));
                updater.r(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            F1_2.b(updater, materializedModifier, nodeCompanion.d());
            B.j_2 columnScope = B.j_2.a;
            i_2.a_2 modifierCompanion = i_2.a_5;
            // Passes pagerState and a lambda keyed -338120868 that wraps drawPage. The dots
            // further down read their current page from the same pagerState.
            E.m_2.a(pagerState, B.i_2.b(columnScope, modifierCompanion, 1.0F, false, 2, null), null, null, 0, 0.0F, null,
                    null, false, false, null, null, null, f0.c_2.e(-338120868, true, new r_2() {
                // Draws one page inside its own column, in this order: image, a 16-unit height
                // item, title, an 8-unit height item, subtitle. The page argument selects the
                // entry from each list, so it must stay within 0..2 for the three lists built
                // above.
                public final void drawPage(E.v_2 $this$HorizontalPager, int page, X.m_2 pageComposer, int pageChanged) {
                    s_2.i($this$HorizontalPager, "$this$HorizontalPager");
                    i_2.a_2 pageCompanion = i_2.a_5;
                    i_2 pageModifier = androidx.compose.foundation.layout.s_2.g(pageCompanion, 0.0F, 1, null);
                    k0.c_2.a_2 alignments = k0.c_2.a;
                    k0.c_2.b_2 pageAlignment = alignments.f();
                    F_2 pagePolicy = B.g_2.a(B.b_2.a.g(), pageAlignment, pageComposer, 48);
                    int pageKeyHash = j_2.a(pageComposer, 0);
                    y_2 pageLocalMap = pageComposer.F();
                    i_2 pageMaterialized = h_2.e(pageComposer, pageModifier);
                    androidx.compose.ui.node.c_2.a_2 pageNodeCompanion = androidx.compose.ui.node.c_2.l;
                    a_2 pageConstructor = pageNodeCompanion.a();
                    if (!(pageComposer.y() instanceof X.f_2)) {
                        j_2.c();
                    }
                    pageComposer.v();
                    if (pageComposer.n()) {
                        pageComposer.x(pageConstructor);
                    } else {
                        pageComposer.H();
                    }
                    X.m_2 pageUpdater = F1_2.a(pageComposer);
                    F1_2.b(pageUpdater, pagePolicy, pageNodeCompanion.c());
                    F1_2.b(pageUpdater, pageLocalMap, pageNodeCompanion.e());
                    p_2 pageSetKeyHash = pageNodeCompanion.b();
                    if (pageUpdater.n() || !s_2.d(pageUpdater.f(), Integer.valueOf(pageKeyHash))) {
                        pageUpdater.J(Integer.valueOf(pageKeyHash));
                        pageUpdater.r(Integer.valueOf(pageKeyHash), pageSetKeyHash);
                    }
                    F1_2.b(pageUpdater, pageMaterialized, pageNodeCompanion.d());
                    B.j_2 pageColumnScope = B.j_2.a;
                    // The image resource is looked up by page index, and the drawable id is
                    // unboxed from the untyped list through Number.
                    w.C_2.a(M0.e_2.c(((Number) images.get(page)).intValue(), pageComposer, 0), null,
                            androidx.compose.foundation.layout.s_2.g(B.i_2.b(pageColumnScope, pageCompanion, 1.0F, false, 2,
                            null), 0.0F, 1, null), alignments.l(), H0.h_2.a.a(), 0.0F, null, pageComposer, 27704, 96);
                    float spacing = 16;
                    K_2.a(androidx.compose.foundation.layout.s_2.h(pageCompanion, d1.h_2.l(spacing)), pageComposer, 6);
                    i_2 titleModifier = androidx.compose.foundation.layout.p_2.k(pageCompanion, d1.h_2.l(spacing), 0.0F, 2, null);
                    // Titles and subtitles were resolved to strings once in IntroScreen. drawPage
                    // only picks one by index and never reads resources itself.
                    String title = titles.get(page);
                    T.J_2 theme = T.J_2.a;
                    int themeKey = T.J_2.b;
                    j0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            theme.c(pageComposer, themeKey).i(), pageComposer, 48, 0, 65532);
                    K_2.a(androidx.compose.foundation.layout.s_2.h(pageCompanion, d1.h_2.l(8)), pageComposer, 6);
                    i_2 subtitleModifier = androidx.compose.foundation.layout.p_2.k(pageCompanion, d1.h_2.l(spacing), 0.0F, 2, null);
                    String subtitle = subtitles.get(page);
                    Q0.O_2 subtitleStyle = theme.c(pageComposer, themeKey).c();
                    // This call passes a value as the tenth argument where the title call passes
                    // null. Its last mask, 65020, is 65532 minus 512, which is exactly bit 9. Both
                    // masks clear bits 0 and 1, matching the text and modifier that are always
                    // supplied.
                    j0_2.b(subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, b1.j_2.h(b1.j_2.b.a()), 0L, 0,
                            false, 0, 0, null, subtitleStyle, pageComposer, 48, 0, 65020);
                    // Closes the page column opened by pageComposer.v(). It must stay the last
                    // call in drawPage.
                    pageComposer.Q();
                }

                @Override
                public Object o(Object scope, Object page, Object pageComposer, Object pageChanged) {
                    drawPage((E.v_2) scope, ((Number) page).intValue(), (X.m_2) pageComposer, ((Number) pageChanged).intValue());
                    return N_2.a;
                }
            }, groupComposer, 54), groupComposer, 0, 3072, 8188);
            float spacing = 16;
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(spacing)), groupComposer, 6);
            // The dot count follows images.size(), which is 3 here and matches introPageCount().
            // If the list and the function drift apart, the dots and the pages disagree.
            int pageTotal = images.size();
            int currentPage = pagerState.v();
            float smallSpacing = 8;
            PageIndicator(pageTotal, currentPage, androidx.compose.foundation.layout.p_2.i(modifierCompanion,
                    d1.h_2.l(smallSpacing)), groupComposer, 384);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(spacing)), groupComposer, 6);
            i_2 startButtonModifier = androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(
                    i1_2.a(O0.m_2.d(modifierCompanion, false, receiver -> startFreeTrialSemantics((v_2) receiver), 1, null),
                    "start_free_trial_button"), 0.0F, 1, null), d1.h_2.l(spacing), 0.0F, 2, null);
            float buttonHeight = 48;
            i_2 startButtonSized = androidx.compose.foundation.layout.s_2.h(startButtonModifier, d1.h_2.l(buttonHeight));
            // Moves the callback change bits to the slots the buttons expect
            int shiftedDirty = dirty << 6;
            // After the shift, onStartFreeTrial's field (bits 4–6) sits in bits 10–12, and 0x1c00
            // keeps only those bits. 0x30 is ORed on. Example: an unchanged callback has 16 in
            // dirty, which becomes 1024, and 1024 & 0x1c00 = 1024.
            ActionButton.drawActionButton(startButtonSized, "Start Your Free Trial", false, onStartFreeTrial, groupComposer,
                    shiftedDirty & 0x1c00 | 0x30, 4);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(smallSpacing)), groupComposer, 6);
            // 0xe000 keeps bits 13–15, where onContinue's field (bits 7–9) lands after the shift.
            // Example: 128 << 6 = 8192 = 0x2000.
            OutlinedIconButton.drawOutlinedIconButton(androidx.compose.foundation.layout.s_2.h(
                    androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(i1_2.a(O0.m_2.d(
                    modifierCompanion, false, receiver -> loginSemantics((v_2) receiver), 1, null), "login_button"), 0.0F, 1,
                    null), d1.h_2.l(spacing), 0.0F, 2, null), d1.h_2.l(buttonHeight)),
                    M0.j_2.a(R.string.login_button_text, groupComposer, 0), null, false, onContinue, groupComposer,
                    0xe000 & shiftedDirty, 12);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(spacing)), groupComposer, 6);
            groupComposer.Q();
        }
        Y0_2 scope = groupComposer.A();
        if (scope != null) {
            // restartModifier holds i_2.a_5 only if the body ran with bit 0 of defaults set.
            // Because defaults is also passed on, the re-entered call substitutes the default
            // again.
            i_2 restartModifier = screenModifier;
            scope.a((nextComposer, nextChanged) -> IntroScreenUpdate(restartModifier, onStartFreeTrial, onContinue, changed,
                    defaults, (X.m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Always 3, and each list above holds exactly three entries.
     */
    private static final int introPageCount() {
        return 3;
    }

    /**
     * Passes a fixed label to t_2.V for the start-trial button. loginSemantics below does the same
     * for the login button.
     */
    private static final N_2 startFreeTrialSemantics(v_2 semantics) {
        s_2.i(semantics, "$this$semantics");
        t_2.V(semantics, "Start Free Trial Button");
        return N_2.a;
    }

    private static final N_2 loginSemantics(v_2 semantics) {
        s_2.i(semantics, "$this$semantics");
        t_2.V(semantics, "Login Button");
        return N_2.a;
    }

    /**
     * Re-enters IntroScreen with changed | 1 and the original defaults. The callbacks were
     * captured from the first call, so any newer lambdas a parent passes in take effect only
     * through a fresh IntroScreen call.
     */
    private static final N_2 IntroScreenUpdate(i_2 modifier, a_2 onStartFreeTrial, a_2 onContinue, int changed, int defaults, X.m_2 composer, int force) {
        s_2.i(onStartFreeTrial, "$onStartFreeTrial");
        s_2.i(onContinue, "$onContinue");
        IntroScreen(modifier, onStartFreeTrial, onContinue, composer, M0_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
