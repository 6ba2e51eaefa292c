package app.workout.state

/**
 * UiState for the Workout Screen's messages/notifications.
 *
 * @property title Optional title of the notification.
 * @property message The main content of the notification.
 * @property mediaFileName Optional name of a media file for the notification.
 */
data class WorkoutNotificationUiState(
    val title: String? = null,
    val message: String? = null,
    val mediaFileName: String? = null,
)
