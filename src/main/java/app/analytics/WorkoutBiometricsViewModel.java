/*
 * Holds a loading flag as LiveData, plus a biometrics StateFlow seeded with three NaN floats and
 * two zero longs.
 */
package app.analytics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zalvoza.shared.data.workout.WorkoutBiometrics;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WorkoutBiometricsViewModel {
    private final MutableLiveData loadingLiveData;
    private MutableStateFlow biometricsState;

    public WorkoutBiometricsViewModel() {
        WorkoutBiometrics workoutBiometrics = new WorkoutBiometrics(Float.NaN, Float.NaN, Float.NaN, 0L, 0L);
        this.biometricsState = StateFlowKt.MutableStateFlow(workoutBiometrics);
        this.loadingLiveData = new MutableLiveData();
    }

    /**
     * Each call builds a new distinctUntilChanged wrapper, so posting true twice in a row reaches
     * its observers once.
     */
    public final LiveData getLoading() {
        return Transformations.distinctUntilChanged(this.loadingLiveData);
    }

    /**
     * postValue hands the value to the main thread, and several posts before it runs leave only
     * the last.
     */
    public final void setLoading(boolean loading) {
        // Posts a Boolean loading flag into the LiveData that getLoading exposes.
        this.loadingLiveData.postValue(Boolean.valueOf(loading));
    }
}
