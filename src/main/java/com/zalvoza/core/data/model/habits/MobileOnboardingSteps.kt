/*
 * Holds one onboarding step decoded from JSON by Moshi and lets it travel in a Parcel. Fields are
 * written in a fixed order, and createFromParcel reads them back in that same order. Strings go in
 * directly. The enum action, the completion flag and the duration each get a leading presence int
 * so that null survives the round trip. Any change to field order or encoding has to be made on
 * both sides at once.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobileOnboardingSteps(

	@Json(name = "title")
	var title: String? = null,

	@Json(name = "body")
	var body: String? = null,

	@Json(name = "action")
	var action: OnboardingActionType? = null,

	@Json(name = "is_completed")
	var isCompleted: Boolean? = null,

	@Json(name = "duration_estimated")
	var durationEstimatedSec: Int? = null

) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MobileOnboardingSteps> {

		override fun createFromParcel(source: Parcel): MobileOnboardingSteps =
			MobileOnboardingSteps(
				source.readString(),
				source.readString(),
				source.run {
					val nullable = readInt()
					if (nullable == 0) {
						return@run null
					} else {
						return@run OnboardingActionType.CREATOR.createFromParcel(this)
					}
				},
				source.run {
					// A false isCompleted is written as 1 then 0, and a null one as a single 0, so
					// the first int decides whether a second one is read.
					if (readInt() == 0) {
						null
					} else {
						readInt() != 0
					}
				},
				source.run {
					if (readInt() == 0) {
						null
					} else {
						readInt()
					}
				}
			)

		override fun newArray(size: Int): Array<MobileOnboardingSteps?> = arrayOfNulls(size)

	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(body)
		dest.run {
			if (action == null) {
				writeInt(0)
			} else {
				writeInt(1)
				action?.writeToParcel(dest, flags)
			}
		}
		dest.run {
			if (isCompleted == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (isCompleted == true) 1 else 0)
			}
		}
		dest.run {
			// The local copy lets the compiler smart-cast the mutable property to Int for
			// writeInt.
			val durationEstimatedSec = durationEstimatedSec
			if (durationEstimatedSec == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(durationEstimatedSec)
			}
		}
	}

}
