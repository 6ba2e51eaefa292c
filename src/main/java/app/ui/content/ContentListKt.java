/*
 * Emits a padded layout node holding a lazy list with exactly one ContentItem for the given slot,
 * followed by a nested node with an action button labelled from string resource i and, only when z
 * is true, a back button. ContentRow turns caller flags in i2 and default bits in i3 into
 * per-parameter change flags. If nothing changed it skips its body, and either way it registers
 * invokeContentRow so the runtime can run it again with the same arguments. The action button
 * hands the current Context to onActionClick, and the back button hands it to navigateBack.
 */
package app.ui.content;

import B.b_2;

import C.x_2;

import Dc.N_2;

import H0.F_2;

import Pc.a_2;
import Pc.l_2;
import Pc.p_2;

import Qc.s_2;

import X.F1_2;
import X.M0_2;
import X.Y0_2;
import X.f_2;
import X.j_2;
import X.m_2;
import X.y_2;

import app.buttons.ActionButton;
import app.buttons.TextIconButton;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ContentListKt {
	/**
	 * i2 holds three-bit change slots, one per parameter in declaration order starting at bit 1,
	 * with bit 0 as the force flag; bit k of i3 marks parameter k as defaulted.
	 */
	public static final void ContentRow(k0.i_2 modifier, final int i, boolean z, final ContentSlot content, final l_2 onActionClick, m_2 composer2, final int i2, final int i3) {
		int i4;
		boolean z2;
		final k0.i_2 modifier2;
		final boolean z4;
		s_2.i(content, "content");
		s_2.i(onActionClick, "onActionClick");
		m_2 composerStartRestartGroup2 = composer2.t(361218706);
		// A defaulted parameter gets a static slot (6 shifted into place); otherwise, when the
		// caller left the slot at zero, the composer is asked whether the value changed: 4 means
		// changed and 2 means same, shifted per slot.
		int i7 = i3 & 1;
		if (i7 != 0) {
			i4 = i2 | 6;
		} else if ((i2 & 14) == 0) {
			i4 = i2 | (composerStartRestartGroup2.S(modifier) ? 4 : 2);
		} else {
			i4 = i2;
		}
		int i8 = i3 & 2;
		if (i8 != 0) {
			i4 |= 48;
		} else if ((i2 & 112) == 0) {
			i4 |= composerStartRestartGroup2.h(i) ? 32 : 16;
		}
		// Example: i3 = 4 defaults z, so 384 (6 shifted left by 6) is ORed in and the composer is
		// never asked about z.
		int i9 = i3 & 4;
		if (i9 != 0) {
			i4 |= 384;
		} else if ((i2 & 896) == 0) {
			i4 |= composerStartRestartGroup2.c(z) ? 256 : 128;
		}
		int i10 = i3 & 8;
		if (i10 != 0) {
			i4 |= 3072;
		} else if ((i2 & 7168) == 0) {
			i4 |= composerStartRestartGroup2.S(content) ? 2048 : 1024;
		}
		int i11 = i3 & 16;
		if (i11 != 0) {
			i4 |= 24576;
		} else if ((57344 & i2) == 0) {
			i4 |= composerStartRestartGroup2.l(onActionClick) ? 16384 : 8192;
		}
		// 46811 keeps bit 0 and the low and high bit of each of the five slots; 9362 is the
		// pattern where every slot reads same or static and force is clear, so only then can the
		// body be skipped.
		if ((46811 & i4) != 9362 || !composerStartRestartGroup2.w()) {
			// Defaults are applied here, inside the non-skip path: a missing modifier becomes
			// k0.i_2.a_5 and a missing z becomes false.
			if (i7 != 0) {
				modifier = k0.i_2.a_5;
			}
			if (i9 != 0) {
				z2 = false;
			} else {
				z2 = z;
			}
			z4 = z2;
			// The padding of 16 is added after SizeKt.c, so it sits inside the caller's modifier
			// chain.
			k0.i_2 paddedModifier = PaddingKt.i(SizeKt.c(modifier, 0.0f, 1, null), d1.h_2.l(16));
			k0.i_2.a_2 companion = k0.i_2.a_5;
			b_2 companion2 = b_2.a;
			k0.c_2.a_2 alignments = k0.c_2.a;
			F_2 measurePolicyMeasurePolicy = B.g_2.a(companion2.d(), alignments.f(), composerStartRestartGroup2, 54);
			// Node emission has a fixed order: read the key hash, locals and materialized
			// modifier, start the node, create it when inserting or reuse it otherwise, then set
			// policy, locals, key hash and modifier before any child is emitted.
			int iCurrentCompositeKeyHash = j_2.a(composerStartRestartGroup2, 0);
			y_2 compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup2.F();
			k0.i_2 modifierMaterialize = k0.h_2.e(composerStartRestartGroup2, paddedModifier);
			ComposeUiNode.Companion node = ComposeUiNode.l;
			a_2 nodeFactory = node.a();
			if (!(composerStartRestartGroup2.y() instanceof f_2)) {
				j_2.c();
			}
			composerStartRestartGroup2.v();
			if (composerStartRestartGroup2.n()) {
				composerStartRestartGroup2.x(nodeFactory);
			} else {
				composerStartRestartGroup2.H();
			}
			m_2 composerUpdaterOf = F1_2.a(composerStartRestartGroup2);
			F1_2.b(composerUpdaterOf, measurePolicyMeasurePolicy, node.c());
			F1_2.b(composerUpdaterOf, compositionLocalMapCurrentCompositionLocalMap, node.e());
			p_2 keyHashSetter = node.b();
			// The key hash is written only on insertion or when the stored value differs, which
			// avoids redundant updates on recomposition.
			if (composerUpdaterOf.n() || !s_2.d(composerUpdaterOf.f(), iCurrentCompositeKeyHash)) {
				composerUpdaterOf.J(iCurrentCompositeKeyHash);
				composerUpdaterOf.r(iCurrentCompositeKeyHash, keyHashSetter);
			}
			F1_2.b(composerUpdaterOf, modifierMaterialize, node.d());
			// weightModifier uses factor 1.0f; mask 2 leaves the fill flag at its default.
			k0.i_2 weightModifier = B.i_2.b(B.j_2.a, companion, 1.0f, false, 2, null);
			k0.c_2.b_2 itemAlignment = alignments.f();
			// The builder lambda captures content and adds it as the list's only item; flags
			// 221184 and mask 206 cover the literal and defaulted arguments.
			C.b_2.a(weightModifier, null, null, false, companion2.b(), itemAlignment, null, false, lazyColumn -> addContentItem(content, (x_2) lazyColumn), composerStartRestartGroup2, 221184, 206);
			// A second node, nested inside the first after the list, holds the buttons and uses
			// the plain companion modifier.
			F_2 measurePolicyMeasurePolicy2 = B.g_2.a(companion2.a(), alignments.j(), composerStartRestartGroup2, 6);
			int iCurrentCompositeKeyHash2 = j_2.a(composerStartRestartGroup2, 0);
			y_2 compositionLocalMapCurrentCompositionLocalMap2 = composerStartRestartGroup2.F();
			k0.i_2 modifierMaterialize2 = k0.h_2.e(composerStartRestartGroup2, companion);
			a_2 nodeFactory2 = node.a();
			if (!(composerStartRestartGroup2.y() instanceof f_2)) {
				j_2.c();
			}
			composerStartRestartGroup2.v();
			if (composerStartRestartGroup2.n()) {
				composerStartRestartGroup2.x(nodeFactory2);
			} else {
				composerStartRestartGroup2.H();
			}
			m_2 composerUpdaterOf2 = F1_2.a(composerStartRestartGroup2);
			F1_2.b(composerUpdaterOf2, measurePolicyMeasurePolicy2, node.c());
			F1_2.b(composerUpdaterOf2, compositionLocalMapCurrentCompositionLocalMap2, node.e());
			p_2 keyHashSetter2 = node.b();
			if (composerUpdaterOf2.n() || !s_2.d(composerUpdaterOf2.f(), iCurrentCompositeKeyHash2)) {
				composerUpdaterOf2.J(iCurrentCompositeKeyHash2);
				composerUpdaterOf2.r(iCurrentCompositeKeyHash2, keyHashSetter2);
			}
			F1_2.b(composerUpdaterOf2, modifierMaterialize2, node.d());
			// The Context comes from a composition local and is captured by both click lambdas, so
			// each click uses the Context present at composition.
			Context context = (Context) composerStartRestartGroup2.k(AndroidCompositionLocals_androidKt.g());
			// (i4 >> 3) & 14 moves i's slot down to the first slot position for the string lookup;
			// for example, a changed i (32) becomes 4.
			ActionButton.drawActionButton(PaddingKt.m(companion, 0.0f, 0.0f, 0.0f, d1.h_2.l(8), 7, null), M0.j_2.a(i, composerStartRestartGroup2, (i4 >> 3) & 14), false, () -> invokeActionClick(onActionClick, context), composerStartRestartGroup2, 6, 4);
			// The optional back button sits in its own replaceable group, closed by I(), so
			// toggling z does not shift the groups around it.
			composerStartRestartGroup2.T(-843753244);
			if (z4) {
				modifier2 = modifier;
				// label of the back action
				TextIconButton.drawTextIconButton(null, M0.j_2.a(2132017468, composerStartRestartGroup2, 0), false, () -> navigateBack(context), composerStartRestartGroup2, 0, 5);
			} else {
				modifier2 = modifier;
			}
			composerStartRestartGroup2.I();
			// The two Q() calls close the inner button node and then the outer node, in reverse
			// order of their start.
			composerStartRestartGroup2.Q();
			composerStartRestartGroup2.Q();
		} else {
			// On the skip path, the incoming modifier and z are kept as they are so the restart
			// lambda re-sends exactly what the caller passed.
			composerStartRestartGroup2.C();
			modifier2 = modifier;
			z4 = z;
		}
		// A() ends the restart group; when it returns a scope, the lambda lets the runtime
		// recompose this row alone.
		Y0_2 scopeUpdateEndRestartGroup = composerStartRestartGroup2.A();
		if (scopeUpdateEndRestartGroup != null) {
			scopeUpdateEndRestartGroup.a((composer, changed) -> invokeContentRow(modifier2, i, z4, content, onActionClick, i2, i3, (m_2) composer, (Integer) changed));
		}
	}

	/**
	 * Wraps a ContentItem in f0.c_2.c under a fixed key; mask 3 leaves the two null arguments of
	 * x_2.d at their defaults.
	 */
	private static final N_2 addContentItem(ContentSlot contentSlot, x_2 LazyColumn) {
		s_2.i(LazyColumn, "$this$LazyColumn");
		x_2.d(LazyColumn, null, null, f0.c_2.c(2125427228, true, new ContentItem(contentSlot)), 3, null);
		return N_2.a;
	}

	private static final N_2 invokeActionClick(l_2 function1, Context context) {
		function1.invoke(context);
		return N_2.a;
	}

	/**
	 * The Context must be a ComponentActivity, or the cast throws ClassCastException; then m() is
	 * called on what b() returns.
	 */
	private static final N_2 navigateBack(Context context) {
		((ComponentActivity) context).b().m();
		return N_2.a;
	}

	/**
	 * Reuses i3 so the same parameters stay defaulted, and sets bit 0 of i2 before passing it
	 * through M0_2.a.
	 */
	private static final N_2 invokeContentRow(k0.i_2 modifier, int i, boolean z, ContentSlot contentSlot, l_2 function1, int i2, int i3, m_2 composer2, int i4) {
		ContentRow(modifier, i, z, contentSlot, function1, composer2, M0_2.a(i2 | 1), i3);
		return N_2.a;
	}
}
