/*
 * Builds a code-verification screen as a vertical column: logo, banner, a message naming the email
 * address, a code input, a verify button, a resend button gated by a countdown, and linked text at
 * the bottom. VerificationScreen reads the email and countdown from a VerifyEmailViewModel,
 * resolving one itself when the caller leaves it defaulted. It packs per-parameter change bits
 * into dirty and shifts them into the flag arguments of child calls. When composer.A() returns a
 * scope, restartVerificationScreen is registered to re-enter VerificationScreen.
 */
package app.login;

import B.K_2;
import B.g_2;

import Dc.N_2;

import H0.F_2;

import M0.e_2;

import Pc.a_2;
import Pc.l_2;
import Pc.p_2;

import Qc.V_2;
import Qc.s_2;

import T.J_2;
import T.j0_2;

import X.A1_2;
import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.y_2;

import app.buttons.ActionButton;
import app.buttons.TextIconButton;

import android.text.format.DateUtils;

import com.zalvoza.lorlera.ui.login.VerifyEmailViewModel;

import java.util.Arrays;

import k0.h_2;
import k0.i_2;

import w.C_2;

public abstract class PinVerificationScreen {

    /**
     * Main OTP Verification Screen with Text Input
     */
    public static final void VerificationScreen(i_2 modifier, l_2 onPinEntered, a_2 onVerifyPressed, a_2 onResend, VerifyEmailViewModel viewModel, X.m_2 composerObj, int changed, int defaults) {
        // Each parameter owns a 3-bit slot in dirty: modifier 14, onPinEntered 112,
        // onVerifyPressed 896, onResend 7168 and view model 57344. The checks below fill a slot
        // only when the caller left it empty.
        int dirty = changed;
        i_2 regularModifier;
        VerifyEmailViewModel viewModelObj;
        s_2.i(onPinEntered, "onPinEntered");
        s_2.i(onVerifyPressed, "onVerifyPressed");
        s_2.i(onResend, "onResend");
        X.m_2 composer = composerObj.t(-1767785794);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            regularModifier = modifier;
        } else if ((changed & 14) == 0) {
            regularModifier = modifier;
            dirty = (composer.S(modifier) ? 4 : 2) | changed;
        } else {
            regularModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // For example, with defaults bit 2 clear and changed & 112 equal to 0, dirty gains 32
            // when composer.l(onPinEntered) is true and 16 otherwise.
            dirty |= composer.l(onPinEntered) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.l(onVerifyPressed) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.l(onResend) ? 2048 : 1024;
        }
        int viewModelDefaulted = defaults & 16;
        if (viewModelDefaulted != 0) {
            dirty |= 8192;
        }
        // 46811 masks the five slots and 9362 is 2 + 16 + 128 + 1024 + 8192. The body is therefore
        // skipped only when the view model is defaulted, every other slot holds its lower value,
        // and composer.w() also returns true.
        if (viewModelDefaulted == 16 && (46811 & dirty) == 9362 && composer.w()) {
            composer.C();
            viewModelObj = viewModel;
        } else {
            composer.s();
            // restartVerificationScreen sets bit 1 of changed. When that bit is set and
            // composer.G() returns false, the passed modifier and view model are kept rather than
            // resolved from defaults.
            if ((changed & 1) != 0 && !composer.G()) {
                composer.C();
                if (viewModelDefaulted != 0) {
                    // -57345 is the complement of 57344, so this clears all three bits of the
                    // view-model slot.
                    dirty &= -57345;
                }
                regularModifier = modifier;
                viewModelObj = viewModel;
            } else {
                regularModifier = modifierDefaulted != 0 ? i_2.a_5 : modifier;
                if (viewModelDefaulted != 0) {
                    composer.e(414512006);
                    lf.a_2 koinScope = Xe.a_2.c(composer, 0);
                    composer.e(1274527078);
                    composer.P();
                    composer.e(511388516);
                    // The view model is requested again only when either composer.S check reports
                    // true or the stored slot equals X.m_2.a.a(). Otherwise the instance stored
                    // earlier with composer.J is reused.
                    boolean invalid = composer.S(null) | composer.S(koinScope);
                    Object cached = composer.f();
                    if (invalid || cached == X.m_2.a.a()) {
                        cached = koinScope.e(Qc.P_2.b(VerifyEmailViewModel.class), null, null);
                        composer.J(cached);
                    }
                    composer.P();
                    composer.P();
                    viewModelObj = (VerifyEmailViewModel) cached;
                    dirty &= -57345;
                } else {
                    viewModelObj = viewModel;
                }
            }
            composer.R();
            // unwrapStateString and unwrapStateLong cast getValue() to String and Number, so a
            // view model emitting other types fails with ClassCastException.
            A1_2 emailState = U2.a_2.b(viewModelObj.getEmail(), null, null, null, composer, 8, 7);
            A1_2 countdownState = U2.a_2.b(viewModelObj.getResendCountdown(), null, null, null, composer, 8, 7);
            i_2 regularModifier2 = androidx.compose.foundation.layout.s_2.e(regularModifier, 0.0f, 1, null);
            k0.c_2.b_2 horizontalAlignment = k0.c_2.a.f();
            F_2 measurePolicy = g_2.a(B.b_2.a.g(), horizontalAlignment, composer, 48);
            int compositeKeyHash = j_2.a(composer, 0);
            y_2 localMap = composer.F();
            i_2 materialized = h_2.e(composer, regularModifier2);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.l;
            a_2 nodeFactory = nodeCompanion.a();
            if (!(composer.y() instanceof X.f_2)) {
                j_2.c();
            }
            composer.v();
            // composer.n() chooses between creating a node with nodeFactory and calling H(). In
            // both cases the measure policy, locals map and modifier are then written through
            // F1_2.b.
            if (composer.n()) {
                composer.x(nodeFactory);
            } else {
                composer.H();
            }
            X.m_2 nodeComposer = F1_2.a(composer);
            F1_2.b(nodeComposer, measurePolicy, nodeCompanion.c());
            F1_2.b(nodeComposer, localMap, nodeCompanion.e());
            p_2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written, and r(...) called, only while a node is being created or when
            // the stored value differs.
            if (nodeComposer.n() || !s_2.d(nodeComposer.f(), compositeKeyHash)) {
                nodeComposer.J(compositeKeyHash);
                nodeComposer.r(compositeKeyHash, setCompositeKeyHash);
            }
            F1_2.b(nodeComposer, materialized, nodeCompanion.d());
            B.j_2 columnScope = B.j_2.a;
            i_2.a_2 modifierCompanion = i_2.a_5;
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, M0.f_2.a(2131165795, composer, 0)), composer, 0);
            i_2 h10 = androidx.compose.foundation.layout.p_2.k(modifierCompanion, d1.h_2.l(16), 0.0f, 2, null);
            C_2.a(e_2.c(2131231800, composer, 0), "App Logo", h10, null, null, 0.0f, null, composer, 440, 120);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, M0.f_2.a(2131165795, composer, 0)), composer, 0);
            i_2 e11 = androidx.compose.foundation.layout.s_2.g(modifierCompanion, 0.0f, 1, null);
            C_2.a(e_2.c(2131231560, composer, 0), "Banner image", e11, null, null, 0.0f, null, composer, 440, 120);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, M0.f_2.a(2131165795, composer, 0)), composer, 0);
            i_2 h11 = androidx.compose.foundation.layout.p_2.k(modifierCompanion, d1.h_2.l(16), 0.0f, 2, null);
            V_2 stringCompanion = V_2.a;
            // The resource string serves as a format pattern whose single argument is the email
            // from the view model.
            String codeSentText = String.format(M0.j_2.a(2132017371, composer, 0), Arrays.copyOf(new Object[]{unwrapStateString(emailState)}, 1));
            s_2.h(codeSentText, "format(...)");
            Q0.O_2 n10 = J_2.a.c(composer, J_2.b).n();
            j0_2.b(codeSentText, h11, 0L, 0L, null, null, null, 0L, null, b1.j_2.h(b1.j_2.b.a()), 0L, 0, false, 0, 0, null, n10, composer, 48, 0, 65020);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(16)), composer, 6);
            i_2 otpModifier = androidx.compose.foundation.layout.p_2.k(modifierCompanion, M0.f_2.a(2131165792, composer, 0), 0.0f, 2, null);
            // dirty << 3 moves onPinEntered's bits from 112 to 896 and onVerifyPressed's bits from
            // 896 to 7168, matching their third and fourth positions in OtpInput. The 48 fills the
            // slot of the literal 6.
            OtpInputKt.OtpInput(otpModifier, 6, onPinEntered, onVerifyPressed, false, composer, (dirty << 3 & 7168) | (dirty << 3 & 896) | 48, 16);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(16)), composer, 6);
            // Only onVerifyPressed is forwarded here, shifted from 896 to 7168 for the fourth
            // parameter, and 6 covers the modifier slot.
            ActionButton.drawActionButton(androidx.compose.foundation.layout.p_2.k(modifierCompanion, d1.h_2.l(16), 0.0f, 2, null), M0.j_2.a(2132017307, composer, 0), false, onVerifyPressed, composer, (dirty << 3 & 7168) | 6, 4);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(8)), composer, 6);
            composer.T(-1987742220);
            String resendText;
            // For example, a countdown of 75 gives "Resend code in 01:15", because
            // DateUtils.formatElapsedTime reads the value as seconds. At 0 or below the resource
            // string is used instead.
            if (unwrapStateLong(countdownState) > 0L) {
                resendText = String.format("Resend code in " + DateUtils.formatElapsedTime(unwrapStateLong(countdownState)), Arrays.copyOf(new Object[0], 0));
                s_2.h(resendText, "format(...)");
            } else {
                resendText = M0.j_2.a(2132018245, composer, 0);
            }
            composer.I();
            // The resend button is enabled exactly when no countdown remains, so in the 75-second
            // example it is shown but disabled.
            boolean z10 = unwrapStateLong(countdownState) <= 0L;
            // onResend already sits in slot 7168, which is its fourth-parameter position here, so
            // dirty & 7168 passes it on unshifted.
            TextIconButton.drawTextIconButton(androidx.compose.foundation.layout.p_2.k(modifierCompanion, d1.h_2.l(16), 0.0f, 2, null), resendText, z10, onResend, composer, (dirty & 7168) | 6, 0);
            K_2.a(B.i_2.b(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0);
            LinkedTextKt.LinkedText(androidx.compose.foundation.layout.p_2.k(androidx.compose.foundation.layout.s_2.g(modifierCompanion, 0.0f, 1, null), d1.h_2.l(16), 0.0f, 2, null), composer, 6, 0);
            K_2.a(androidx.compose.foundation.layout.s_2.h(modifierCompanion, d1.h_2.l(16)), composer, 6);
            composer.Q();
        }
        Y0_2 scopeUpdate = composer.A();
        if (scopeUpdate != null) {
            i_2 finalModifier = regularModifier;
            VerifyEmailViewModel finalViewModel = viewModelObj;
            // The lambda captures the resolved modifier and view model together with the caller's
            // original changed and defaults.
            scopeUpdate.a((restartComposer, force) -> restartVerificationScreen(finalModifier, onPinEntered, onVerifyPressed, onResend, finalViewModel, changed, defaults, (X.m_2) restartComposer, (Integer) force));
        }
    }

    private static final String unwrapStateString(A1_2 state) {
        return (String) state.getValue();
    }

    private static final long unwrapStateLong(A1_2 state) {
        return ((Number) state.getValue()).longValue();
    }

    /**
     * Re-checks the three callbacks with s_2.i, then calls VerificationScreen with changed | 1
     * passed through M0_2.a.
     */
    private static final N_2 restartVerificationScreen(i_2 modifier, l_2 onPinEntered, a_2 onVerifyPressed, a_2 onResend, VerifyEmailViewModel viewModel, int changed, int defaults, X.m_2 composer, int force) {
        s_2.i(onPinEntered, "$onPinEntered");
        s_2.i(onVerifyPressed, "$onVerifyPressed");
        s_2.i(onResend, "$onResend");
        VerificationScreen(modifier, onPinEntered, onVerifyPressed, onResend, viewModel, composer, M0_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
