/*
 * Wraps the optional scheduled call and the list of onboarding steps that come back together, and
 * parcels both with the same presence-flag scheme the nested types use. Each nested object writes
 * itself into the same Parcel right after its flag, so reading must follow the exact write order.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobileOnboardingStepsResponse(

	@Json(name = "onboarding_call")
	var onboardingCall: OnboardingCall? = null,

	@Json(name = "steps")
	var steps: List<MobileOnboardingSteps>? = null

) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MobileOnboardingStepsResponse> {

		override fun createFromParcel(source: Parcel): MobileOnboardingStepsResponse =
			MobileOnboardingStepsResponse(
				source.run {
					if (readInt() == 0) {
						null
					} else {
						OnboardingCall.CREATOR.createFromParcel(this)
					}
				},
				source.run {
					if (readInt() == 0) {
						return@run null
					} else {
						val size = readInt()
						ArrayList<MobileOnboardingSteps>(size).apply {
							repeat(size) {
								add(MobileOnboardingSteps.CREATOR.createFromParcel(source))
							}
						}
					}
				}
			)

		override fun newArray(size: Int): Array<MobileOnboardingStepsResponse?> = arrayOfNulls(size)

	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			if (onboardingCall == null) {
				writeInt(0)
			} else {
				writeInt(1)
				onboardingCall?.writeToParcel(this, flags)
			}
		}
		dest.run {
			if (steps == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// A list of two steps writes 1, then 2, then two step records. An empty list
				// writes 1, 0 and reads back as an empty list rather than null.
				writeInt(steps?.size ?: 0)
				steps?.forEach {
					it.writeToParcel(this, flags)
				}
			}
		}
	}

}
