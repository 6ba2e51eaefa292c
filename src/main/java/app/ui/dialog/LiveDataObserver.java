/*
 * Adapts a Kotlin Function1 to an androidx Observer: each onChanged value is forwarded to the
 * function, and its result is discarded.
 */
package app.ui.dialog;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserver(Function1 function1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both equality and hashCode come from the wrapped function, so two wrappers of the same
        // function are equal. The other object only needs to be both an Observer and a
        // FunctionAdapter.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
