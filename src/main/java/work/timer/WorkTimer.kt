/*
 * Delays a stop request for each work token. start schedules a runnable that, after delayMillis
 * (90 minutes by default), calls launcher.stopWork with that token and the value 3, and cancel
 * withdraws it. The lock guards only the map from token to runnable; scheduler calls run outside
 * it.
 */
package work.timer

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class WorkTimer @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {

    private val lock = Any()
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    private fun launchWork(token: StartStopToken) {
        launcher.stopWork(token, 3)
    }

    fun cancel(token: StartStopToken) {
        // Because the runnable is removed under the lock, only one caller can get and cancel a
        // given runnable.
        val runnable: Runnable? = synchronized(lock) { runnables.remove(token) }
        runnable?.let { runnableScheduler.cancel(runnable) }
    }

    fun start(token: StartStopToken) {
        val runnable = Runnable {
            launchWork(token)
        }
        synchronized(lock) { runnables[token] = runnable }
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }
}
