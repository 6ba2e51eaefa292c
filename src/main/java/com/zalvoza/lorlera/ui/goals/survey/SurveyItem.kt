package com.zalvoza.lorlera.ui.goals.survey

import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressTip

/**
 * Each fragment takes its id from the metric or tip it wraps, so two fragments built from the same
 * metric share one id.
 */
sealed class SurveyItem(val id: String) {
    data class EmojiFragment(val progressMetric: ProgressMetric) : SurveyItem(progressMetric.id)
    data class NumericFragment(val progressMetric: ProgressMetric) : SurveyItem(progressMetric.id)
    data class TipsFragment(val progressTip: ProgressTip) : SurveyItem(progressTip.id)
    data class PhotoFragment(val progressMetric: ProgressMetric) : SurveyItem(progressMetric.id)
}
