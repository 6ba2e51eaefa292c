/*
 * Derives one LiveData from two inputs, and sets a MediatorLiveData value while optionally
 * skipping equal values. combineWith makes both inputs sources of one mediator and recomputes
 * block from both current values whenever either input emits. The plain combineWith only forwards
 * to the extension.
 */
package app.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// The Kotlin source of combineWith in LiveDataExtensionsKt.java (a decompiled copy that Kotlin
// callers cannot call as an extension); behaviour and comments follow that file.

/**
 * Emits block(source, liveData) whenever either input changes; either argument may be null
 * before that input has a value.
 */
fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    // postValue delivers the result later on the main thread, and rapid posts can merge into
    // one.
    result.addSource(this) { result.postValue(block(this.value, liveData.value)) }
    // The two inputs must be different LiveData instances, because MediatorLiveData throws when
    // the same source is added again with a different observer.
    result.addSource(liveData) { result.postValue(block(this.value, liveData.value)) }
    return result
}

@JvmName("combineWithFor")
fun <T, K, R> combineWith(source: LiveData<T>, liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> =
    source.combineWith(liveData, block)

/**
 * Sets value; with distinct set, a value equal to the current one is not set again. (The
 * Kotlin source of setValueIfChanged in LiveDataExtensionsKt.java.)
 */
fun <T> MediatorLiveData<T>.setValueIfChanged(distinct: Boolean, value: T) {
    var current: Any? = this.value
    if (current == null) {
        this.value = value
        current = Unit
    }
    // With distinct set, an equal value is not set again, so observers are not notified twice.
    if (distinct && current == value) {
        // Equality is checked with ==, that is equals(). For example, with distinct true and a
        // current value of 5, passing 5 returns here, while passing 6 falls through and is set.
        return
    }
    this.value = value
}
