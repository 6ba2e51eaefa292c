/*
 * Holds a callback taking an integer position, rejected at construction if null, and passes each
 * onClick position to it; the callback's result is discarded.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler {

    private final Function1<? super Integer, ?> clickListener;

    public ItemClickHandler(Function1<? super Integer, ?> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public final void onClick(int position) {
        clickListener.invoke(position);
    }
}
