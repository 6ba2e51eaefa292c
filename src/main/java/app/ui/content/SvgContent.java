/*
 * Draws an image from drawableRes with the caller's modifier, then a title and a body text read
 * from string resources, both using the same text alignment value and theme styles h() and c().
 * render computes change flags for the modifier and for this object and skips drawing when neither
 * changed. It registers renderWithReceiver so the runtime can rerun it. equals and hashCode depend
 * only on the three resource ids, so slots with equal ids compare equal when the composer checks
 * for changes.
 */
package app.ui.content;

import Dc.N_2;

import M0.e_2;
import M0.j_2;

import Qc.s_2;

import T.J_2;
import T.j0_2;

import X.M0_2;
import X.Y0_2;
import X.m_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import w.C_2;

public final class SvgContent implements ContentSlot {
	/**
	 * All three fields are resource ids: two string resources and one drawable resource.
	 */
	private final int bodyTextResId;
	private final int drawableRes;
	private final int titleResId;

	public SvgContent(int i, int i2, int i3) {
		this.titleResId = i;
		this.bodyTextResId = i2;
		this.drawableRes = i3;
	}

	private static final N_2 renderWithReceiver(SvgContent svgContent, k0.i_2 modifier, int i, m_2 composer2, int i2) {
		s_2.i(svgContent, "$tmp0_rcvr");
		s_2.i(modifier, "$modifier");
		// Bit 0 is set before the flags pass through M0_2.a, so the rerun call gets the original
		// flags plus the force bit.
		svgContent.render(modifier, composer2, M0_2.a(i | 1));
		return N_2.a;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SvgContent)) {
			return false;
		}
		SvgContent svgContent = (SvgContent) obj;
		if (this.titleResId != svgContent.titleResId) {
			return false;
		}
		if (this.bodyTextResId != svgContent.bodyTextResId) {
			return false;
		}
		return this.drawableRes == svgContent.drawableRes;
	}

	@Override
	public void render(k0.i_2 modifier, m_2 composer2, final int i) {
		int i2;
		s_2.i(modifier, "modifier");
		m_2 composerStartRestartGroup = composer2.t(-1757739860);
		// Slot 1 (mask 14) covers the modifier and slot 2 (mask 112) covers this object, since
		// render is an instance method with this as an implicit parameter.
		if ((i & 14) == 0) {
			i2 = (composerStartRestartGroup.S(modifier) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i & 112) == 0) {
			i2 |= composerStartRestartGroup.S(this) ? 32 : 16;
		}
		// Mask 91 keeps bit 0 and the low and high bit of both slots; 18 means both read same with
		// force clear.
		if ((i2 & 91) == 18 && composerStartRestartGroup.w()) {
			composerStartRestartGroup.C();
		} else {
			// ((i2 << 6) & 896) moves the modifier's slot into the third argument's slot; 56 marks
			// the null second argument as static, and mask 120 leaves the later arguments at their
			// defaults.
			C_2.a(e_2.c(this.drawableRes, composerStartRestartGroup, 0), null, modifier, null, null, 0.0f, null, composerStartRestartGroup, ((i2 << 6) & 896) | 56, 120);
			k0.i_2.a_2 companion = k0.i_2.a_5;
			k0.i_2 fullWidth = SizeKt.g(companion, 0.0f, 1, null);
			float dp2 = d1.h_2.l(16);
			float dp3 = d1.h_2.l(16);
			// Padding of 16 is set on the first three sides, and mask 8 leaves the fourth at its
			// default.
			k0.i_2 titleModifier = PaddingKt.m(fullWidth, d1.h_2.l(16), dp2, dp3, 0.0f, 8, null);
			String title = j_2.a(this.titleResId, composerStartRestartGroup, 0);
			b1.j_2.a_2 companion2 = b1.j_2.b;
			int alignment = companion2.a();
			J_2 appTheme = J_2.a;
			int i3 = J_2.b;
			j0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, b1.j_2.h(alignment), 0L, 0, false, 0, 0, null, appTheme.c(composerStartRestartGroup, i3).h(), composerStartRestartGroup, 0, 0, 65020);
			// The body gets padding 16, 8, 16, 16, which places it 8 below the title instead of
			// 16.
			j0_2.b(j_2.a(this.bodyTextResId, composerStartRestartGroup, 0), PaddingKt.l(companion, d1.h_2.l(16), d1.h_2.l(8), d1.h_2.l(16), d1.h_2.l(16)), 0L, 0L, null, null, null, 0L, null, b1.j_2.h(companion2.a()), 0L, 0, false, 0, 0, null, appTheme.c(composerStartRestartGroup, i3).c(), composerStartRestartGroup, 0, 0, 65020);
		}
		Y0_2 scopeUpdateEndRestartGroup = composerStartRestartGroup.A();
		if (scopeUpdateEndRestartGroup != null) {
			scopeUpdateEndRestartGroup.a((composer, changed) -> renderWithReceiver(this, modifier, i, (m_2) composer, (Integer) changed));
		}
	}

	@Override
	public int hashCode() {
		// Each id is folded into the hash with the multiplier 31 in field order, matching the
		// fields that equals compares.
		return (((Integer.hashCode(this.titleResId) * 31) + Integer.hashCode(this.bodyTextResId)) * 31) + Integer.hashCode(this.drawableRes);
	}

	@Override
	public String toString() {
		return "SvgContent(titleResId=" + this.titleResId + ", bodyTextResId=" + this.bodyTextResId + ", drawableRes=" + this.drawableRes + ")";
	}
}
