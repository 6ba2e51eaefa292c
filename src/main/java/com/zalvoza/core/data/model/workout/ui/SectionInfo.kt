package com.zalvoza.core.data.model.workout.ui

/**
 * A section of a workout as the lists show it: its id and its name, if it has one.
 */
data class SectionInfo(
    val id: String,
    val name: String?
)
