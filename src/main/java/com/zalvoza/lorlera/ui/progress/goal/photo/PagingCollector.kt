package com.zalvoza.lorlera.ui.progress.goal.photo

import androidx.paging.PagingData
import app.progress.ProgressDataItem as ProgressLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.photo.PhotoAdapter

/**
 * Collects paged progress logs into the adapter. Each submitData call suspends until a newer
 * PagingData replaces it, so a cancellation here ends that submission, not the whole collection.
 */
class PagingCollector(private val adapter: PhotoAdapter) : FlowCollector<PagingData<ProgressLog>> {

    override suspend fun emit(value: PagingData<ProgressLog>) {
        // A newer page set replacing this one cancels the submission; that is expected
        try {
            adapter.submitData(value)
        } catch (ignored: CancellationException) {
        }
    }
}
