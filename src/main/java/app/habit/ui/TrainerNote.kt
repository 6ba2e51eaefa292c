/*
 * Stacks a title and an optional note with 16 dp insets on three sides; the note line and its 8 dp
 * gap appear only when a note is given.
 */
package app.habit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The trainer's note for the day under a title naming the trainer.
 */
@Composable
fun TrainerNote(title: String, note: String?) {
    // No bottom padding is set, so spacing below depends on what follows.
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (note != null) {
            Text(note, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
