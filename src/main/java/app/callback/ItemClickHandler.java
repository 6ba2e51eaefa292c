package app.callback;

import Pc.l_2;

import Qc.s_2;

/**
 * Adapts an item position to a single listener callback.
 */
public final class ItemClickHandler {

    private final l_2 clickListener;

    public ItemClickHandler(l_2 clickListener) {
        s_2.i(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * The position is passed as is; no range check is done here.
     */
    public final void onClick(int position) {
        clickListener.invoke(position);
    }
}
