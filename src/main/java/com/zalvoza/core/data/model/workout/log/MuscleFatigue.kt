/*
 * Carries a workout's per-side muscle layers between JSON, where Moshi maps the two lists by their
 * snake_case names, and Android parcels. Each list is parceled as a count followed by its items,
 * and each item uses MuscleImageWithAlpha's own writeToParcel and CREATOR, so the layout of an
 * item is defined there.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The muscles a workout tired, as images of the front and back of the body, each drawn at the
 * opacity of its fatigue.
 */
data class MuscleFatigue(
    @Json(name = "images_with_opacity_front")
    var imagesWithOpacityFront: List<MuscleImageWithAlpha> = emptyList(),

    @Json(name = "images_with_opacity_back")
    var imagesWithOpacityBack: List<MuscleImageWithAlpha> = emptyList()
) : Parcelable {
    /**
     * Each list is read as its size followed by its items, in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { MuscleImageWithAlpha.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { MuscleImageWithAlpha.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The front list has to come first because the parcel constructor reads the front count
        // and items before the back ones. An empty list writes only a 0 count, and the constructor
        // then builds an empty list without reading any items.
        parcel.writeInt(imagesWithOpacityFront.size)
        imagesWithOpacityFront.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(imagesWithOpacityBack.size)
        imagesWithOpacityBack.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MuscleFatigue> {
        override fun createFromParcel(parcel: Parcel): MuscleFatigue {
            return MuscleFatigue(parcel)
        }

        override fun newArray(size: Int): Array<MuscleFatigue?> {
            return arrayOfNulls(size)
        }
    }
}
