/*
 * Wraps goal progress metrics and tips as survey rows; every variant passes its wrapped model's id
 * up as the row id, and three variants wrap the same ProgressMetric type.
 */
package com.zalvoza.lorlera.ui.goals.survey

import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressTip

sealed class SurveyItem(val id: String) {
    data class EmojiMetricItem(val progressMetric: ProgressMetric) : SurveyItem(progressMetric.id)
    data class NumericMetricItem(val progressMetric: ProgressMetric) : SurveyItem(progressMetric.id)
    data class TipItem(val progressTip: ProgressTip) : SurveyItem(progressTip.id)
    data class PhotoMetricItem(val progressMetric: ProgressMetric) : SurveyItem(progressMetric.id)
}
