/*
 * Lists the onboarding step actions, each paired with its JSON-style text, and parcels a constant
 * by its enum name.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable

enum class OnboardingActionType(val text: String) : Parcelable {

	SCHEDULE_CALL("schedule_call"),
	SETUP_GOAL("setup_goal"),
	CONFIGURE_WATCH("configure_watch"),
	JOIN_COMMUNITY("join_community"),
	SETUP_STEPS("setup_steps");

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OnboardingActionType> {

		/**
		 * Reads back the name written by writeToParcel, not text; a null or unknown string throws
		 * here.
		 */
		override fun createFromParcel(source: Parcel): OnboardingActionType =
			valueOf(source.readString()!!)

		override fun newArray(size: Int): Array<OnboardingActionType?> =
			arrayOfNulls(size)

	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

}
