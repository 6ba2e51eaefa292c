package com.zalvoza.lorlera.ui.workout.main

import androidx.preference.PreferenceManager
import app.workout.audio.WorkoutAudioManager
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.WorkoutFixtures

/** Voice prompts of a workout started from its preview, with the coach's voice on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoicePromptsTest {
    @Test
    fun withVoiceOnTheFirstSetIsAnnouncedOnThePlayer() = SignedInApp().use { app ->
        app.putWorkout(WorkoutFixtures.workout().apply { userId = SignedInApp.USER })
        app.onActivity { activity ->
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.should_enable_voice_key), true).commit()
        }
        app.navigate(GlobalActions.toWorkoutPreview("w1", "task-1"))
        app.settle(60)
        app.onActivity { it.findViewById<android.view.View>(R.id.left_button).performClick() }
        app.settle()
        val audio = GlobalContext.get().getScope("WorkoutScopeId").get<WorkoutAudioManager>()
        WorkoutFixtures.runFor(10_000) { audio.getPromptSummary() != null }
        // The prompt's text was asked for in the coach's voice, and the player took its audio.
        assertEquals(listOf("v2 sam-voice up first is 10 reps of air-squat. press end when you're done."),
            app.standIns.backend.voicePrompts())
        assertTrue(audio.getPromptSummary().toString(), audio.getPromptSummary()?.nPromptsObtained == 1)
        // The preview asked for the prompts of the client's workout that it loaded.
        val generated = app.standIns.backend.posted(SignedInApp.USER, "voice/generateVoicePrompts").single()
        assertEquals("w1", (generated["workout"] as Map<*, *>)["workout_id"])
    }
}
