package app.ui.dialog;

import Dc.N_2;

import Pc.l_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public abstract class LiveDataExtensionsKt {
    /**
     * On the first value, current stands in as a non-null marker so the value is set a second time
     * instead of being skipped.
     */
    private static final void updateValueIfDifferent(MediatorLiveData liveData, boolean distinct, Object value) {
        Object current = liveData.f();
        if (current == null) {
            liveData.n(value);
            current = N_2.a;
        }
        // With distinct set, an equal value is not set again, so observers are not notified twice.
        if (distinct && Qc.s_2.d(current, value)) {
            return;
        }
        liveData.n(value);
    }

    /**
     * Emits block(source, liveData) whenever either input changes; either argument may be null
     * before that input has a value.
     */
    public static final LiveData combineWith(final LiveData source, final LiveData liveData, final Pc.p_2 block) {
        Qc.s_2.i(source, "<this>");
        Qc.s_2.i(liveData, "liveData");
        Qc.s_2.i(block, "block");
        final MediatorLiveData result = new MediatorLiveData();
        result.addSource(source, new LiveDataObserver(new l_2() {
            @Override
            public final Object invoke(Object obj) {
                return LiveDataExtensionsKt.recomputeOnFirstChange(result, block, source, liveData, obj);
            }
        }));
        result.addSource(liveData, new LiveDataObserver(new l_2() {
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

    private static final N_2 recomputeOnFirstChange(MediatorLiveData result, Pc.p_2 block, LiveData source, LiveData liveData, Object obj) {
        Qc.s_2.i(result, "$result");
        Qc.s_2.i(block, "$block");
        Qc.s_2.i(source, "$this_combineWith");
        Qc.s_2.i(liveData, "$liveData");
        // postValue delivers the result later on the main thread, and rapid posts can merge into
        // one.
        result.p(block.invoke(source.f(), liveData.f()));
        return N_2.a;
    }

    private static final N_2 recomputeOnSecondChange(MediatorLiveData result, Pc.p_2 block, LiveData source, LiveData liveData, Object obj) {
        Qc.s_2.i(result, "$result");
        Qc.s_2.i(block, "$block");
        Qc.s_2.i(source, "$this_combineWith");
        Qc.s_2.i(liveData, "$liveData");
        result.p(block.invoke(source.f(), liveData.f()));
        return N_2.a;
    }
}
