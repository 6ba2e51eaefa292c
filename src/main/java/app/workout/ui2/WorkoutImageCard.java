/*
 * Lays out a row whose children are, in order, an optional outlined card holding imageLabel and a
 * WorkoutHeader made clickable with onImageClick. The view model and imageUrl pass unchanged to
 * WorkoutHeader.showWorkoutHeader, which draws into this method's composer. If the group ends with
 * a scope, that scope gets a lambda that re-runs showImageCard through lambda$made$0 and
 * showImageCardDefault.
 */
package app.workout.ui2;

import B.G_2;
import B.J_2;
import B.b_2;

import Dc.N_2;

import H0.F_2;

import Pc.a_2;
import Pc.p_2;
import Pc.q_2;

import Q0.O_2;

import Qc.s_2;

import T.j0_2;
import T.k_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.f_2;
import X.j_2;
import X.m_2;
import X.y_2;

import app.analytics.WorkoutBiometricsViewModel;

import app.ui.click.ClickModifierKt;

import k0.h_2;
import k0.i_2;

import r0.t0_2;

import app.ui.theme.AppTypography;

/**
 * Row with an optional label card followed by a clickable {@link WorkoutHeader}.
 */
public abstract class WorkoutImageCard {

    /**
     * Bridge called by the restart lambda; it only forwards the captured arguments to
     * showImageCardDefault.
     */
    public static N_2 lambda$made$0(WorkoutBiometricsViewModel workoutRepository, String imageUrl, String imageLabel, a_2 onImageClick, int i, m_2 composer, int i2) {

        return showImageCardDefault(workoutRepository, imageUrl, imageLabel, onImageClick, i, composer, i2);
    }

    public static final void showImageCard(WorkoutBiometricsViewModel workoutRepository, String imageUrl, String imageLabel, a_2 onImageClick, m_2 composer, int i) {

        s_2.i(workoutRepository, "workoutRepository");
        s_2.i(onImageClick, "onImageClick");

        m_2 startRestartGroup = composer.t(1559453720);

        k0.c_2.c_3 verticalAlignment = k0.c_2.a.h();
        b_2.e_2 horizontalArrangement = b_2.a_2.a.b();

        i_2.a_2 modifier = i_2.a_5;
        // The row is measured with vertical alignment k0.c_2.a.h() and arrangement b_2.a_2.a.b().
        // The node setup that follows uses the same sequence as the box in WorkoutHeader.
        F_2 standardRowMeasurePolicy = G_2.b(horizontalArrangement, verticalAlignment, startRestartGroup, 54);
        int currentCompositeKeyHash = j_2.a(startRestartGroup, 0);
        y_2 compositionLocalScope = startRestartGroup.F();
        i_2 materialized = h_2.e(startRestartGroup, modifier);
        androidx.compose.ui.node.c_2.a_2 companion = androidx.compose.ui.node.c_2.l;
        a_2 constructor = companion.a();

        if (!(startRestartGroup.y() instanceof f_2)) {
            j_2.c();
        }
        startRestartGroup.v();
        if (startRestartGroup.n()) {
            startRestartGroup.x(constructor);
        } else {
            startRestartGroup.H();
        }

        m_2 construct = F1_2.a(startRestartGroup);
        F1_2.b(construct, standardRowMeasurePolicy, companion.c());
        F1_2.b(construct, compositionLocalScope, companion.e());

        p_2 setCompositeKeyHash = companion.b();
        // Here the key hash is compared and stored as a boxed int, and it is written only for a
        // new node or a changed hash.
        if (construct.n() || !s_2.d(construct.f(), currentCompositeKeyHash)) {
            construct.J(currentCompositeKeyHash);
            construct.r(currentCompositeKeyHash, setCompositeKeyHash);
        }

        F1_2.b(construct, materialized, companion.d());

        J_2 rowScope = J_2.a;
        k_2 cardDefaults = k_2.a;
        t0_2.a_2 colors = t0_2.b;

        // Card colors are built on every call, including when imageLabel is null and no card is
        // drawn.
        T.j_2 cardColors = cardDefaults.b(colors.h(), colors.a(), 0L, 0L, startRestartGroup, k_2.b << 12 | 0x36, 12);
        startRestartGroup.T(-12219996);

        // A null imageLabel leaves the header as the row's only child.
        if (imageLabel != null) {
            int paddingValue = 8;
            // 8 goes to the first and third padding arguments and 0 to the other two.
            i_2 paddedModifier = androidx.compose.foundation.layout.p_2.m(modifier, d1.h_2.l(paddingValue), 0, d1.h_2.l(paddingValue), 0, 10, null);
            // The card uses the shape from T.J_2 and a 1-wide border of colors.d().
            T.m_2.a(
                    paddedModifier,
                    T.J_2.a.b(startRestartGroup, T.J_2.b).d(),
                    cardColors,
                    null,
                    w.h_2.a(d1.h_2.l(1), colors.d()),
                    f0.c_2.e(-375240372, true, new q_2() {
                        public final void content(B.i_2 cardScope, m_2 composer2, int i) {
                            s_2.i(cardScope, "$this$Card");

                            // When (i & 0x51) equals 16 and w() is true, the label is skipped. i =
                            // 16 can skip; i = 17 (17 & 0x51 = 17) always draws it.
                            if ((i & 0x51) == 16 && composer2.w()) {
                                composer2.C();
                            } else {
                                i_2 labelModifier = androidx.compose.foundation.layout.p_2.i(i_2.a_5, d1.h_2.l(16));
                                O_2 bodySmall = AppTypography.getBodySmall();
                                // The label text is padded by 16 and styled with
                                // AppTypography.getBodySmall().
                                j0_2.b(imageLabel, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer2, 48, 1572864, 65532);
                            }
                        }

                        // Untyped three-argument entry: it casts the scope and composer and
                        // narrows the Number flag to int.
                        @Override
                        public Object g(Object o, Object o2, Object o3) {
                            content((B.i_2) o, (m_2) o2, ((Number) o3).intValue());
                            return N_2.a;
                        }
                    }, startRestartGroup, 54),
                    startRestartGroup,
                    221190,
                    8
            );
        }

        startRestartGroup.I();
        // The bare modifier is wrapped by safeClickable with onImageClick and i2 is 0, so the
        // header keeps it. The flags move bits 4 to 6 of i to bits 7 to 9 and set 0x40; for
        // example, i = 0x10 gives 0x80 | 0x40 = 0xC0.
        WorkoutHeader.showWorkoutHeader(ClickModifierKt.safeClickable(modifier, 0L, onImageClick, 1, null), workoutRepository, imageUrl, startRestartGroup, i << 3 & 0x380 | 0x40, 0);
        startRestartGroup.Q();

        Y0_2 endRestartGroup = startRestartGroup.A();
        // The re-run is registered only when A() returns a scope, and it captures the five values
        // as they were passed in.
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> lambda$made$0(workoutRepository, imageUrl, imageLabel, onImageClick, i, (m_2) given0, (Integer) given1));
        }

    }

    /**
     * Re-runs showImageCard with the same arguments and passes i | 1 through M0_2.a; for i = 0x10
     * that value is 0x11.
     */
    private static final N_2 showImageCardDefault(WorkoutBiometricsViewModel workoutRepository, String imageUrl, String imageLabel, a_2 onImageClick, int i, m_2 composer, int i2) {
        s_2.i(workoutRepository, "$workoutRepository");
        s_2.i(onImageClick, "$onImageClick");
        showImageCard(workoutRepository, imageUrl, imageLabel, onImageClick, composer, M0_2.a(i | 1));
        return N_2.a;
    }
}
