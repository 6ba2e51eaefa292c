/*
 * Each advance sets a new Event, so repeated calls still reach observers as distinct values;
 * setValue requires the main thread.
 */
package levels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvoza.core.data.model.Event

/**
 * Shared by the new level celebration flow: advancing past the celebration dismisses it.
 */
class NewLevelCelebrationViewModel : ViewModel() {

    private val dismiss = MutableLiveData<Event<Unit>>()

    fun dismissEvents(): LiveData<Event<Unit>> = dismiss

    fun advance() {
        dismiss.value = Event(Unit)
    }
}
