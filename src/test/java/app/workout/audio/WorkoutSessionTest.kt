/*
 * Builds a one-section, two-cycle workout in memory, swaps the first exercise through
 * WorkoutSession and checks that reps recorded in one cycle are not read back from the other.
 */
package app.workout.audio

import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.content.Cycle
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkoutSessionTest {
    // An exercise swapped into a section of two cycles: the reps done in one cycle stay in that cycle.
    @Test
    fun aSwappedExercisesRepsStayInTheirCycle() {
        // Each call builds new Exercise and DeltaSet objects, so c1 and c2 start with no set
        // instance in common.
        val cycle = { id: String -> Cycle(id, listOf(Exercise("e1", "squat", null, listOf(DeltaSet(setID = "s1", repsTarget = 10))))) }
        val workout = Workout(workoutId = "w1", name = "Legs", sections = listOf(Section("sec1", "Warm up", cycles = listOf(cycle("c1"), cycle("c2")))))
        val session = WorkoutSession(workout, RuntimeEnvironment.getApplication())
        session.replaceExercise(0, 0, Exercise("e3", "lunge", null, listOf(DeltaSet(setID = "s3", repsTarget = 8))))
        // The four zeros pick the first section, cycle, exercise and set, matching the read-back
        // through getExercise(0, 0, 0).sets[0].
        session.setRepsPerformed(0, 0, 0, 0, 8)
        assertEquals(8, session.getExercise(0, 0, 0).sets[0].repsPerformed)
        // Cycle index 1 is c2; its first set must still have no reps.
        assertNull(session.getExercise(0, 1, 0).sets[0].repsPerformed)
    }
}
