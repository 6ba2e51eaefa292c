/*
 * Parses and writes WorkoutMetadata as JSON; fromJson and toJson each assemble the same Moshi
 * configuration on every call, so the class holds no state and the two are independent of call
 * order.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.workout.WorkoutMetadata;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Converts WorkoutMetadata to and from JSON with the com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory and InstantAdapter adapters.
 */
public final class WorkoutMetadataJson {
    public final WorkoutMetadata fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(WorkoutMetadata.class);
        // Lenient parsing accepts relaxed syntax; a JSON null document yields null and malformed
        // input throws IOException.
        return (WorkoutMetadata)adapter.lenient().fromJson(json);
    }

    public final String toJson(WorkoutMetadata metadata) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(WorkoutMetadata.class);
        return adapter.toJson(metadata);
    }
}
