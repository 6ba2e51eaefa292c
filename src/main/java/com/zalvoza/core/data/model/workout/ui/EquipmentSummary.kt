/*
 * Turns an exercise's equipment flags and its sets into display entries, each pairing an Equipment
 * constant with an optional weight list, a drawable id and a weight system. createEquipmentSummary
 * checks the flags in a fixed order. For the weighted kinds it defers to addWeights, which emits
 * one entry per set that has a weight target. Every other kind gets a single entry with an empty
 * weight list. getFileName and asString map each constant to its drawable id and its label. The
 * Parcel constructor must read fields in exactly the order and with the same presence markers that
 * writeToParcel writes them.
 */
package com.zalvoza.core.data.model.workout.ui

import drawables.DrawableIds
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.shared.data.workout.WeightSystem

/**
 * A null weights value and an empty list are distinct, and the parcel format keeps them apart.
 * createEquipmentSummary only ever builds non-null lists.
 */
data class EquipmentSummary(
    val type: Equipment,
    val weights: List<Float>? = null,
    val mediaDrawable: Int? = null,
    val weightSystem: WeightSystem
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so reads follow the write order: type name, weights
     * flag, drawable flag, weight-system name. For weights [20.0, 22.5] the parcel holds 1, 2,
     * 20.0, 22.5; for null it holds just 0. A name that matches no enum constant makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        Equipment.valueOf(parcel.readString()!!),
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<Float>(size).apply { repeat(size) { this.add(parcel.readFloat()) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        WeightSystem.valueOf(parcel.readString()!!)
    )

    companion object {
        // The Android framework looks up a static CREATOR field on Parcelable classes, and
        // @JvmField exposes this property as that field instead of as a getter.
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentSummary> = Creator()

        // The result follows the order of the flag checks below, not enum order, and weighted
        // kinds can appear several times. Example: dumbbell flagged with sets targeting 10, 12 and
        // null gives two DUMBBELL entries, [10.0] and [12.0]. A weighted kind whose sets have no
        // targets adds no entry at all.
        fun createEquipmentSummary(info: ExerciseInfo, sets: List<DeltaSet>, weightSystem: WeightSystem): List<EquipmentSummary> {
            val summary = ArrayList<EquipmentSummary>()
            // Dumbbell, kettlebell, medicine ball, barbell and band are the kinds routed through
            // addWeights. All the others get one fixed entry.
            if (info.equipmentDumbbell) {
                summary.addAll(addWeights(Equipment.DUMBBELL, sets, weightSystem))
            }
            if (info.equipmentKettlebell) {
                summary.addAll(addWeights(Equipment.KETTLEBELL, sets, weightSystem))
            }
            if (info.equipmentMedicineBall) {
                summary.addAll(
                    addWeights(Equipment.MEDICINE_BALL, sets, weightSystem)
                )
            }
            if (info.equipmentBarbell) {
                summary.addAll(addWeights(Equipment.BARBELL, sets, weightSystem))
            }
            if (info.equipmentPullupBar) {
                // An empty list rather than null is passed, so these entries parcel with a
                // presence flag of 1 and a size of 0.
                summary.add(EquipmentSummary(Equipment.PULL_UP_BAR, ArrayList(), getFileName(Equipment.PULL_UP_BAR), weightSystem))
            }
            if (info.equipmentYogaBall) {
                summary.add(EquipmentSummary(Equipment.YOGA_BALL, ArrayList(), getFileName(Equipment.YOGA_BALL), weightSystem))
            }
            if (info.equipmentTRX) {
                summary.add(EquipmentSummary(Equipment.TRX, ArrayList(), getFileName(Equipment.TRX), weightSystem))
            }
            if (info.equipmentCardio) {
                summary.add(EquipmentSummary(Equipment.CARDIO, ArrayList(), getFileName(Equipment.CARDIO), weightSystem))
            }
            if (info.equipmentMachine) {
                summary.add(EquipmentSummary(Equipment.MACHINE, ArrayList(), getFileName(Equipment.MACHINE), weightSystem))
            }
            if (info.equipmentRoller) {
                summary.add(EquipmentSummary(Equipment.ROLLER, ArrayList(), getFileName(Equipment.ROLLER), weightSystem))
            }
            if (info.equipmentAbWheel) {
                summary.add(EquipmentSummary(Equipment.AB_WHEEL, ArrayList(), getFileName(Equipment.AB_WHEEL), weightSystem))
            }
            // Bands go through addWeights like the free weights, so band sets without a weight
            // target add no BAND entry.
            if (info.equipmentBand) {
                summary.addAll(addWeights(Equipment.BAND, sets, weightSystem))
            }
            if (info.equipmentBattleRopes) {
                summary.add(EquipmentSummary(Equipment.BATTLE_ROPES, ArrayList(), getFileName(Equipment.BATTLE_ROPES), weightSystem))
            }
            if (info.equipmentBench) {
                summary.add(EquipmentSummary(Equipment.BENCH, ArrayList(), getFileName(Equipment.BENCH), weightSystem))
            }
            if (info.equipmentBosu) {
                summary.add(EquipmentSummary(Equipment.BOSU, ArrayList(), getFileName(Equipment.BOSU), weightSystem))
            }
            if (info.equipmentBox) {
                summary.add(EquipmentSummary(Equipment.BOX, ArrayList(), getFileName(Equipment.BOX), weightSystem))
            }
            if (info.equipmentDipBar) {
                summary.add(EquipmentSummary(Equipment.DIP_BAR, ArrayList(), getFileName(Equipment.DIP_BAR), weightSystem))
            }
            if (info.equipmentEzCurlBar) {
                summary.add(EquipmentSummary(Equipment.EZ_CURL_BAR, ArrayList(), getFileName(Equipment.EZ_CURL_BAR), weightSystem))
            }
            if (info.equipmentHexBar) {
                summary.add(EquipmentSummary(Equipment.HEX_BAR, ArrayList(), getFileName(Equipment.HEX_BAR), weightSystem))
            }
            if (info.equipmentJumprope) {
                summary.add(EquipmentSummary(Equipment.JUMP_ROPE, ArrayList(), getFileName(Equipment.JUMP_ROPE), weightSystem))
            }
            if (info.equipmentLadder) {
                summary.add(EquipmentSummary(Equipment.LADDER, ArrayList(), getFileName(Equipment.LADDER), weightSystem))
            }
            if (info.equipmentLaxBall) {
                summary.add(EquipmentSummary(Equipment.LAX_BALL, ArrayList(), getFileName(Equipment.LAX_BALL), weightSystem))
            }
            if (info.equipmentSled) {
                summary.add(EquipmentSummary(Equipment.SLED, ArrayList(), getFileName(Equipment.SLED), weightSystem))
            }
            if (info.equipmentWeightBelt) {
                summary.add(EquipmentSummary(Equipment.WEIGHT_BELT, ArrayList(), getFileName(Equipment.WEIGHT_BELT), weightSystem))
            }
            // This flag is a nullable Boolean, and null is treated the same as false. Captain's
            // chair and cables are checked last, so they always come after every other kind.
            info.equipmentCaptainsChair?.let {
                if (it) {
                    summary.add(
                        EquipmentSummary(
                            Equipment.CAPTAINS_CHAIR,
                            weights = ArrayList(),
                            mediaDrawable = getFileName(Equipment.CAPTAINS_CHAIR),
                            weightSystem = weightSystem
                        )
                    )
                }
            }
            info.equipmentCables?.let {
                if (it) {
                    summary.add(
                        EquipmentSummary(
                            Equipment.CABLES,
                            weights = ArrayList(),
                            mediaDrawable = getFileName(Equipment.CABLES),
                            weightSystem = weightSystem
                        )
                    )
                }
            }
            return summary
        }

        // Builds one entry per set whose weightTarget is non-null, each with a single-element list
        // converted to Float. Sets without a target are skipped, so an empty set list gives an
        // empty result.
        private fun addWeights(type: Equipment, sets: List<DeltaSet>, weightSystem: WeightSystem): List<EquipmentSummary> {
            val returnList = ArrayList<EquipmentSummary>()
            for (set in sets) {
                set.weightTarget?.let { weightTarget ->
                    returnList.add(EquipmentSummary(type, listOf(weightTarget.toFloat()), getFileName(type), weightSystem))
                }
            }
            return returnList
        }

        // The when has no else branch, so a new Equipment constant fails to compile until it is
        // mapped here. BODYWEIGHT is mapped even though createEquipmentSummary never produces it.
        fun getFileName(equipment: Equipment): Int {
            return when (equipment) {
                Equipment.BODYWEIGHT -> DrawableIds.bodyweight
                Equipment.DUMBBELL -> DrawableIds.dumbbell
                Equipment.BARBELL -> DrawableIds.barbell
                Equipment.PULL_UP_BAR -> DrawableIds.pullUpBar
                Equipment.KETTLEBELL -> DrawableIds.kettlebell
                Equipment.MEDICINE_BALL -> DrawableIds.medicineBall
                Equipment.YOGA_BALL -> DrawableIds.yogaBall
                Equipment.TRX -> DrawableIds.trx
                Equipment.CARDIO -> DrawableIds.cardio
                Equipment.MACHINE -> DrawableIds.machine
                Equipment.ROLLER -> DrawableIds.roller
                Equipment.AB_WHEEL -> DrawableIds.abWheel
                Equipment.BAND -> DrawableIds.band
                Equipment.BATTLE_ROPES -> DrawableIds.battleRopes
                Equipment.BENCH -> DrawableIds.bench
                Equipment.BOSU -> DrawableIds.bosu
                Equipment.BOX -> DrawableIds.box
                Equipment.DIP_BAR -> DrawableIds.dipBar
                Equipment.EZ_CURL_BAR -> DrawableIds.ezCurlBar
                Equipment.HEX_BAR -> DrawableIds.hexBar
                Equipment.JUMP_ROPE -> DrawableIds.jumpRope
                Equipment.LADDER -> DrawableIds.ladder
                Equipment.LAX_BALL -> DrawableIds.laxBall
                Equipment.SLED -> DrawableIds.sled
                Equipment.WEIGHT_BELT -> DrawableIds.weightBelt
                Equipment.CABLES -> DrawableIds.cables
                Equipment.CAPTAINS_CHAIR -> DrawableIds.captainsChair
            }
        }

        // Gives the user-facing label for each constant. Like getFileName it is exhaustive, so new
        // constants need a label here.
        fun asString(equipment: Equipment): String {
            return when (equipment) {
                Equipment.BODYWEIGHT -> "Bodyweight"
                Equipment.DUMBBELL -> "Dumbbells"
                Equipment.BARBELL -> "Barbell"
                Equipment.PULL_UP_BAR -> "Pull Up Bar"
                Equipment.KETTLEBELL -> "Kettlebells"
                Equipment.MEDICINE_BALL -> "Med Ball"
                Equipment.YOGA_BALL -> "Yoga Ball"
                Equipment.TRX -> "TRX"
                Equipment.CARDIO -> "Cardio"
                Equipment.MACHINE -> "Machines"
                Equipment.ROLLER -> "Roller"
                Equipment.AB_WHEEL -> "Ab Wheel"
                Equipment.BAND -> "Bands"
                Equipment.BATTLE_ROPES -> "Battle Ropes"
                Equipment.BENCH -> "Bench"
                Equipment.BOSU -> "Bosu Ball"
                Equipment.BOX -> "Box"
                Equipment.DIP_BAR -> "Dip Bar"
                Equipment.EZ_CURL_BAR -> "Ez Curl Bar"
                Equipment.HEX_BAR -> "Hex Bar"
                Equipment.JUMP_ROPE -> "Jump Rope"
                Equipment.LADDER -> "Ladder"
                Equipment.LAX_BALL -> "LAX Ball"
                Equipment.SLED -> "Sled"
                Equipment.WEIGHT_BELT -> "Weight Belt"
                Equipment.CABLES -> "Cables"
                Equipment.CAPTAINS_CHAIR -> "Captains Chair"
            }
        }
    }

    /**
     * Nullable fields are prefixed with a 0/1 presence int. The weight list also writes its size
     * before its floats, which tells the reader how many floats to consume.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        if (weights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weights.size)
            weights.forEach { parcel.writeFloat(it) }
        }
        if (mediaDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaDrawable)
        }
        // The weight system is stored by name and read back with valueOf, so the reading side
        // needs a constant with that exact name.
        parcel.writeString(weightSystem.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray returns an array of nulls for
     * the framework to fill.
     */
    class Creator : Parcelable.Creator<EquipmentSummary> {
        override fun createFromParcel(parcel: Parcel): EquipmentSummary {
            return EquipmentSummary(parcel)
        }

        override fun newArray(size: Int): Array<EquipmentSummary?> {
            return arrayOfNulls(size)
        }
    }
}
