/*
 * Syncs the stored user's data in the background, then redraws every placed instance of both
 * widget kinds. The companion's enqueue and cancel are called by the two widget receivers. They
 * manage one unique periodic job, named after this class, so both widget sizes share a single
 * schedule.
 */
package com.zalvoza.core.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.widget.BasicWidget
import app.widget.TaskWidget
import java.util.concurrent.TimeUnit
import org.koin.java.KoinJavaComponent

class WidgetWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {
    private val repository: CoPilotRepository by KoinJavaComponent.inject(CoPilotRepository::class.java)

    override suspend fun doWork(): Result {
        // When no user id is stored, the sync is skipped but the widgets are still redrawn.
        AppPrefs.getUserId(appContext)?.let { userId ->
            repository.syncUserData(userId)
        }

        // If the sync throws, execution never reaches these redraws.
        val widget = TaskWidget()
        widget.updateAll(appContext)
        BasicWidget().updateAll(appContext)

        return Result.success()
    }

    companion object WorkScheduler {
        /**
         * This is the unique work name. Renaming the class changes it, and cancel would then miss
         * work scheduled under the old name.
         */
        private val TAG = WidgetWorker::class.java.simpleName

        fun enqueue(context: Context) {
            val request = PeriodicWorkRequest
                .Builder(WidgetWorker::class.java, 6, TimeUnit.HOURS)
                .build()
            // KEEP leaves an already scheduled job and its timing in place, so repeated enqueue
            // calls never add a second job.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request,
                )
        }

        /**
         * Cancels by the same unique name, which stops future runs for both widget sizes.
         */
        fun cancel(context: Context) {
            WorkManager
                .getInstance(context)
                .cancelUniqueWork(TAG)
        }
    }
}
