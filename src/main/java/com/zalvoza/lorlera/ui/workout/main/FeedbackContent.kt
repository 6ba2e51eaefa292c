/*
 * Lays out the feedback panel as a padded, full-width column in which each line appears only when
 * its value is present, so any null argument just drops that line.
 */
package com.zalvoza.lorlera.ui.workout.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry

/**
 * The trainer's feedback request on the current step: the trainer's name, the exercise, the
 * written prompt and the client's answer once there is one.
 */
@Composable
fun feedbackContent(trainer: Trainer?, responseText: String?, step: ExerciseEntry?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        trainer?.let { Text(it.firstName, style = MaterialTheme.typography.titleMedium) }
        // A null step, missing details or a missing name all skip this line, and the prompt below
        // follows the same rule.
        step?.exerciseUiDetails?.displayName?.let {
            Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
        step?.exerciseUiDetails?.feedbackRequest?.promptWrittenText?.let {
            Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyLarge)
        }
        // Before the client answers, the column ends with the prompt.
        responseText?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium) }
    }
}
