/*
 * Models one exercise set for the UI as one of five variants: weighted reps, weighted timed,
 * bodyweight reps, bodyweight timed and generic timed. Each variant carries its own target and
 * performed fields, plus the shared rest target, weight system, reference PR and new-PR flag. The
 * base class turns these into common views: reps, weight and duration prefer performed values over
 * targets. quantityText formats those views through WeightFormatter and DurationFormatter, and
 * calculatedPr gives a numeric score that isPr, isStrictPr and isPrBeat compare with referencePr.
 * Each variant writes itself to a Parcel by hand, and its Parcel constructor must read fields back
 * in exactly the order writeToParcel wrote them.
 */
package com.zalvoza.core.data.model.workout.ui

import weightformat.WeightFormatter
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.shared.data.workout.WeightSystem
import app.time.DurationFormatter
import kotlin.math.roundToInt

/**
 * Sealed, so the when expressions in reps, weight, duration and quantityText must list every
 * subtype with no else branch; a new subtype will not compile until each of those branches is
 * added.
 */
sealed class ExerciseUiInfo : Parcelable {

    /**
     * Used for formatting weights in quantityText and written to the parcel by enum name, then
     * restored with valueOf, so a renamed constant cannot be read back from an older parcel.
     */
    abstract var weightSystem: WeightSystem
    /**
     * The score that calculatedPr is measured against; when it is null, isPr and isStrictPr are
     * both false, so isPrBeat is false too.
     */
    abstract var referencePr: Float?
    abstract var restTarget: Int?
    abstract var isNewPr: Boolean
    /**
     * True for WeightDeltaSet, WeightTimedDeltaSet and BodyweightDeltaSet, and false for the two
     * timed-only variants.
     */
    abstract fun canEditSet(): Boolean
    /**
     * Each subtype forwards all its constructor properties to its generated data class copy, which
     * gives a separate instance; all properties are var, so the copy can be mutated without
     * changing the original.
     */
    abstract fun copy(): ExerciseUiInfo
    /**
     * Zero whenever a variant lacks the inputs its formula needs, which makes isPr true only if
     * referencePr is zero or less.
     */
    abstract val calculatedPr: Float

    /**
     * A set measured in reps at a weight; the per-side flags are carried and parcelled but not
     * used by any calculation here.
     */
    data class WeightDeltaSet(
        var weightTarget: Float? = null,
        var weightPerformed: Float? = null,
        var repsTarget: Int? = null,
        var repsPerformed: Int? = null,
        var isRepsPerSide: Boolean = false,
        var isWeightPerSide: Boolean = false,
        override var restTarget: Int? = null,
        override var weightSystem: WeightSystem,
        override var referencePr: Float? = null,
        override var isNewPr: Boolean = false
    ) : ExerciseUiInfo(), Parcelable {
        override fun canEditSet(): Boolean = true
        /**
         * Arguments are positional and must follow constructor order; swapping two values of the
         * same type, such as weightTarget and weightPerformed, would still compile.
         */
        override fun copy(): ExerciseUiInfo = copy(
            weightTarget, weightPerformed, repsTarget, repsPerformed, isRepsPerSide, isWeightPerSide,
            restTarget, weightSystem, referencePr, isNewPr
        )
        /**
         * Estimates a one-rep max from the effective weight and reps, rounded to one decimal:
         * weight 100 and 10 reps give 100 × (1 + 10/30) = 133.33, then 1333.3 rounds to 1333,
         * giving 133.3.
         */
        override val calculatedPr: Float
            get() {
                // Local copies are needed because weight and reps are custom getters, which Kotlin
                // will not smart-cast after a null check.
                val weight = weight
                val reps = reps
                return if (weight != null && reps != null) {
                    // reps / 30f is float division; an integer divisor would truncate 10/30 to 0.
                    val oneRepMax = weight * (1f + (reps / 30f))
                    (oneRepMax * 10).roundToInt() / 10f
                } else {
                    // Any missing weight or reps gives 0, including a set with only targets
                    // missing.
                    0f
                }
            }

        // Parcelable implementation
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            WeightSystem.valueOf(parcel.readString()!!),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt() != 0
        )

        /**
         * Each nullable field is written as an int flag of 1 followed by its value, or as a lone
         * 0. The Parcel constructor reads any non-zero flag as "value follows", so new fields must
         * go in at the same position on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            weightTarget?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            weightPerformed?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            repsTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            repsPerformed?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isRepsPerSide) 1 else 0)
            parcel.writeInt(if (isWeightPerSide) 1 else 0)
            restTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            // Stored by name; the reading side applies !! and valueOf, so a missing or unknown
            // name throws while unparcelling.
            parcel.writeString(weightSystem.name)
            referencePr?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isNewPr) 1 else 0)
        }

        /**
         * No file descriptors are written, so the contents flags are zero.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field through which a
         * Parcel rebuilds this type.
         */
        companion object CREATOR : Parcelable.Creator<WeightDeltaSet> {
            override fun createFromParcel(parcel: Parcel): WeightDeltaSet = WeightDeltaSet(parcel)
            override fun newArray(size: Int): Array<WeightDeltaSet?> = arrayOfNulls(size)
        }
    }

    /**
     * A set held for a time at a weight; idealTManual scales the held time into rep-equivalents
     * for the PR estimate.
     */
    data class WeightTimedDeltaSet(
        var weightTarget: Float? = null,
        var weightPerformed: Float? = null,
        var timeTarget: Int? = null,
        var isWeightPerSide: Boolean = false,
        var idealTManual: Float,
        var strengthType: String?,
        override var restTarget: Int? = null,
        override var weightSystem: WeightSystem,
        override var referencePr: Float? = null,
        override var isNewPr: Boolean = false
    ) : ExerciseUiInfo(), Parcelable {
        override fun canEditSet(): Boolean = true
        override fun copy(): ExerciseUiInfo = copy(
            weightTarget, weightPerformed, timeTarget, isWeightPerSide, idealTManual, strengthType,
            restTarget, weightSystem, referencePr, isNewPr
        )
        /**
         * Uses the same one-decimal rounding as the rep formula, treating time / idealTManual as
         * reps: weight 50, time 60 and idealTManual 3 give 60/3 = 20 and 50 × (1 + 20/30) = 83.33,
         * which becomes 83.3.
         */
        override val calculatedPr: Float
            get() {
                val weight = weight
                // Only the target time feeds the score; this variant has no performed time field.
                val time = timeTarget
                // Sets whose strengthType is "weighted_timed_minute" always score 0, as does a
                // null weight or time.
                return if (weight != null && time != null && strengthType != "weighted_timed_minute") {
                    val oneRepMax = weight * (1f + (time / idealTManual / 30f))
                    (oneRepMax * 10).roundToInt() / 10f
                } else {
                    0f
                }
            }

        // Parcelable implementation
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            WeightSystem.valueOf(parcel.readString()!!),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt() != 0
        )

        /**
         * Same layout as the rep variant, except that idealTManual has no flag because it is never
         * null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            weightTarget?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            weightPerformed?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            timeTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isWeightPerSide) 1 else 0)
            parcel.writeFloat(idealTManual)
            // strengthType is nullable and written without a flag; the Parcel constructor reads it
            // back with readString, which keeps the null.
            parcel.writeString(strengthType)
            restTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(weightSystem.name)
            referencePr?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isNewPr) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WeightTimedDeltaSet> {
            override fun createFromParcel(parcel: Parcel): WeightTimedDeltaSet = WeightTimedDeltaSet(parcel)
            override fun newArray(size: Int): Array<WeightTimedDeltaSet?> = arrayOfNulls(size)
        }
    }

    /**
     * A bodyweight set measured in reps only; weightSystem is still required by the base class and
     * by the parcel layout.
     */
    data class BodyweightDeltaSet(
        var repsTarget: Int? = null,
        var repsPerformed: Int? = null,
        var isRepsPerSide: Boolean = false,
        override var restTarget: Int? = null,
        override var weightSystem: WeightSystem,
        override var referencePr: Float? = null,
        override var isNewPr: Boolean = false
    ) : ExerciseUiInfo(), Parcelable {
        override fun canEditSet(): Boolean = true
        override fun copy(): ExerciseUiInfo = copy(
            repsTarget, repsPerformed, isRepsPerSide, restTarget, weightSystem, referencePr, isNewPr
        )
        /**
         * The score is the effective reps as a float, so 12 reps give 12.0; rounding never changes
         * a whole number, and no reps gives 0.
         */
        override val calculatedPr: Float
            get() = ((reps?.toFloat() ?: 0f) * 10).roundToInt() / 10f

        // Parcelable implementation
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            WeightSystem.valueOf(parcel.readString()!!),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt() != 0
        )

        /**
         * Field order must match the Parcel constructor: repsTarget, repsPerformed, isRepsPerSide,
         * restTarget, weightSystem name, referencePr, isNewPr.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            repsTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            repsPerformed?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isRepsPerSide) 1 else 0)
            restTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(weightSystem.name)
            referencePr?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isNewPr) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BodyweightDeltaSet> {
            override fun createFromParcel(parcel: Parcel): BodyweightDeltaSet = BodyweightDeltaSet(parcel)
            override fun newArray(size: Int): Array<BodyweightDeltaSet?> = arrayOfNulls(size)
        }
    }

    /**
     * A bodyweight hold measured by target time only; it is not editable.
     */
    data class BodyweightTimedDeltaSet(
        var timeTarget: Int? = null,
        override var restTarget: Int? = null,
        override var weightSystem: WeightSystem,
        override var referencePr: Float? = null,
        override var isNewPr: Boolean = false
    ) : ExerciseUiInfo(), Parcelable {
        override fun canEditSet(): Boolean = false
        override fun copy(): ExerciseUiInfo = copy(timeTarget, restTarget, weightSystem, referencePr, isNewPr)
        /**
         * The score is the target time itself, so 45 gives 45.0, and no time gives 0.
         */
        override val calculatedPr: Float
            get() = ((duration?.toFloat() ?: 0f) * 10).roundToInt() / 10f

        // Parcelable implementation
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            WeightSystem.valueOf(parcel.readString()!!),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt() != 0
        )

        /**
         * Order: timeTarget, restTarget, weightSystem name, referencePr, isNewPr; the Parcel
         * constructor reads the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            timeTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            restTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(weightSystem.name)
            referencePr?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isNewPr) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BodyweightTimedDeltaSet> {
            override fun createFromParcel(parcel: Parcel): BodyweightTimedDeltaSet = BodyweightTimedDeltaSet(parcel)
            override fun newArray(size: Int): Array<BodyweightTimedDeltaSet?> = arrayOfNulls(size)
        }
    }

    /**
     * A timed set with no strength score; it has the same fields and parcel layout as
     * BodyweightTimedDeltaSet.
     */
    data class GenericTimedDeltaSet(
        var timeTarget: Int? = null,
        override var restTarget: Int? = null,
        override var weightSystem: WeightSystem,
        override var referencePr: Float? = null,
        override var isNewPr: Boolean = false
    ) : ExerciseUiInfo(), Parcelable {
        override fun canEditSet(): Boolean = false
        override fun copy(): ExerciseUiInfo = copy(timeTarget, restTarget, weightSystem, referencePr, isNewPr)
        /**
         * Always 0, so isStrictPr can only be true when referencePr is negative.
         */
        override val calculatedPr: Float
            get() = 0f

        // Parcelable implementation
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            WeightSystem.valueOf(parcel.readString()!!),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
            parcel.readInt() != 0
        )

        /**
         * Same order as BodyweightTimedDeltaSet: timeTarget, restTarget, weightSystem name,
         * referencePr, isNewPr.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            timeTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            restTarget?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(weightSystem.name)
            referencePr?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isNewPr) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GenericTimedDeltaSet> {
            override fun createFromParcel(parcel: Parcel): GenericTimedDeltaSet = GenericTimedDeltaSet(parcel)
            override fun newArray(size: Int): Array<GenericTimedDeltaSet?> = arrayOfNulls(size)
        }
    }

    /**
     * The performed value wins over the target: target 8 with no performed reps gives 8, and
     * performed 6 gives 6. Timed variants have no reps.
     */
    val reps: Int?
        get() {
            return when (this) {
                is WeightDeltaSet -> repsPerformed ?: repsTarget
                is BodyweightDeltaSet -> repsPerformed ?: repsTarget
                is WeightTimedDeltaSet -> null
                is BodyweightTimedDeltaSet -> null
                is GenericTimedDeltaSet -> null
            }
        }

    /**
     * Prefers weightPerformed over weightTarget; bodyweight and generic variants report no weight.
     */
    val weight: Float?
        get() {
            return when (this) {
                is WeightDeltaSet -> weightPerformed ?: weightTarget
                is WeightTimedDeltaSet -> weightPerformed ?: weightTarget
                is BodyweightDeltaSet -> null
                is BodyweightTimedDeltaSet -> null
                is GenericTimedDeltaSet -> null
            }
        }

    /**
     * Only the timed variants have a duration, and it is always the target time.
     */
    val duration: Int?
        get() {
            return when (this) {
                is WeightDeltaSet -> null
                is WeightTimedDeltaSet -> timeTarget
                is BodyweightDeltaSet -> null
                is BodyweightTimedDeltaSet -> timeTarget
                is GenericTimedDeltaSet -> timeTarget
            }
        }

    /**
     * Null whenever a piece that the variant's text needs is missing, so callers must handle a set
     * that has nothing to show yet.
     */
    val quantityText: String?
        get() {
            return when (this) {
                is WeightDeltaSet -> {
                    val weight = weight
                    val reps = reps
                    // Both the weight and the rep count are required; the weight is formatted for
                    // weightSystem and followed by its abbreviation.
                    if (weight != null && reps != null) {
                        "$reps reps x ${WeightFormatter.format(weight, weightSystem)} ${weightSystem.abbreviation()}"
                    } else {
                        null
                    }
                }
                is WeightTimedDeltaSet -> {
                    val weight = weight
                    val duration = duration
                    if (weight != null && duration != null) {
                        // The effective weight is paired with the formatted target time, in the
                        // form "<duration> x <weight> <unit>".
                        val durationText = DurationFormatter.format(duration)
                        "$durationText x ${WeightFormatter.format(weight, weightSystem)} ${weightSystem.abbreviation()}"
                    } else {
                        null
                    }
                }
                is BodyweightDeltaSet -> {
                    val reps = reps
                    // Only the rep count is shown; no unit or weight is appended.
                    if (reps != null) {
                        "$reps reps"
                    } else {
                        null
                    }
                }
                is BodyweightTimedDeltaSet -> {
                    // Null when the target time is missing; otherwise only the formatted time.
                    duration?.let { DurationFormatter.format(it) }
                }
                is GenericTimedDeltaSet -> {
                    // Same text rule as BodyweightTimedDeltaSet.
                    duration?.let { DurationFormatter.format(it) }
                }
            }
        }

    // Only weighted rep sets describe their quantity; every other type falls back to the generic text.
    val difficultyText: String
        get() = (if (this is WeightDeltaSet) quantityText else null) ?: " the set"

    /**
     * Matching the reference counts: 133.3 against a referencePr of 133.3 is a PR here.
     */
    fun isPr(): Boolean {
        return referencePr != null && calculatedPr >= referencePr!!
    }

    /**
     * && binds tighter than ||, so this is (isPr and isNewPr) or isStrictPr. An exact tie counts
     * only when isNewPr is set, while strictly exceeding the reference counts regardless.
     */
    fun isPrBeat(): Boolean {
        return isPr() && isNewPr || isStrictPr()
    }

    /**
     * Requires calculatedPr to be strictly greater than referencePr, so a tie at 133.3 returns
     * false.
     */
    fun isStrictPr(): Boolean {
        return referencePr != null && calculatedPr > referencePr!!
    }
}
