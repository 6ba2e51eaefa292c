/*
 * Defines a closed set of workout states as singleton objects, each with a toString that returns a
 * short label without the State suffix.
 */
package app.workout.audio

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class WorkoutState {
    data object WaitingToStartState : WorkoutState() {
        /**
         * Returns a fixed label rather than the default data object name.
         */
        override fun toString(): String {
            return "WaitingToStart"
        }
    }

    data object TrackingState : WorkoutState() {
        override fun toString(): String {
            return "Tracking"
        }
    }

    data object PausedState : WorkoutState() {
        override fun toString(): String {
            return "Paused"
        }
    }

    data object TimedRestState : WorkoutState() {
        override fun toString(): String {
            return "TimedRest"
        }
    }

    data object TimedExerciseState : WorkoutState() {
        override fun toString(): String {
            return "TimedExercise"
        }
    }

    data object RepsExerciseState : WorkoutState() {
        override fun toString(): String {
            return "RepsExercise"
        }
    }

    data object NotStartedState : WorkoutState() {
        override fun toString(): String {
            return "NotStarted"
        }
    }

    data object DoneState : WorkoutState() {
        override fun toString(): String {
            return "Done"
        }
    }
}
