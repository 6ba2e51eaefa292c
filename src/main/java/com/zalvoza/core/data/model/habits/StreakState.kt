/*
 * Describes a streak's day state and whether the streak runs on after or back before that day, and
 * parcels the three nullable fields in a fixed order. Each field is preceded by an int flag, 0 for
 * null and 1 for present, so null survives even though the booleans default to false. The day type
 * is written by its own writeToParcel and read through the kotlinx.parcelize parcelableCreator, so
 * both sides must stay in step.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class StreakState(

	@Json(name = "state")
	var type: HabitDayType? = null,

	@Json(name = "extends_after")
	var extendsAfter: Boolean? = false,

	@Json(name = "extends_before")
	var extendsBefore: Boolean? = false

) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StreakState> {

		override fun createFromParcel(source: Parcel): StreakState =
			StreakState(
				source.run {
                    val nullable = readInt()
                    if (nullable == 0) {
                        return@run null
                    } else {
                        return@run parcelableCreator<HabitDayType>().createFromParcel(this)
                    }
                },
				source.run {
                    val nullable = readInt()
                    if (nullable == 0) {
                        return@run null
                    } else {
                        return@run readInt() != 0
                    }
                },
				source.run {
                    val nullable = readInt()
                    if (nullable == 0) {
                        return@run null
                    } else {
                        return@run readInt() != 0
                    }
				}
			)

		override fun newArray(size: Int): Array<StreakState?> = arrayOfNulls(size)

	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			if (type == null) {
				writeInt(0)
			} else {
				writeInt(1)
				type?.writeToParcel(dest, flags)
			}
		}
		dest.run {
			if (extendsAfter == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// extendsAfter = true writes 1, 1; false writes 1, 0; null writes only 0.
				writeInt(if (extendsAfter == true) 1 else 0)
			}
		}
		dest.run {
			if (extendsBefore == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (extendsBefore == true) 1 else 0)
			}
		}
	}

}
