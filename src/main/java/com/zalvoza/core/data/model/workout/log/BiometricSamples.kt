/*
 * Holds heart-rate data as parallel lists of times and values, plus an optional list of raw
 * HeartRateSample objects. createHeartRateSamples filters the raw samples to a time window and
 * wraps the result in a new Biometrics. The parcel layout is: a count and then the times, a count
 * and then the values, then a null flag followed, if present, by a count and each sample.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

import java.time.Instant

data class BiometricSamples(
    var times: List<Long>,
    var values: List<Float>,
    var samples: List<HeartRateSample>? = mutableListOf()
): Parcelable {
    private constructor(parcel: Parcel) :this(
        mutableListOf<Long>().apply {
        // The range is built once, so its count is read before any of its elements.
        for(i in 0 until parcel.readInt()){
            add(parcel.readLong())
            }
        },
        mutableListOf<Float>().apply{
            for(i in 0 until parcel.readInt()){
                add(parcel.readFloat())
            }
        },
        if(parcel.readInt()==0) null else mutableListOf<HeartRateSample>().apply{
            for(i in 0 until parcel.readInt()){
                add(HeartRateSample.CREATOR.createFromParcel(parcel))
            }
        }
    )

    // Keeps the samples strictly between startTime and endTime, with times relative to startTime.
    fun createHeartRateSamples(startTime:Instant, endTime:Instant):Biometrics{
        var times = mutableListOf<Long>()
        var values = mutableListOf<Float>()
        samples?.let {
            for(sample in it){
            // Both bounds are exclusive. With a start of 10:00:00 and an end of 10:01:00, a 72 bpm
            // sample at 10:00:30 becomes time 30000 and value 72.0, while samples exactly at
            // either bound are dropped.
            if(sample.time>startTime && sample.time<endTime){
                times.add(sample.time.toEpochMilli()-startTime.toEpochMilli())
                values.add(sample.beatsPerMinute.toFloat())
            }
        }
        }

        // The new object keeps the full, unfiltered samples list.
        return Biometrics(BiometricSamples(times, values, samples=samples))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(times.size)
        for(time in times){
            parcel.writeLong(time)
        }
        parcel.writeInt(values.size)
        for(value in values){
            parcel.writeFloat(value)
        }

        val samples = this.samples
        if(samples==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(samples.size)
            for(sample in samples){
                sample.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BiometricSamples> {
        override fun createFromParcel(parcel: Parcel): BiometricSamples {
            return BiometricSamples(parcel)
        }

        override fun newArray(size: Int): Array<BiometricSamples?> {
            return arrayOfNulls(size)
        }
    }

}
