/*
 * Shows a title and body from string resources, a spacer of 16, an image from drawableRes with the
 * caller's modifier, and then a TwoButtonRow whose labels come from leftTextResId and
 * rightTextResId. The row reports a choice by calling onButtonSelected. render uses the same flag
 * scheme as SvgContent: it compares the modifier and this object, skips when both are unchanged,
 * and registers renderWithReceiver to rerun. Equality covers the five ids and the callback, so a
 * new callback object can make an otherwise equal slot count as changed.
 */
package app.ui.content;

import Dc.N_2;

import B.K_2;

import M0.e_2;
import M0.j_2;

import Pc.l_2;

import Qc.s_2;

import T.J_2;
import T.j0_2;

import X.M0_2;
import X.Y0_2;
import X.m_2;

import app.buttons.TwoButtonRow;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import w.C_2;

public final class ToggleContent implements ContentSlot {
	private final int bodyTextResId;
	private final int drawableRes;
	private final int leftTextResId;
	/**
	 * This callback is passed unchanged to TwoButtonRow.TwoButtons on each draw, and it takes part
	 * in equals and hashCode.
	 */
	private final l_2 onButtonSelected;
	private final int rightTextResId;
	private final int titleResId;

	public ToggleContent(int i, int i2, int i3, int i4, int i5, l_2 onButtonSelected) {
		s_2.i(onButtonSelected, "onButtonSelected");
		this.titleResId = i;
		this.bodyTextResId = i2;
		this.drawableRes = i3;
		this.leftTextResId = i4;
		this.rightTextResId = i5;
		this.onButtonSelected = onButtonSelected;
	}

	private static final N_2 renderWithReceiver(ToggleContent toggleContent, k0.i_2 modifier, int i, m_2 composer2, int i2) {
		s_2.i(toggleContent, "$tmp0_rcvr");
		s_2.i(modifier, "$modifier");
		// Setting bit 0 before M0_2.a makes the rerun call carry the force bit on top of the
		// original flags.
		toggleContent.render(modifier, composer2, M0_2.a(i | 1));
		return N_2.a;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ToggleContent)) {
			return false;
		}
		ToggleContent toggleContent = (ToggleContent) obj;
		if (this.titleResId != toggleContent.titleResId) {
			return false;
		}
		if (this.bodyTextResId != toggleContent.bodyTextResId) {
			return false;
		}
		if (this.drawableRes != toggleContent.drawableRes) {
			return false;
		}
		if (this.leftTextResId != toggleContent.leftTextResId) {
			return false;
		}
		if (this.rightTextResId != toggleContent.rightTextResId) {
			return false;
		}
		// The callback is compared with s_2.d, so two slots with the same ids but different
		// callback objects are equal only if that comparison says so.
		return s_2.d(this.onButtonSelected, toggleContent.onButtonSelected);
	}

	@Override
	public void render(k0.i_2 modifier, m_2 composer2, final int i) {
		int i2;
		s_2.i(modifier, "modifier");
		m_2 composerStartRestartGroup = composer2.t(-998844602);
		// Slot 1 (mask 14) tracks the modifier and slot 2 (mask 112) tracks this object; each is
		// asked of the composer only when the caller's slot is zero.
		if ((i & 14) == 0) {
			i2 = (composerStartRestartGroup.S(modifier) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i & 112) == 0) {
			i2 |= composerStartRestartGroup.S(this) ? 32 : 16;
		}
		// Drawing is skipped only when both slots read same (18 under mask 91), the force bit is
		// clear and composer.w() allows skipping.
		if ((i2 & 91) == 18 && composerStartRestartGroup.w()) {
			composerStartRestartGroup.C();
		} else {
			k0.i_2.a_2 companion = k0.i_2.a_5;
			k0.i_2 fullWidth = SizeKt.g(companion, 0.0f, 1, null);
			float dp2 = d1.h_2.l(16);
			float dp3 = d1.h_2.l(16);
			// The title gets padding 16 on three sides, and mask 8 leaves the fourth at its
			// default; the body below uses 16, 8, 16, 16.
			k0.i_2 titleModifier = PaddingKt.m(fullWidth, d1.h_2.l(16), dp2, dp3, 0.0f, 8, null);
			String title = j_2.a(this.titleResId, composerStartRestartGroup, 0);
			b1.j_2.a_2 companion2 = b1.j_2.b;
			int alignment = companion2.a();
			J_2 appTheme = J_2.a;
			int i3 = J_2.b;
			j0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, b1.j_2.h(alignment), 0L, 0, false, 0, 0, null, appTheme.c(composerStartRestartGroup, i3).h(), composerStartRestartGroup, 0, 0, 65020);
			j0_2.b(j_2.a(this.bodyTextResId, composerStartRestartGroup, 0), PaddingKt.l(companion, d1.h_2.l(16), d1.h_2.l(8), d1.h_2.l(16), d1.h_2.l(16)), 0L, 0L, null, null, null, 0L, null, b1.j_2.h(companion2.a()), 0L, 0, false, 0, 0, null, appTheme.c(composerStartRestartGroup, i3).c(), composerStartRestartGroup, 0, 0, 65020);
			// The spacer of height 16 separates the body text from the image that follows.
			K_2.a(SizeKt.h(companion, d1.h_2.l(16)), composerStartRestartGroup, 6);
			// The caller's modifier goes to the image, not to the text; the shifted slot carries
			// the modifier's change state to that third argument, and 56 marks the null second
			// argument static.
			C_2.a(e_2.c(this.drawableRes, composerStartRestartGroup, 0), null, modifier, null, null, 0.0f, null, composerStartRestartGroup, ((i2 << 6) & 896) | 56, 120);
			// The literal 1 is the third argument, which flag 384 (6 shifted into slot 2) marks as
			// static; the two labels are read from resources on each draw.
			TwoButtonRow.TwoButtons(j_2.a(this.leftTextResId, composerStartRestartGroup, 0), j_2.a(this.rightTextResId, composerStartRestartGroup, 0), 1, this.onButtonSelected, composerStartRestartGroup, 384);
		}
		Y0_2 scopeUpdateEndRestartGroup = composerStartRestartGroup.A();
		if (scopeUpdateEndRestartGroup != null) {
			scopeUpdateEndRestartGroup.a((composer, changed) -> renderWithReceiver(this, modifier, i, (m_2) composer, (Integer) changed));
		}
	}

	@Override
	public int hashCode() {
		// The hash folds the five ids and then the callback's hashCode with multiplier 31, in the
		// same order equals checks them.
		return (((((((((Integer.hashCode(this.titleResId) * 31) + Integer.hashCode(this.bodyTextResId)) * 31) + Integer.hashCode(this.drawableRes)) * 31) + Integer.hashCode(this.leftTextResId)) * 31) + Integer.hashCode(this.rightTextResId)) * 31) + this.onButtonSelected.hashCode();
	}

	@Override
	public String toString() {
		return "ToggleContent(titleResId=" + this.titleResId + ", bodyTextResId=" + this.bodyTextResId + ", drawableRes=" + this.drawableRes + ", leftTextResId=" + this.leftTextResId + ", rightTextResId=" + this.rightTextResId + ", onButtonSelected=" + this.onButtonSelected + ")";
	}
}
