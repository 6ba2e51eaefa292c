/*
 * Routes incoming launch intents and deep-link URIs to navigation destinations. It reads string
 * extras or query parameters and passes a GlobalActions direction to navigateToDirections. The
 * entry points keep no state and are independent of each other. With a null NavController none of
 * them navigates. Missing required values end a method early without navigating.
 */
package app.media

import android.content.Intent
import android.net.Uri
import app.ui.dialog.navigateToDirections
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.core.data.model.chat.ChatBundle
import androidx.navigation.NavController

class DeepLinkHandler {

    companion object {
        fun handleWidget(intent: Intent, navController: NavController?) {
            // Both workout_id and habit_task_id are required here. If either is missing, the
            // method returns before navigating.
            val workoutId = intent.getStringExtra("workout_id") ?: return
            val habitTaskId = intent.getStringExtra("habit_task_id") ?: return
            navController?.navigateToDirections(GlobalActions.toWorkoutDetail(workoutId, habitTaskId))
        }
        fun handleNotification(intent: Intent, navController: NavController?) {
            // Only a type of workout_reminder, in any letter case, navigates. habit_task_id falls
            // back to an empty string, but workout_id must still be present.
            intent.getStringExtra("type")
                ?.let { it.takeIf { it.equals("workout_reminder", true) } }
                ?.let { type ->
                    val habitTaskId = intent.getStringExtra("habit_task_id") ?: ""
                    intent.getStringExtra("workout_id")
                        ?.let {
                            navController?.navigateToDirections(GlobalActions.toWorkoutDetail(it, habitTaskId))
                        }
                }
        }

        fun handleNotificationExtras(intent: Intent, navController: NavController?) {
            // Compared with ==, which is null-safe, so a missing value compares false; the match is
            // case-sensitive, unlike the type checks.
            if (intent.getStringExtra("is_referral_cta") == "true") {
                // With no current user id, an empty string is passed to the invite destination.
                navController?.navigateToDirections(GlobalActions.toInviteFriends(CoPilotApplication.getCurrentUserId() ?: ""))
            }
        }
        fun handleDeepLink(uri: Uri, navController: NavController?) {
            // Only the shared_workouts_id query parameter is read. A URI without it is ignored.
            uri.getQueryParameter("shared_workouts_id")?.let {
                navController?.navigateToDirections(GlobalActions.toSharedWorkouts(it))
            }
        }

        fun handleNotificationAction(intent: Intent, navController: NavController?) {
            intent.getStringExtra("type")
                ?.let { it.takeIf { it.equals("progress_metric_measurement", true) } }
                ?.let { type ->
                    val habitTaskId = intent.getStringExtra("habit_task_id") ?: ""
                    // metric_ids must be stored as a String array extra, and a missing array skips
                    // navigation. habit_task_id falls back to an empty string, as in
                    // handleNotification.
                    intent.getStringArrayExtra("metric_ids")?.let { metricIds ->
                        navController?.navigateToDirections(GlobalActions.toProgressMetrics(metricIds, habitTaskId))
                    }
                }
        }

        fun openMessages(
            intent: Intent,
            navController: NavController?,
            coachName: String,
            coachThumbnailUrl: String,
            recipeBohMessage: String?
        ) {
            // Either a trainer_message type, in any case, or the presence of a shortcut id opens
            // the chat. The shortcut's value itself is only checked for presence.
            val type = intent.getStringExtra("type")?.takeIf { it.equals("trainer_message", true) }
            val shortcutId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID)

            if (type != null || shortcutId != null) {
                // Takes the trainer id from the intent, else from the application. With neither,
                // the method returns without navigating.
                val trainerId = intent.getStringExtra("trainer_id")
                    ?: CoPilotApplication.getTrainerId()
                    ?: return
                // The name and the thumbnail fall back to the caller-supplied coach values when
                // the intent lacks them.
                val trainerFirstName = intent.getStringExtra("trainer_first_name")
                    ?: coachName
                val thumbnailUrl = intent.getStringExtra("thumbnail_url")
                    ?: coachThumbnailUrl
                // The current user id is passed as installId. If it is null, nothing navigates.
                CoPilotApplication.getCurrentUserId()?.let { installId ->
                    navController?.navigateToDirections(
                        GlobalActions.toChatMessage(
                            ChatBundle(
                                trainerFirstName,
                                installId,
                                trainerId,
                                thumbnailUrl,
                                recipeBohMessage
                            )
                        )
                    )
                }
            }
        }
    }
}
