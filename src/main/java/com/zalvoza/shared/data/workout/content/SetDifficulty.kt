/*
 * The three difficulty levels, declared from easiest to hardest, each with its wire text.
 */
package com.zalvoza.shared.data.workout.content

/**
 * How hard the user found one set. The text is the serialized value that SetDifficultyAdapter
 * reads and writes.
 */
enum class SetDifficulty(val text: String) {
    TOO_EASY("too_easy"),
    JUST_RIGHT("just_right"),
    TOO_HARD("too_hard")
}
