package com.zalvoza.lorlera.ui.progress.exercise.details

import api.ApiStatusUiInfo
import app.exerciseprogress.ProgressDataItem

/**
 * What the exercise details screen shows: the exercise's label, how far loading got, its logged
 * sets and the totals for its kind of measurement.
 */
data class ExerciseDetailsUiState(
    val label: String,
    val status: ApiStatusUiInfo,
    val items: List<ProgressDataItem>,
    val summary: SummaryDetails?,
)
