/*
 * Groups a user's workouts into seven lists (today, upcoming, previous, extras, shared, current,
 * backups), each decoded by Moshi from the matching JSON key, and makes the whole plan Parcelable.
 * writeToParcel and the parcel constructor walk the seven lists in the same fixed order. Each list
 * hands its items to WorkoutInfo's own parcel code, so the parcel layouts of both classes must
 * stay in step.
 */
package com.zalvoza.core.data.model.workout.plan

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

/**
 * Every list defaults to an empty ArrayList, so a plan built without arguments has seven empty,
 * non-null lists; null is still allowed and survives a parcel round trip.
 */
data class UserWorkoutPlan(
    @Json(name = "today") var today: List<WorkoutInfo>? = arrayListOf(),
    @Json(name = "upcoming") var upcoming: List<WorkoutInfo>? = arrayListOf(),
    @Json(name = "previous") var previous: List<WorkoutInfo>? = arrayListOf(),
    @Json(name = "extras") var extras: List<WorkoutInfo>? = arrayListOf(),
    @Json(name = "shared") var shared: List<WorkoutInfo>? = arrayListOf(),
    @Json(name = "current") var current: List<WorkoutInfo>? = arrayListOf(),
    @Json(name = "backups") var backups: List<WorkoutInfo>? = arrayListOf()
) : Parcelable {
    // Each list is preceded by a presence flag (0 = null), then its size and items
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null
        else {
            // The size is only present when the flag was 1; it also pre-sizes the ArrayList so
            // adding the items never has to grow it.
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    // Each WorkoutInfo read consumes exactly what its writeToParcel wrote, which
                    // leaves the parcel positioned at the next list's presence flag.
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }},
        if(parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }},
        if(parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }},
        if(parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }},
        if(parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }},
        if(parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }},
        if(parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            ArrayList<WorkoutInfo>(size).apply {
                repeat(size){
                    add(WorkoutInfo.createFromParcel(parcel))
                }
            }}
    )

    /**
     * Writes the lists in the order the constructor reads them. For today = [a, b] the parcel gets
     * 1, 2, a's fields, b's fields; an empty list writes 1, 0; null writes only 0, which keeps
     * empty and null apart after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let takes one snapshot of the mutable property, so the null check and the later size and
        // item reads all see the same list.
        today.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
        upcoming.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
        previous.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
        extras.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
        shared.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
        current.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
        backups.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild a plan from a parcel; the companion's
     * name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<UserWorkoutPlan> {
        override fun createFromParcel(parcel: Parcel): UserWorkoutPlan {
            return UserWorkoutPlan(parcel)
        }

        /**
         * Used by Android when unparceling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserWorkoutPlan?> {
            return arrayOfNulls(size)
        }
    }

}
