/*
 * Adapts a ContentSlot to the three-argument q_2 callback so ContentListKt can pass it to the lazy
 * list as an item body; g unboxes its arguments and forwards them to renderItem.
 */
package app.ui.content;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import X.m_2;

import androidx.compose.foundation.layout.SizeKt;

final class ContentItem implements q_2 {

    final ContentSlot content;

    ContentItem(ContentSlot content) {
        this.content = content;
    }

    @Override
    public Object g(Object lazyItemScope, Object composer, Object num) {
        renderItem((C.c_2) lazyItemScope, (m_2) composer, ((Number) num).intValue());
        return N_2.a;
    }

    public final void renderItem(C.c_2 item, m_2 composer, int i) {
        s_2.i(item, "$this$item");
        int changedInstance = i;
        // Mask 81 reads the change flags: the slot is redrawn unless they equal 16 and
        // composer.w() allows skipping, in which case C() keeps the earlier output.
        if ((changedInstance & 81) != 16 || !composer.w()) {
            content.render(SizeKt.m(k0.i_2.a_5, d1.h_2.l(300)), composer, 6);
        } else {
            composer.C();
        }
    }
}
