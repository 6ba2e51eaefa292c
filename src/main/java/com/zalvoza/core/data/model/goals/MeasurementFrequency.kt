/*
 * Lists the two measurement frequencies, each paired with its lowercase text.
 */
package com.zalvoza.core.data.model.goals

enum class MeasurementFrequency(val text: String) {
    DAILY("daily"),
    WEEKLY("weekly");
}
