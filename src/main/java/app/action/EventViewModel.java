/*
 * Holds two independent one-shot signals: fireFirst and fireSecond each post a new Event to their
 * own MutableLiveData, and the getters hand out the same objects typed as LiveData, so observers
 * can watch but cannot post.
 */
package app.action;

import kotlin.Unit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvoza.core.data.model.Event;

/**
 * Exposes two one-shot event streams; each event wraps Unit.INSTANCE and only signals that something
 * happened.
 */
public final class EventViewModel extends ViewModel {
    private final MutableLiveData<Event<Unit>> firstTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Unit>> secondTrigger = new MutableLiveData<>();
    private final LiveData<Event<Unit>> firstEvents = firstTrigger;
    private final LiveData<Event<Unit>> secondEvents = secondTrigger;

    public final LiveData<Event<Unit>> getFirstEvents() {
        return firstEvents;
    }

    public final LiveData<Event<Unit>> getSecondEvents() {
        return secondEvents;
    }

    public final void fireFirst() {
        // setValue must run on the main thread, so both fire methods may only be called there.
        firstTrigger.setValue(new Event<>(Unit.INSTANCE));
    }

    public final void fireSecond() {
        secondTrigger.setValue(new Event<>(Unit.INSTANCE));
    }
}
