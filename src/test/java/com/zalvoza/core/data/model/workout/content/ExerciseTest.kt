/*
 * Checks two things about workout exercises. First, how the spoken and shown names are picked from
 * an exercise info map keyed by the exercise's master id. Second, that an exercise and its sets
 * come back equal after a round trip through an Android Parcel. The info helper builds an
 * ExerciseInfo in which only the id and the two names vary, so each naming case needs one call.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.content.SetDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExerciseTest {
    /**
     * The long run of positional booleans must follow ExerciseInfo's parameter order; these tests
     * depend only on the id, displayName and audibleName.
     */
    private fun info(id: String, displayName: String?, audibleName: String?) = ExerciseInfo(
        id, false, false, false, false, false, true, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false,
        isSets = true, isWeightedReps = false, isBodyweightReps = true, isBodyweightTimed = false,
        isWeightedTimed = false, isGenericTimed = false, isCardio = false,
        muscleTraps = false, muscleTibialis = false, muscleShoulders = false, muscleQuads = true,
        muscleObliques = false, muscleNeck = false, muscleHipFlexors = false, muscleForearms = false,
        muscleChest = false, muscleBiceps = false, muscleAbs = false, muscleTriceps = false,
        muscleLowerBack = false, muscleLats = false, muscleHipAdductors = false,
        muscleHipAbductors = false, muscleHamstrings = false, muscleGlutes = true, muscleCalves = false,
        idealTManual = 2.5f, mediaFileName = "$id.mp4", isRepsPerSide = false, isWeightPerSide = false,
        displayName = displayName, audibleName = audibleName,
    )

    @Test
    fun namesFallBackFromAudibleToDisplayToMasterId() {
        // The second argument, squat, is the key looked up in the info maps and the last fallback
        // for both names.
        val exercise = Exercise("e1", "squat", null, emptyList())
        val named = mapOf("squat" to info("squat", "Air Squat", null))
        assertEquals("Air Squat", Exercise.audibleName(exercise, named))
        // Trace: with both names null in the info, the display name falls back to the master id.
        assertEquals("squat", Exercise.displayName(exercise, mapOf("squat" to info("squat", null, null))))
        // When an audible name is set, it wins over the display name.
        assertEquals("Squat, slow", Exercise.audibleName(exercise, mapOf("squat" to info("squat", "Air Squat", "Squat, slow"))))
        // With no info entry at all, the display name is null rather than the master id, so the
        // fallback to the id applies only when an entry exists.
        assertNull(Exercise.displayName(exercise, emptyMap()))
        // On the info alone, createAudibleName also ends at the id when both names are null.
        assertEquals("squat", info("squat", null, null).createAudibleName())
    }

    @Test
    fun exerciseSurvivesAParcelWithItsSets() {
        // This set fills many fields, including an Instant with nanoseconds and nested feedback,
        // so the parcel must keep sub-second time and nested objects.
        val set = DeltaSet(
            setID = "s1", setLogID = "log1", repsTarget = 10, repsPerformed = 8, weightTarget = 20f,
            setStartDate = Instant.ofEpochSecond(1_700_000_000, 123),
            deltaSetUserFeedback = DeltaSetUserFeedback(setDifficulty = SetDifficulty.TOO_HARD, notes = "knees"), pr = true,
        )
        // The second set is left mostly at its defaults, so unset nullable fields must survive the
        // parcel too.
        val exercise = Exercise("e1", "squat", null, listOf(set, DeltaSet(setID = "s2")))
        val parcel = Parcel.obtain()
        exercise.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is reset to read from the start.
        parcel.setDataPosition(0)
        val copy = Exercise.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(exercise, copy)
        assertEquals(SetDifficulty.TOO_HARD, copy.sets[0].deltaSetUserFeedback!!.setDifficulty)
        // An unset weight must come back null, not zero.
        assertNull(copy.sets[1].weightPerformed)
    }
}
