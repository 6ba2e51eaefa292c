/*
 * Which side of the body a muscle group is shown from, front or back.
 */
package com.zalvoza.core.data.model.workout.ui

enum class MuscleGroupSide {
    FRONT, BACK
}
