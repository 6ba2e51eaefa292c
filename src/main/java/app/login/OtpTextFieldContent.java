/*
 * Stores every argument of one OtpTextField call so that the composable can run again when its
 * restart scope is recomposed. OtpTextField registers an instance at the end of its restart group.
 * invoke casts its two arguments to the composer and an Integer, then forwards them with all
 * stored values to OtpTextFieldKt.restartOtpTextField.
 */
package app.login;

import Pc.p_2;

import androidx.compose.ui.platform.h1_2;

import java.util.List;

import k0.i_2;

import p0.e_2;

import Pc.a_2;
import Pc.l_2;

public final class OtpTextFieldContent implements p_2 {

    public final i_2 modifier$delegate;

    public final int index$delegate;

    public final String value$delegate;

    /**
     * Stored by reference, so a later run sees any slot edits made to the shared list since the
     * first call.
     */
    public final List otpValues$delegate;

    public final int count$delegate;

    public final List focusRequesters$delegate;

    public final h1_2 keyboardController$delegate;

    public final p0.e_2 focusManager$delegate;

    public final l_2 onPinEntered$delegate;

    public final a_2 onOtpInputComplete$delegate;

    public final boolean enabled$delegate;

    public final int changed$delegate;

    public final int changed1$delegate;

    /**
     * Receives the caller's $default mask, not a third changed word; restartOtpTextField passes it
     * on as $default.
     */
    public final int changed2$delegate;

    public OtpTextFieldContent(i_2 $modifier, int $index, String $value, List $otpValues, int $count, List $focusRequesters, h1_2 $keyboardController, p0.e_2 $focusManager, l_2 $onPinEntered, a_2 $onOtpInputComplete, boolean $enabled, int $changed, int $changed1, int $changed2) {
        this.modifier$delegate = $modifier;
        this.index$delegate = $index;
        this.value$delegate = $value;
        this.otpValues$delegate = $otpValues;
        this.count$delegate = $count;
        this.focusRequesters$delegate = $focusRequesters;
        this.keyboardController$delegate = $keyboardController;
        this.focusManager$delegate = $focusManager;
        this.onPinEntered$delegate = $onPinEntered;
        this.onOtpInputComplete$delegate = $onOtpInputComplete;
        this.enabled$delegate = $enabled;
        this.changed$delegate = $changed;
        this.changed1$delegate = $changed1;
        this.changed2$delegate = $changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A p1 that is not a composer, or a p2 that is not an Integer, fails here with
        // ClassCastException.
        return OtpTextFieldKt.restartOtpTextField(this.modifier$delegate, this.index$delegate, this.value$delegate, this.otpValues$delegate, this.count$delegate, this.focusRequesters$delegate, this.keyboardController$delegate, this.focusManager$delegate, this.onPinEntered$delegate, this.onOtpInputComplete$delegate, this.enabled$delegate, this.changed$delegate, this.changed1$delegate, this.changed2$delegate, (X.m_2) p1, (Integer) p2);
    }
}
