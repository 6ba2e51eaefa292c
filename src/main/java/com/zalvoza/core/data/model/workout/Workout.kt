/*
 * Holds one workout as nested sections, cycles, exercises and sets, and converts it to and from
 * JSON with Moshi. The class can be passed between Android components as a Parcelable. A duration
 * estimate walks every set in the nesting. Each of the three JSON methods builds its own Moshi
 * instance with the same adapter list, so a new adapter must be added to all three or the JSON
 * written and read will disagree.
 */
package com.zalvoza.core.data.model.workout

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import android.os.Parcelable
import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter
import com.zalvoza.core.data.adapters.CustomJSONAdapter
import com.zalvoza.core.data.adapters.CustomUUIDAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.adapters.NullToEmptyString
import com.zalvoza.core.data.adapters.NullToEmptyStringAdapter
import com.zalvoza.core.data.adapters.RepsInReserveAdapter
import com.zalvoza.core.data.adapters.SetDifficultyAdapter
import com.zalvoza.core.data.adapters.StabilityEventCategoryAdapter
import com.zalvoza.core.data.adapters.SwapTypeAdapter
import com.zalvoza.core.data.model.workout.content.Section
import com.zalvoza.core.data.model.workout.log.LogSummary
import com.zalvoza.core.data.model.workout.log.TechSummary
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/** Fixed overhead in seconds added for every set. */
private const val SET_BUFFER = 10.0

/** Estimated seconds per repetition. */
private const val T_MANUAL = 5.0

/**
 * The fields name and sections have no defaults, so Moshi's reflective adapter rejects JSON that
 * lacks them. The two ids carry the NullToEmptyString qualifier, which is handled by
 * NullToEmptyStringAdapter, and they default to empty strings.
 */
@Parcelize
data class Workout(
    @NullToEmptyString @Json(name = "workout_id") var workoutId: String = "",
    @NullToEmptyString @Json(name = "log_id") var logId: String = "",
    @Json(name = "habit_task_id") var habitTaskId: String? = null,
    @Json(name = "health_kit_id") var healthKitId: String? = null,
    @Json(name = "google_fit_id") var googleFitId: String? = null,
    @Json(name = "movement_type") var movementType: String? = null,
    @Json(name = "user_id") var userId: String? = null,
    @Json(name = "name") var name: String,
    @Json(name = "notes_trainer") var notesTrainer: String? = null,
    @Json(name = "tech_summary") var techSummary: TechSummary? = null,
    @Json(name = "log_summary") var logSummary: LogSummary? = null,
    @Json(name = "metadata") var metadata: WorkoutMetadata? = null,
    @Json(name = "sections") var sections: List<Section>
) : Parcelable {

    /** A workout without an id did not come from the backend. */
    val isExternal: Boolean
        get() = workoutId.length == 0

    /** Rough duration in minutes based on reps, time and rest targets of every set. */
    val estimatedDurationMin: Int
        get() {
            // Seconds are summed as a Double, and conversion to minutes happens only once, at the
            // end.
            var totalSeconds = 0.0
            for (section in sections) {
                for (cycle in section.cycles) {
                    for (exercise in cycle.exercises) {
                        for (set in exercise.sets) {
                            val repsTarget = set.repsTarget
                            // A reps target takes precedence, so a set with both reps and time
                            // counts only its reps. For example, 10 reps gives 10 * 5 = 50
                            // seconds.
                            if (repsTarget != null) {
                                totalSeconds += repsTarget * T_MANUAL
                            } else {
                                val timeTarget = set.timeTarget
                                if (timeTarget != null) {
                                    totalSeconds += timeTarget.toInt()
                                }
                            }
                            // Rest is added whichever target was used, including when neither was
                            // present.
                            val restTarget = set.restTarget
                            if (restTarget != null) {
                                totalSeconds += restTarget.toInt()
                            }
                            // The buffer is added for every set, so a set with no targets still
                            // contributes 10 seconds.
                            totalSeconds += SET_BUFFER
                        }
                    }
                }
            }
            // Integer conversion truncates the result. For example, one set of 10 reps with 60
            // seconds of rest gives 50 + 60 + 10 = 120 seconds, which is 2 minutes. A total of 119
            // seconds would give 1, and a workout with no sets gives 0.
            return (totalSeconds / 60).toInt()
        }

    fun asJson(): JSONObject {
        // Moshi tries adapters in the order they were added, so the reflective Kotlin factory goes
        // last and the custom adapters win for their types.
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter())
            .add(InstantAdapter())
            .add(CustomUUIDAdapter())
            .add(ChatMessageTypeAdapter())
            .add(CustomJSONAdapter())
            .add(RepsInReserveAdapter())
            .add(SetDifficultyAdapter())
            .add(StabilityEventCategoryAdapter())
            .add(SwapTypeAdapter())
            .add(AdapterFactory())
            .build()
        val adapter = moshi.adapter(Workout::class.java).serializeNulls()
        // With serializeNulls, null fields are written as explicit keys, which JSONObject then
        // holds as JSONObject.NULL values instead of dropping them.
        return JSONObject(adapter.toJson(this))
    }

    fun asJsonString(): String {
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter())
            .add(InstantAdapter())
            .add(CustomUUIDAdapter())
            .add(ChatMessageTypeAdapter())
            .add(CustomJSONAdapter())
            .add(RepsInReserveAdapter())
            .add(SetDifficultyAdapter())
            .add(StabilityEventCategoryAdapter())
            .add(SwapTypeAdapter())
            .add(AdapterFactory())
            .build()
        // This produces the same text that asJson parses, without the JSONObject step.
        return moshi.adapter(Workout::class.java).serializeNulls().toJson(this)
    }

    companion object {
        fun fromJsonString(jsonString: String?): Workout? {
            val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter())
                .add(InstantAdapter())
                .add(CustomUUIDAdapter())
                .add(ChatMessageTypeAdapter())
                .add(CustomJSONAdapter())
                .add(RepsInReserveAdapter())
                .add(SetDifficultyAdapter())
                .add(StabilityEventCategoryAdapter())
                .add(SwapTypeAdapter())
                .add(AdapterFactory())
                .build()
            val adapter = moshi.adapter(Workout::class.java).serializeNulls()
            // A null input returns null without parsing. Lenient mode lets the reader accept some
            // non-strict JSON syntax, and serializeNulls here only affects writing.
            return if (jsonString != null) adapter.lenient().fromJson(jsonString) else null
        }
    }
}
