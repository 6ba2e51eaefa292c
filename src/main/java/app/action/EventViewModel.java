package app.action;

import Dc.N_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvoza.core.data.model.Event;

/**
 * Exposes two one-shot event streams; each event wraps N_2.a and only signals that something
 * happened.
 */
public final class EventViewModel extends ViewModel {
    private final MutableLiveData<Event<N_2>> firstTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<N_2>> secondTrigger = new MutableLiveData<>();
    /**
     * Read-only views of the mutable triggers, so observers cannot post events themselves.
     */
    private final LiveData<Event<N_2>> firstEvents = firstTrigger;
    private final LiveData<Event<N_2>> secondEvents = secondTrigger;

    public final LiveData<Event<N_2>> getFirstEvents() {
        return firstEvents;
    }

    public final LiveData<Event<N_2>> getSecondEvents() {
        return secondEvents;
    }

    public final void sendFirstEvent() {
        // Each call posts a new Event object, so repeated sends reach observers as separate
        // events.
        firstTrigger.p(new Event<>(N_2.a));
    }

    public final void sendSecondEvent() {
        secondTrigger.p(new Event<>(N_2.a));
    }
}
