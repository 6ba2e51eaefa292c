/*
 * Holds the user's settings as Moshi reads them from the backend and lets them pass between
 * Android components as a Parcelable. Every field is nullable, and the parcel round trip keeps
 * each null apart from false or 0, so an unset flag stays unset. The parcel constructor and
 * writeToParcel share one fixed order of twelve fields. Inserting a field in one without the other
 * shifts every later value.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The user's app settings as the backend keeps them. Each flag is null until the user has set it;
 * screens read null as the default (enabled, full volume).
 */
data class Settings(
    @Json(name = "auto_advance_disabled") var autoAdvanceDisabled: Boolean? = null,
    @Json(name = "voice_disabled") var voiceDisabled: Boolean? = null,
    @Json(name = "voice_volume") var voiceVolume: Float? = null,
    @Json(name = "voice_preference_timed_exercise_disabled") var voicePreferenceTimedExerciseDisabled: Boolean? = null,
    @Json(name = "voice_preference_rest_ended_disabled") var voicePreferenceRestEndedDisabled: Boolean? = null,
    @Json(name = "voice_preference_post_set_disabled") var voicePreferencePostSetDisabled: Boolean? = null,
    @Json(name = "streak_loss_alerts_disabled") var streakLossAlertsDisabled: Boolean? = null,
    @Json(name = "consistency_mode_disabled") var consistencyModeDisabled: Boolean? = null,
    @Json(name = "set_feedback_disabled") var setFeedbackDisabled: Boolean? = null,
    @Json(name = "upcoming_workout_alerts_disabled") var upcomingWorkoutAlertsDisabled: Boolean? = null,
    @Json(name = "hide_calories") var hideCalories: Boolean? = null,
    @Json(name = "progress_metrics_settings") var progressMetricsSettings: ProgressMetricsSettings? = null
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them; writeValue keeps nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readParcelable(ProgressMetricsSettings::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(autoAdvanceDisabled)
        parcel.writeValue(voiceDisabled)
        // voiceVolume is written as a Float and read back with a Float cast. A volume of 0.5
        // returns as 0.5f, and a missing volume returns as null.
        parcel.writeValue(voiceVolume)
        parcel.writeValue(voicePreferenceTimedExerciseDisabled)
        parcel.writeValue(voicePreferenceRestEndedDisabled)
        parcel.writeValue(voicePreferencePostSetDisabled)
        parcel.writeValue(streakLossAlertsDisabled)
        parcel.writeValue(consistencyModeDisabled)
        parcel.writeValue(setFeedbackDisabled)
        parcel.writeValue(upcomingWorkoutAlertsDisabled)
        parcel.writeValue(hideCalories)
        // progressMetricsSettings goes last through writeParcelable, which stores its class name
        // so readParcelable can rebuild it, or return null when none was written.
        parcel.writeParcelable(progressMetricsSettings, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static field when it unparcels
     * Settings. newArray gives an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(parcel)
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
