/*
 * Runs the callback only for Event content not yet taken; already handled events are skipped
 * silently.
 */
package com.zalvoza.core.data.model

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
