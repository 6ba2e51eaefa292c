/*
 * Merges three LiveData sources into one value through the merging function. The sources are
 * attached only while this has active observers and are detached when it goes inactive. When any
 * source emits, merging gets its new value plus the current values of the other two, and the
 * result goes to setValueIfChanged with notifyAlways.
 */
package app.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TripleMediatorLiveData(
    private val firstSource: LiveData<Any?>,
    private val secondSource: LiveData<Any?>,
    private val thirdSource: LiveData<Any?>,
    private val notifyAlways: Boolean = true,
    private val merging: (Any?, Any?, Any?) -> Any?
) : MediatorLiveData<Any?>() {

    override fun onActive() {
        super.onActive()
        addSource(firstSource, Observer { onFirstChanged(it) })
        addSource(secondSource, Observer { onSecondChanged(it) })
        addSource(thirdSource, Observer { onThirdChanged(it) })
    }

    /**
     * Removing the sources lets the next onActive add them again. MediatorLiveData throws if a
     * source is re-added with a different observer, and each onActive creates new observers.
     */
    override fun onInactive() {
        removeSource(firstSource)
        removeSource(secondSource)
        removeSource(thirdSource)
        super.onInactive()
    }

    // The merged value is only produced once the other two sources hold a value.
    private fun onFirstChanged(first: Any?) {
        // Only the other two sources are checked, so the emitting source's own value can reach
        // merging as null.
        val second = secondSource.value ?: return
        val third = thirdSource.value ?: return


        this.setValueIfChanged(notifyAlways, merging.invoke(first, second, third))
    }

    private fun onSecondChanged(second: Any?) {
        val first = firstSource.value ?: return
        val third = thirdSource.value ?: return
        this.setValueIfChanged(notifyAlways, merging.invoke(first, second, third))
    }

    private fun onThirdChanged(third: Any?) {
        val first = firstSource.value ?: return
        val second = secondSource.value ?: return
        this.setValueIfChanged(notifyAlways, merging.invoke(first, second, third))
    }
}
