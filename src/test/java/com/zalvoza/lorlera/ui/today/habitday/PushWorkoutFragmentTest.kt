/*
 * Checks the push-workout flow from Today. setUp signs in a client and seeds today's habit day
 * with one bumpable movement task with workout w1. The test waits for the row's "Push workout"
 * button, opens the push screen and confirms it. It then polls the backend until tomorrow has a
 * habit day. It checks that the task moved there with bumped_from set to today, that today's list
 * is empty and that navigation is back on the starting destination.
 */
package com.zalvoza.lorlera.ui.today.habitday

import android.view.View
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.WorkoutFixtures
import java.time.LocalDate

/**
 * A habit row's "Push workout" button on Today (HabitTasksContent hands its task id to
 * TodayFragmentDirections.toHabitDetails) opens the push screen; confirming asks the backend to bump
 * the task's workout, which moves it to the next day, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class PushWorkoutFragmentTest {
    // A phone's height, so that the day's list shows below Today's header.
    @Test
    @Config(qualifiers = "h800dp")
    fun pushMovesTheWorkoutToTheNextDay() = SignedInApp(setUp = {
        signInClient(emptyMap<String, Any>())
        backend.putHabitDay(SignedInApp.USER, mutableMapOf("date" to "${LocalDate.now()}T00:00:00Z", "habit_tasks" to listOf(
            mapOf("id" to "t1", "name" to "Legs", "date" to "${LocalDate.now()}T00:00:00Z", "user_id" to SignedInApp.USER,
                "type" to "movement", "workout_id" to "w1", "is_bump_allowed" to true))))
    }).use { app ->
        val today = LocalDate.now()
        // Recorded before any navigation, so the last check can prove the push screen closed back
        // to where the app started.
        val start = app.navController.currentDestination!!.id
        // Each poll settles the app once before reading the screen's texts, for up to ten seconds,
        // since the habit list loads asynchronously.
        WorkoutFixtures.runFor(10_000) { app.settle(1); "Push workout" in app.texts() }
        app.click("Push workout")
        assertEquals(R.id.pushWorkoutFragment, app.navController.currentDestination!!.id)

        app.onActivity { it.findViewById<View>(R.id.primary_button).performClick() }
        // The move is done by the backend on its own threads, so the test waits for tomorrow's day
        // to exist before reading it.
        WorkoutFixtures.runFor(5000) { app.standIns.backend.habitDay(SignedInApp.USER, today.plusDays(1).toString()) != null }
        app.settle()
        val moved = (app.standIns.backend.habitDay(SignedInApp.USER, today.plusDays(1).toString())["habit_tasks"] as List<*>)
            .single() as Map<*, *>
        assertEquals("t1", moved["id"])
        // bumped_from keeps the original day in the same midnight-UTC form the task was seeded
        // with.
        assertEquals("${today}T00:00:00Z", moved["bumped_from"])
        assertEquals(emptyList<Any>(), app.standIns.backend.habitDay(SignedInApp.USER, today.toString())["habit_tasks"])
        assertEquals(start, app.navController.currentDestination!!.id)
    }
}
