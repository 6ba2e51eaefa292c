/*
 * Builds the NavDirections objects that screens give to the navigation controller for app-wide
 * actions. Each companion function returns one of two things: an ActionOnlyNavDirections that
 * carries only a destination action id, or a private data class that pairs an action id with a
 * Bundle of arguments. Many companion names are aliases that forward to a smaller set of builders,
 * so several names reach the same destination with the same argument keys. The key strings written
 * into each bundle must match the argument names the destination reads. Values that are not
 * strings or booleans are stored as Parcelable or Serializable, and the choice is made at runtime
 * by checking the class.
 */
package com.zalvoza.lorlera

import android.os.Bundle
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.core.data.model.chat.ChatBundle
import java.io.Serializable
import java.time.LocalDate
import java.util.Arrays
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions for the app's global actions.
 */
abstract class GlobalActions {

    /**
     * The builders hold no state. Each call returns a new object, and nothing is cached or shared
     * between calls.
     */
    companion object {
        // Further names the screens call: each opens one of the destinations above or its own action.
        fun actionAddProgressLog(metricId: String): NavDirections = toSingleSurvey(metricId)
        fun actionGlobalMetricDetails(metricId: String): NavDirections = toSingleSurvey(metricId)
        fun actionToMetricDetails(metricId: String): NavDirections = toSingleSurvey(metricId)
        fun toProgressMetricNote(progressMetricId: String): NavDirections = toSingleSurvey(progressMetricId)
        /**
         * No date is passed, so the carousel bundle gets a null entry under the key date.
         */
        fun toProgressMetrics(metricIds: Array<String>, habitTaskId: String): NavDirections =
            toSurveyCarousel(metricIds, habitTaskId)
        /**
         * Action-only directions carry an empty argument bundle, so the target comes entirely from
         * the action id.
         */
        fun afterConfirmAction(): NavDirections = ActionOnlyNavDirections(R.id.action_after_confirm_steps)
        /**
         * Forwards all three values unchanged to the streak celebration builder.
         */
        fun celebrationRoute(celebration: Celebration, achievementCelebrationData: AchievementCelebrationData?, workoutLogId: String?): NavDirections =
            toStreakCelebration(celebration, achievementCelebrationData, workoutLogId)
        fun disableStepsDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_to_disable_steps)
        /**
         * This name and the next two build the same workout summary directions, with logId and the
         * optional celebration data under the keys logId and achievementCelebrationData.
         */
        fun exerciseLogAction(logId: String, achievementCelebrationData: AchievementCelebrationData?): NavDirections =
            toWorkoutSummary(logId, achievementCelebrationData)
        fun workoutLogDetail(logId: String, achievementCelebrationData: AchievementCelebrationData?): NavDirections =
            toWorkoutSummary(logId, achievementCelebrationData)
        fun openLog(logId: String, achievementCelebrationData: AchievementCelebrationData?): NavDirections =
            toWorkoutSummary(logId, achievementCelebrationData)
        fun habitsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_habits)
        fun workoutsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_workouts)
        fun homeAction(): NavDirections = toHomeScreen()
        fun toHome(): NavDirections = toHomeScreen()
        fun login(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login)
        /**
         * Delegates to login, so both names produce the same action id.
         */
        fun signInDestination(): NavDirections = login()
        fun settings(): NavDirections = toSettings()
        fun openCallScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_to_call_screen)
        fun openHabit(habitTaskId: String): NavDirections = toHabitSummary(habitTaskId)
        fun secondCardAction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_volume_info)
        /**
         * Only userId reaches the invite directions.
         */
        fun shareStreakAction(celebrationId: String, userId: String): NavDirections = toInviteFriends(userId)
        /**
         * Forwards with preview left at its default of false.
         */
        fun toWorkoutDetail(workoutId: String, habitTaskId: String): NavDirections = toWorkoutPreview(workoutId, habitTaskId)
        

        fun toHomeScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHomeScreen)

        /**
         * The bundle may be null. When ChatBundle qualifies as Parcelable or Serializable, a null
         * bundle is written as a null entry under chatBundle.
         */
        fun toChatMessage(chatBundle: ChatBundle? = null): NavDirections = ToChatMessageAction(chatBundle)

        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.toProfile)

        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)

        fun toReports(): NavDirections = ActionOnlyNavDirections(R.id.toReports)

        /**
         * The last workout log string is the only argument, stored under lastWorkoutLog.
         */
        fun toContinueWorkout(lastWorkoutLog: String): NavDirections = ToContinueWorkoutAction(lastWorkoutLog)

        fun toHabitSummary(habitTaskId: String): NavDirections = ToHabitSummaryAction(habitTaskId)

        fun toGoals(): NavDirections = ActionOnlyNavDirections(R.id.toGoals)

        fun toInviteFriends(userId: String): NavDirections = ToInviteFriendsAction(userId)

        fun toNotifications(): NavDirections = ActionOnlyNavDirections(R.id.toNotifications)

        fun toPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.toPrivacy)

        fun toHelp(): NavDirections = ActionOnlyNavDirections(R.id.toHelp)

        fun toAbout(): NavDirections = ActionOnlyNavDirections(R.id.toAbout)

        fun toTerms(): NavDirections = ActionOnlyNavDirections(R.id.toTerms)

        fun toFeedback(): NavDirections = ActionOnlyNavDirections(R.id.toFeedback)

        fun toSupport(): NavDirections = ActionOnlyNavDirections(R.id.toSupport)

        /**
         * The id may be null. Bundle.putString stores a null under the key, so the destination
         * finds the key present with no value.
         */
        fun toSharedWorkouts(sharedWorkoutsId: String?): NavDirections = ToSharedWorkoutsAction(sharedWorkoutsId)

        fun toSingleSurvey(metricId: String): NavDirections = ToSingleSurveyAction(metricId)

        fun toStreakCelebration(
            celebration: Celebration,
            achievementCelebrationData: AchievementCelebrationData?,
            workoutLogId: String?,
        ): NavDirections = ToStreakCelebrationAction(celebration, achievementCelebrationData, workoutLogId)

        fun toTutorial(): NavDirections = ActionOnlyNavDirections(R.id.toTutorial)

        fun toOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.toOnboarding)

        /**
         * All three parameters default to null, so a call with no arguments yields a bundle in
         * which metricIds, habitTaskId and date are each null entries.
         */
        fun toSurveyCarousel(
            metricIds: Array<String>? = null,
            habitTaskId: String? = null,
            date: LocalDate? = null,
        ): NavDirections = ToSurveyCarouselAction(metricIds, habitTaskId, date)

        fun toPlans(): NavDirections = ActionOnlyNavDirections(R.id.toPlans)

        fun toRewards(): NavDirections = ActionOnlyNavDirections(R.id.toRewards)

        /**
         * firstSetUp defaults to false and is always written as a boolean, so the destination
         * never finds the key missing.
         */
        fun toWatchOnboarding(
            firstSetUp: Boolean = false,
        ): NavDirections = ToWatchOnboardingAction(firstSetUp)

        /**
         * preview defaults to false, so callers that omit it open the regular form of the
         * destination.
         */
        fun toWorkoutPreview(
            workoutId: String,
            habitTaskId: String,
            preview: Boolean = false,
        ): NavDirections = ToWorkoutPreviewAction(workoutId, habitTaskId, preview)

        fun toWorkoutSummary(
            logId: String,
            achievementCelebrationData: AchievementCelebrationData?,
        ): NavDirections = ToWorkoutSummaryAction(logId, achievementCelebrationData)
    }

    /**
     * Equality comes from the data class, so two directions built with equal chat bundles compare
     * equal.
     */
    private data class ToChatMessageAction(val chatBundle: ChatBundle?) : NavDirections {
        override val actionId: Int
            get() = R.id.toChatMessageFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so a caller that edits the
                // returned bundle does not change later reads.
                val result = Bundle()
                // The check runs on the declared class, not on the value, so a null chatBundle
                // still takes whichever branch its class qualifies for. If ChatBundle is neither
                // Parcelable nor Serializable, no chatBundle key is written and the bundle stays
                // empty, with no exception thrown.
                if (Parcelable::class.java.isAssignableFrom(ChatBundle::class.java)) {
                    result.putParcelable("chatBundle", chatBundle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChatBundle::class.java)) {
                    result.putSerializable("chatBundle", chatBundle as Serializable?)
                }
                return result
            }

        /**
         * Gives a readable form for logs and debugging and has no effect on navigation.
         */
        override fun toString(): String = "ActionGlobalToChatMessageFragment(chatBundle=$chatBundle)"
    }

    private data class ToContinueWorkoutAction(val lastWorkoutLog: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toContinueWorkout

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // lastWorkoutLog is non-null, so this key always holds a string.
                result.putString("lastWorkoutLog", lastWorkoutLog)

                return result
            }

        override fun toString(): String = "ActionGlobalToContinueWorkoutDialog(lastWorkoutLog=$lastWorkoutLog)"
    }

    private data class ToHabitSummaryAction(val habitTaskId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toHabitSummary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // habitTaskId is non-null, so the destination always receives a string under this
                // key.
                result.putString("habitTaskId", habitTaskId)

                return result
            }

        override fun toString(): String = "ActionGlobalToHabitSummaryFragment(habitTaskId=$habitTaskId)"
    }

    private data class ToInviteFriendsAction(val userId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toInviteFriends

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // userId is the only argument, and it is never null.
                result.putString("userId", userId)

                return result
            }

        override fun toString(): String = "ActionGlobalToInviteFriendsDialog(userId=$userId)"
    }

    private data class ToSharedWorkoutsAction(val sharedWorkoutsId: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.toSharedWorkouts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null id is still written, so the destination can tell a null value apart from
                // nothing being passed only by reading the value.
                result.putString("sharedWorkoutsId", sharedWorkoutsId)

                return result
            }

        override fun toString(): String = "ActionGlobalToSharedWorkoutsFragment(sharedWorkoutsId=$sharedWorkoutsId)"
    }

    private data class ToSingleSurveyAction(val metricId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toSingleSurvey

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key metricId is shared by every alias that routes here.
                result.putString("metricId", metricId)

                return result
            }

        override fun toString(): String = "ActionGlobalToSingleSurvey(metricId=$metricId)"
    }

    /**
     * celebration is required, while the celebration data and the workout log id may be null.
     */
    private data class ToStreakCelebrationAction(
        val celebration: Celebration,
        val achievementCelebrationData: AchievementCelebrationData?,
        val workoutLogId: String?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toStreakCelebration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // celebration is cast without a question mark, matching its non-null type. If
                // Celebration is neither Parcelable nor Serializable, the getter throws, so
                // reading arguments fails instead of silently dropping the value.
                if (Parcelable::class.java.isAssignableFrom(Celebration::class.java)) {
                    result.putParcelable("celebration", celebration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Celebration::class.java)) {
                    result.putSerializable("celebration", celebration as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Celebration::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                // The nullable cast lets a null achievementCelebrationData be written as a null
                // entry. The class check picks the branch even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
                    result.putParcelable("achievementCelebrationData", achievementCelebrationData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
                    result.putSerializable("achievementCelebrationData", achievementCelebrationData as Serializable?)
                } else {
                    // This throw happens on every read of arguments, not when the directions
                    // object is built.
                    throw UnsupportedOperationException(
                        AchievementCelebrationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                // workoutLogId may be null, in which case a null string is stored under the key.
                result.putString("workoutLogId", workoutLogId)

                return result
            }

        override fun toString(): String =
            "ActionGlobalToStreakCelebrationFragment(celebration=$celebration, achievementCelebrationData=" +
                "$achievementCelebrationData, workoutLogId=$workoutLogId)"
    }

    private data class ToSurveyCarouselAction(
        val metricIds: Array<String>?,
        val habitTaskId: String?,
        val date: LocalDate?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toSurveyCarousel

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putStringArray accepts a null array, so a carousel opened without ids gets a
                // null metricIds entry.
                result.putStringArray("metricIds", metricIds)
                result.putString("habitTaskId", habitTaskId)
                // java.time.LocalDate implements Serializable and not Parcelable, so the date is
                // stored with putSerializable. A null date is still written as a null entry.
                if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
                    result.putParcelable("date", date as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
                    result.putSerializable("date", date as Serializable?)
                }
                return result
            }

        /**
         * Arrays.toString prints the ids by content, for example [a, b] for two ids. A null array
         * prints as null.
         */
        override fun toString(): String =
            "ActionGlobalToSurveyCarouselFragment(metricIds=${Arrays.toString(metricIds)}, habitTaskId=" +
                "$habitTaskId, date=$date)"
    }

    private data class ToWatchOnboardingAction(
        val firstSetUp: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toWatchOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The boolean is always written, so the destination reads false rather than a
                // missing key when no value is given.
                result.putBoolean("firstSetUp", firstSetUp)

                return result
            }

        override fun toString(): String = "ActionGlobalToWatchOnboardingFragment(firstSetUp=$firstSetUp)"
    }

    private data class ToWorkoutPreviewAction(
        val workoutId: String,
        val habitTaskId: String,
        val preview: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toWorkoutPreview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("workoutId", workoutId)
                result.putString("habitTaskId", habitTaskId)
                // preview is written even when it is false, so the key is always present alongside
                // workoutId and habitTaskId.
                result.putBoolean("preview", preview)

                return result
            }

        override fun toString(): String =
            "ActionGlobalToWorkoutPreviewFragment(workoutId=$workoutId, habitTaskId=$habitTaskId, preview=$preview)"
    }

    /**
     * The summary reuses the key achievementCelebrationData, the same key the streak celebration
     * action writes for this data.
     */
    private data class ToWorkoutSummaryAction(
        val logId: String,
        val achievementCelebrationData: AchievementCelebrationData?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toWorkoutSummary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("logId", logId)
                // This uses the same runtime check as the celebration action. A null
                // achievementCelebrationData is stored as null, and an unsupported class throws on
                // each read of arguments, after logId has already been put into the bundle that is
                // then discarded.
                if (Parcelable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
                    result.putParcelable("achievementCelebrationData", achievementCelebrationData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
                    result.putSerializable("achievementCelebrationData", achievementCelebrationData as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        AchievementCelebrationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalToWorkoutSummaryFragment(logId=$logId, achievementCelebrationData=$achievementCelebrationData)"
    }
}
