/*
 * Draws two Compose UI pieces: an image card and a scrolling screen built from two optional streak
 * counts, a band of label text, and five of those cards. Each public function first folds its
 * `changed` flags and its arguments into a `dirty` bit mask. It then either emits its nested
 * containers or calls `comp.C()` instead. Every container follows the same order: open with
 * `comp.v()`, create or reuse a node, apply its updates through `F1_2.b`, add its children, then
 * close with `comp.Q()`. At the end each function hands `comp.A()`'s scope a lambda that reruns
 * it, through a private restart helper, with the same arguments.
 */
package app.streak;

import B.G_2;
import B.I_2;
import B.J_2;
import B.K_2;
import B.b_2;
import B.g_2;

import Dc.N_2;

import H0.F_2;

import M0.f_2;
import M0.k_2;

import Pc.a_2;

import Qc.s_2;

import T.j0_2;
import T.w_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.m_2;
import X.y_2;

import androidx.compose.foundation.layout.p_2;

import java.util.Arrays;

import k0.h_2;
import k0.i_2;

import w.C_2;

import x0.d_2;

/**
 * Holds only static functions and is never instantiated, so being abstract costs nothing at the
 * call sites.
 */
public abstract class CardsScreen {

    /**
     * Three bits of `changed` describe each argument: bits 0–2 for `modifier`, 3–5 for `title`,
     * 6–8 for `text`, and from bit 9 up for `images`. In `defaults`, bit 0 swaps in `i_2.a_5` for
     * `modifier`, and bits 1 and 2 mark `title` and `text`.
     */
    public static final void UnlockedImageCard(i_2 modifier, String title, String text, int[] images, m_2 composer, int changed, int defaults) {
        i_2 modifier2;
        int dirty;
        m_2 comp = composer.t(928190553);
        // This flag is read twice: here for the dirty bits and again inside the body, where it
        // replaces `modifier2` with `i_2.a_5`.
        int useDefaultModifier = defaults & 1;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (comp.S(modifier2) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // The same pattern applied one group higher: a default flag forces 48, otherwise an empty
        // group gets 32 or 16 from `comp.S(title)`.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= comp.S(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= comp.S(text) ? 256 : 128;
        }
        // `comp.u` and the matching `comp.M()` below wrap the per-element loop, receiving the
        // array length along with the key.
        comp.u(-720419992, images.length);
        int length = images.length;
        // Every element for which `comp.h` returns true ORs in 2048, so one hit is enough to mark
        // the whole array.
        for (int index = 0; index < length; index++) {
            dirty |= comp.h(images[index]) ? 2048 : 0;
        }
        comp.M();
        // If no element added a bit and the caller set none in 1024, 2048 or 4096, then 1024 is
        // stored. An empty `images` array therefore always ends with 1024 here.
        if ((dirty & 7168) == 0) {
            dirty |= 1024;
        }
        // 5851 keeps the low two bits of each three-bit group, and 1170 is the value 2 in each of
        // the first four groups. With `changed` 0, no defaults, `S` false for all three arguments
        // and no `h` hit, `dirty` is 2+16+128+1024 = 1170, and only then is `comp.w()` asked
        // whether the body may be skipped. A title that yields 32 instead of 16 gives 1186, so the
        // body always runs.
        if ((dirty & 5851) != 1170 || !comp.w()) {
            if (useDefaultModifier != 0) {
                modifier2 = i_2.a_5;
            }
            float dimens = f_2.a(2131165793, comp, 0);
            float dimens2 = f_2.a(2131165794, comp, 0);
            i_2 columnModifier = p_2.k(modifier2, dimens, 0.0F, 2, null);
            b_2 arrangement = b_2.a;
            b_2.m_2 vertical = arrangement.g();
            k0.c_2.a_2 alignments = k0.c_2.a;
            F_2 columnPolicy = g_2.a(vertical, alignments.j(), comp, 0);
            int columnHash = j_2.a(comp, 0);
            y_2 columnLocals = comp.F();
            i_2 columnMaterialized = h_2.e(comp, columnModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.l;
            a_2 columnFactory = nodeCompanion.a();
            // If `comp.y()` is not an `X.f_2`, `j_2.c()` is called before any node is opened.
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            // When `comp.n()` is true, a fresh node is built from `columnFactory`; otherwise
            // `comp.H()` is called.
            if (comp.n()) {
                comp.x(columnFactory);
            } else {
                comp.H();
            }
            m_2 columnUpdater = F1_2.a(comp);
            F1_2.b(columnUpdater, columnPolicy, nodeCompanion.c());
            F1_2.b(columnUpdater, columnLocals, nodeCompanion.e());
            Pc.p_2 columnSetHash = nodeCompanion.b();
            // The hash is written only for a new node or when `s_2.d` finds it differs from the
            // stored `f()`, so an unchanged hash is not rewritten.
            if (columnUpdater.n() || !s_2.d(columnUpdater.f(), columnHash)) {
                columnUpdater.J(columnHash);
                columnUpdater.r(columnHash, columnSetHash);
            }
            F1_2.b(columnUpdater, columnMaterialized, nodeCompanion.d());
            B.j_2 columnScope = B.j_2.a;
            long colorResource = M0.b_2.a(2131099767, comp, 0);
            i_2.a_2 companion = i_2.a_5;
            // This divider sits above the image row at full width, with `dimens` passed on both
            // vertical sides.
            w_2.a(p_2.k(androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null), 0.0F, dimens, 1, null), 0.0F, colorResource, comp, 0, 2);
            // The row gets only a bottom inset of `dimens2`; the mask 7 marks the other three
            // values as defaults.
            i_2 padding = p_2.m(androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, dimens2, 7, null);
            k0.c_2.c_3 rowAlignment = alignments.h();
            F_2 rowPolicy = G_2.b(arrangement.f(), rowAlignment, comp, 48);
            int rowHash = j_2.a(comp, 0);
            y_2 rowLocals = comp.F();
            i_2 rowMaterialized = h_2.e(comp, padding);
            a_2 rowFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(rowFactory);
            } else {
                comp.H();
            }
            m_2 rowUpdater = F1_2.a(comp);
            F1_2.b(rowUpdater, rowPolicy, nodeCompanion.c());
            F1_2.b(rowUpdater, rowLocals, nodeCompanion.e());
            Pc.p_2 rowSetHash = nodeCompanion.b();
            if (rowUpdater.n() || !s_2.d(rowUpdater.f(), rowHash)) {
                rowUpdater.J(rowHash);
                rowUpdater.r(rowHash, rowSetHash);
            }
            F1_2.b(rowUpdater, rowMaterialized, nodeCompanion.d());
            J_2 rowScope = J_2.a;
            // `comp.T` and the matching `comp.I()` bracket the loop, so the number of images can
            // differ from one call to the next.
            comp.T(-696218989);
            // Each id is drawn at size 20, then followed by a `K_2.a` element built from
            // `dimens2`, the last image included.
            for (int image : images) {
                w0.c_2 painter = M0.e_2.c(image, comp, 0);
                i_2.a_2 imageCompanion = i_2.a_5;
                C_2.a(painter, null, androidx.compose.foundation.layout.s_2.m(imageCompanion, d1.h_2.l(20)), null, null, 0.0F, null, comp, 440, 120);
                K_2.a(androidx.compose.foundation.layout.s_2.q(imageCompanion, dimens2), comp, 0);
            }
            comp.I();
            T.J_2 appTheme = T.J_2.a;
            int themeKey = T.J_2.b;
            // `(dirty >> 3) & 14` moves the title's bits into the first group position. For
            // example, 32 >> 3 = 4, and 4 & 14 = 4.
            j0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).j(), comp, (dirty >> 3) & 14, 0, 65534);
            // This `Q` closes the row opened second, which makes `text` a child of the outer
            // column, below the row.
            comp.Q();
            // The text's group sits at bits 6–8, so shifting by 6 gives 256 >> 6 = 4.
            j0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).c(), comp, (dirty >> 6) & 14, 0, 65534);
            comp.Q();
        } else {
            // Taken only when `comp.w()` allowed skipping; `modifier2` then keeps the caller's
            // value for the restart lambda.
            comp.C();
        }
        Y0_2 scope = comp.A();
        if (scope != null) {
            // The lambda needs an effectively final variable, and `modifier2` was reassigned
            // above. The restart passes the resolved modifier along with the original `defaults`.
            final i_2 restartModifier = modifier2;
            // Recompose this card with the same arguments when invalidated
            scope.a((nextComposer, ignored) -> restartUnlockedImageCard(restartModifier, title, text, images, changed, defaults, (m_2) nextComposer, (Integer) ignored));
        }
    }

    /**
     * Rejects null `title`, `text` or `images` via `s_2.i` before rerunning. It passes a copy of
     * the array and `changed` with bit 0 set, through `M0_2.a`.
     */
    private static final N_2 restartUnlockedImageCard(i_2 modifier, String title, String text, int[] images, int changed, int defaults, m_2 composer, int ignored) {
        s_2.i(title, "$title");
        s_2.i(text, "$text");
        s_2.i(images, "$images");
        UnlockedImageCard(modifier, title, text, Arrays.copyOf(images, images.length), composer, M0_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * Only two argument groups exist here: bits 0–2 for `firstStreak` and bits 3–5 for
     * `secondStreak`. There is no `defaults` parameter.
     */
    public static final void StreakContent(Integer firstStreak, Integer secondStreak, m_2 composer, int changed) {
        int dirty;
        m_2 comp = composer.t(-1104166996);
        // As in the card, `comp.S` is asked only for a group the caller left at zero, yielding 4
        // or 2 for the first value and 32 or 16 for the second.
        if ((changed & 14) == 0) {
            dirty = (comp.S(firstStreak) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= comp.S(secondStreak) ? 32 : 16;
        }
        // 91 keeps the low two bits of both groups plus bit 6, and 18 is 2 in each group. For
        // example, `changed` 0 with `S` false for both gives 2|16 = 18, and only then may
        // `comp.w()` allow a skip.
        if ((dirty & 91) != 18 || !comp.w()) {
            float dimens = f_2.a(2131165793, comp, 0);
            float dimens2 = f_2.a(2131165794, comp, 0);
            float dimens3 = f_2.a(2131165791, comp, 0);
            i_2.a_2 companion = i_2.a_5;
            // This outer column fills the available size and is the only container on the screen
            // whose modifier comes from `androidx.compose.foundation.m_2`.
            i_2 scrollModifier = androidx.compose.foundation.m_2.d(androidx.compose.foundation.layout.s_2.e(companion, 0.0F, 1, null), androidx.compose.foundation.m_2.a(0, comp, 0, 1), false, null, false, 14, null);
            b_2 arrangement = b_2.a;
            b_2.m_2 vertical = arrangement.g();
            k0.c_2.a_2 alignments = k0.c_2.a;
            F_2 columnPolicy = g_2.a(vertical, alignments.j(), comp, 0);
            int columnHash = j_2.a(comp, 0);
            y_2 columnLocals = comp.F();
            i_2 columnMaterialized = h_2.e(comp, scrollModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.l;
            a_2 columnFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(columnFactory);
            } else {
                comp.H();
            }
            m_2 columnUpdater = F1_2.a(comp);
            F1_2.b(columnUpdater, columnPolicy, nodeCompanion.c());
            F1_2.b(columnUpdater, columnLocals, nodeCompanion.e());
            Pc.p_2 columnSetHash = nodeCompanion.b();
            if (columnUpdater.n() || !s_2.d(columnUpdater.f(), columnHash)) {
                columnUpdater.J(columnHash);
                columnUpdater.r(columnHash, columnSetHash);
            }
            F1_2.b(columnUpdater, columnMaterialized, nodeCompanion.d());
            B.j_2 columnScope = B.j_2.a;
            // The header row gets `dimens` on both horizontal sides and on top only; mask 13
            // leaves the start, end and bottom values at their defaults.
            i_2 padding = p_2.m(p_2.k(androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null), dimens, 0.0F, 2, null), 0.0F, dimens, 0.0F, 0.0F, 13, null);
            F_2 headerPolicy = G_2.b(arrangement.d(), alignments.k(), comp, 6);
            int headerHash = j_2.a(comp, 0);
            y_2 headerLocals = comp.F();
            i_2 headerMaterialized = h_2.e(comp, padding);
            a_2 headerFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(headerFactory);
            } else {
                comp.H();
            }
            m_2 headerUpdater = F1_2.a(comp);
            F1_2.b(headerUpdater, headerPolicy, nodeCompanion.c());
            F1_2.b(headerUpdater, headerLocals, nodeCompanion.e());
            Pc.p_2 headerSetHash = nodeCompanion.b();
            if (headerUpdater.n() || !s_2.d(headerUpdater.f(), headerHash)) {
                headerUpdater.J(headerHash);
                headerUpdater.r(headerHash, headerSetHash);
            }
            F1_2.b(headerUpdater, headerMaterialized, nodeCompanion.d());
            J_2 rowScope = J_2.a;
            // Both halves of the header call `I_2.c` with the same 1.0F argument, so the two
            // counters are built alike.
            i_2 firstWeight = I_2.c(rowScope, companion, 1.0F, false, 2, null);
            F_2 firstPolicy = g_2.a(arrangement.g(), alignments.j(), comp, 0);
            int firstHash = j_2.a(comp, 0);
            y_2 firstLocals = comp.F();
            i_2 firstMaterialized = h_2.e(comp, firstWeight);
            a_2 firstFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(firstFactory);
            } else {
                comp.H();
            }
            m_2 firstUpdater = F1_2.a(comp);
            F1_2.b(firstUpdater, firstPolicy, nodeCompanion.c());
            F1_2.b(firstUpdater, firstLocals, nodeCompanion.e());
            Pc.p_2 firstSetHash = nodeCompanion.b();
            if (firstUpdater.n() || !s_2.d(firstUpdater.f(), firstHash)) {
                firstUpdater.J(firstHash);
                firstUpdater.r(firstHash, firstSetHash);
            }
            F1_2.b(firstUpdater, firstMaterialized, nodeCompanion.d());
            // Label above the first count; the inner row that follows puts the icon, a `K_2.a`
            // element of `dimens3`, and the number side by side.
            String firstLabel = M0.j_2.a(2132017427, comp, 0);
            T.J_2 appTheme = T.J_2.a;
            int themeKey = T.J_2.b;
            j0_2.b(firstLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).j(), comp, 0, 0, 65534);
            k0.c_2.c_3 firstRowAlignment = alignments.h();
            F_2 firstRowPolicy = G_2.b(arrangement.f(), firstRowAlignment, comp, 48);
            int firstRowHash = j_2.a(comp, 0);
            y_2 firstRowLocals = comp.F();
            i_2 firstRowMaterialized = h_2.e(comp, companion);
            a_2 firstRowFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(firstRowFactory);
            } else {
                comp.H();
            }
            m_2 firstRowUpdater = F1_2.a(comp);
            F1_2.b(firstRowUpdater, firstRowPolicy, nodeCompanion.c());
            F1_2.b(firstRowUpdater, firstRowLocals, nodeCompanion.e());
            Pc.p_2 firstRowSetHash = nodeCompanion.b();
            if (firstRowUpdater.n() || !s_2.d(firstRowUpdater.f(), firstRowHash)) {
                firstRowUpdater.J(firstRowHash);
                firstRowUpdater.r(firstRowHash, firstRowSetHash);
            }
            F1_2.b(firstRowUpdater, firstRowMaterialized, nodeCompanion.d());
            d_2.b_2 vectors = d_2.k;
            // The same vector, with the description "Fire emoji", precedes each count, at size 28.
            C_2.b(k_2.b(vectors, 2131231759, comp, 8), "Fire emoji", androidx.compose.foundation.layout.s_2.m(companion, d1.h_2.l(28)), null, null, 0.0F, null, comp, 432, 120);
            K_2.a(androidx.compose.foundation.layout.s_2.q(companion, dimens3), comp, 0);
            String secondText = "N/A";
            String firstText;
            // A null `firstStreak` shows "N/A", while 7 shows "7".
            if (firstStreak == null || (firstText = String.valueOf(firstStreak.intValue())) == null) {
                firstText = "N/A";
            }
            // The number is shifted down by `dimens3`; mask 13 keeps only the top value.
            j0_2.b(firstText, p_2.m(companion, 0.0F, dimens3, 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).h(), comp, 0, 0, 65532);
            // These two `Q` calls close the first counter's row and then its column, in that
            // order, before the second counter opens.
            comp.Q();
            comp.Q();
            i_2 secondWeight = I_2.c(rowScope, companion, 1.0F, false, 2, null);
            F_2 secondPolicy = g_2.a(arrangement.g(), alignments.j(), comp, 0);
            int secondHash = j_2.a(comp, 0);
            y_2 secondLocals = comp.F();
            i_2 secondMaterialized = h_2.e(comp, secondWeight);
            a_2 secondFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(secondFactory);
            } else {
                comp.H();
            }
            m_2 secondUpdater = F1_2.a(comp);
            F1_2.b(secondUpdater, secondPolicy, nodeCompanion.c());
            F1_2.b(secondUpdater, secondLocals, nodeCompanion.e());
            Pc.p_2 secondSetHash = nodeCompanion.b();
            if (secondUpdater.n() || !s_2.d(secondUpdater.f(), secondHash)) {
                secondUpdater.J(secondHash);
                secondUpdater.r(secondHash, secondSetHash);
            }
            F1_2.b(secondUpdater, secondMaterialized, nodeCompanion.d());
            // Label for the second counter, styled with the same `j()` text style as the first
            // label.
            j0_2.b(M0.j_2.a(2132017846, comp, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).j(), comp, 0, 0, 65534);
            k0.c_2.c_3 secondRowAlignment = alignments.h();
            F_2 secondRowPolicy = G_2.b(arrangement.f(), secondRowAlignment, comp, 48);
            int secondRowHash = j_2.a(comp, 0);
            y_2 secondRowLocals = comp.F();
            i_2 secondRowMaterialized = h_2.e(comp, companion);
            a_2 secondRowFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(secondRowFactory);
            } else {
                comp.H();
            }
            m_2 secondRowUpdater = F1_2.a(comp);
            F1_2.b(secondRowUpdater, secondRowPolicy, nodeCompanion.c());
            F1_2.b(secondRowUpdater, secondRowLocals, nodeCompanion.e());
            Pc.p_2 secondRowSetHash = nodeCompanion.b();
            if (secondRowUpdater.n() || !s_2.d(secondRowUpdater.f(), secondRowHash)) {
                secondRowUpdater.J(secondRowHash);
                secondRowUpdater.r(secondRowHash, secondRowSetHash);
            }
            F1_2.b(secondRowUpdater, secondRowMaterialized, nodeCompanion.d());
            C_2.b(k_2.b(vectors, 2131231759, comp, 8), "Fire emoji", androidx.compose.foundation.layout.s_2.m(companion, d1.h_2.l(28)), null, null, 0.0F, null, comp, 432, 120);
            K_2.a(androidx.compose.foundation.layout.s_2.q(companion, dimens3), comp, 0);
            String secondValue;
            // `secondText` starts as "N/A" and is replaced only for a non-null value, so null and
            // 7 behave as they do for the first count.
            if (secondStreak != null && (secondValue = String.valueOf(secondStreak.intValue())) != null) {
                secondText = secondValue;
            }
            j0_2.b(secondText, p_2.m(companion, 0.0F, dimens3, 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).h(), comp, 0, 0, 65532);
            // Three closes here: the second counter's row, its column, and then the header row
            // that holds both counters.
            comp.Q();
            comp.Q();
            comp.Q();
            long colorResource = M0.b_2.a(2131099767, comp, 0);
            // Unlike the card's divider, this one passes `dimens2` as its second argument and 0 as
            // its last.
            w_2.a(p_2.k(androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null), 0.0F, dimens, 1, null), dimens2, colorResource, comp, 0, 0);
            // The intro column is inset by `dimens` on both sides. Its first text keeps a
            // `dimens3` bottom margin (mask 7) above the second text.
            i_2 padding2 = p_2.k(androidx.compose.foundation.layout.s_2.g(companion, 0.0F, 1, null), dimens, 0.0F, 2, null);
            F_2 introPolicy = g_2.a(arrangement.g(), alignments.j(), comp, 0);
            int introHash = j_2.a(comp, 0);
            y_2 introLocals = comp.F();
            i_2 introMaterialized = h_2.e(comp, padding2);
            a_2 introFactory = nodeCompanion.a();
            if (!(comp.y() instanceof X.f_2)) {
                j_2.c();
            }
            comp.v();
            if (comp.n()) {
                comp.x(introFactory);
            } else {
                comp.H();
            }
            m_2 introUpdater = F1_2.a(comp);
            F1_2.b(introUpdater, introPolicy, nodeCompanion.c());
            F1_2.b(introUpdater, introLocals, nodeCompanion.e());
            Pc.p_2 introSetHash = nodeCompanion.b();
            if (introUpdater.n() || !s_2.d(introUpdater.f(), introHash)) {
                introUpdater.J(introHash);
                introUpdater.r(introHash, introSetHash);
            }
            F1_2.b(introUpdater, introMaterialized, nodeCompanion.d());
            j0_2.b(M0.j_2.a(2132017712, comp, 0), p_2.m(companion, 0.0F, 0.0F, 0.0F, dimens3, 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).m(), comp, 0, 0, 65532);
            j0_2.b(M0.j_2.a(2132017711, comp, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.c(comp, themeKey).c(), comp, 0, 0, 65534);
            comp.Q();
            // Each of the five cards passes `changed` 6, so the `modifier` group is nonzero and
            // `comp.S` is never asked about it. With `defaults` 0, the caller's `companion` is
            // used as is. The image arrays hold 2, 1, 2, 1 and 2 ids.
            UnlockedImageCard(companion, M0.j_2.a(2132018508, comp, 0), M0.j_2.a(2132018608, comp, 0), new int[]{2131231394, 2131231396}, comp, 6, 0);
            UnlockedImageCard(companion, M0.j_2.a(2132018420, comp, 0), M0.j_2.a(2132017727, comp, 0), new int[]{2131231395}, comp, 6, 0);
            UnlockedImageCard(companion, M0.j_2.a(2132018419, comp, 0), M0.j_2.a(2132017625, comp, 0), new int[]{2131231385, 2131231386}, comp, 6, 0);
            UnlockedImageCard(companion, M0.j_2.a(2132018413, comp, 0), M0.j_2.a(2132018412, comp, 0), new int[]{2131231393}, comp, 6, 0);
            UnlockedImageCard(companion, M0.j_2.a(2132017491, comp, 0), M0.j_2.a(2132017490, comp, 0), new int[]{2131231387, 2131231388}, comp, 6, 0);
            // A trailing `K_2.a` element of `dimens` follows the last card, inside the scrolling
            // column.
            K_2.a(androidx.compose.foundation.layout.s_2.h(companion, dimens), comp, 0);
            // Closes the outer column; every `v()` opened in this function has now been matched.
            comp.Q();
        } else {
            comp.C();
        }
        Y0_2 scope = comp.A();
        if (scope != null) {
            // Recompose this screen with the same arguments when invalidated
            scope.a((nextComposer, ignored) -> restartStreakContent(firstStreak, secondStreak, changed, (m_2) nextComposer, (Integer) ignored));
        }
    }

    /**
     * Reruns the screen with the same nullable counts and with `changed` bit 0 set, through
     * `M0_2.a`, returning `N_2.a` to satisfy the lambda's result type.
     */
    private static final N_2 restartStreakContent(Integer firstStreak, Integer secondStreak, int changed, m_2 composer, int ignored) {
        StreakContent(firstStreak, secondStreak, composer, M0_2.a(changed | 1));
        return N_2.a;
    }
}
