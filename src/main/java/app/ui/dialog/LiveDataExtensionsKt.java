/*
 * Helpers over MediatorLiveData. combineWith derives one LiveData from two sources by re-running a
 * two-argument function whenever either source emits. setValueIfChanged writes a value, with an
 * optional equality check. Observers are attached through LiveDataObserver, which adapts a Kotlin
 * function to an androidx Observer.
 */
package app.ui.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public abstract class LiveDataExtensionsKt {
    /**
     * When the holder has no value yet, value is set at once and current becomes Unit. The later
     * check then compares value with Unit, so any value other than Unit is set a second time. With
     * a value already held and distinct true, an equal value is skipped: holding 5 and receiving 5
     * sends nothing. With distinct false, 5 is sent again.
     */
    private static final void updateValueIfDifferent(MediatorLiveData liveData, boolean distinct, Object value) {
        Object current = liveData.getValue();
        if (current == null) {
            liveData.setValue(value);
            current = Unit.INSTANCE;
        }
        if (distinct && kotlin.jvm.internal.Intrinsics.areEqual(current, value)) {
            return;
        }
        liveData.setValue(value);
    }

    /**
     * Each observer ignores the value it is handed and re-reads both sources with getValue. block
     * therefore gets null for a source that has not emitted yet and must accept it. The result
     * only updates while it has active observers, because MediatorLiveData observes its sources
     * only then. Passing the same LiveData as both arguments makes the second addSource throw,
     * since the two observers differ.
     */
    public static final LiveData combineWith(final LiveData source, final LiveData liveData, final kotlin.jvm.functions.Function2 block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "liveData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        final MediatorLiveData result = new MediatorLiveData();
        result.addSource(source, new LiveDataObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return LiveDataExtensionsKt.recomputeOnFirstChange(result, block, source, liveData, obj);
            }
        }));
        result.addSource(liveData, new LiveDataObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return LiveDataExtensionsKt.recomputeOnSecondChange(result, block, source, liveData, obj);
            }
        }));
        return result;
    }

    public static final void setValueIfChanged(MediatorLiveData liveData, boolean distinct, Object value) {
        updateValueIfDifferent(liveData, distinct, value);
    }

    /**
     * This does the same as recomputeOnSecondChange, so which source fired does not change the
     * computed value.
     */
    private static final Unit recomputeOnFirstChange(MediatorLiveData result, kotlin.jvm.functions.Function2 block, LiveData source, LiveData liveData, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "$block");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$this_combineWith");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$liveData");
        result.setValue(block.invoke(source.getValue(), liveData.getValue()));
        return Unit.INSTANCE;
    }

    private static final Unit recomputeOnSecondChange(MediatorLiveData result, kotlin.jvm.functions.Function2 block, LiveData source, LiveData liveData, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "$block");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$this_combineWith");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$liveData");
        result.setValue(block.invoke(source.getValue(), liveData.getValue()));
        return Unit.INSTANCE;
    }
}
