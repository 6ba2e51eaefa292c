/*
 * Serializable unit system that maps to and from its lowercase text and supplies unit labels and
 * the selectable weight values for imperial or metric.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

@Serializable
enum class WeightSystem(val text: String) {
    IMPERIAL(text = "imperial"),
    METRIC(text = "metric");
    /**
     * Any unrecognised string falls back to IMPERIAL. As a member function, it must be called on
     * an existing constant.
     */
    fun fromString(s: String): WeightSystem {
        return when (s) {
            "imperial" -> IMPERIAL
            "metric" -> METRIC
            else -> IMPERIAL
        }
    }

    /**
     * Gives the same string as text.
     */
    fun asString(): String {
        return when (this) {
            IMPERIAL -> "imperial"
            METRIC -> "metric"
        }
    }

    fun distanceAbbreviation(): String {
        return when (this) {
            IMPERIAL -> "in"
            METRIC -> "cm"
        }
    }

    fun abbreviation(): String {
        return when (this) {
            IMPERIAL -> "lbs"
            METRIC -> "kg"
        }
    }

    fun longDistanceAbbreviation(): String {
        return when (this) {
            IMPERIAL -> "mi"
            METRIC -> "km"
        }
    }

    fun pluralUnit(): String {
        return when (this) {
            IMPERIAL -> "pounds"
            METRIC -> "kilograms"
        }
    }

    fun possibleWeights(): List<Float> {
        // Multiples of 5 from 30 through 1005, which is 196 values.
        val marqueeWeights = (30..1005).filter { it % 5 == 0 }.map { it.toFloat() }

        val weights = (1..1000).map { it.toFloat() }
        return when (this) {
            // Imperial uses fixed small steps up to 27.5 and then 5-step values from 30. Metric
            // uses every whole number from 1 to 1000.
            IMPERIAL -> listOf<Float>(1f, 2f, 2.5f, 3f, 4f, 5f, 6f, 7f, 7.5f, 8f, 9f, 10f, 11f, 12f, 12.5f, 15f, 17.5f, 20f, 22.5f, 25f, 27.5f) + marqueeWeights
            METRIC -> weights
        }
    }
}
