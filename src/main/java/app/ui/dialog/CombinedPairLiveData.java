package app.ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.TuplesKt;
import kotlin.Unit;

/**
 * A LiveData that combines emissions from two data sources using Pair<A, B>.
 */
public final class CombinedPairLiveData extends MediatorLiveData {

    /**
     * Each emission pairs the new value with the other source's current value, so either half is
     * null until that source has emitted.
     */
    public CombinedPairLiveData(LiveData firstLiveData, LiveData secondLiveData) {
        super();

        // Setup syncing from first
        addSource(firstLiveData, new LiveDataObserver(first -> {
            // Fires for every emission from the first source, even when the second value is
            // unchanged.
            setValue(TuplesKt.to(first, secondLiveData.getValue()));
            return Unit.INSTANCE;
        }));

        // Setup syncing from second
        addSource(secondLiveData, new LiveDataObserver(second -> {
            setValue(TuplesKt.to(firstLiveData.getValue(), second));
            return Unit.INSTANCE;
        }));
    }
}
