/*
 * Converts DailyMetricGoalsRequest to and from a JSON object with one key, steps, and leaves the
 * integer itself to a nullable Int adapter from the given Moshi. fromJson walks the fields, keeps
 * the one it recognizes, and tracks in a bitmask whether steps was present. When steps is present,
 * the object is built through the primary constructor. When it is absent, the Kotlin
 * default-arguments constructor is found by reflection, cached, and called with the mask so that
 * the declared default applies.
 */
package com.zalvoza.core.data.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class DailyMetricGoalsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyMetricGoalsRequest>() {
    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("DailyMetricGoalsRequest")
            .append(')').toString()

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "steps"
    )
    private val options: JsonReader.Options = JsonReader.Options.of("steps")

    @Volatile
    private var constructorRef: Constructor<DailyMetricGoalsRequest>? = null

    override fun toJson(
        writer: JsonWriter,
        value_:
        DailyMetricGoalsRequest?
    ) {
        // Null input is rejected; callers that need nulls wrap the adapter with nullSafe().
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("steps")
        nullableIntAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DailyMetricGoalsRequest {
        // All bits set means nothing has been supplied yet; bit 0 stands for steps.
        var mask = -1

        var values = arrayOfNulls<Any>(1)

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown name, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    values[0] = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared. It marks steps as read even when its
                    // JSON value was null.
                    mask = 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()

        // A cleared bit means the field was read; otherwise the default constructor fills it in
        if (mask == 0xfffffffe.toInt()) {
            return DailyMetricGoalsRequest(
                steps = values[0] as Int?
            )
        } else {
            // The synthetic constructor takes the Integer argument, the int mask and a marker, and
            // applies the default for each set bit.
            val constructorRef = this.constructorRef ?: DailyMetricGoalsRequest::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also {
                this.constructorRef = it
            }

            // With mask -1 and a null values[0], steps takes its declared default of null.
            return constructorRef.newInstance(values[0] as Int?, mask, null)
        }
    }
}
