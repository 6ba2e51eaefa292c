/*
 * Each instance ties one fixed source id to a shared Listener, so a single listener can serve many
 * views and tell them apart by that id on every click.
 */
package callback;

import android.view.View;

/**
 * The click callback that data binding generates for a layout's click expressions: it forwards a
 * view's click to the binding together with the number of the expression that was clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
