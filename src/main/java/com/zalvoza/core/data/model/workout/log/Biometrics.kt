/*
 * Wraps one BiometricSamples as heart-rate data and parcels it by delegation. writeToParcel and
 * the private constructor hand the same parcel to BiometricSamples, so no header is added and the
 * layout is exactly that of BiometricSamples.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

data class Biometrics(
    var heartrate: BiometricSamples,
): Parcelable {
    private constructor(parcel: Parcel) : this(
        BiometricSamples.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        heartrate.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Biometrics> {
        override fun createFromParcel(parcel: Parcel): Biometrics {
            return Biometrics(parcel)
        }

        override fun newArray(size: Int): Array<Biometrics?> {
            return arrayOfNulls(size)
        }
    }
}
