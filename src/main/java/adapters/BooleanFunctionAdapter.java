/*
 * Lets a Kotlin () -> Boolean function act as a splash-screen keep-on-screen condition, and every
 * shouldKeepOnScreen call reruns the function and unboxes its result. Through FunctionAdapter it
 * also exposes the wrapped function, and equality and hashing go by that function alone.
 */
package adapters;

import androidx.core.splashscreen.SplashScreen;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin () -> Boolean function to SplashScreen.KeepOnScreenCondition.
public final class BooleanFunctionAdapter implements SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    private final Function0<Boolean> function;

    public BooleanFunctionAdapter(Function0<Boolean> function0) {
        Intrinsics.checkNotNullParameter(function0, "function");
        this.function = function0;
    }

    @Override // SplashScreen.KeepOnScreenCondition
    public final boolean shouldKeepOnScreen() {
        return function.invoke().booleanValue();
    }

    @Override // FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Any object that is both a KeepOnScreenCondition and a FunctionAdapter counts as equal when
     * its delegate equals this one's.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof SplashScreen.KeepOnScreenCondition) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
