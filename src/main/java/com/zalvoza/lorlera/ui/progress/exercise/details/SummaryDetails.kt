/*
 * Holds the summary figures for one exercise, with one variant per kind: timed sets, counted reps,
 * or weighted sets with units and a max. Every figure is nullable.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

sealed class SummaryDetails {
    data class TimeSummary(
        val totalSets: kotlin.Int?,
        val totalTime: kotlin.String?,
        val maxTime: kotlin.String?
    ) : SummaryDetails()

    data class RepsSummary(
        val totalSets: kotlin.Int?,
        val totalReps: kotlin.Int?,
        val maxReps: kotlin.Int?
    ) : SummaryDetails()

    data class WeightSummary(
        val totalSets: kotlin.Int?,
        val totalVolume: kotlin.Float?,
        val units: kotlin.String?,
        val maxORM: kotlin.Float?
    ) : SummaryDetails()
}
