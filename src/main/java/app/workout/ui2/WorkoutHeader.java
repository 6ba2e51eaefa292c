/*
 * Draws a workout header in a restart group. It collects the view model's loading flow, starting
 * from false, and builds an animation composition from a fixed resource id. While the flag is true
 * the animation repeats without end; otherwise it plays once. Inside a box padded by 16, three
 * children are emitted in order: the animation, a 48-sized frame showing the image at imageUrl,
 * and a 24-sized tinted icon. When the group ends with a scope, that scope gets a lambda that
 * re-runs showWorkoutHeader through lambda$made$0 and showWorkoutHeaderDefault.
 */
package app.workout.ui2;

import Dc.N_2;

import G.g_2;

import H0.F_2;

import Qc.s_2;

import T.e0_2;

import X.A1_2;
import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.m_2;
import X.y_2;

import app.analytics.WorkoutBiometricsViewModel;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.p_2;

import g0.b_2;

import k0.i_2;

import r0.j0_2;
import r0.t0_2;
import r0.v0_2;

import v5.a_2;
import v5.h_2;
import v5.k_2;
import v5.o_2;

import w.C_2;

/**
 * Box with an animation, a circular image framed by a gradient border and a small icon.
 */
public abstract class WorkoutHeader {

    /**
     * Bridge called by the restart lambda; it only forwards the captured arguments to
     * showWorkoutHeaderDefault.
     */
    public static N_2 lambda$made$0(i_2 modifier, WorkoutBiometricsViewModel workoutRepository, String imageUrl, int i, int i2, m_2 composer, int i3) {
        return showWorkoutHeaderDefault(modifier, workoutRepository, imageUrl, i, i2, composer, i3);
    }

    public static final void showWorkoutHeader(
            i_2 modifier,
            WorkoutBiometricsViewModel workoutRepository,
            String imageUrl,
            m_2 composer,
            int i,
            int i2
    ) {

        s_2.i(workoutRepository, "workoutRepository");

        m_2 startRestartGroup = composer.t(-1301442736);

        // Bit 0 of i2 selects the default modifier: with i2 = 1 the passed modifier is replaced by
        // i_2.a_5. WorkoutImageCard passes i2 = 0, so its clickable modifier is kept.
        if ((i2 & 1) != 0) {
            modifier = i_2.a_5;
        }

        // The collected state starts as Boolean.FALSE, so the animation is set for one iteration
        // until the flow reports true.
        A1_2 collectAsState = b_2.b(workoutRepository.getLoading(), Boolean.FALSE, startRestartGroup, 56);
        k_2 compositionResult = o_2.r(v5.m_2.a_2.a(v5.m_2.a_2.b(2131951617)), null, null, null, null, null, startRestartGroup, 0, 62);

        r5.e_2 composition = readImageModel(compositionResult);
        // Unbounded iterations while the collected flag is true, a single one otherwise
        h_2 animateDrawableResource = a_2.c(composition, false, false, false, null, 0.0f, isLoading(collectAsState) ? Integer.MAX_VALUE : 1, null, false, false, startRestartGroup, 8, 958);

        // Padding 16 is appended to the caller's modifier, and the result is what k0.h_2.e
        // materializes for the box node.
        i_2 paddingModifier = p_2.i(modifier, d1.h_2.l(16));
        k0.c_2.a_2 alignments = k0.c_2.a;
        F_2 boxMeasurePolicy = f_2.h(alignments.n(), false);
        int currentCompositeKeyHash = j_2.a(startRestartGroup, 0);
        y_2 compositionLocalScope = startRestartGroup.F();
        i_2 materialized = k0.h_2.e(startRestartGroup, paddingModifier);
        androidx.compose.ui.node.c_2.a_2 companion = androidx.compose.ui.node.c_2.l;
        Pc.a_2 constructor = companion.a();
        // Node setup runs in a fixed sequence that the following writes rely on: the y() type
        // check, then v(), then x(constructor) when n() is true or H() otherwise. Measure policy,
        // locals, key hash and modifier are then written into construct.
        if (!(startRestartGroup.y() instanceof X.f_2)) {
            j_2.c();
        }
        startRestartGroup.v();
        if (startRestartGroup.n()) {
            startRestartGroup.x(constructor);
        } else {
            startRestartGroup.H();
        }

        m_2 construct = F1_2.a(startRestartGroup);
        F1_2.b(construct, boxMeasurePolicy, companion.c());
        F1_2.b(construct, compositionLocalScope, companion.e());
        Pc.p_2 setCompositeKeyHash = companion.b();

        // The key hash is written only for a new node or when the stored f() differs. For example,
        // a stored 7 against a current 7 on an existing node skips both J and r.
        if (construct.n() || !s_2.d(construct.f(), Integer.valueOf(currentCompositeKeyHash))) {
            construct.J(Integer.valueOf(currentCompositeKeyHash));
            construct.r(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }

        F1_2.b(construct, materialized, companion.d());
        B.c_2 boxScope = androidx.compose.foundation.layout.h_2.a;

        r5.e_2 imageModel = readImageModel(compositionResult);

        i_2 alignedModifier = boxScope.a(i_2.a_5, alignments.d());

        startRestartGroup.T(-1281352241);
        boolean progressChanged = startRestartGroup.S(animateDrawableResource);
        Object rememberedValue = startRestartGroup.f();

        // A new lambda is stored only when S(animateDrawableResource) reports a change or the slot
        // holds the m_2.a.a() marker. Otherwise the earlier lambda is reused, so v5.e_2.a keeps
        // receiving the same progress provider.
        if (progressChanged || rememberedValue == m_2.a.a()) {
            // Progress is read inside the lambda, so each call returns the animation's value at
            // that moment rather than at composition time.
            rememberedValue = (Pc.a_2) () -> currentProgress(animateDrawableResource);
            startRestartGroup.J(rememberedValue);
        }

        startRestartGroup.I();

        v5.e_2.a(
                imageModel,
                (Pc.a_2) rememberedValue,
                alignedModifier,
                false,
                false,
                false,
                null,
                false,
                null,
                null,
                new H0.k_2(2.5f),
                false,
                false,
                null,
                null,
                false,
                startRestartGroup,
                8,
                6,
                64504
        );

        // The frame is 48 in size and has a shadow of 4 in shape g_2.e(). Its border is 2 wide and
        // filled by a j0_2 brush built from the two fixed colors in array order.
        i_2 profileSizedModifier = androidx.compose.foundation.layout.s_2.m(i_2.a_5, d1.h_2.l(48));
        e0_2.a(
                o0.k_2.b(
                        profileSizedModifier,
                        d1.h_2.l(4),
                        g_2.e(),
                        false,
                        0L,
                        0L,
                        28,
                        null
                ),
                g_2.e(),
                0L,
                0L,
                0.0f,
                0.0f,
                new w.g_2(
                        d1.h_2.l(2),
                        j0_2.a_2.d(
                                j0_2.b,
                                Ec.s_2.o(new t0_2[]{
                                        t0_2.i(v0_2.d(4286013355L)),
                                        t0_2.i(v0_2.d(4284907242L))
                                }),
                                0L,
                                0L,
                                0,
                                14,
                                null
                        ),
                        null
                ),
                f0.c_2.e(
                        -1631842127,
                        true,
                        new Pc.p_2() {
                            // When (i & 0xb) equals 2 and w() is true, C() skips the body. For i =
                            // 2 that can happen; for i = 3 (3 & 0xb = 3) the image is always
                            // drawn.
                            public final void content(m_2 composer, int i) {

                                if ((i & 0xb) == 2 && composer.w()) {
                                    composer.C();
                                } else {
                                    // The image for imageUrl is clipped to g_2.e() within
                                    // boxScope.b. It is then given a 2-wide border of t0_2.b.h()
                                    // in the same shape and scaled with H0.h_2.a.a().
                                    C_2.a(
                                            W4.i_2.a(imageUrl, null, null, null, 0, null, composer, 0, 62),
                                            null,
                                            w.e_2.f(
                                                    o0.e_2.a(boxScope.b(i_2.a_5), g_2.e()),
                                                    d1.h_2.l(2),
                                                    t0_2.b.h(),
                                                    g_2.e()
                                            ),
                                            null,
                                            H0.h_2.a.a(),
                                            0.0f,
                                            null,
                                            composer,
                                            24624,
                                            104
                                    );
                                }
                            }

                            // The second argument arrives as a Number and is narrowed to int
                            // before content runs.
                            @Override
                            public Object invoke(Object o, Object o2) {
                                content((m_2) o, ((Number) o2).intValue());
                                return N_2.a;
                            }
                        },
                        startRestartGroup,
                        54
                ),
                startRestartGroup,
                14155776,
                60
        );

        // The icon comes from a fixed drawable id and is tinted t0_2.b.g(). It is sized 24, placed
        // by alignments.b(), moved by 6 on both axes, and shadowed by 4 in shape g_2.e().
        w0.c_2 painterResource = M0.e_2.c(2131231412, startRestartGroup, 0);
        long iconTint = t0_2.b.g();
        i_2 tintModifier = boxScope.a(androidx.compose.foundation.layout.s_2.m(i_2.a_5, d1.h_2.l(24)), alignments.b());
        i_2 cardShadowModifier = o0.k_2.b(androidx.compose.foundation.layout.m_2.b(tintModifier, d1.h_2.l(6), d1.h_2.l(6)), d1.h_2.l(4), g_2.e(), false, 0L, 0L, 28, null);
        T.C_2.a(painterResource, "Icon", cardShadowModifier, iconTint, startRestartGroup, 3128, 0);
        startRestartGroup.Q();

        Y0_2 endRestartGroup = startRestartGroup.A();
        if (endRestartGroup != null) {
            // modifier may have been reassigned by the default check, so Java cannot capture it in
            // a lambda. This final copy carries the possibly defaulted value.
            i_2 modifierForUpdate = modifier;
            endRestartGroup.a((given0, given1) ->
                    lambda$made$0(modifierForUpdate, workoutRepository, imageUrl, i, i2, (m_2) given0, (Integer) given1));
        }
    }

    private static final boolean isLoading(A1_2 state) {
        return (Boolean) state.getValue();
    }

    private static final r5.e_2 readImageModel(k_2 compositionResult) {
        return (r5.e_2) compositionResult.getValue();
    }

    private static final float readProgress(h_2 animateDrawableResource) {
        return ((Number) animateDrawableResource.getValue()).floatValue();
    }

    /**
     * Body of the remembered lambda: it passes the captured state to s_2.i under the name
     * $progress$delegate, then returns its float value.
     */
    private static final float currentProgress(h_2 animateDrawableResource) {
        s_2.i(animateDrawableResource, "$progress$delegate");
        return readProgress(animateDrawableResource);
    }

    /**
     * Re-runs showWorkoutHeader with the same modifier, repository, URL and i2, passing i | 1
     * through M0_2.a. For i = 0x40, M0_2.a receives 0x41. N_2.a is the lambda's result.
     */
    private static final N_2 showWorkoutHeaderDefault(i_2 modifier, WorkoutBiometricsViewModel workoutRepository, String imageUrl, int i, int i2, m_2 composer, int i3) {
        s_2.i(workoutRepository, "$workoutRepository");
        showWorkoutHeader(modifier, workoutRepository, imageUrl, composer, M0_2.a(i | 1), i2);
        return N_2.a;
    }
}
