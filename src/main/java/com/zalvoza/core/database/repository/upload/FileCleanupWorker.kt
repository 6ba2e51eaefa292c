/*
 * A WorkManager job that deletes the file at the path given in its input data, but only when the
 * file exists and its name contains "sampleapp"; other files are left alone and still report
 * success.
 */
package com.zalvoza.core.database.repository.upload

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import logging.AppLogger

class FileCleanupWorker(
    ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {

    override fun doWork(): Result {
        // With no path in the input there is nothing to delete, so the work ends as a success
        // rather than a failure or retry.
        val fileUri = inputData.getString(FILE_URI) ?: return Result.success()

        return try {
            val file = File(fileUri)
            if (file.exists() && file.name.isNotEmpty() && file.name.contains("sampleapp")) {
                val isDeleted = file.delete()
                AppLogger.info("Deleted ${file.name} - $isDeleted")
            }
            Result.success()
        } catch (e: Exception) {
            AppLogger.error(e)
            // An exception from the checks or the delete ends the work as a failure, never a
            // retry.
            Result.failure()
        }
    }

    companion object {
        const val FILE_URI = "fileUri"
    }
}
