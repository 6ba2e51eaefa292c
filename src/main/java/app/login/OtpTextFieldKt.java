/*
 * Draws one box of a multi-box code entry and moves text and focus between the boxes. Each box
 * reads its slot by index from the otpValues and focusRequesters lists it shares with its
 * siblings, and it writes straight into otpValues. Typing one character stores it and triggers the
 * next box's requester. A string exactly count long is spread across all slots as digits. The
 * handled key on an empty box clears the previous slot. Filling the last box, or the first
 * keyboard action, passes the code to onPinEntered and then runs onOtpInputComplete. The box keeps
 * a remembered focus flag, draws its own underline, and hands OtpTextFieldContent to the restart
 * scope so the call can run again.
 */
package app.login;

import B0.d_2;

import Dc.N_2;

import H.w_2;
import H.x_2;

import H0.F_2;

import O0.t_2;
import O0.v_2;

import Pc.a_2;
import Pc.l_2;

import Qc.s_2;

import T.J_2;

import W0.r_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.j_2;
import X.p1_2;
import X.y_2;

import android.view.KeyEvent;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.platform.h1_2;
import androidx.compose.ui.platform.i1_2;

import d1.h_2;

import java.util.List;

import k0.i_2;

import p0.e_2;

import app.ui.theme.ColorPalette;

public abstract class OtpTextFieldKt {
  // Re-runs OtpTextField when its restart scope is recomposed.
  public static N_2 restartOtpTextField(i_2 modifier, int index, String value, List otpValues, int count, List focusRequesters, h1_2 keyboardController, e_2 focusManager, l_2 onPinEntered, a_2 onOtpInputComplete, boolean enabled, int $changed, int $changed1, int $default, X.m_2 $composer, int $force) {
    return OtpTextField$lambda$20(modifier, index, value, otpValues, count, focusRequesters, keyboardController, focusManager, onPinEntered, onOtpInputComplete, enabled, $changed, $changed1, $default, $composer, $force);
  }

  public static final void OtpTextField(i_2 modifier, int index, String value, List otpValues, int count, List focusRequesters, h1_2 keyboardController, e_2 focusManager, l_2 onPinEntered, a_2 onOtpInputComplete, boolean enabled, X.m_2 $composer, int $changed, int $changed1, int $default) {
    s_2.i(value, "value");
    s_2.i(otpValues, "otpValues");
    s_2.i(focusRequesters, "focusRequesters");
    s_2.i(focusManager, "focusManager");
    s_2.i(onPinEntered, "onPinEntered");
    s_2.i(onOtpInputComplete, "onOtpInputComplete");
    X.m_2 $composer3 = $composer.t(-1806517879);
    i_2 modifier2 = ($default & 1) != 0 ? i_2.a_5 : modifier;
    // focusRequesters must hold at least index + 1 entries, or get throws here.
    androidx.compose.ui.focus.l_2 focusRequester = (androidx.compose.ui.focus.l_2) focusRequesters.get(index);
    $composer3.T(405649293);
    Object obj = $composer3.f();
    X.m_2.a_2 composerCompanion = X.m_2.a;
    // The state holder is created once, on first composition, and the same one comes back on every
    // later pass.
    if (obj == composerCompanion.a()) {
        obj = p1_2.i(Boolean.FALSE, null, 2, null);
        $composer3.J(obj);
    }
    X.r0_2 isFocused$delegate = (X.r0_2) obj;
    $composer3.I();
    i_2 focusModifier = androidx.compose.ui.focus.m_2.a(p_2.i(modifier2, h_2.l(2)), focusRequester);
    $composer3.T(405655865);
    Object obj2 = $composer3.f();
    // Caching the focus callback keeps one lambda instance across recompositions, tied to that
    // same state holder.
    if (obj2 == composerCompanion.a()) {
        obj2 = (l_2) focusState -> OtpTextField$lambda$8$0(isFocused$delegate, (p0.l_2) focusState);
        $composer3.J(obj2);
    }
    l_2 function1 = (l_2) obj2;
    $composer3.I();
    i_2 boxModifier = p_2.i(androidx.compose.ui.draw.b_2.b(androidx.compose.ui.focus.b_2.a(focusModifier, function1),
            drawScope -> OtpTextField$lambda$11((t0.f_2) drawScope)), h_2.l(8));
    // Emits the box's layout node inline: a node is created while inserting and reused otherwise,
    // and its measure policy, locals and modifier are set on each pass.
    F_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.n(), false);
    int hash$iv = j_2.a($composer3, 0);
    y_2 localMap = $composer3.F();
    i_2 materialized$iv = k0.h_2.e($composer3, boxModifier);
    androidx.compose.ui.node.c_2.a_2 constructor$iv = androidx.compose.ui.node.c_2.l;
    a_2 block$iv = constructor$iv.a();
    if (!($composer3.y() instanceof X.f_2)) {
        j_2.c();
    }
    $composer3.v();
    if ($composer3.n()) {
        $composer3.x(block$iv);
    } else {
        $composer3.H();
    }
    X.m_2 m$iv = F1_2.a($composer3);
    F1_2.b(m$iv, measurePolicy, constructor$iv.c());
    F1_2.b(m$iv, localMap, constructor$iv.e());
    Pc.p_2 block$iv2 = constructor$iv.b();
    // The compound hash is stored again only on insertion or when it differs from the one already
    // recorded.
    if (m$iv.n() || !s_2.d(m$iv.f(), Integer.valueOf(hash$iv))) {
        m$iv.J(Integer.valueOf(hash$iv));
        m$iv.r(Integer.valueOf(hash$iv), block$iv2);
    }
    F1_2.b(m$iv, materialized$iv, constructor$iv.d());
    androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
    // Tags the field as otp_text_field, adds the label from OtpTextField$lambda$5 and attaches the
    // key handler below.
    i_2 otpModifier = androidx.compose.ui.input.key.a_2.a(androidx.compose.foundation.layout.s_2.g(O0.m_2.d(i1_2.a(i_2.a_5,
            "otp_text_field"), false, receiver -> OtpTextField$lambda$5((v_2) receiver), 1, null), 0.0F, 1, null), new l_2() {

        // Backspace on an empty box clears the previous box and moves focus back to it.
        public final Boolean handleKey(KeyEvent keyEvent) {
            s_2.i(keyEvent, "keyEvent");
            boolean handled;
            // For the matched key, a filled next box makes the handler return false and change
            // nothing.
            if (B0.a_2.q(d_2.a(keyEvent), B0.a_2.b.b())) {
                handled = true;
                CharSequence next = (String) Ec.s_2.n0(otpValues, index + 1);
                if (next != null && next.length() > 0) {
                    return Boolean.FALSE;
                }
                CharSequence current = (CharSequence) Ec.s_2.n0(otpValues, index);
                // Example: slots ["1","2","",""] at index 2, with current and next both empty: box
                // 1's requester fires, slot 1 becomes "" and false is returned. When the current
                // box holds text, or at index 0, the key is reported handled with no change.
                if (current == null || current.length() == 0) {
                    if (index > 0) {
                        androidx.compose.ui.focus.l_2 previousFocusRequester = (androidx.compose.ui.focus.l_2) Ec.s_2.n0(focusRequesters, index - 1);
                        if (previousFocusRequester != null) {
                            previousFocusRequester.f();
                        }
                        otpValues.set(index - 1, "");
                        return Boolean.FALSE;
                    }
                }
                CharSequence following = (CharSequence) Ec.s_2.n0(otpValues, index + 1);
                if (following != null) {
                    following.length();
                }
            } else {
                handled = false;
            }
            return handled;
        }

        @Override
        public Object invoke(Object p1) {
            return handleKey(((B0.b_2) p1).f());
        }
    });
    Q0.O_2 textStyle = Q0.O_2.e(J_2.a.c($composer3, J_2.b).m(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, b1.j_2.b.a(), 0, 0L, null, null, null, 0, 0, null, 16744447, null);
    // The last box, at index count - 1, gets r_2.b.b() where the other boxes get r_2.b.d(); with
    // count 6 that is index 5.
    H.y_2 y_2Var = new H.y_2(0, null, W0.y_2.b.d(), index == count + -1 ? r_2.b.b() : r_2.b.d(), null, null, null, 115, null);
    // The first action completes the code from any box; the second only triggers the next box's
    // requester.
    x_2 keyboardActions = new x_2(scope -> OtpTextField$lambda$16$2(onPinEntered, otpValues, keyboardController, focusManager, onOtpInputComplete, (w_2) scope),
            null, scope -> OtpTextField$lambda$16$3(focusRequesters, index, count, (w_2) scope), null, null, null, 58, null);
    // Edits do not reach otpValues directly; they go through OtpTextField$lambda$19.
    H.c_2.a(value, newValue -> OtpTextField$lambda$19(otpValues, count, onPinEntered, keyboardController, onOtpInputComplete, index, focusRequesters, focusManager, (String) newValue), otpModifier, false, false, textStyle, y_2Var, keyboardActions, true, 0, 0, null, null, null, null, OtpTextFieldSingletons.INSTANCE.getDecorationBox(), $composer3, $changed >> 6 & 0xe | 0x6000000, 196608, 32280);
    $composer3.Q();
    Y0_2 endRestartGroup = $composer3.A();
    if (endRestartGroup != null) {
        // Passes modifier2, so a later run keeps the resolved default modifier.
        endRestartGroup.a(new OtpTextFieldContent(modifier2, index, value, otpValues, count, focusRequesters, keyboardController, focusManager, onPinEntered, onOtpInputComplete, enabled, $changed, $changed1, $default));
    }
}

private static final N_2 OtpTextField$lambda$5(v_2 $this$semantics) {
    s_2.i($this$semantics, "$this$semantics");
    t_2.V($this$semantics, "OTP Text Field");
    return N_2.a;
}

private static final N_2 OtpTextField$lambda$16$2(l_2 $onPinEntered, List $otpValues, h1_2 $keyboardController, p0.e_2 $focusManager, a_2 $onOtpInputComplete, w_2 $this$KeyboardActions) {
    s_2.i($this$KeyboardActions, "$this$KeyboardActions");
    // The code passed to onPinEntered is built from every slot through t0 with an empty separator
    // argument, whichever box fired the action.
    $onPinEntered.invoke(Ec.s_2.t0($otpValues, "", null, null, 0, null, null, 62, null));
    if ($keyboardController != null) {
        $keyboardController.b();
    }
    p0.e_2.f($focusManager, false, 1, null);
    $onOtpInputComplete.invoke();
    return N_2.a;
}

private static final N_2 OtpTextField$lambda$16$3(List $focusRequesters, int $index, int $count, w_2 $this$KeyboardActions) {
    androidx.compose.ui.focus.l_2 nextFocusRequester;
    // Does nothing on the last box: with count 4, index 3 fails index < 3.
    if ($index < $count - 1 && (nextFocusRequester = (androidx.compose.ui.focus.l_2) Ec.s_2.n0($focusRequesters, $index + 1)) != null) {
        nextFocusRequester.f();
    }
    return N_2.a;
}

private static final N_2 OtpTextField$lambda$19(List $otpValues, int $count, l_2 $onPinEntered, h1_2 $keyboardController, a_2 $onOtpInputComplete, int $index, List $focusRequesters, p0.e_2 $focusManager, String newValue) {
    androidx.compose.ui.focus.l_2 nextFocusRequester;
    s_2.i($otpValues, "$otpValues");
    s_2.i($onPinEntered, "$onPinEntered");
    s_2.i($onOtpInputComplete, "$onOtpInputComplete");
    s_2.i($focusRequesters, "$focusRequesters");
    s_2.i($focusManager, "$focusManager");
    s_2.i(newValue, "newValue");
    // A value exactly count long is a paste: slot i gets the digit at position i, or "". With
    // count 4, "12a4" gives ["1","2","","4"]; any slots beyond newValue's length also become "".
    if (newValue.length() == $count) {
        int i = 0;
        int size = $otpValues.size();
        while (i < size) {
            List<String> list = $otpValues;
            String str = "";
            if (i < newValue.length() && Character.isDigit(newValue.charAt(i))) {
                str = String.valueOf(newValue.charAt(i));
            }
            list.set(i, str);
            i++;
        }
        // Completes at once from whichever box received the paste, without triggering any
        // requester.
        $onPinEntered.invoke(Ec.s_2.t0($otpValues, "", null, null, 0, null, null, 62, null));
        if ($keyboardController != null) {
            $keyboardController.b();
        }
        $onOtpInputComplete.invoke();
    } else if (newValue.length() <= 1) {
        $otpValues.set($index, newValue);
        if (newValue.length() > 0) {
            // Example with count 4: "7" in box 1 triggers box 2's requester, while "7" in box 3
            // completes the code.
            if ($index < $count - 1) {
                androidx.compose.ui.focus.l_2 nextFocusRequester2 = (androidx.compose.ui.focus.l_2) Ec.s_2.n0($focusRequesters, $index + 1);
                if (nextFocusRequester2 != null) {
                    nextFocusRequester2.f();
                }
            } else {
                $onPinEntered.invoke(Ec.s_2.t0($otpValues, "", null, null, 0, null, null, 62, null));
                if ($keyboardController != null) {
                    $keyboardController.b();
                }
                p0.e_2.f($focusManager, false, 1, null);
                $onOtpInputComplete.invoke();
            }
        }
    } else if ($index < $count - 1 && (nextFocusRequester = (androidx.compose.ui.focus.l_2) Ec.s_2.n0($focusRequesters, $index + 1)) != null) {
        nextFocusRequester.f();
    }
    return N_2.a;
}

private static final N_2 OtpTextField$lambda$20(i_2 $modifier, int $index, String $value, List $otpValues, int $count, List $focusRequesters, h1_2 $keyboardController, p0.e_2 $focusManager, l_2 $onPinEntered, a_2 $onOtpInputComplete, boolean $enabled, int $changed, int $changed1, int $default, X.m_2 $composer, int $force) {
    // Runs the call again with bit 1 added to $changed, and both changed words pass through
    // M0_2.a.
    OtpTextField($modifier, $index, $value, $otpValues, $count, $focusRequesters, $keyboardController, $focusManager, $onPinEntered, $onOtpInputComplete, $enabled, $composer, M0_2.a($changed | 1), M0_2.a($changed1), $default);
    return N_2.a;
}

private static final N_2 OtpTextField$lambda$8$0(X.r0_2 isFocused$delegate, p0.l_2 focusState) {
    s_2.i(focusState, "focusState");
    // Copies focusState.b() into the remembered flag on each focus change.
    OtpTextFieldKt.OtpTextField$lambda$2(isFocused$delegate, focusState.b());
    return N_2.a;
}

private static final void OtpTextField$lambda$2(X.r0_2 isFocused$delegate, boolean focused) {
    isFocused$delegate.setValue(Boolean.valueOf(focused));
}

// Draws an underline across the middle 80% of the box's bottom edge.
private static final N_2 OtpTextField$lambda$11(t0.f_2 $this$drawBehind) {
    s_2.i($this$drawBehind, "$this$drawBehind");
    float strokeWidth = (float) 2;
    // The 2-unit stroke width goes through X0 to give underlineWidth, which sets both the
    // thickness and the vertical placement.
    float underlineWidth = $this$drawBehind.X0(h_2.l(strokeWidth));
    float underlineLength = q0.m_2.i($this$drawBehind.d()) * 0.8f;
    // For a box 100 pixels wide, the line is 80 long, starts at 10 and ends at 90.
    float startX = (q0.m_2.i($this$drawBehind.d()) - underlineLength) / ((float) 2);
    // Placing the stroke's centre half its width above the bottom keeps it inside the box: height
    // 48 and width 4 give y 46, so the stroke covers 44 to 48.
    float underlineY = q0.m_2.g($this$drawBehind.d()) - (underlineWidth / ((float) 2));
    t0.f_2.P($this$drawBehind, ColorPalette.INSTANCE.getSwatch12(), q0.h_2.a(startX, underlineY), q0.h_2.a(underlineLength + startX, underlineY), underlineWidth, r0.h1_2.a.b(), null, 0.0f, null, 0, 480, null);
    return N_2.a;
}
}
