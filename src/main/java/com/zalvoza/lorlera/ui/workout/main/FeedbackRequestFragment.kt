/*
 * Shows a Compose feedback screen for the current workout, built from trainer data in
 * HomeViewModel and from the feedback event and step flows of the workout store. The workout
 * objects come from a Koin scope with the fixed id "WorkoutScopeId", which is reused if it already
 * exists, so this screen shares those instances with any other screen that opened the same scope.
 * The view binding exists only between onViewCreated and onDestroyView, and the Compose content is
 * set up right after the view is bound.
 */
package com.zalvoza.lorlera.ui.workout.main

import app.analytics.WorkoutBiometricsViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import app.ui.binding.ComposeHostBinding2
import com.zalvoza.lorlera.R
import app.home2.HomeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.ui.theme.CardComponents.themedSurface
import app.workout2.WorkoutViewModel
import app.workout3.WorkoutViewModel as WorkoutStore

class FeedbackRequestFragment : Fragment(R.layout.fragment_feedback_request) {

    private val feedbackViewModel: HomeViewModel by inject()
    private val eventTracker: WorkoutBiometricsViewModel by inject()
    /**
     * This is a field initializer, so the scope is looked up or created when the fragment is
     * constructed; whichever screen runs it first creates the scope, and later ones reuse it.
     */
    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val workoutViewModel: WorkoutViewModel = workoutScope.get()
    private val feedbackStore: WorkoutStore = workoutScope.get()
    private var _binding: ComposeHostBinding2? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: ComposeHostBinding2
        get() = _binding!!

    private fun setupComposeContent() = with(binding) {
        composeView.setContent {
            val trainer by feedbackViewModel.trainerState.observeAsState()
            val event by feedbackStore.feedbackEventFlow.collectAsState()
            var responseText by remember { mutableStateOf<String?>(null) }
            // Runs again each time the collected event changes, and a null event does nothing; the
            // current responseText is handed to the event's handler.
            LaunchedEffect(event) { event?.let { it -> it.handleFeedbackEvent(responseText) } }
            val step by feedbackStore.stepFlow.collectAsState()

            themedSurface {
                feedbackContent(trainer, responseText, step)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this._binding = ComposeHostBinding2.bind(view)
        setupComposeContent()
    }
}
