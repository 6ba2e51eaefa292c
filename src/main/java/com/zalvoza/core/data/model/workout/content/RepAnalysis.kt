/*
 * RepAnalysis holds optional per-rep lists and set-level figures and converts them to a JSON
 * string with snake_case keys, or to and from an Android Parcel. The Parcel format carries no
 * field names, so writeToParcel and Creator.createFromParcel must handle the properties in the
 * same order with the same encoding. Adding, removing or reordering a property means changing both
 * methods together, and also toJsonString if it should appear in JSON. Android finds the reader
 * through the CREATOR field in the companion object.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every property is a nullable var defaulting to null, so a partly filled instance is valid.
 * Because the class is a data class, equals, hashCode and copy use all constructor properties, and
 * changing a var after the object is stored as a hash key changes its hash.
 */
data class RepAnalysis(
    var lengths: List<Float>? = null,
    var lengthMean: Float? = null,
    var tooFast: List<Boolean>? = null,
    var halfReps: List<Boolean>? = null,
    var forms: List<String>? = null,
    var formsMode: String? = null,
    var speedMeans: List<Float>? = null,
    var speedMaxes: List<Float>? = null,
    var speedMax: Float? = null,
    var speedMean: Float? = null,
    var powerMaxes: List<Float>? = null,
    var powerMeans: List<Float>? = null,
    var powerMax: Float? = null,
    var powerMean: Float? = null,
    var work: Float? = null,
    var pace: Float? = null,
    var paceIdeal: Float? = null,
    var paceBasedReps: Float? = null,
    var paceMinimum: Float? = null,
    var paceTooFast: Boolean? = null,
    var paceLowerBound: Float? = null,
    var analyzed: String? = null,
    var completedSet: Boolean? = null,
    var halfSet: Boolean? = null,
    var goodRom: Boolean? = null,
    var difficulty: String? = null,
    var repPotential: Int? = null
) : Parcelable {

    /**
     * Builds one JSONObject and serializes it. org.json's put with a null value removes the key
     * rather than writing JSON null, so every unset property is simply absent from the output. A
     * NaN or infinite Float passed to put is rejected by org.json with the declared JSONException.
     */
    @Throws(JSONException::class)
    fun toJsonString(): String {
        val jsonObject = JSONObject()
        // The safe call leaves a null list as null, so the key is dropped instead of being written
        // as an empty array; an empty but non-null list becomes [].
        jsonObject.put("lengths", lengths?.let { JSONArray(it) })
        jsonObject.put("length_mean", lengthMean)
        jsonObject.put("too_fast", tooFast?.let { JSONArray(it) })
        jsonObject.put("half_reps", halfReps?.let { JSONArray(it) })
        jsonObject.put("forms", forms?.let { JSONArray(it) })
        jsonObject.put("forms_mode", formsMode)
        jsonObject.put("speed_means", speedMeans?.let { JSONArray(it) })
        jsonObject.put("speed_maxes", speedMaxes?.let { JSONArray(it) })
        jsonObject.put("speed_max", speedMax)
        jsonObject.put("speed_mean", speedMean)
        jsonObject.put("power_maxes", powerMaxes?.let { JSONArray(it) })
        jsonObject.put("power_means", powerMeans?.let { JSONArray(it) })
        jsonObject.put("power_max", powerMax)
        jsonObject.put("power_mean", powerMean)
        jsonObject.put("work", work)
        jsonObject.put("pace", pace)
        jsonObject.put("pace_ideal", paceIdeal)
        jsonObject.put("pace_based_reps", paceBasedReps)
        // The key is pace_min, not pace_minimum, so readers of this JSON must use that spelling.
        jsonObject.put("pace_min", paceMinimum)
        jsonObject.put("pace_too_fast", paceTooFast)
        jsonObject.put("pace_lower_bound", paceLowerBound)
        jsonObject.put("analyzed", analyzed)
        jsonObject.put("completed_set", completedSet)
        jsonObject.put("half_set", halfSet)
        jsonObject.put("good_rom", goodRom)
        jsonObject.put("difficulty", difficulty)
        jsonObject.put("rep_potential", repPotential)
        return jsonObject.toString()
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present); lists also carry their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local allows the smart cast to non-null and ensures the size
        // written matches the elements written. Example: [1.5, 2.0] writes 1, 2, 1.5, 2.0; null
        // writes 0 only; an empty list writes 1, 0 and reads back as empty, not null.
        val lengths = lengths
        if (lengths == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lengths.size)
            for (value in lengths) {
                dest.writeFloat(value)
            }
        }
        val lengthMean = lengthMean
        if (lengthMean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(lengthMean)
        }
        val tooFast = tooFast
        if (tooFast == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tooFast.size)
            for (value in tooFast) {
                // List elements are non-null by type, so each Boolean takes one int (1 or 0) with
                // no per-element presence flag.
                dest.writeInt(if (value) 1 else 0)
            }
        }
        val halfReps = halfReps
        if (halfReps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(halfReps.size)
            for (value in halfReps) {
                dest.writeInt(if (value) 1 else 0)
            }
        }
        // The string list and the following string use Parcel's own methods, which record null
        // themselves, so no presence flag is written here. The reader must call
        // createStringArrayList and readString at this same position.
        dest.writeStringList(forms)
        dest.writeString(formsMode)
        val speedMeans = speedMeans
        if (speedMeans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(speedMeans.size)
            for (value in speedMeans) {
                dest.writeFloat(value)
            }
        }
        val speedMaxes = speedMaxes
        if (speedMaxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(speedMaxes.size)
            for (value in speedMaxes) {
                dest.writeFloat(value)
            }
        }
        val speedMax = speedMax
        if (speedMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(speedMax)
        }
        val speedMean = speedMean
        if (speedMean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(speedMean)
        }
        val powerMaxes = powerMaxes
        if (powerMaxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(powerMaxes.size)
            for (value in powerMaxes) {
                dest.writeFloat(value)
            }
        }
        val powerMeans = powerMeans
        if (powerMeans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(powerMeans.size)
            for (value in powerMeans) {
                dest.writeFloat(value)
            }
        }
        val powerMax = powerMax
        if (powerMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(powerMax)
        }
        val powerMean = powerMean
        if (powerMean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(powerMean)
        }
        val work = work
        if (work == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(work)
        }
        val pace = pace
        if (pace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(pace)
        }
        val paceIdeal = paceIdeal
        if (paceIdeal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(paceIdeal)
        }
        val paceBasedReps = paceBasedReps
        if (paceBasedReps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(paceBasedReps)
        }
        val paceMinimum = paceMinimum
        if (paceMinimum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(paceMinimum)
        }
        // A nullable Boolean takes two ints, a flag and then the value: false writes 1, 0; true
        // writes 1, 1; null writes just 0.
        val paceTooFast = paceTooFast
        if (paceTooFast == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paceTooFast) 1 else 0)
        }
        val paceLowerBound = paceLowerBound
        if (paceLowerBound == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(paceLowerBound)
        }
        // Like formsMode, this string relies on Parcel's own null handling instead of a presence
        // flag.
        dest.writeString(analyzed)
        val completedSet = completedSet
        if (completedSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (completedSet) 1 else 0)
        }
        val halfSet = halfSet
        if (halfSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (halfSet) 1 else 0)
        }
        val goodRom = goodRom
        if (goodRom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (goodRom) 1 else 0)
        }
        // Written as a plain string with no flag, matching readString in the reader.
        dest.writeString(difficulty)
        // The Int is written directly after its flag; null writes 0 only.
        val repPotential = repPotential
        if (repPotential == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(repPotential)
        }
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A single skipped or
     * extra read shifts every later value, which misassigns fields rather than failing outright.
     */
    class Creator : Parcelable.Creator<RepAnalysis> {
        override fun createFromParcel(parcel: Parcel): RepAnalysis {
            // A flag of 0 means null; any other flag is followed by a size and that many floats.
            // ArrayList(size) allocates the capacity up front, and a negative size from a corrupt
            // parcel makes that constructor throw IllegalArgumentException.
            val lengths: ArrayList<Float>?
            if (parcel.readInt() == 0) {
                lengths = null
            } else {
                val size = parcel.readInt()
                lengths = ArrayList(size)
                for (i in 0 until size) {
                    lengths.add(parcel.readFloat())
                }
            }
            // Any non-zero flag counts as present, so this pairs with the writer's 1.
            val lengthMean = if (parcel.readInt() == 0) null else parcel.readFloat()
            val tooFast: ArrayList<Boolean>?
            if (parcel.readInt() == 0) {
                tooFast = null
            } else {
                val size = parcel.readInt()
                tooFast = ArrayList(size)
                for (i in 0 until size) {
                    // Any non-zero int reads as true, which matches the writer's use of 1 for true
                    // and 0 for false.
                    tooFast.add(parcel.readInt() != 0)
                }
            }
            val halfReps: ArrayList<Boolean>?
            if (parcel.readInt() == 0) {
                halfReps = null
            } else {
                val size = parcel.readInt()
                halfReps = ArrayList(size)
                for (i in 0 until size) {
                    halfReps.add(parcel.readInt() != 0)
                }
            }
            // Yields null when the writer stored a null list, so forms keeps its null-versus-empty
            // distinction.
            val forms = parcel.createStringArrayList()
            val formsMode = parcel.readString()
            val speedMeans: ArrayList<Float>?
            if (parcel.readInt() == 0) {
                speedMeans = null
            } else {
                val size = parcel.readInt()
                speedMeans = ArrayList(size)
                for (i in 0 until size) {
                    speedMeans.add(parcel.readFloat())
                }
            }
            val speedMaxes: ArrayList<Float>?
            if (parcel.readInt() == 0) {
                speedMaxes = null
            } else {
                val size = parcel.readInt()
                speedMaxes = ArrayList(size)
                for (i in 0 until size) {
                    speedMaxes.add(parcel.readFloat())
                }
            }
            val speedMax = if (parcel.readInt() == 0) null else parcel.readFloat()
            val speedMean = if (parcel.readInt() == 0) null else parcel.readFloat()
            val powerMaxes: ArrayList<Float>?
            if (parcel.readInt() == 0) {
                powerMaxes = null
            } else {
                val size = parcel.readInt()
                powerMaxes = ArrayList(size)
                for (i in 0 until size) {
                    powerMaxes.add(parcel.readFloat())
                }
            }
            val powerMeans: ArrayList<Float>?
            if (parcel.readInt() == 0) {
                powerMeans = null
            } else {
                val size = parcel.readInt()
                powerMeans = ArrayList(size)
                for (i in 0 until size) {
                    powerMeans.add(parcel.readFloat())
                }
            }
            val powerMax = if (parcel.readInt() == 0) null else parcel.readFloat()
            val powerMean = if (parcel.readInt() == 0) null else parcel.readFloat()
            val work = if (parcel.readInt() == 0) null else parcel.readFloat()
            val pace = if (parcel.readInt() == 0) null else parcel.readFloat()
            val paceIdeal = if (parcel.readInt() == 0) null else parcel.readFloat()
            val paceBasedReps = if (parcel.readInt() == 0) null else parcel.readFloat()
            val paceMinimum = if (parcel.readInt() == 0) null else parcel.readFloat()
            // Reads two ints, the flag and then the value: 1, 0 becomes false and a lone 0 becomes
            // null.
            val paceTooFast = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val paceLowerBound = if (parcel.readInt() == 0) null else parcel.readFloat()
            // Must come after paceLowerBound and before completedSet, mirroring the writer's
            // order.
            val analyzed = parcel.readString()
            val completedSet = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val halfSet = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val goodRom = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val difficulty = parcel.readString()
            // The test is written the other way round from the lines above, but it has the same
            // meaning: a non-zero flag reads the Int and 0 yields null.
            val repPotential = if (parcel.readInt() != 0) parcel.readInt() else null
            // The ArrayList values are passed to List-typed properties. When every value
            // round-trips, the rebuilt object is equal under data class equality to the one that
            // was written.
            return RepAnalysis(
                lengths = lengths,
                lengthMean = lengthMean,
                tooFast = tooFast,
                halfReps = halfReps,
                forms = forms,
                formsMode = formsMode,
                speedMeans = speedMeans,
                speedMaxes = speedMaxes,
                speedMax = speedMax,
                speedMean = speedMean,
                powerMaxes = powerMaxes,
                powerMeans = powerMeans,
                powerMax = powerMax,
                powerMean = powerMean,
                work = work,
                pace = pace,
                paceIdeal = paceIdeal,
                paceBasedReps = paceBasedReps,
                paceMinimum = paceMinimum,
                paceTooFast = paceTooFast,
                paceLowerBound = paceLowerBound,
                analyzed = analyzed,
                completedSet = completedSet,
                halfSet = halfSet,
                goodRom = goodRom,
                difficulty = difficulty,
                repPotential = repPotential
            )
        }

        /**
         * Lets the framework create typed arrays when unparceling arrays of RepAnalysis, with
         * every slot starting null.
         */
        override fun newArray(size: Int): Array<RepAnalysis?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepAnalysis> = Creator()
    }
}
