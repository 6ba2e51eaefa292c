/*
 * Holds one catalogue exercise and moves it across Android parcels field by field. A parcel
 * carries values without names, so the parcel constructor and writeToParcel must list all 89
 * properties in exactly the same order. Non-null Booleans travel as 1/0 ints and are read back
 * with != 0. Nullable values go through writeValue/readValue, and the two non-null strings use
 * writeString/readString()!!. muscleGroupImages turns the muscle flags into drawable layers for
 * one side of the body, and createAudibleName picks a spoken name, falling back step by step to
 * the id.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.lorlera.R

/**
 * One exercise of the catalogue as the backend sends it and the ExerciseInfos table keeps it: the
 * equipment it needs, how it is tracked (reps or time, weighted or not, per side), the muscles it
 * works, the motion-tracking coefficients, and its media and names.
 */
data class ExerciseInfo(
    val id: String,
    val equipmentAbWheel: Boolean,
    val equipmentBand: Boolean,
    val equipmentBarbell: Boolean,
    val equipmentBattleRopes: Boolean,
    val equipmentBench: Boolean,
    val equipmentBodyweight: Boolean,
    val equipmentBosu: Boolean,
    val equipmentBox: Boolean,
    val equipmentCardio: Boolean,
    val equipmentDipBar: Boolean,
    val equipmentDumbbell: Boolean,
    val equipmentEzCurlBar: Boolean,
    val equipmentHexBar: Boolean,
    val equipmentJumprope: Boolean,
    val equipmentKettlebell: Boolean,
    val equipmentLadder: Boolean,
    val equipmentLaxBall: Boolean,
    val equipmentMachine: Boolean,
    val equipmentMedicineBall: Boolean,
    val equipmentPlate: Boolean,
    val equipmentPullupBar: Boolean,
    val equipmentRoller: Boolean,
    val equipmentSled: Boolean,
    val equipmentTRX: Boolean,
    val equipmentWeightBelt: Boolean,
    val equipmentYogaBall: Boolean,
    val equipmentCaptainsChair: Boolean? = null,
    val equipmentCables: Boolean? = null,
    val isTracked: Boolean? = null,
    val isTrackedVerified: Boolean? = null,
    val isKnown: Boolean? = null,
    val isFemaleDrop: Boolean? = null,
    val isStill: Boolean? = null,
    val isSets: Boolean,
    val isWeightedReps: Boolean,
    val isBodyweightReps: Boolean,
    val isBodyweightTimed: Boolean,
    val isWeightedTimed: Boolean,
    val isGenericTimed: Boolean,
    val isCardio: Boolean,
    val isExample: Boolean? = null,
    val muscleTraps: Boolean,
    val muscleTibialis: Boolean,
    val muscleShoulders: Boolean,
    val muscleQuads: Boolean,
    val muscleObliques: Boolean,
    val muscleNeck: Boolean,
    val muscleHipFlexors: Boolean,
    val muscleForearms: Boolean,
    val muscleChest: Boolean,
    val muscleBiceps: Boolean,
    val muscleAbs: Boolean,
    val muscleTriceps: Boolean,
    val muscleLowerBack: Boolean,
    val muscleLats: Boolean,
    val muscleHipAdductors: Boolean,
    val muscleHipAbductors: Boolean,
    val muscleHamstrings: Boolean,
    val muscleGlutes: Boolean,
    val muscleCalves: Boolean,
    val smoothing: Float? = null,
    val coefAX: Float? = null,
    val coefAY: Float? = null,
    val coefAZ: Float? = null,
    val coefGX: Float? = null,
    val coefGY: Float? = null,
    val coefGZ: Float? = null,
    val coefRX: Float? = null,
    val coefRY: Float? = null,
    val coefRZ: Float? = null,
    val mainAxis: String? = null,
    val prominance: Float? = null,
    val lowerTBound: Float? = null,
    val idealTManual: Float,
    val repDivisor: Int? = null,
    val tips: String? = null,
    val mediaFileName: String,
    val thumbnail: String? = null,
    val isCached: Boolean? = null,
    val speedMultiple: Float? = null,
    val isRepsPerSide: Boolean,
    val isWeightPerSide: Boolean,
    val displayName: String? = null,
    val audibleName: String? = null,
    val strengthType: String? = null
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them; nullable ones go through
     * writeValue/readValue so that null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readFloat(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.readString()!!,
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.readValue(String::class.java.classLoader) as String?
    )

    /** The name to speak: the audible name, else the display name, else the id. */
    fun createAudibleName(): String = audibleName ?: displayName ?: id

    /**
     * The muscle layers drawn over the body picture of one side: every muscle the exercise works
     * counts as primary; the data names no secondary ones.
     */
    fun muscleGroupImages(side: MuscleGroupSide): MuscleImages {
        // Each pair joins the flag of one muscle to the drawable of its layer. Traps, neck,
        // shoulders and forearms appear in both side lists, each with a drawable for that side, so
        // one such flag shows on both pictures.
        val layers = when (side) {
            // Front side: twelve candidate layers. The returned ids keep the order of this list,
            // so reordering it changes the order of the layers the caller receives.
            MuscleGroupSide.FRONT -> listOf(
                muscleTraps to R.drawable.ic_muscle_front_traps,
                muscleNeck to R.drawable.ic_muscle_front_neck,
                muscleShoulders to R.drawable.ic_muscle_front_shoulders,
                muscleChest to R.drawable.ic_muscle_front_chest,
                muscleBiceps to R.drawable.ic_muscle_front_biceps,
                muscleForearms to R.drawable.ic_muscle_front_forearms,
                muscleAbs to R.drawable.ic_muscle_front_abs,
                muscleObliques to R.drawable.ic_muscle_front_obliques,
                muscleHipFlexors to R.drawable.ic_muscle_front_hip_flexors,
                muscleHipAdductors to R.drawable.ic_muscle_front_hip_adductors,
                muscleQuads to R.drawable.ic_muscle_front_quads,
                muscleTibialis to R.drawable.ic_muscle_front_tibialis,
            )
            // Back side: eleven candidate layers. Chest, biceps, abs, obliques, hip flexors,
            // adductors, quads and tibialis exist only on the front; triceps, lats, lower back,
            // glutes, abductors, hamstrings and calves exist only here.
            MuscleGroupSide.BACK -> listOf(
                muscleTraps to R.drawable.ic_muscle_back_traps,
                muscleNeck to R.drawable.ic_muscle_back_neck,
                muscleShoulders to R.drawable.ic_muscle_back_shoulders,
                muscleTriceps to R.drawable.ic_muscle_back_triceps,
                muscleLats to R.drawable.ic_muscle_back_lats,
                muscleLowerBack to R.drawable.ic_muscle_back_lower_back,
                muscleForearms to R.drawable.ic_muscle_back_forearms,
                muscleGlutes to R.drawable.ic_muscle_back_glutes,
                muscleHipAbductors to R.drawable.ic_muscle_back_hip_abductors,
                muscleHamstrings to R.drawable.ic_muscle_back_hamstrings,
                muscleCalves to R.drawable.ic_muscle_back_calves,
            )
        }
        // Keeps the drawables whose flag is true, in list order. For example, an exercise with
        // only muscleChest and muscleTriceps set gives [ic_muscle_front_chest] for FRONT and
        // [ic_muscle_back_triceps] for BACK. An exercise with no muscle flags gives an empty list,
        // and the first argument is always an empty list.
        return MuscleImages(emptyList(), layers.filter { it.first }.map { it.second })
    }

    // Writes every property in declaration order, which is the order the parcel constructor reads
    // them. Adding, removing or moving a property needs the same change in both places; otherwise
    // every later value is read from the wrong slot, and a wrong type or a null can fail the casts
    // and !! there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written with writeString because the constructor reads it with readString()!!. A null
        // here cannot happen for this non-null property, and it would fail that read.
        parcel.writeString(id)
        // The twenty-six non-null equipment flags, abWheel through yogaBall, are each written as 1
        // or 0. On reading, any non-zero int becomes true.
        parcel.writeInt(if (equipmentAbWheel) 1 else 0)
        parcel.writeInt(if (equipmentBand) 1 else 0)
        parcel.writeInt(if (equipmentBarbell) 1 else 0)
        parcel.writeInt(if (equipmentBattleRopes) 1 else 0)
        parcel.writeInt(if (equipmentBench) 1 else 0)
        parcel.writeInt(if (equipmentBodyweight) 1 else 0)
        parcel.writeInt(if (equipmentBosu) 1 else 0)
        parcel.writeInt(if (equipmentBox) 1 else 0)
        parcel.writeInt(if (equipmentCardio) 1 else 0)
        parcel.writeInt(if (equipmentDipBar) 1 else 0)
        parcel.writeInt(if (equipmentDumbbell) 1 else 0)
        parcel.writeInt(if (equipmentEzCurlBar) 1 else 0)
        parcel.writeInt(if (equipmentHexBar) 1 else 0)
        parcel.writeInt(if (equipmentJumprope) 1 else 0)
        parcel.writeInt(if (equipmentKettlebell) 1 else 0)
        parcel.writeInt(if (equipmentLadder) 1 else 0)
        parcel.writeInt(if (equipmentLaxBall) 1 else 0)
        parcel.writeInt(if (equipmentMachine) 1 else 0)
        parcel.writeInt(if (equipmentMedicineBall) 1 else 0)
        parcel.writeInt(if (equipmentPlate) 1 else 0)
        parcel.writeInt(if (equipmentPullupBar) 1 else 0)
        parcel.writeInt(if (equipmentRoller) 1 else 0)
        parcel.writeInt(if (equipmentSled) 1 else 0)
        parcel.writeInt(if (equipmentTRX) 1 else 0)
        parcel.writeInt(if (equipmentWeightBelt) 1 else 0)
        parcel.writeInt(if (equipmentYogaBall) 1 else 0)
        // From here through isStill the seven flags are nullable. writeValue stores a type tag
        // with each value, so null comes back as null rather than false.
        parcel.writeValue(equipmentCaptainsChair)
        parcel.writeValue(equipmentCables)
        parcel.writeValue(isTracked)
        parcel.writeValue(isTrackedVerified)
        parcel.writeValue(isKnown)
        parcel.writeValue(isFemaleDrop)
        parcel.writeValue(isStill)
        // The seven tracking-type flags, isSets through isCardio, are non-null and go back to
        // plain 1/0 ints.
        parcel.writeInt(if (isSets) 1 else 0)
        parcel.writeInt(if (isWeightedReps) 1 else 0)
        parcel.writeInt(if (isBodyweightReps) 1 else 0)
        parcel.writeInt(if (isBodyweightTimed) 1 else 0)
        parcel.writeInt(if (isWeightedTimed) 1 else 0)
        parcel.writeInt(if (isGenericTimed) 1 else 0)
        parcel.writeInt(if (isCardio) 1 else 0)
        // isExample sits alone between the tracking flags and the muscles. The constructor reads
        // it with a single readValue at this same position.
        parcel.writeValue(isExample)
        // The nineteen muscle flags are parceled in this order, which differs from the order
        // muscleGroupImages lists them. Only the constructor's reads have to match this sequence.
        parcel.writeInt(if (muscleTraps) 1 else 0)
        parcel.writeInt(if (muscleTibialis) 1 else 0)
        parcel.writeInt(if (muscleShoulders) 1 else 0)
        parcel.writeInt(if (muscleQuads) 1 else 0)
        parcel.writeInt(if (muscleObliques) 1 else 0)
        parcel.writeInt(if (muscleNeck) 1 else 0)
        parcel.writeInt(if (muscleHipFlexors) 1 else 0)
        parcel.writeInt(if (muscleForearms) 1 else 0)
        parcel.writeInt(if (muscleChest) 1 else 0)
        parcel.writeInt(if (muscleBiceps) 1 else 0)
        parcel.writeInt(if (muscleAbs) 1 else 0)
        parcel.writeInt(if (muscleTriceps) 1 else 0)
        parcel.writeInt(if (muscleLowerBack) 1 else 0)
        parcel.writeInt(if (muscleLats) 1 else 0)
        parcel.writeInt(if (muscleHipAdductors) 1 else 0)
        parcel.writeInt(if (muscleHipAbductors) 1 else 0)
        parcel.writeInt(if (muscleHamstrings) 1 else 0)
        parcel.writeInt(if (muscleGlutes) 1 else 0)
        // muscleCalves closes the muscle ints. The constructor has exactly nineteen readInt calls
        // between isExample and smoothing, and the counts must stay equal.
        parcel.writeInt(if (muscleCalves) 1 else 0)
        // smoothing and the nine coefficients that follow are nullable Floats, each read back with
        // readValue cast to Float?.
        parcel.writeValue(smoothing)
        parcel.writeValue(coefAX)
        parcel.writeValue(coefAY)
        parcel.writeValue(coefAZ)
        parcel.writeValue(coefGX)
        parcel.writeValue(coefGY)
        parcel.writeValue(coefGZ)
        parcel.writeValue(coefRX)
        parcel.writeValue(coefRY)
        parcel.writeValue(coefRZ)
        // mainAxis is a nullable String written with writeValue, so the constructor must read it
        // with readValue, not readString, or the type tag would be misread as text.
        parcel.writeValue(mainAxis)
        parcel.writeValue(prominance)
        parcel.writeValue(lowerTBound)
        // idealTManual is the only non-null Float. It is written raw with writeFloat and read with
        // readFloat, with no type tag, unlike the tagged values on both sides of it.
        parcel.writeFloat(idealTManual)
        // repDivisor goes through writeValue as a boxed Int and comes back as Int? from readValue.
        parcel.writeValue(repDivisor)
        parcel.writeValue(tips)
        // mediaFileName is non-null and read with readString()!!, so it must stay a writeString,
        // unlike thumbnail right after it.
        parcel.writeString(mediaFileName)
        parcel.writeValue(thumbnail)
        parcel.writeValue(isCached)
        parcel.writeValue(speedMultiple)
        // The two per-side flags are non-null and travel as 1/0 ints.
        parcel.writeInt(if (isRepsPerSide) 1 else 0)
        parcel.writeInt(if (isWeightPerSide) 1 else 0)
        // The three trailing strings are nullable and tagged by writeValue. createAudibleName
        // reads audibleName and displayName, so losing either one in the round trip would change
        // the spoken name.
        parcel.writeValue(displayName)
        parcel.writeValue(audibleName)
        parcel.writeValue(strengthType)
    }

    // 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static CREATOR field, so the companion object itself is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseInfo> {
        /**
         * Delegates to the parcel constructor, which consumes the values in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): ExerciseInfo {
            return ExerciseInfo(parcel)
        }

        /**
         * Gives the framework an array to fill, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ExerciseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
