/*
 * Turns ExerciseProgressSummary into a JSON string and back; both directions build the same Moshi
 * configuration per call, so they stay symmetric and hold no state between calls.
 */
package app.chat.converters;

import com.zalvoza.core.data.model.progress.ExerciseProgressSummary;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Converts ExerciseProgressSummary to and from JSON; only com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory is added.
 */
public final class ExerciseProgressSummaryJson {
    public final String toJson(ExerciseProgressSummary summary) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
        final JsonAdapter adapter = moshi.adapter(ExerciseProgressSummary.class);
        String json = adapter.toJson(summary);
        return json;
    }

    public final ExerciseProgressSummary fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
        final JsonAdapter adapter = moshi.adapter(ExerciseProgressSummary.class);
        // Parsing is lenient; malformed input throws IOException and a JSON null document comes
        // back as null, so callers must handle a null summary.
        return (ExerciseProgressSummary)adapter.lenient().fromJson(json);
    }
}
