package app.flow2

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive

/**
 * Catches upstream errors and passes them to [onCatch], but only while the collecting
 * coroutine is still active.
 */
internal inline fun <T> Flow<T>.catchErrors(crossinline onCatch: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    catch {

        // skip the handler once the collecting coroutine is no longer active
        if (!currentCoroutineContext().isActive) return@catch

        // Runs only while the collector is active, so a cancelled collector never emits recovery
        // values.
        onCatch(it)
    }
