package app.ui.dialog;

import Dc.i_2;

import Pc.l_2;

import Qc.m_2;

import androidx.lifecycle.Observer;

/**
 * Equality goes by the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
final class LiveDataObserver implements Observer, m_2 {
    private final l_2 function;

    LiveDataObserver(l_2 function1) {
        Qc.s_2.i(function1, "function");
        this.function = function1;
    }

    @Override
    public final i_2 b() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof m_2) && Qc.s_2.d(b(), ((m_2) obj).b());
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
