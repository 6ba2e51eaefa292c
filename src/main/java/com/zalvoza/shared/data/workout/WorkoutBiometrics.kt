package com.zalvoza.shared.data.workout

/**
 * The latest readings from the watch during a workout. NaN stands for no reading yet; the
 * timestamps (epoch milliseconds) tell when each reading was taken, 0 for never.
 */
data class WorkoutBiometrics(
    val heartRate: Float,
    val calories: Float,
    val activeCalories: Float,
    val heartRateTimestamp: Long,
    val caloriesTimestamp: Long
)
